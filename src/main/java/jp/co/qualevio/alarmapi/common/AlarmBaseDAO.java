/*
 * Shared base for the DAOs. It turns an alarm-message request into one of three search modes,
 * binds JDBC parameters with null strings sent as SQL NULL, and closes result sets and statements
 * without raising errors. It also copies the current row of a ResultSet into bean objects. Each
 * row-copy method makes its own AlarmCommon and runs every column value through
 * getCharacterConvert, so a NULL column stays null and other values get the configured
 * replacements. The row-copy methods read only the row the cursor is on, so the caller must
 * position it first, for example with next().
 */
package jp.co.qualevio.alarmapi.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import jp.co.qualevio.alarmapi.bean.AlarmKojinDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendDataKojinBean;
import jp.co.qualevio.alarmapi.bean.AlarmSosikiDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmZokuseiDataBean;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * DAOの基底クラスです。<br>
 * 共通に使用するメンバ、メソッド等は、こちらに作成して下さい。
 * 
 */
public class AlarmBaseDAO {

    /**
     * アラームメッセージ情報を取得するための識別子として、<br>
     * アラームメッセージ一側のみを利用することを表す定数です。
     */
    protected static final int ALARM_MESSAGE_SEARCH_NORMAL = 0;

    /**
     * アラームメッセージ情報を取得するための識別子として、<br>
     * 送信先アラームメッセージ一覧だけを利用することを表す定数です。
     */
    protected static final int ALARM_MESSAGE_SEARCH_SOUSHINSAKI = 1;

    /**
     * アラームメッセージ情報を取得するための識別子として、<br>
     * メッセージ管理、送信先を合わせて利用することを表す定数です。
     */
    protected static final int ALARM_MESSAGE_SEARCH_UNION = 2;

    /**
     * 組織情報を取得するための識別子として、<br>
     * 組織のみ取得することを表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_ALL = 0;

    /**
     * 組織情報を取得するための識別子として、<br>
     * 指定組織のみ取得することを表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_ORGANIZE = 1;

    /**
     * 組織情報を取得するための識別子として、<br>
     * システムのみ取得することを表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_SYSTEM = 2;

    /**
     * 組織情報を取得するための識別子として、<br>
     * 組織属性のみ(属性名のみ)取得することを表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_ATTRIBUTE_NAME = 3;

    /**
     * 組織情報を取得するための識別子として、<br>
     * 指定組織の組織属性のみ(属性INT,属性FLOAT,属性MS,属性TIME,属性DATE,属性SELECT)取得することを表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_ATTRIBUTE_VALUE_ALL = 4;

    /**
     * 組織情報を取得するための識別子として、<br>
     * 組織属性値のみ取得することを表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_ATTRIBUTE_VALUE_NAME = 5;

    /**
     * 組織情報を取得するための識別子として、<br>
     * システムと属性名のみ取得することを表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_ATTRIBUTE_SYSTEM = 6;

    /**
     * 組織情報を取得するための識別子として、<br>
     * 属性のみ取得することを表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_ATTRIBUTE_ATTRIBUTE = 7;

    /**
     * 組織情報を取得するための識別子として、<br>
     * 属性とシステム属性値取得を表す定数です。
     */
    protected static final int ALARM_ORGANIZE_SEARCH_ATTRIBUTE_SYSTEM_ATTRIBUTE = 8;

    /**
     * コンストラクタ<br>
     * 
     */
    public AlarmBaseDAO() {
        super();
    }

    /**
     * アラームメッセージ管理共通情報パラメータ解析処理<br>
     * 送信先アラームメッセージ一覧情報があれば、以後の処理では、送信先アラームメッセージ一覧の情報も<br>
     * 必要とみなします。 戻り値は3つの値のいずれかになります。
     * <ul>
     * <li>0・・・アラームメッセージ一覧のみ利用する。</li>
     * <li>1・・・送信先アラームメッセージ一覧のみ利用する。</li>
     * <li>2・・・アラームメッセージ一覧と合わせて利用する。</li>
     * </ul>
     * 
     * @param bean アラームメッセージデータBean
     * @return 検索区分
     */
    protected int analyzeAlarmMessageParameter(AlarmMessageDataBean bean) {
        // The -1 start value is overwritten on every branch, so the method only ever returns 0, 1
        // or 2.
        int ret = -1;
        // Only a null ALM_SEND_INFO selects the message-list-only search; an empty but non-null value
        // still counts as present.
        if (bean.getList(AlarmMessageDataBean.ALM_SEND_INFO) == null) {
            ret = ALARM_MESSAGE_SEARCH_NORMAL;
        } else {
            // 個人IDの指定有無で判定
            if (bean.getList(AlarmMessageDataBean.ALM_KOJIN_ID) == null) {
                // Send info present but no personal ID gives 1 (send-destination list only). Send
                // info and a personal ID together give 2 (union). A personal ID without send info
                // still gives 0, because the outer check runs first.
                ret = ALARM_MESSAGE_SEARCH_SOUSHINSAKI;
            } else {
                ret = ALARM_MESSAGE_SEARCH_UNION;
            }
        }
        return ret;
    }

    /**
     * トリミング処理<br>
     * 
     * @param strVal 入力文字列
     * @return トリミング後文字列
     */
    protected String trim(String strVal) {

        // Null becomes an empty string rather than null, so callers can use the result without a
        // null check. A whitespace-only input also ends up as "".
        if (strVal == null) {
            return "";
        }
        // String.trim removes leading and trailing characters at or below the space character, not
        // every Unicode whitespace character.
        return strVal.trim();
    }

    /**
     * パラメータセット処理(文字列)<br>
     * 
     * @param pstmt プリペアーステートメント
     * @param index インデックス
     * @param target セット文字列
     * @throws SQLException SQL例外
     */
    protected void setString(PreparedStatement pstmt, int index, String target) throws SQLException {

        // Only null is bound as a VARCHAR-typed NULL. An empty string is passed to setString
        // unchanged.
        if (target != null) {
            pstmt.setString(index, target);
        } else {
            // 設定値がNULLの場合、ステートメントにNullを設定
            pstmt.setNull(index, Types.VARCHAR);
        }

    }

    /**
     * パラメータセット処理(数値)<br>
     * 
     * @param pstmt プリペアーステートメント
     * @param index インデックス
     * @param target セット数値
     * @throws SQLException SQL例外
     */
    protected void setInt(PreparedStatement pstmt, int index, int target) throws SQLException {

        // The parameter is a primitive int, so this wrapper can never bind NULL. A nullable
        // numeric column would need setNull directly.
        pstmt.setInt(index, target);
    }

    /**
     * パラメータセット処理(数値)<br>
     * 
     * @param pstmt プリペアーステートメント
     * @param index インデックス
     * @param target セット数値
     * @throws SQLException SQL例外
     */
    protected void setLong(PreparedStatement pstmt, int index, long target) throws SQLException {

        // Same as setInt but for long values. It has no NULL path either.
        pstmt.setLong(index, target);
    }

    /**
     * リソースクローズ処理<br>
     * 
     * @param resource ResultSet
     */
    protected void close(ResultSet resource) {

        // Close failures are swallowed so that a close in a finally block cannot hide an exception
        // that is already propagating. A null resource is a no-op.
        try {
            if (resource != null) {
                resource.close();
                resource = null;
            }
        } catch (SQLException e) {
            // クローズ時の例外は無視する
        }
    }

    /**
     * リソースクローズ処理<br>
     * 
     * @param resource Statement
     */
    protected void close(Statement resource) {

        // Java overload resolution picks the PreparedStatement overload below for a
        // PreparedStatement argument. This one handles plain Statements and any other Statement
        // subtype.
        try {
            if (resource != null) {
                resource.close();
                resource = null;
            }
        } catch (SQLException e) {
            // クローズ時の例外は無視する
        }
    }

    /**
     * リソースクローズ処理<br>
     * 
     * @param resource PreparedStatement
     */
    protected void close(PreparedStatement resource) {

        // Identical in behaviour to the Statement overload. It exists so PreparedStatement
        // arguments match a more specific signature.
        try {
            if (resource != null) {
                resource.close();
                resource = null;
            }
        } catch (SQLException e) {
            // クローズ時の例外は無視する
        }
    }

    /**
     * アラームメッセージ関連データセット処理<br>
     * 
     * @param rs ResultSet
     * @param bean アラームメッセージデータBean
     * @throws AlarmSystemException アラームシステム例外
     */
    protected void setAlarmMessageData(ResultSet rs, AlarmMessageDataBean bean) throws AlarmSystemException {
        // Every column label read below must be in the query's select list. ResultSet.getString
        // with an unknown label throws SQLException, which is then wrapped. That includes the
        // joined personal columns at the end.
        try {
            // A new converter is made for each call. The replacement rules it applies come from
            // the AlarmCharacterConfig singleton, not from this instance.
            AlarmCommon common = new AlarmCommon();
            // ユーザーID
            bean.setData(AlarmMessageDataBean.ALM_KOJIN_ID, common.getCharacterConvert(rs
                    .getString("KOJIN_ID")));
            // 通知区分
            bean.setData(AlarmMessageDataBean.ALM_TUTI_KB, common.getCharacterConvert(rs
                    .getString("TUTI_KB")));
            // ステータス
            bean.setData(AlarmMessageDataBean.ALM_STATUS, common.getCharacterConvert(rs
                    .getString("STATUS")));
            // 解除フラグ
            bean.setData(AlarmMessageDataBean.ALM_KAIJO_FG, common.getCharacterConvert(rs
                    .getString("KAIJO_FG")));
            // メッセージ番号
            bean.setData(AlarmMessageDataBean.ALM_MESSAGE_NB, common.getCharacterConvert(rs
                    .getString("MESSAGE_NB")));
            // 発生日時
            bean.setData(AlarmMessageDataBean.ALM_HASEI_TS, common.getCharacterConvert(rs
                    .getString("HASEI_TS")));
            // アラームID
            bean.setData(AlarmMessageDataBean.ALM_MESSAGE_ID, common.getCharacterConvert(rs
                    .getString("MESSAGE_ID")));
            // メッセージ本文
            bean.setData(AlarmMessageDataBean.ALM_MESSAGE_TX, common.getCharacterConvert(rs
                    .getString("MESSAGE_TX")));
            // 元メッセージ番号
            bean.setData(AlarmMessageDataBean.ALM_MOTOMESSAGE_NB, common.getCharacterConvert(rs
                    .getString("MOTOMESSAGE_NB")));
            // 発生元
            bean.setData(AlarmMessageDataBean.ALM_HASEIMOTO, common.getCharacterConvert(rs
                    .getString("HASEIMOTO")));
            // 発生区分
            bean.setData(AlarmMessageDataBean.ALM_HASEI_KB, common.getCharacterConvert(rs
                    .getString("HASEI_KB")));
            // 重要度
            bean.setData(AlarmMessageDataBean.ALM_JUYODO, common.getCharacterConvert(rs
                    .getString("JUYODO")));
            // 対応期限
            bean.setData(AlarmMessageDataBean.ALM_TAIOKIGEN, common.getCharacterConvert(rs
                    .getString("TAIOKIGEN")));
            // ジャンル
            bean.setData(AlarmMessageDataBean.ALM_GENRE, common.getCharacterConvert(rs
                    .getString("GENRE")));
            // データ保持期間
            bean.setData(AlarmMessageDataBean.ALM_DATAHOJIKIKAN, common.getCharacterConvert(rs
                    .getString("DATAHOJIKIKAN")));
            // パラメータ1
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER1, common.getCharacterConvert(rs
                    .getString("PARAMETER1")));
            // パラメータ2
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER2, common.getCharacterConvert(rs
                    .getString("PARAMETER2")));
            // パラメータ3
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER3, common.getCharacterConvert(rs
                    .getString("PARAMETER3")));
            // パラメータ4
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER4, common.getCharacterConvert(rs
                    .getString("PARAMETER4")));
            // パラメータ5
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER5, common.getCharacterConvert(rs
                    .getString("PARAMETER5")));
            // パラメータ6
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER6, common.getCharacterConvert(rs
                    .getString("PARAMETER6")));
            // パラメータ7
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER7, common.getCharacterConvert(rs
                    .getString("PARAMETER7")));
            // パラメータ8
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER8, common.getCharacterConvert(rs
                    .getString("PARAMETER8")));
            // パラメータ9
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER9, common.getCharacterConvert(rs
                    .getString("PARAMETER9")));
            // パラメータ10
            bean.setData(AlarmMessageDataBean.ALM_PARAMETER10, common.getCharacterConvert(rs
                    .getString("PARAMETER10")));
            // 削除フラグ
            bean.setData(AlarmMessageDataBean.ALM_DELETE_FG, common.getCharacterConvert(rs
                    .getString("DELETE_FG")));
            // 登録日時
            bean.setData(AlarmMessageDataBean.ALM_INSERT_TS, common.getCharacterConvert(rs
                    .getString("INSERT_TS")));
            // 登録者
            bean.setData(AlarmMessageDataBean.ALM_INSERT_ID, common.getCharacterConvert(rs
                    .getString("INSERT_ID")));
            // 更新日時
            bean.setData(AlarmMessageDataBean.ALM_UPDATE_TS, common.getCharacterConvert(rs
                    .getString("UPDATE_TS")));
            // 更新者
            bean.setData(AlarmMessageDataBean.ALM_UPDATE_ID, common.getCharacterConvert(rs
                    .getString("UPDATE_ID")));
            // 発生元名称
            bean.setData(AlarmMessageDataBean.ALM_SENDMOTO_KOJIN_NM, common.getCharacterConvert(rs
                    .getString("HASEIMOTO_NM")));
            // 個人名称
            bean.setData(AlarmMessageDataBean.ALM_SOUSINSAKI_KOJIN_NM, common.getCharacterConvert(rs
                    .getString("KOJIN_NA")));
            // 個人削除フラグ
            bean.setData(AlarmMessageDataBean.ALM_KOJIN_DELETE_FG, common.getCharacterConvert(rs
                    .getString("KOJIN_DELETE_FG")));
            // 個人登録日
            bean.setData(AlarmMessageDataBean.ALM_KOJIN_INSERT_TS, common.getCharacterConvert(rs
                    .getString("KOJIN_INSERT_TS")));
            // 個人登録者ID
            bean.setData(AlarmMessageDataBean.ALM_KOJIN_INSERT_ID, common.getCharacterConvert(rs
                    .getString("KOJIN_INSERT_ID")));
            // 個人更新日
            bean.setData(AlarmMessageDataBean.ALM_KOJIN_UPDATE_TS, common.getCharacterConvert(rs
                    .getString("KOJIN_UPDATE_TS")));
            // 個人更新者ID
            bean.setData(AlarmMessageDataBean.ALM_KOJIN_UPDATE_ID, common.getCharacterConvert(rs
                    .getString("KOJIN_UPDATE_ID")));
        } catch (SQLException e) {
            // The SQLException is logged with its class name and message, then rethrown as
            // AlarmSystemException. The message carries "class:message" so the cause type survives
            // the wrapping.
            Logging.severe(e.getClass().getName() + "\n" + e.getMessage());
            throw new AlarmSystemException(e.getClass().getName() + ":" + e.getMessage());
        } catch (Exception e) {
            // Any other Exception is logged and wrapped exactly like the SQLException case.
            Logging.severe(e.getClass().getName() + "\n" + e.getMessage());
            throw new AlarmSystemException(e.getClass().getName() + ":" + e.getMessage());
        }
    }

    /**
     * 個人通知関連データセット処理<br>
     * 
     * @param rs ResultSet
     * @param bean アラーム個人通知データBean
     * @throws AlarmSystemException アラームシステム例外
     */
    protected void setAlarmKojinSendData(ResultSet rs, AlarmSendDataKojinBean bean)
            throws AlarmSystemException {
        try {
            AlarmCommon common = new AlarmCommon();
            // Only the personal ID and notification type are read, so the query for this bean
            // needs just KOJIN_ID and TUTI_KB.
            bean.setKojin_Id(common.getCharacterConvert(rs.getString("KOJIN_ID")));
            bean.setTuti_Kb(common.getCharacterConvert(rs.getString("TUTI_KB")));
        } catch (SQLException e) {
            // Unlike setAlarmMessageData, the SQLException is not logged here. It is replaced by a
            // fixed message, and exceptions from getCharacterConvert are not caught here at all.
            throw new AlarmSystemException("検索結果セット中にエラーが発生しました。");
        }
    }

    /**
     * 組織関連データセット処理<br>
     * 
     * @param rs ResultSet
     * @param bean アラーム組織データBean
     * @param env 1:上位組織ID取得
     * @throws AlarmSystemException アラームシステム例外
     */
    protected void setAlarmSosikiData(ResultSet rs, AlarmSosikiDataBean bean, int env)
            throws AlarmSystemException {
        try {
            AlarmCommon common = new AlarmCommon();
            // ALM_SOSIKITAIKEI_ID of the organisation bean is not set by this method.
            bean.setData(AlarmSosikiDataBean.ALM_SOSIKI_ID, common.getCharacterConvert(rs
                    .getString("SOSIKI_ID")));
            // The organisation ID and name are always read, so every organisation query must
            // select SOSIKI_ID and SOSIKI_NA.
            bean.setData(AlarmSosikiDataBean.ALM_SOSIKI_NA, common.getCharacterConvert(rs
                    .getString("SOSIKI_NA")));
            // Only env == 1 reads the parent organisation ID. With env 0 or 2 that bean field is
            // left as it was, and the query need not select JOI_SOSIKI_ID.
            if (env == 1) {
                bean.setData(AlarmSosikiDataBean.ALM_JOI_SOSIKI_ID, common.getCharacterConvert(rs
                        .getString("JOI_SOSIKI_ID")));
            }
        } catch (SQLException e) {
            throw new AlarmSystemException("検索結果セット中にエラーが発生しました。");
        }
    }

    /**
     * 個人関連データセット処理<br>
     * 
     * @param rs ResultSet
     * @param bean アラーム個人データBean
     * @param env 呼び出し区分(未使用)
     * @throws AlarmSystemException アラームシステム例外
     */
    protected void setAlarmKojinData(ResultSet rs, AlarmKojinDataBean bean, int env)
            throws AlarmSystemException {
        try {
            AlarmCommon common = new AlarmCommon();
            // Reads ID, name and KOJIN_KN. The env argument is never consulted, so every caller's
            // query must select all three columns.
            bean.setData(AlarmKojinDataBean.ALM_KOJIN_ID, common.getCharacterConvert(rs
                    .getString("KOJIN_ID")));
            bean.setData(AlarmKojinDataBean.ALM_KOJIN_NA, common.getCharacterConvert(rs
                    .getString("KOJIN_NA")));
            bean.setData(AlarmKojinDataBean.ALM_KOJIN_KN, common.getCharacterConvert(rs
                    .getString("KOJIN_KN")));

        } catch (SQLException e) {
            // A read failure becomes a fixed-message AlarmSystemException without logging, as in
            // the other small setters.
            throw new AlarmSystemException("検索結果セット中にエラーが発生しました。");
        }
    }

    /**
     * 組織属性関連データセット処理<br>
     * 
     * @param rs ResultSet
     * @param bean アラーム属性データBean
     * @param no 属性ID
     * @throws AlarmSystemException アラームシステム例外
     */
    protected void setAlarmZokuseiData(ResultSet rs, AlarmZokuseiDataBean bean, String no)
            throws AlarmSystemException {
        try {
            AlarmCommon common = new AlarmCommon();
            // The raw ID goes into ALM_ZOKUSEI_ID without conversion, while ALM_SOSIKIKOJIN_KB is never set.
            bean.setData(AlarmZokuseiDataBean.ALM_ZOKUSEI_ID, no);
            // Column labels are built by suffixing the attribute ID. For no = "3" the method reads
            // ZNA_3, FNB_3, FNA_3 and FCT_3, so one row can carry several attributes, each told
            // apart by its alias suffix.
            bean.setData(AlarmZokuseiDataBean.ALM_ZOKUSEI_NA, common.getCharacterConvert(rs
                    .getString("ZNA_" + no)));
            bean.setData(AlarmZokuseiDataBean.ALM_ZOKUSEITI_NB, common.getCharacterConvert(rs
                    .getString("FNB_" + no)));
            bean.setData(AlarmZokuseiDataBean.ALM_ZOKUSEITI_NA, common.getCharacterConvert(rs
                    .getString("FNA_" + no)));
            bean.setData(AlarmZokuseiDataBean.ALM_ZOKUSEITI_CT, common.getCharacterConvert(rs
                    .getString("FCT_" + no)));
        } catch (SQLException e) {
            // Any missing suffixed column surfaces here as the fixed-message exception.
            throw new AlarmSystemException("検索結果セット中にエラーが発生しました。");
        }
    }
}
