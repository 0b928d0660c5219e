package jp.co.qualevio.alarmapi.model.dao;

import java.sql.Connection;

import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * 緊急連絡システムの
 * マスターDAOIF。
 */
public interface AlarmCommonDAO {

    /**
     * システム日付 取得
     *
     * @param conn DBコネクション
     * @return システム日付
     * @throws AlarmSystemException システム例外
     */
    public String getSystemDate(Connection conn) throws AlarmSystemException;

}
