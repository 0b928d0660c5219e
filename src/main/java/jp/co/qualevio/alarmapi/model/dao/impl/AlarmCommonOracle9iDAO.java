/*
 * Fetches the database's current date as a string. The SQL text comes from AlarmCommonOracle9iSQL
 * and runs on a plain Statement. The result is the SYSTEM_DATE column of the first row, or null
 * when the query returns no rows. Every failure is logged at SEVERE and rethrown as
 * AlarmSystemException.
 */
package jp.co.qualevio.alarmapi.model.dao.impl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import jp.co.qualevio.alarmapi.common.AlarmBaseDAO;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.model.dao.AlarmCommonDAO;
import jp.co.qualevio.alarmapi.model.dao.impl.sql.AlarmCommonOracle9iSQL;

/**
 * 緊急連絡システムの
 * マスターDAO。
 *
 * @see jp.co.qualevio.alarmapi.common.AlarmBaseDAO
 * @see jp.co.qualevio.alarmapi.model.dao.AlarmCommonDAO
 */
public class AlarmCommonOracle9iDAO extends AlarmBaseDAO implements AlarmCommonDAO{


    /**
     * システム日時 取得
     *
     * @param conn DBコネクション
     * @return システム日付 該当なしの場合はnull
     * @throws AlarmSystemException
     */
    public String getSystemDate(Connection conn) throws AlarmSystemException {

        String sysDate = null;
        String sql = "";
        Statement stmt = null;
        ResultSet rs = null;

        try {

            // The generated SQL must expose a column named SYSTEM_DATE, because the row is read by
            // that label.
            sql = AlarmCommonOracle9iSQL.getSystemDateSQL();

            stmt = conn.createStatement();


            rs = stmt.executeQuery(sql);


            // Only the first row is read. Any further rows are ignored.
            if(rs.next()){
                sysDate = rs.getString("SYSTEM_DATE");
            }

            return sysDate;

        } catch (SQLException e) {

            // Logged at SEVERE, so the failure appears whenever the configured level is SEVERE or
            // lower. The rethrown message joins the exception class name and its message with a
            // colon.
            Logging.severe(e.getClass().getName()+"\n"+e.getMessage());
            throw new AlarmSystemException(e.getClass().getName()+":"+e.getMessage());

        } catch (Exception e) {

            // Any other exception, including unchecked ones, is wrapped the same way.
            Logging.severe(e.getClass().getName()+"\n"+e.getMessage());
            throw new AlarmSystemException(e.getClass().getName()+":"+e.getMessage());

        } finally {

            // Runs after the return as well as after a throw. The result set is released before
            // the statement that produced it.
            close(rs);
            close(stmt);

        }
    }



}
