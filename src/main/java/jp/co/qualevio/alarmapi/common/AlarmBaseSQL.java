/*
 * Base class for SQL-string holders. convSingleQuotation doubles single quotes and trims, so it''s
 * safe inside quoted literals.
 */
package jp.co.qualevio.alarmapi.common;

/**
 * SQL文字列を格納している基底クラスです。<br>
 * 
 * 
 */
public class AlarmBaseSQL {

    /**
     * シングルクォーテーションを2つにする変換処理<br>
     * 
     * @param strVal 入力文字列
     * @return 変換・トリミング後文字列
     */
    protected static String convSingleQuotation(Object strVal) {
        if (strVal == null) {
            return "";
        }
        return strVal.toString().replaceAll("'", "''").trim();
    }

}
