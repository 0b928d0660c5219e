/*
 * Holds the single query that reads the database server's current time as a fourteen-digit
 * YYYYMMDDHH24MISS string from Oracle's DUAL table.
 */
package jp.co.qualevio.alarmapi.model.dao.impl.sql;

import jp.co.qualevio.alarmapi.common.AlarmBaseSQL;

/**
 *  アラームポイントAPI　共通 SQL定義
 */

public class AlarmCommonOracle9iSQL extends AlarmBaseSQL {

    /**
     * 基準日取得用（システム日付）取得
     */
    public static String getSystemDateSQL() {
        String sql =
                "SELECT TO_CHAR(sysdate, 'YYYYMMDDHH24MISS') AS SYSTEM_DATE FROM DUAL";
        return sql;
    }

}
