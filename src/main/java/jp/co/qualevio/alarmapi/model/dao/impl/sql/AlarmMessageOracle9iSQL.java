/*
 * Builds the SQL text used to register alarm messages. It covers reading message master content,
 * reading a message's notification targets by organization, organization attribute and personal
 * attribute, inserting history and personal notification rows, and updating them. The methods keep
 * no state and each returns a new string. Some methods embed their arguments as quoted literals
 * after passing them through convSingleQuotation. The others return text with ? placeholders,
 * which the caller binds in the column order written here.
 */
package jp.co.qualevio.alarmapi.model.dao.impl.sql;

import jp.co.qualevio.alarmapi.common.AlarmBaseSQL;
import jp.co.qualevio.alarmapi.common.AlarmConst;

/**
 *  アラームポイントAPI　メッセージ登録 SQL定義
 */

public class AlarmMessageOracle9iSQL extends AlarmBaseSQL {

    /**
     * Returns only the select list and FROM clause, with no WHERE clause, so the text as returned
     * reads every row of R_MESSAGE. Result columns come back in the order MESSAGE_TX, JUYODO,
     * TAIOKIGEN, GENRE, DATAHOJIKIKAN, SYUYAKU_FG.
     */
    public String getSelectMessageContent() {
        String sql =
                "SELECT "
                        + "    MESSAGE_TX, JUYODO, TAIOKIGEN, "
                        + "GENRE,DATAHOJIKIKAN, SYUYAKU_FG "
                        + "FROM R_MESSAGE ";

        return sql;
    }

    /**
     * 通知情報の取得 （組織一覧）
     * @return 通知情報の取得SQL
     */
    public String getSelectRcMessageSoshiki(String messageId) {

        // The messageId is placed between single quotes after convSingleQuotation, and the stored
        // MESSAGE_ID is trimmed on both sides so padded IDs still match. Only rows with DELETE_FG
        // '0' are read; for messageId A1 the tail becomes = 'A1' AND DELETE_FG = '0'.
        String sql =
                new StringBuffer()
                        .append(
                                "SELECT     TUTI_KB, EDA_NB, SOSIKITAIKEI_ID, SOSIKI_ID,SOSIKIHANI_KB "
                                        + "FROM RC_MESSAGESOSIKI WHERE TRIM(BOTH FROM MESSAGE_ID) = '")
                        .append(AlarmBaseSQL.convSingleQuotation(messageId))
                        .append("' AND DELETE_FG = '0'")
                        .toString();
        return sql;
    }

    /**
     * 通知情報の取得 （組織属性一覧）
     * @return 通知情報の取得SQL
     */
    public String getSelectRcMessageSoshikiZokusei(String messageId) {

        // Built the same way as the organization query, but against the organization attribute
        // table, returning ZOKUSEI_ID and SOSIKIZOKUSEITI_NB for each branch number.
        String sql =
                new StringBuffer()
                        .append(
                                "SELECT     TUTI_KB, EDA_NB, ZOKUSEI_ID, SOSIKIZOKUSEITI_NB "
                                        + "FROM RC_MESSAGESOSIKIZOKUSEI WHERE TRIM(BOTH FROM MESSAGE_ID) = '")
                        .append(AlarmBaseSQL.convSingleQuotation(messageId))
                        .append("' AND DELETE_FG = '0'")
                        .toString();
        return sql;
    }

    /**
     * 通知情報の取得 （個人属性一覧）
     * @return 通知情報の取得SQL
     */
    public String getSelectRcMessageKojinZokusei(String messageId) {

        // Built the same way again, against the personal attribute table, returning ZOKUSEI_ID and
        // KOJINZOKUSEITI_NB.
        String sql =
                new StringBuffer()
                        .append(
                                "SELECT     TUTI_KB, EDA_NB, ZOKUSEI_ID, KOJINZOKUSEITI_NB "
                                        + "FROM RC_MESSAGEKOJINZOKUSEI WHERE TRIM(BOTH FROM MESSAGE_ID) = '")
                        .append(AlarmBaseSQL.convSingleQuotation(messageId))
                        .append("' AND DELETE_FG = '0'")
                        .toString();
        return sql;
    }

    /**
     * メッセージ履歴登録SQL 
     * @return SQL
     */
    public String getInsertEMessage() {

        // The order of this array fixes the order of the 26 placeholders the caller binds, running
        // from MESSAGE_NB first to UPDATE_ID last, with PARAMETER1 to PARAMETER10 at positions 12
        // to 21.
        String[] column =
                { "MESSAGE_NB", "HASEI_TS", "MESSAGE_ID", "MESSAGE_TX", "MOTOMESSAGE_NB",
                  "HASEIMOTO", "HASEI_KB", "JUYODO", "TAIOKIGEN", "GENRE", "DATAHOJIKIKAN",
                  "PARAMETER1", "PARAMETER2", "PARAMETER3", "PARAMETER4", "PARAMETER5",
                  "PARAMETER6", "PARAMETER7", "PARAMETER8", "PARAMETER9", "PARAMETER10",
                  "DELETE_FG", "INSERT_TS", "INSERT_ID", "UPDATE_TS", "UPDATE_ID" };

        return getInsertSQL("E_MESSAGE", column);
    }

    /**
     * 個人通知登録SQL 
     * @return SQL
     */
    public String getInsertEKojinMessage() {

        // Ten placeholders, bound in this order: MESSAGE_NB, KOJIN_ID, TUTI_KB, STATUS, KAIJO_FG,
        // DELETE_FG and then the four audit columns.
        String[] column =
                { "MESSAGE_NB", "KOJIN_ID", "TUTI_KB", "STATUS", "KAIJO_FG", "DELETE_FG",
                  "INSERT_TS", "INSERT_ID", "UPDATE_TS", "UPDATE_ID" };

        return getInsertSQL("E_KOJINMESSAGE", column);
    }

    /**
     * 指定テーブルへの登録SQLを取得
     * @param tableName テーブル名
     * @param column カラム配列
     * @return 指定テーブルへの登録SQL
     */
    public String getInsertSQL(String tableName, String[] column) {

        // Builds the column list and the VALUES list side by side, one ? per column. For table T
        // with columns {A, B} the result is INSERT INTO T\n(    A\n    ,B\n) VALUES(\n?\n,?\n). An
        // empty array yields INSERT INTO T\n() VALUES(\n).
        String sql = "";

        // SQL文の生成
        //insert
        sql = new StringBuffer().append("INSERT INTO ").append(tableName).append("\n(").toString();
        // values
        String value = "VALUES(\n";
        for (int i = 0; i < column.length; i++) {
            // Every column after the first gets a leading comma, in both the column list and the
            // placeholder list, so the two lists stay the same length.
            if (i != 0) {
                sql = new StringBuffer().append(sql).append("    ,").append(column[i]).append(
                    "\n").toString();
                value = new StringBuffer().append(value).append(",?\n").toString();
            } else {
                sql = new StringBuffer().append(sql).append("    ").append(column[i]).append(
                    "\n").toString();
                value = new StringBuffer().append(value).append("?\n").toString();
            }
        }
        // Closes the column list and appends the placeholder list, which is opened as VALUES( and
        // closed here.
        sql = new StringBuffer().append(sql).append(") ").append(value).append(")").toString();

        return sql;
    }

    /**
     * パラメータ3の解除個人通知状態区分を更新する
     * @return SQL
     */
    public String getUpdateReleaseFlg() {

        // Four placeholders, bound as KAIJO_FG, UPDATE_TS, UPDATE_ID, then the PARAMETER3 value to
        // match. Every personal notification row belonging to any history row with that PARAMETER3
        // is updated.
        String sql =
                "UPDATE E_KOJINMESSAGE set KAIJO_FG = ?, UPDATE_TS = ?, UPDATE_ID = ? "
                        + "WHERE MESSAGE_NB IN (SELECT MESSAGE_NB FROM E_MESSAGE WHERE PARAMETER3 = ?)";
        return sql;
    }

    /**
     * 指定されたメッセージ管理番号に対しての通知区分別の最新・最古の通知状態を取得する
     * @return SQL
     */
    public String getMssageStatus(String messageNo) {

        // Returns at most two rows, one for TUTI_KB '0' and one for '1', with '0' first, each
        // holding the highest and lowest STATUS among that message's personal notifications. Other
        // notification kinds are excluded by the OR condition in parentheses, which is applied
        // before the MESSAGE_NB filter.
        String sql =
                new StringBuffer()
                        .append("SELECT \n")
                        .append("    TUTI_KB, MAX(STATUS) AS MAXSTATUS, MIN(STATUS) AS MINSTATUS "
                                + "FROM \n")
                        .append("    E_KOJINMESSAGE \n")
                        .append("WHERE \n")
                        .append("    (TUTI_KB = '0' \n")
                        .append("    OR TUTI_KB = '1') \n")
                        .append("    AND MESSAGE_NB = '")
                        .append(AlarmBaseSQL.convSingleQuotation(messageNo))
                        .append("' \n")
                        .append("GROUP BY \n")
                        .append("    TUTI_KB \n")
                        .append("ORDER BY \n")
                        .append("    TUTI_KB \n")
                        .toString();
        return sql;
    }

    /**
     * カレントメッセージ履歴テーブルに指定のMESSAGE_ID、指定システム日付のデータが登録されているかチェックする（PARAMETER4が'1'のものを対象にする）
     * @return SQL
     */
    public String getIsRegistEMessageSQL(String messageId, String haseiTs) {

        // Only the first eight characters of haseiTs are compared with the first eight of
        // HASEI_TS, so rows match on the day part alone. haseiTs must therefore hold at least
        // eight characters, or substring throws. FOR UPDATE locks the matching history rows until
        // the transaction ends, so a second registration of the same message id on that day waits
        // on the first.
        String sql =
                new StringBuffer()
                        .append("SELECT \n")
                        .append("    E_MESSAGE.MESSAGE_NB, PARAMETER6 "
                                + "FROM \n")
                        .append("    E_MESSAGE \n")
                        .append("WHERE \n")
                        .append("    SUBSTR(E_MESSAGE.HASEI_TS, 1, 8) = '")
                        .append(AlarmBaseSQL.convSingleQuotation(haseiTs.substring(0, 8)))
                        .append("' \n")
                        .append(
                            "    AND TRIM(BOTH FROM E_MESSAGE.PARAMETER4) = '").append(AlarmConst.ALARM_MESSAGE_PARAM_SYUYAKU_FG_TRUE).append("' ")
                        .append("    AND TRIM(BOTH FROM E_MESSAGE.MESSAGE_ID) = '")
                        .append(AlarmBaseSQL.convSingleQuotation(messageId))
                        .append("' FOR UPDATE \n")
                        .toString();
        return sql;
    }

    /**
     * 指定メッセージに対する個人通知を取得する
     * @return SQL
     */
    public String getSelectRegsitEKojinMessage(String messageNo) {

        // Reads every personal notification for the message number, with no DELETE_FG filter.
        String sql =
                new StringBuffer()
                        .append("SELECT \n")
                        .append("    KOJIN_ID, TUTI_KB, KAIJO_FG "
                                + "FROM \n")
                        .append("    E_KOJINMESSAGE \n")
                        .append("WHERE \n")
                        .append("    MESSAGE_NB = '")
                        .append(AlarmBaseSQL.convSingleQuotation(messageNo))
                        .append("'")
                        .toString();

        return sql;
    }

    /**
     * アラーム履歴テーブル更新SQL
     * （指定のメッセージ番号の履歴情報を更新する）
     * @return アラーム履歴テーブル更新SQL
     */
    public String getUpdateEMessageSQL() {
        // Twenty-three placeholders: the 22 SET columns in the order written, then MESSAGE_NB
        // last. MESSAGE_ID, INSERT_TS and INSERT_ID are left unchanged.
        String sql =
                "UPDATE \n"
                        + "E_MESSAGE \n"
                        + "SET \n"
                        + "    HASEI_TS = ?, \n"
                        + "    MESSAGE_TX = ?, \n"
                        + "    MOTOMESSAGE_NB = ?, \n"
                        + "    HASEIMOTO = ?, \n"
                        + "    HASEI_KB = ?, \n"
                        + "    JUYODO = ?, \n"
                        + "    TAIOKIGEN = ?, \n"
                        + "    GENRE = ?, \n"
                        + "    DATAHOJIKIKAN = ?, \n"
                        + "    PARAMETER1 = ?, \n"
                        + "    PARAMETER2 = ?, \n"
                        + "    PARAMETER3 = ?, \n"
                        + "    PARAMETER4 = ?, \n"
                        + "    PARAMETER5 = ?, \n"
                        + "    PARAMETER6 = ?, \n"
                        + "    PARAMETER7 = ?, \n"
                        + "    PARAMETER8 = ?, \n"
                        + "    PARAMETER9 = ?, \n"
                        + "    PARAMETER10 = ?, \n"
                        + "    DELETE_FG = ?, \n"
                        + "    UPDATE_TS = ?, \n"
                        + "    UPDATE_ID = ? \n"
                        + "WHERE \n"
                        + "    MESSAGE_NB = ? ";

        return sql;
    }

    /**
     * 個人通知テーブル更新SQL
     * （指定のﾒｯｾｰｼﾞ番号、個人ID、通知区分の情報を更新する）
     * @return 個人通知テーブル更新SQL
     */
    public String getUpdateEKojinMessageSQL() {
        // Eight placeholders: STATUS, DELETE_FG, KAIJO_FG, UPDATE_TS, UPDATE_ID, then MESSAGE_NB,
        // KOJIN_ID and TUTI_KB for the key. Only the stored key columns are trimmed, so the bound
        // KOJIN_ID and TUTI_KB values match only when given without padding.
        String sql =
                "UPDATE \n"
                        + "E_KOJINMESSAGE \n"
                        + "SET \n"
                        + "    STATUS = ?, \n"
                        + "    DELETE_FG = ?, \n"
                        + "    KAIJO_FG = ?, \n"
                        + "    UPDATE_TS = ?, \n"
                        + "    UPDATE_ID = ? \n"
                        + "WHERE \n"
                        + "    MESSAGE_NB = ? AND TRIM(BOTH FROM KOJIN_ID) = ? AND TRIM(BOTH FROM TUTI_KB) = ?";

        return sql;
    }

}
