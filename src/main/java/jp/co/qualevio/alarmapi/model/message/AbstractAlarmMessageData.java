/*
 * Registers an alarm message in the message history. The entry method first loads master content
 * through the DAO. When the aggregation flag in PARAMETER4 is set and the DAO reports an existing
 * message number, it rewrites that history row and adds one to the occurrence count in PARAMETER6.
 * Otherwise it takes a new number and inserts a row whose count starts at "1". Both paths replace
 * {n} placeholders with the extra values and resolve the data retention period, falling back to
 * configuration. Input problems come back as a list of error beans, and other failures are raised
 * as AlarmSystemException. A separate helper counts {digits} placeholders in a string.
 */
package jp.co.qualevio.alarmapi.model.message;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.ErrorMessageDataBean;
import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.config.AlarmCommonConfig;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.model.dao.AlarmMessageDAO;
import jp.co.qualevio.alarmapi.util.AlarmFileUtil;

/**
 *  メッセージレジストリ共通クラス
 */
public class AbstractAlarmMessageData {

    /**
     * メッセージ履歴に登録する
     *
     * @param conn Dbコネクション
     * @param dao AlarmMessageDao
     * @param messageData クライアントからのメッセージデータ
     * @return エラーメッセージリスト
     * @throws AlarmSystemException
     */
    protected List insertMessageHistoryFromMessageId(
        Connection conn,
        AlarmMessageDAO dao,
        AlarmMessageDataBean messageData)
        throws AlarmSystemException {

        // The result contract is that an empty list means the row was updated or inserted. A list
        // with one ErrorMessageDataBean means processing stopped at that check.
        List errorList = new ArrayList();
        //dbからメッセージ内容を取得する
        ErrorMessageDataBean errorMsg = null;
        try {
            // The bean returned by the DAO replaces the argument, and every later read and write
            // goes to that returned object; null means no master content was found.
            messageData = dao.getMessageContent(conn, messageData);

            if (messageData == null) {
                // メッセージマスタが存在しない場合はエラー
                errorMsg = new ErrorMessageDataBean();
                errorMsg =
                    errorMsg.getErrorMsg(AlarmConst.ERR_GET, "alarm.item.messageContents");
                errorList.add(errorMsg);
                Logging.warning("ERR " + AlarmConst.LOG_MESSAGE_CREATE_FAILURE_REASON1 + AlarmConst.LOG_MESSAGE_CREATE_FAILURE);
                return errorList;
            }
            Logging.fine(
                new StringBuffer()
                    .append("集約フラグ:")
                    .append(AlarmFileUtil.convBlank(messageData.getData(AlarmMessageDataBean.ALM_PARAMETER4)).equals(AlarmConst.ALARM_MESSAGE_PARAM_SYUYAKU_FG_TRUE))
                    .toString());
            String registMessageNo = null;
            // 集約処理フラグが１の場合以下の処理を行う。
            if (AlarmFileUtil.convBlank(messageData.getData(AlarmMessageDataBean.ALM_PARAMETER4)).equals(AlarmConst.ALARM_MESSAGE_PARAM_SYUYAKU_FG_TRUE)) {
                // A non-null number means an aggregated row already exists and is rewritten. Null
                // falls through to the insert path below, which takes a new number.
                registMessageNo = dao.getMessageNo(conn, messageData);

                if (registMessageNo != null) {
                    Logging.fine("集約フラグ = 1 既に登録されている");
                    // 登録済みの場合

                    // 登録済みのメッセージ管理番号に変更する
                    messageData.setData(AlarmMessageDataBean.ALM_MESSAGE_NB, registMessageNo);

                    // マスタデータ保持期間をセットする
                    String maintenancePeriod = messageData.getData( AlarmMessageDataBean.ALM_DATAHOJIKIKAN );

                    Logging.fine(
                        new StringBuffer()
                            .append("マスタデータ保持期間:")
                            .append(maintenancePeriod)
                            .toString());

                    // An empty or missing retention period falls back to the configured value. If
                    // the configuration also gives null, both checks are skipped and null is
                    // stored.
                    if (maintenancePeriod == null || maintenancePeriod.equals("")) {

                        Logging.fine(
                            new StringBuffer()
                                .append("設定データ保持期間:")
                                .append(maintenancePeriod)
                                .toString());

                        maintenancePeriod =
                            AlarmCommonConfig.getInstance().getMaintenancePeriod();
                    }

                    if (maintenancePeriod != null) {
                        // The period must pass AlarmFileUtil.isNumber and then
                        // AlarmFileUtil.isLength against 3. Either failure returns an error
                        // without touching the database.
                        if (!AlarmFileUtil.isNumber(maintenancePeriod)) {

                            errorMsg = new ErrorMessageDataBean();
                            errorMsg = errorMsg.getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.dataMaintenancePeriod");
                            errorList.add(errorMsg);
                            Logging.warning("ERR" + AlarmConst.LOG_MESSAGE_CREATE_FAILURE_REASON6 + AlarmConst.LOG_MESSAGE_CREATE_FAILURE);
                            return errorList;
                        }
                        if (!AlarmFileUtil.isLength(maintenancePeriod, 3)) {

                            errorMsg = new ErrorMessageDataBean();
                            errorMsg = errorMsg.getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.dataMaintenancePeriod");
                            errorList.add(errorMsg);
                            Logging.warning("ERR " + AlarmConst.LOG_MESSAGE_CREATE_FAILURE_REASON6 + AlarmConst.LOG_MESSAGE_CREATE_FAILURE);
                            return errorList;
                        }
                    }

                    String message = messageData.getData( AlarmMessageDataBean.ALM_MESSAGE_TX );

                    // 付加文字と置換する
                    List workList = messageData.getList( AlarmMessageDataBean.ALM_MESSAGE_FUKA );
                    // Each {i} is matched as a literal by the escaped regex, and quoteReplacement
                    // keeps any $ or \ in the value literal. For example, "Disk {0} at {1}%" with
                    // values C and 90 becomes "Disk C at 90%". Placeholders with no matching value
                    // stay as they are.
                    if (workList != null) {
                        for (int i = 0; i < workList.size(); i++) {
                            // Each placeholder {i} is replaced with the i-th extra value as it
                            // is. The 1000-length check of the insert path is not applied on this
                            // path.
                            message =
                                message.replaceAll(
                                    new StringBuffer().append("\\{").append(i).append("\\}").toString(),
                                    Matcher.quoteReplacement(workList.get(i).toString()));
                        }
                    }

                    messageData.setData( AlarmMessageDataBean.ALM_DATAHOJIKIKAN, maintenancePeriod );
                    messageData.setData( AlarmMessageDataBean.ALM_MESSAGE_TX, message );

                    // 集約フラグに１を設定
                    messageData.setData(AlarmMessageDataBean.ALM_PARAMETER4, AlarmConst.ALARM_MESSAGE_PARAM_SYUYAKU_FG_TRUE);

                    // 既存のメッセージの値をインクリメントする
                    messageData.setData(AlarmMessageDataBean.ALM_UPDATE_DELETE_FG, AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE);
                    // Increments the occurrence count in ALM_PARAMETER6; throws NumberFormatException if
                    // it is not an integer, which the generic catch wraps as AlarmSystemException.
                    messageData.setData(AlarmMessageDataBean.ALM_PARAMETER6, String.valueOf(Integer.parseInt(messageData.getData(AlarmMessageDataBean.ALM_PARAMETER6)) + 1));
                    // The aggregated path returns right after the update, without checking a row
                    // count. The bean keeps PARAMETER4 set and holds the existing number in
                    // ALM_MESSAGE_NB.
                    dao.updateEMessage(conn, messageData);
                    return new ArrayList();
                }
            }
            // Fresh message number for a new history row, used both for the insert and for the
            // caller via ALM_MESSAGE_NB.
            registMessageNo = dao.getMessageNo(conn);

            String message = messageData.getData(AlarmMessageDataBean.ALM_MESSAGE_TX);

            // 付加文字と置換する
            List workList = messageData.getList(AlarmMessageDataBean.ALM_MESSAGE_FUKA);
            // Holds the affected-row count returned by the insert; zero or less is treated as
            // failure below.
            int ret = 0;
            if (workList != null) {

                for (int i = 0; i < workList.size(); i++) {
                    message =
                        message.replaceAll(
                            new StringBuffer().append("\\{").append(i).append("\\}").toString(),
                            Matcher.quoteReplacement(workList.get(i).toString()));
                }
            }

            // The length check runs after substitution, so the inserted values count toward the
            // DB_LENGTH_MESSAGE_TX limit.
            if (!AlarmFileUtil.isLength(message, AlarmConst.DB_LENGTH_MESSAGE_TX)) {

                errorMsg = new ErrorMessageDataBean();
                errorMsg = errorMsg.getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.messageContents");
                errorList.add(errorMsg);
                Logging.warning("ERR " + AlarmConst.LOG_MESSAGE_CREATE_FAILURE_REASON3 + AlarmConst.LOG_MESSAGE_CREATE_FAILURE);
                return errorList;
            }

            // マスタデータ保持期間をセットする
            String maintenancePeriod = messageData.getData(AlarmMessageDataBean.ALM_DATAHOJIKIKAN);

            Logging.fine(
                new StringBuffer()
                    .append("マスタデータ保持期間:")
                    .append(maintenancePeriod)
                    .toString());

            // Same fallback as the aggregated path: an empty value is replaced by the configured
            // period, and a null result skips validation.
            if (maintenancePeriod == null || maintenancePeriod.equals("")) {

                Logging.fine(
                    new StringBuffer()
                        .append("設定データ保持期間:")
                        .append(maintenancePeriod)
                        .toString());

                maintenancePeriod = AlarmCommonConfig.getInstance().getMaintenancePeriod();
            }

            if (maintenancePeriod != null) {
                if (!AlarmFileUtil.isNumber(maintenancePeriod)) {

                    errorMsg = new ErrorMessageDataBean();
                    errorMsg = errorMsg.getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.dataMaintenancePeriod");
                    errorList.add(errorMsg);
                    Logging.warning("ERR" + AlarmConst.LOG_MESSAGE_CREATE_FAILURE_REASON6 + AlarmConst.LOG_MESSAGE_CREATE_FAILURE);
                    return errorList;
                }
                if (!AlarmFileUtil.isLength( maintenancePeriod, 3 )) {

                    errorMsg = new ErrorMessageDataBean();
                    errorMsg = errorMsg.getErrorMsg( AlarmConst.ERR_ILLEGAL, "alarm.item.dataMaintenancePeriod" );
                    errorList.add(errorMsg);
                    Logging.warning( "ERR " + AlarmConst.LOG_MESSAGE_CREATE_FAILURE_REASON6 + AlarmConst.LOG_MESSAGE_CREATE_FAILURE );
                    return errorList;
                }
            }

            // The resolved period and substituted text are written back to the bean so that the
            // insert stores them.
            messageData.setData(AlarmMessageDataBean.ALM_DATAHOJIKIKAN, maintenancePeriod);
            messageData.setData(AlarmMessageDataBean.ALM_MESSAGE_TX, message);
            // 初期登録のため１を設定
            messageData.setData(AlarmMessageDataBean.ALM_PARAMETER6, "1");

            // メッセージ履歴登録処理
            ret = dao.insertEMessage(conn, messageData, registMessageNo);

            // The new number is written to ALM_MESSAGE_NB only after a successful insert, so on
            // this error the bean does not carry it.
            if (ret <= 0) {
                errorMsg = new ErrorMessageDataBean();
                errorMsg = errorMsg.getErrorMsg(AlarmConst.ERR_REGIST, "alarm.item.messageHistoryData");
                errorList.add(errorMsg);
                Logging.warning("ERR " + AlarmConst.LOG_MESSAGE_CREATE_FAILURE);
                return errorList;
            }

            // 処理が問題なく終了した場合
            String msg = AlarmConst.LOG_MESSAGE_REGIST_SUCCESS;
            // Puts the new message number into the {0} slot of the success log text.
            msg = msg.replaceAll("\\{0\\}", registMessageNo);
            // On the insert path PARAMETER4 is cleared after the row is stored, unlike on the
            // aggregated path.
            messageData.setData(AlarmMessageDataBean.ALM_PARAMETER4, null);
            messageData.setData(AlarmMessageDataBean.ALM_MESSAGE_NB, registMessageNo);

            Logging.info(new StringBuffer().append("RST ").append(msg).toString());
            return errorList;
        } catch (AlarmSystemException e) {
            // Rethrown as is, so that the generic handler below does not wrap it a second time.
            throw e;
        } catch (Exception e) {
            // Any other exception, such as a NullPointerException from a missing field, is logged
            // and replaced by an AlarmSystemException. Only the class name and message are carried
            // over, not the original exception as a cause.
            Logging.severe(
                new StringBuffer()
                    .append(e.getClass().getName())
                    .append("\n")
                    .append(e.getMessage())
                    .toString());
            throw new AlarmSystemException(
                new StringBuffer()
                    .append(e.getClass().getName())
                    .append(":")
                    .append(e.getMessage())
                    .toString());
        }
    }

    /**
     * 対象文字列中の{数字}形式の付加文字の数が指定数と一致するか判定する
     */  
    protected boolean isFuka( String target, int length )
    {
        // Counts placeholders with a small state machine. flg is 0 outside a placeholder, 1 just
        // after '{', and 2 after one or more digits; a '}' seen in state 2 adds one. Any other
        // character resets the state, and a new '{' restarts it. For example, "a{0}b{12}{x}{}"
        // counts 2, and "{{1}" counts 1. A null target throws.
        int flg = 0;
        int cnt = 0;
        for( int i = 0; i < target.length(); i++ )
        {
            char c = target.charAt( i );
            if( c == '{' )
                flg = 1;
            else
            {
                if( flg == 1 && (c >= '0' && c <= '9')  )
                    flg = 2;
                else if( flg == 2 && (c >= '0' && c <= '9') )
                    flg = 2;
                else if( flg == 2 && c == '}' )
                {
                    flg = 0;
                    cnt++;
                }
                else 
                    flg = 0;
            }
        }
        
        // The method is true only on an exact match. An empty target counts 0, so it matches only
        // when length is 0.
        if( cnt == length )
            return true;

        return false;
    }

}
