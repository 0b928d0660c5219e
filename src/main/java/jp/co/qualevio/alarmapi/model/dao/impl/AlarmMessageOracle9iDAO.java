/*
 * Reads and writes alarm message history rows in an Oracle database, using SQL text that
 * AlarmMessageOracle9iSQL builds. Callers draw a new number with getMessageNo(conn), write the
 * main row with insertEMessage, and write one row per recipient with insertEKojinMEssage. For a
 * message that may already be stored, getMessageNo(conn, bean) finds its existing number,
 * selectKojin splits the recipients into those to add and those to update, and updateEMessage and
 * updateEKojinMessage rewrite rows. Every method uses the caller's connection, closes only its own
 * statement and result set, and never commits. Failures are logged and rethrown as
 * AlarmSystemException, except in updateReleaseFlg, which returns -1.
 */
package jp.co.qualevio.alarmapi.model.dao.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendDataKojinBean;
import jp.co.qualevio.alarmapi.common.AlarmBaseDAO;
import jp.co.qualevio.alarmapi.common.AlarmCommon;
import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.model.dao.AlarmMessageDAO;
import jp.co.qualevio.alarmapi.model.dao.impl.sql.AlarmMessageOracle9iSQL;

/**
 * <p>タイトル: アラームシステム</P>
 * <p>ファイル名：AlarmMessageOracle9iDAO</p>
 */
public class AlarmMessageOracle9iDAO extends AlarmBaseDAO implements AlarmMessageDAO {
    // 分割文字列
    private final String SPLIT_CHAR = ",";

    /**
     * コンストラクタです。
     */
    public AlarmMessageOracle9iDAO() {

    }

    /**
     * メッセージテーブル(MESSAGE_TX)より本文を取得します。<br>
     * 
     * @param conn         コネクション
     * @param eMessageData メッセージデータビーン
     *
     */
    public AlarmMessageDataBean getMessageContent(Connection conn, AlarmMessageDataBean eMessageData)
            throws AlarmSystemException {
        // Returns null when no active row matches; otherwise it returns the same bean that was
        // passed in, filled with six more fields.
        String sql = "";               // SQL文
        ResultSet rs = null;           // ResultSet
        AlarmMessageDataBean message = null;  // メッセージ本文
        PreparedStatement stmt = null;             // Statement
        AlarmMessageOracle9iSQL oracleSql = new AlarmMessageOracle9iSQL();
        AlarmCommon common = new AlarmCommon();

        try {
            sql = oracleSql.getSelectMessageContent();
            // The column is trimmed on the database side, so a padded MESSAGE_ID still matches.
            // The not-deleted flag is put into the text as a literal, so only rows with that flag
            // are found.
            sql = sql + " WHERE TRIM(BOTH FROM MESSAGE_ID) = ? AND DELETE_FG = '" + AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE + "'";

            stmt = conn.prepareStatement(sql);
            // The bound message ID is not trimmed, so an ID sent with spaces around it will not
            // equal the trimmed column.
            stmt.setString(1, eMessageData.getData(AlarmMessageDataBean.ALM_MESSAGE_ID));
            rs = stmt.executeQuery();

            // Only the first matching row is read. Each column passes through getCharacterConvert
            // before it is stored in the bean.
            if (rs.next()) {
                eMessageData.setData(AlarmMessageDataBean.ALM_MESSAGE_TX, common.getCharacterConvert(rs.getString("MESSAGE_TX")));
                eMessageData.setData(AlarmMessageDataBean.ALM_JUYODO, common.getCharacterConvert(rs.getString("JUYODO")));
                eMessageData.setData(AlarmMessageDataBean.ALM_TAIOKIGEN, common.getCharacterConvert(rs.getString("TAIOKIGEN")));
                eMessageData.setData(AlarmMessageDataBean.ALM_GENRE, common.getCharacterConvert(rs.getString("GENRE")));
                eMessageData.setData(AlarmMessageDataBean.ALM_DATAHOJIKIKAN, common.getCharacterConvert(rs.getString("DATAHOJIKIKAN")));
                // SYUYAKU_FG is stored in the PARAMETER4 slot, so a later insertEMessage writes it
                // to placeholder 15 along with the other parameters.
                eMessageData.setData(AlarmMessageDataBean.ALM_PARAMETER4, common.getCharacterConvert(rs.getString("SYUYAKU_FG")));

                // The bean is changed only when a row exists, and message stays null otherwise, so
                // callers must test the result for null.
                message = eMessageData;
            }
        } catch (SQLException exception) {
            // Both catch blocks log and rethrow, so runtime errors such as a NullPointerException
            // from a null bean also reach the caller as AlarmSystemException.
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } finally {
            // The result set is closed before its statement, on success and on failure alike.
            close(rs);
            close(stmt);

            oracleSql = null;
        }

        return message;
    }

    /**
     * eアラームメッセージ本文履歴ﾃｰﾌﾞﾙに登録する<br>
     * 
     * @param conn         コネクション
     * @param eMessageData メッセージデータビーン
     * @param messageNo    メッセージ内容履歴番号
     * @return 更新結果
     *
     */
    public int insertEMessage(Connection conn, AlarmMessageDataBean eMessageData, String messageNo)
            throws AlarmSystemException {
        // Holds the row count from executeUpdate, which is normally 1 for this single-row insert.
        int result = 0;
        PreparedStatement pstmt = null;  // PreparedStatement
        String sql = "";                         // SQL文
        AlarmMessageOracle9iSQL oracleSql = new AlarmMessageOracle9iSQL();

        try {
            sql = oracleSql.getInsertEMessage();
            Logging.fine("メッセージ履歴登録SQL\n" + sql);

            pstmt = conn.prepareStatement(sql);
            pstmt.clearParameters();

            Logging.fine("メッセージ内容" + eMessageData.getData(AlarmMessageDataBean.ALM_MESSAGE_TX));

            // messageNo must be a decimal string that fits in an int. Null, "", or a value such as
            // "3000000000" makes parseInt throw, and the catch below turns that into
            // AlarmSystemException.
            setInt(pstmt, 1, Integer.parseInt(messageNo));
            setString(pstmt, 2, trim(eMessageData.getData(AlarmMessageDataBean.ALM_HASEI_TS)));
            setString(pstmt, 3, trim(eMessageData.getData(AlarmMessageDataBean.ALM_MESSAGE_ID)));
            setString(pstmt, 4, trim(eMessageData.getData(AlarmMessageDataBean.ALM_MESSAGE_TX)));

            // Optional numeric fields bind a typed SQL NULL when the bean holds null. A non-null
            // value must parse, and an empty string "" throws NumberFormatException.
            if (eMessageData.getData(AlarmMessageDataBean.ALM_MOTOMESSAGE_NB) != null) {
                setLong(pstmt, 5, Long.parseLong(eMessageData.getData(AlarmMessageDataBean.ALM_MOTOMESSAGE_NB)));
            } else {
                pstmt.setNull(5, java.sql.Types.NUMERIC);
            }

            setString(pstmt, 6, trim(eMessageData.getData(AlarmMessageDataBean.ALM_HASEIMOTO)));
            setString(pstmt, 7, trim(eMessageData.getData(AlarmMessageDataBean.ALM_HASEI_KB)));
            setString(pstmt, 8, trim(eMessageData.getData(AlarmMessageDataBean.ALM_JUYODO)));

            // The value is parsed as an int here, with the same null-to-NUMERIC rule as above.
            if (eMessageData.getData(AlarmMessageDataBean.ALM_TAIOKIGEN) != null) {
                setInt(pstmt, 9, Integer.parseInt(eMessageData.getData(AlarmMessageDataBean.ALM_TAIOKIGEN)));
            } else {
                pstmt.setNull(9, java.sql.Types.NUMERIC);
            }

            setString(pstmt, 10, trim(eMessageData.getData(AlarmMessageDataBean.ALM_GENRE)));

            // Same null-or-parse rule, applied to DATAHOJIKIKAN.
            if (eMessageData.getData(AlarmMessageDataBean.ALM_DATAHOJIKIKAN) != null) {
                setInt(pstmt, 11, Integer.parseInt(eMessageData.getData(AlarmMessageDataBean.ALM_DATAHOJIKIKAN)));
            } else {
                pstmt.setNull(11, java.sql.Types.NUMERIC);
            }

            // Parameters 1 to 10 of the bean fill placeholders 12 to 21 in order; PARAMETER1 goes
            // to 12 and PARAMETER10 goes to 21.
            setString(pstmt, 12, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER1)));
            setString(pstmt, 13, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER2)));
            setString(pstmt, 14, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER3)));
            setString(pstmt, 15, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER4)));
            setString(pstmt, 16, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER5)));
            setString(pstmt, 17, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER6)));
            setString(pstmt, 18, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER7)));
            setString(pstmt, 19, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER8)));
            setString(pstmt, 20, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER9)));
            setString(pstmt, 21, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER10)));
            // Every new row starts with the not-deleted flag, whatever the bean holds.
            setString(pstmt, 22, AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE);
            // The insert timestamp and ID are bound twice, at 23–24 and again at 25–26, so both
            // column pairs start out equal.
            setString(pstmt, 23, trim(eMessageData.getData(AlarmMessageDataBean.ALM_INSERT_TS)));
            setString(pstmt, 24, trim(eMessageData.getData(AlarmMessageDataBean.ALM_INSERT_ID)));
            setString(pstmt, 25, trim(eMessageData.getData(AlarmMessageDataBean.ALM_INSERT_TS)));
            setString(pstmt, 26, trim(eMessageData.getData(AlarmMessageDataBean.ALM_INSERT_ID)));

            result = pstmt.executeUpdate();
        } catch (SQLException exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } finally {
            close(pstmt);

            oracleSql = null;
        }
        return result;
    }

    /**
     * 通知区分毎のeアラームメッセージ履歴ﾃｰﾌﾞﾙに登録する<br>
     * 
     * @param conn       コネクション
     * @param kojinInfo  個人情報配列
     * @param messageNo  メッセージ内容履歴番号
     * @param date       システム日付
     * @param insertUser ユーザID
     * @return 更新結果
     *
     */
    public int insertEKojinMEssage(Connection conn, AlarmSendDataKojinBean kojinInfo, String messageNo, String date,
            String insertUser) throws AlarmSystemException {
        // Writes one recipient row per call, so a caller with many recipients calls this once for
        // each of them.
        int result = 0;
        PreparedStatement pstmt = null;  // PreparedStatement
        String sql = "";                         // SQL文
        AlarmMessageOracle9iSQL oracleSql = new AlarmMessageOracle9iSQL();

        try {
            sql = oracleSql.getInsertEKojinMessage();
            Logging.fine("メッセージ履歴個人テーブル登録SQL\n" + sql);

            pstmt = conn.prepareStatement(sql);
            pstmt.clearParameters();

            // Uses the same int-parse rule as insertEMessage; a number that does not fit in an int
            // throws and is wrapped.
            setInt(pstmt, 1, Integer.parseInt(messageNo));
            setString(pstmt, 2, kojinInfo.getKojin_Id());
            setString(pstmt, 3, kojinInfo.getTuti_Kb());

            // The default is written back into the caller's bean, so after this call that object
            // shows the unread status too.
            if (kojinInfo.getStatus() == null) {
                kojinInfo.setStatus(AlarmConst.ALARM_MESSAGE_PARAM_STATUS_UNREAD);
            }

            setString(pstmt, 4, kojinInfo.getStatus());
            // The release and delete columns always start from fixed constants on insert.
            setString(pstmt, 5, AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_NOCORRESPONDENCE);
            setString(pstmt, 6, AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE);
            // The date and the user are each bound twice, at 7–8 and at 9–10.
            setString(pstmt, 7, date);
            setString(pstmt, 8, insertUser);
            setString(pstmt, 9, date);
            setString(pstmt, 10, insertUser);

            result = pstmt.executeUpdate();
        } catch (SQLException exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } finally {
            close(pstmt);

            oracleSql = null;
        }
        return result;
    }

    /**
     * メッセージNoを採番します。
     * 
     * @param conn コネクション
     * @return メッセージNO
     */
    public String getMessageNo(Connection conn) throws AlarmSystemException {
        // Draws the next value from an Oracle sequence. Each call uses up one value even if the
        // caller's later insert fails, so stored numbers can have gaps.
        String sql = "";                    // SQL文
        ResultSet rs = null;                // ResultSet
        Statement stmt = null;              // Statement
        long seqValue = 0;          // メッセージNO

        try {
            sql = "SELECT SEQ_MESSAGE_NB.NEXTVAL AS SEQ_VALUE FROM DUAL";

            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);

            // DUAL returns one row, so the loop body runs once and returns. Parsing to long and
            // back gives a plain decimal string, for example "42" becomes 42 and then "42". The
            // finally block still closes rs and stmt after the return.
            while (rs.next()) {
                seqValue = Long.parseLong(rs.getString("SEQ_VALUE"));
                return String.valueOf(seqValue);
            }
        } catch (SQLException exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } finally {
            close(rs);
            close(stmt);
        }

        // Reached only if the query returns no row.
        return null;
    }

    /**
     * メッセージ履歴テーブルの解除フラグ更新<br>
     * 
     * @param conn コネクション
     * @param eMessageData メッセージデータビーン
     * @return 更新結果（エラー時は-1）
     */
    public int updateReleaseFlg(Connection conn, AlarmMessageDataBean eMessageData) throws AlarmSystemException {
        // Failures here are logged and turned into -1 instead of an exception, so callers must
        // check the return value.
        PreparedStatement pstmt = null;  // PreparedStatement
        int result = 0;                    // 更新結果
        String sql = "";                         // SQL文
        AlarmMessageOracle9iSQL oracleSql = new AlarmMessageOracle9iSQL();
        AlarmCommon common = new AlarmCommon();
        // This call sits before the try block, so anything it throws is not turned into -1.
        common.getSysDate(conn);

        try {
            sql = oracleSql.getUpdateReleaseFlg();
            Logging.fine("解除フラグ更新SQL\n" + sql);

            pstmt = conn.prepareStatement(sql);
            pstmt.clearParameters();

            // Values are bound without trim. PARAMETER3 of the bean fills the fourth and last
            // placeholder.
            setString(pstmt, 1, eMessageData.getData(AlarmMessageDataBean.ALM_KAIJO_FG));
            setString(pstmt, 2, eMessageData.getData(AlarmMessageDataBean.ALM_UPDATE_TS));
            setString(pstmt, 3, eMessageData.getData(AlarmMessageDataBean.ALM_UPDATE_ID));
            setString(pstmt, 4, eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER3));
            // A count of 0 means no row matched the fourth value.
            result = pstmt.executeUpdate();
        } catch (SQLException exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            return -1;
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            return -1;
        } finally {
            close(pstmt);

            oracleSql = null;
        }

        return result;
    }

    /**
     * 登録履歴がチェックして、登録履歴がある場合、返信確認フラグを取得します。<br>
     * 
     * @param conn コネクション
     * @param eMessageInfo 送信情報配列
     * @return 登録されていて、登録履歴がない場合メッセージNo.がNULLです。
     * 
     */
    public String getMessageNo(Connection conn, AlarmMessageDataBean eMessageInfo) throws AlarmSystemException {
        // Finds a stored history row by message ID and occurrence timestamp. The SQL builder puts
        // both values into the text, and the query runs through a plain Statement with no bound
        // parameters.
        String sql = "";                        // SQL文
        ResultSet rs = null;                    // ResultSet
        Statement stmt = null;                  // Statement
        AlarmMessageOracle9iSQL oracleSql = new AlarmMessageOracle9iSQL();

        try {
            sql = oracleSql.getIsRegistEMessageSQL(eMessageInfo.getData(AlarmMessageDataBean.ALM_MESSAGE_ID), eMessageInfo.getData(AlarmMessageDataBean.ALM_HASEI_TS));
            Logging.fine("登録チェックSQL:\n" + sql);

            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);

            // On the first row, PARAMETER6 is copied into the caller's bean as a side effect.
            // MESSAGE_NB is then returned raw, with no trim or character conversion.
            while (rs.next()) {
                eMessageInfo.setData(AlarmMessageDataBean.ALM_PARAMETER6, rs.getString("PARAMETER6"));

                return rs.getString("MESSAGE_NB");
            }
        } catch (SQLException exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } finally {
            close(rs);
            close(stmt);
            oracleSql = null;
        }

        // null means no history row exists for that message ID and timestamp, and in that case the
        // bean is left unchanged.
        return null;
    }

    /**
     * メッセージNOを元に、個人情報を検索して、登録と更新に振分けを行う。
     * 
     * @param conn コネクション
     * @param messageNo メッセージ内容履歴番号
     * @param kojinInfo 個人情報配列
     * @return Map（更新配列、追加配列）
     */
    public Map selectKojin(Connection conn, String messageNo, List kojinInfo) throws AlarmSystemException {
        // The returned map always holds both keys, "AddKojinList" and "UpdateKojinList", even when
        // a list is empty.
        String sql = "";                        // SQL文
        ResultSet rs = null;                    // ResultSet
        Statement stmt = null;                  // Statement
        AlarmMessageOracle9iSQL oracleSql = new AlarmMessageOracle9iSQL();
        AlarmCommon common = new AlarmCommon();
        // Used as a set: each key is "ID,KB" and each value is an empty string, so a duplicate
        // database row just overwrites the same key.
        Map kojinList = new HashMap();
        List insertList = new ArrayList();
        List updateList = new ArrayList();
        Map resultMap = new HashMap();

        try {
            sql = oracleSql.getSelectRegsitEKojinMessage(messageNo);
            Logging.fine("メッセージ個人履歴テーブル検索SQL:\n" + sql);

            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            Logging.fine("登録されている個人");

            // A NULL KOJIN_ID or TUTI_KB makes the trim in the log line throw, and it reaches the
            // caller as AlarmSystemException.
            while (rs.next()) {
                Logging.fine("個人ID = " + rs.getString("KOJIN_ID").trim() + "通知区分=" + rs.getString("TUTI_KB").trim());
                // Database values are converted and then trimmed. For example, "A01  " and "1 "
                // become the key "A01,1". The input side below is only trimmed, not converted.
                kojinList.put(common.getCharacterConvert(rs.getString("KOJIN_ID")).trim() + SPLIT_CHAR
                        + common.getCharacterConvert(rs.getString("TUTI_KB")).trim(), "");
            }

            // Each input bean goes into exactly one list, in input order, and duplicate inputs
            // both land in the same list. A bean with a null ID or KB throws on trim.
            for (int i = 0; i < kojinInfo.size(); i++) {
                AlarmSendDataKojinBean kojinData = (AlarmSendDataKojinBean) kojinInfo.get(i);
                Logging.fine("個人ID = " + kojinData.getKojin_Id() + "通知区分=" + kojinData.getTuti_Kb());

                // For example, an input with ID " A01" and KB "1" builds "A01,1". If that key is
                // already stored, the bean goes to updateList; if not, it goes to insertList.
                if (!kojinList.containsKey(kojinData.getKojin_Id().trim() + SPLIT_CHAR + kojinData.getTuti_Kb().trim())) {
                    insertList.add(kojinData);
                    Logging.fine("追加する個人");
                } else {
                    updateList.add(kojinData);
                    Logging.fine("更新する個人");
                }
            }

            resultMap.put("AddKojinList", insertList);
            resultMap.put("UpdateKojinList", updateList);

            // Returning inside try still runs the finally block, which closes rs and stmt.
            return resultMap;
        } catch (SQLException exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } finally {
            close(rs);
            close(stmt);
            oracleSql = null;
        }
    }

    /**
     * eアラームメッセージ本文履歴テーブルを更新する <br>
     * 
     * @param conn         コネクション
     * @param eMessageData メッセージデータ
     * @return 更新結果
     */
    public int updateEMessage(Connection conn, AlarmMessageDataBean eMessageData) throws AlarmSystemException {
        // The row to change is picked by MESSAGE_NB, which is bound last at placeholder 23.
        int result = 0;                    // 更新結果
        PreparedStatement pstmt = null;  // PreparedStatement
        String sql = "";                         // SQL文
        AlarmMessageOracle9iSQL oracleSql = new AlarmMessageOracle9iSQL();
        AlarmCommon common = new AlarmCommon();

        try {
            sql = oracleSql.getUpdateEMessageSQL();
            Logging.fine("メッセージ履歴テーブル更新SQL\n" + sql);

            pstmt = conn.prepareStatement(sql);
            pstmt.clearParameters();

            // The placeholder order follows insertEMessage without the number and the message ID.
            // Placeholder 3 sits where insertEMessage binds MOTOMESSAGE_NB, and here it is always
            // NULL.
            setString(pstmt, 1, trim(eMessageData.getData(AlarmMessageDataBean.ALM_HASEI_TS)));
            setString(pstmt, 2, trim(eMessageData.getData(AlarmMessageDataBean.ALM_MESSAGE_TX)));
            pstmt.setNull(3, java.sql.Types.NUMERIC);

            setString(pstmt, 4, trim(eMessageData.getData(AlarmMessageDataBean.ALM_HASEIMOTO)));
            setString(pstmt, 5, trim(eMessageData.getData(AlarmMessageDataBean.ALM_HASEI_KB)));
            setString(pstmt, 6, trim(eMessageData.getData(AlarmMessageDataBean.ALM_JUYODO)));

            if (eMessageData.getData(AlarmMessageDataBean.ALM_TAIOKIGEN) != null) {
                setInt(pstmt, 7, Integer.parseInt(eMessageData.getData(AlarmMessageDataBean.ALM_TAIOKIGEN)));
            } else {
                pstmt.setNull(7, java.sql.Types.NUMERIC);
            }

            setString(pstmt, 8, trim(eMessageData.getData(AlarmMessageDataBean.ALM_GENRE)));

            if (eMessageData.getData(AlarmMessageDataBean.ALM_DATAHOJIKIKAN) != null) {
                setInt(pstmt, 9, Integer.parseInt(eMessageData.getData(AlarmMessageDataBean.ALM_DATAHOJIKIKAN)));
            } else {
                pstmt.setNull(9, java.sql.Types.NUMERIC);
            }

            setString(pstmt, 10, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER1)));
            setString(pstmt, 11, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER2)));
            setString(pstmt, 12, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER3)));
            setString(pstmt, 13, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER4)));
            // Only PARAMETER1 to 4 and PARAMETER6 carry values. Placeholders 14 and 16–19, which
            // hold parameters 5 and 7 to 10, are set to null each time.
            setString(pstmt, 14, null);
            setString(pstmt, 15, trim(eMessageData.getData(AlarmMessageDataBean.ALM_PARAMETER6)));
            setString(pstmt, 16, null);
            setString(pstmt, 17, null);
            setString(pstmt, 18, null);
            setString(pstmt, 19, null);
            setString(pstmt, 20, AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE);
            // The timestamp comes from the database system date, not from the bean. The user comes
            // from INSERT_ID.
            setString(pstmt, 21, common.getSysDate(conn));
            setString(pstmt, 22, trim(eMessageData.getData(AlarmMessageDataBean.ALM_INSERT_ID)));

            // MESSAGE_NB must be present and numeric. Null makes Long.parseLong throw, which is
            // wrapped as AlarmSystemException.
            setLong(pstmt, 23, Long.parseLong(eMessageData.getData(AlarmMessageDataBean.ALM_MESSAGE_NB)));
            result = pstmt.executeUpdate();
        } catch (SQLException exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } finally {
            close(pstmt);
            oracleSql = null;
        }
        return result;
    }

    /**
     * eアラームメッセージ個人履歴テーブルを更新する <br>
     * 
     * @param conn コネクション
     * @param eMessageData メッセージデータ
     * @return 更新結果
     */
    public int updateEKojinMessage(Connection conn, AlarmMessageDataBean eMessageData) throws AlarmSystemException {
        // Changes one recipient row. Its three new values come first, and the message number,
        // KOJIN_ID and TUTI_KB follow at 6–8.
        int result = 0;                    // 更新結果
        PreparedStatement pstmt = null;  // PreparedStatement
        String sql = "";                         // SQL文
        AlarmMessageOracle9iSQL oracleSql = new AlarmMessageOracle9iSQL();
        AlarmCommon common = new AlarmCommon();

        try {
            sql = oracleSql.getUpdateEKojinMessageSQL();
            Logging.fine("メッセージ個人履歴テーブル更新SQL\n" + sql);

            pstmt = conn.prepareStatement(sql);
            pstmt.clearParameters();

            // The new status, delete flag and release flag are read from the bean's UPDATE_*
            // fields, not from the plain ones.
            setString(pstmt, 1, trim(eMessageData.getData(AlarmMessageDataBean.ALM_UPDATE_STATUS)));
            setString(pstmt, 2, trim(eMessageData.getData(AlarmMessageDataBean.ALM_UPDATE_DELETE_FG)));
            setString(pstmt, 3, trim(eMessageData.getData(AlarmMessageDataBean.ALM_UPDATE_KAIJO_FG)));
            // As in updateEMessage, the time comes from getSysDate and the user from INSERT_ID.
            setString(pstmt, 4, common.getSysDate(conn));
            setString(pstmt, 5, trim(eMessageData.getData(AlarmMessageDataBean.ALM_INSERT_ID)));

            // Same rule as updateEMessage: a null or non-numeric MESSAGE_NB throws before any
            // update runs.
            setLong(pstmt, 6, Long.parseLong(eMessageData.getData(AlarmMessageDataBean.ALM_MESSAGE_NB)));
            setString(pstmt, 7, trim(eMessageData.getData(AlarmMessageDataBean.ALM_KOJIN_ID)));
            setString(pstmt, 8, trim(eMessageData.getData(AlarmMessageDataBean.ALM_TUTI_KB)));

            result = pstmt.executeUpdate();
        } catch (SQLException exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } catch (Exception exception) {
            Logging.severe(exception.getClass().getName() + "\n" + exception.getMessage());
            throw new AlarmSystemException(exception.getClass().getName() + ":" + exception.getMessage());
        } finally {
            close(pstmt);

            oracleSql = null;
        }
        return result;
    }
}
