/*
 * Registers one alarm message from an AlarmMessageDataBean on a connection the caller supplies. On
 * a raise it stamps the bean's audit fields and looks up recipients with AlarmKojinDAO. It then
 * stores the history through the inherited insertMessageHistoryFromMessageId and inserts or merges
 * per-person recipient rows with AlarmMessageDAO. On a release it sets the release flag and update
 * fields and calls updateReleaseFlg. Business failures come back as ErrorMessageDataBean entries
 * in the returned list, unexpected exceptions become AlarmSystemException, and the bean is changed
 * in place, so the caller sees the timestamps and flags set here.
 */
package jp.co.qualevio.alarmapi.model.message;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendDataKojinBean;
import jp.co.qualevio.alarmapi.bean.ErrorMessageDataBean;
import jp.co.qualevio.alarmapi.common.AlarmCommon;
import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.AlarmDBCommon;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.model.dao.AlarmKojinDAO;
import jp.co.qualevio.alarmapi.model.dao.AlarmKojinDAOFactory;
import jp.co.qualevio.alarmapi.model.dao.AlarmMessageDAO;
import jp.co.qualevio.alarmapi.model.dao.AlarmMessageDAOFactory;
import jp.co.qualevio.alarmapi.parameter.AlarmRegistParameter;
import jp.co.qualevio.alarmapi.util.AlarmFileUtil;

/**
 * メッセージ情報登録処理
 */
public class AlarmData extends AbstractAlarmMessageData {

	/**
	 * Registers an alarm or its release, chosen by ALM_PARAMETER2: "1" releases, any other value
	 * raises. Returns the error beans; an empty list means success. The connection belongs to the
	 * caller, and this method never commits or closes it.
	 */
	public List registAlarm(Connection conn, AlarmRegistParameter p) throws AlarmSystemException {
		
		AlarmMessageDataBean messageData = (AlarmMessageDataBean)p.getDataBean(); //DB MessageINfo

		AlarmMessageDAOFactory factory = new AlarmMessageDAOFactory();
		AlarmMessageDAO dao = factory.getAlarmSystemDAO();		
				
		int ret = 0;
		List errorList = new ArrayList();
		ErrorMessageDataBean error = null;
		new AlarmDBCommon();

		Logging.info("ST jp.co.qualevio.alarmapi.model.message registAlarm()"); //LOG開始	

		try {
			//データセットDEBUGメッセージの出力を行う
			Logging.fine(new StringBuffer("メッセージID:").append(messageData.getData(AlarmMessageDataBean.ALM_MESSAGE_ID)).toString());
			Logging.fine(new StringBuffer("発生元:").append(messageData.getData(AlarmMessageDataBean.ALM_HASEIMOTO)).toString());
			Logging.fine(new StringBuffer("発生日時:").append(messageData.getData(AlarmMessageDataBean.ALM_HASEI_TS)).toString());
			Logging.fine(new StringBuffer("組織体系ID:").append(messageData.getData(AlarmMessageDataBean.ALM_SOSIKITAIKEI_ID)).toString());
			Logging.fine(new StringBuffer("サイトID:").append(messageData.getData(AlarmMessageDataBean.ALM_PARAMETER1)).toString());
			Logging.fine(new StringBuffer("解除区分:").append(messageData.getData(AlarmMessageDataBean.ALM_PARAMETER2)).toString());
			Logging.fine(new StringBuffer("解除KEY:").append(messageData.getData(AlarmMessageDataBean.ALM_PARAMETER3)).toString());
			//アラーム発生時の処理
			if (!(messageData.getData(AlarmMessageDataBean.ALM_PARAMETER2).equals(AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_KB_RELEASE))) {
			
				AlarmCommon alarmCommon = new AlarmCommon();
			
				String sysdate = null;
				
				//更新日時が未設定の場合はシステム日時を使用する
				if (messageData.getData(AlarmMessageDataBean.ALM_INSERT_TS) == null) {
					sysdate = alarmCommon.getSysDate(conn);
					
					messageData.setData(AlarmMessageDataBean.ALM_INSERT_TS, sysdate);
				} else {
					sysdate = messageData.getData(AlarmMessageDataBean.ALM_INSERT_TS);
				}

				AlarmKojinDAOFactory kojinFactory = new AlarmKojinDAOFactory();
				AlarmKojinDAO kojin_dao = kojinFactory.getAlarmSystemDAO();
				
				//アラーム送信先 取得
				//DBから取得する
				List sendList = kojin_dao.selectKojinFileSendList(conn, messageData);
				
				//送信先が存在しない場合、エラーログを出力し、履歴は登録しない。
				if (sendList.size() == 0) {
					// At this point nothing has been inserted, and the returned list holds exactly
					// this one ERR_EXIST error for the address item.
					error = new ErrorMessageDataBean();
					error = error.getErrorMsg(AlarmConst.ERR_EXIST, "alarm.item.address");
					errorList.add(error);
					Logging.warning("ERR " + AlarmConst.LOG_MESSAGE_CREATE_FAILURE_REASON5 + AlarmConst.LOG_MESSAGE_CREATE_FAILURE); //LOG	
					return errorList;
				}	

				// Insert and update IDs both come from the origin value, the status is set to
				// unread and the delete flag is off, so the history row starts as an unread,
				// batch-raised message.
				messageData.setData(AlarmMessageDataBean.ALM_INSERT_TS, sysdate);
				messageData.setData(AlarmMessageDataBean.ALM_INSERT_ID, messageData.getData(AlarmMessageDataBean.ALM_HASEIMOTO));
				messageData.setData(AlarmMessageDataBean.ALM_UPDATE_TS, sysdate);
				messageData.setData(AlarmMessageDataBean.ALM_UPDATE_ID, messageData.getData(AlarmMessageDataBean.ALM_HASEIMOTO));
				messageData.setData(AlarmMessageDataBean.ALM_DELETE_FG, AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE);
				messageData.setData(AlarmMessageDataBean.ALM_HASEI_KB, AlarmConst.ALARM_MESSAGE_PARAM_HASEIKB_BATCH);
				messageData.setData(AlarmMessageDataBean.ALM_STATUS, AlarmConst.ALARM_MESSAGE_PARAM_STATUS_UNREAD);
				
				//アラームメッセージ履歴 登録			
				errorList = insertMessageHistoryFromMessageId(conn, dao, messageData);
				// A non-empty list from the history insert stops the method before any recipient
				// row is written.
				if (errorList.size() > 0) {
					return errorList;
				}
				
				//送信先 登録（個人）
				String messageNo = messageData.getData(AlarmMessageDataBean.ALM_MESSAGE_NB);
				AlarmSendDataKojinBean kojinAddress= null;
				String ValueOrg = messageData.getData(AlarmMessageDataBean.ALM_HASEIMOTO);

				// When ALM_PARAMETER4 is "1", recipients are merged with the existing rows for this
				// message; any other value inserts every recipient as new.
				if ((AlarmFileUtil.convBlank(messageData.getData(AlarmMessageDataBean.ALM_PARAMETER4)).equals(AlarmConst.ALARM_MESSAGE_PARAM_SYUYAKU_FG_TRUE))) {
					// selectKojin returns a map whose "AddKojinList" and "UpdateKojinList" entries
					// drive the update and insert loops below.
					Map list = dao.selectKojin(conn, messageNo, sendList);
				
					List addList = (List)list.get("AddKojinList");
					List updateList = (List)list.get("UpdateKojinList");
					
					//既存の送信先を更新する
					for (int i = 0; i < updateList.size(); i++) {
						kojinAddress = (AlarmSendDataKojinBean) updateList.get(i);
						// Each existing recipient gets a fresh bean that sets its status, delete
						// flag and release flag to the unread, not-deleted and no-correspondence
						// values.
						AlarmMessageDataBean bean = new AlarmMessageDataBean();
						bean.setData(AlarmMessageDataBean.ALM_MESSAGE_NB, messageNo);
						bean.setData(AlarmMessageDataBean.ALM_KOJIN_ID, kojinAddress.getKojin_Id());
						bean.setData(AlarmMessageDataBean.ALM_TUTI_KB, kojinAddress.getTuti_Kb());
						bean.setData(AlarmMessageDataBean.ALM_INSERT_ID, ValueOrg);
						bean.setData(AlarmMessageDataBean.ALM_UPDATE_STATUS, AlarmConst.ALARM_MESSAGE_PARAM_STATUS_UNREAD); 
						bean.setData(AlarmMessageDataBean.ALM_UPDATE_DELETE_FG, AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE);
						bean.setData(AlarmMessageDataBean.ALM_UPDATE_KAIJO_FG, AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_NOCORRESPONDENCE);

						// ret sums the DAO return values; for example, three updates returning 1
						// each give a logged count of 3.
						ret = ret + dao.updateEKojinMessage(conn, bean);
					}

					String msg = AlarmConst.LOG_SOSINSAKIMESSAGE_UPDATE_SUCCESS; //LOG
					// The log template's {0} gets the message number and {1} the summed count, so
					// with messageNo "105" and ret 3 the text shows 105 and 3.
					msg = msg.replaceAll("\\{0\\}", messageNo);
					msg = msg.replaceAll("\\{1\\}", String.valueOf(ret));
					Logging.info(new StringBuffer("RST ").append(msg).toString()); //LOG

					// With nothing to add or update, the method returns errorList, which is empty
					// here because the history check passed, so the caller sees success.
					if (addList.size() == 0 && updateList.size() == 0){
						Logging.info("RST " + AlarmConst.LOG_SOSINSAKIMESSAGE_NOT_ADD);
						return errorList;
					}
					
					//追加された送信先を追加する
					ret = 0;
					for (int i = 0; i < addList.size(); i++) {
						kojinAddress = (AlarmSendDataKojinBean) addList.get(i);
						kojinAddress.setStatus(AlarmConst.ALARM_MESSAGE_PARAM_STATUS_UNREAD);
						ret = ret + dao.insertEKojinMEssage(conn, kojinAddress, messageNo, sysdate, ValueOrg);
					}

					msg = AlarmConst.LOG_SOSINSAKIMESSAGE_ADD_SUCCESS; //LOG
					msg = msg.replaceAll("\\{0\\}", messageNo);
					msg = msg.replaceAll("\\{1\\}", String.valueOf(ret));
					Logging.info(new StringBuffer("RST ").append(msg).toString()); //LOG
				} else {
			
					// Without merging, every recipient from sendList is inserted as unread, with
					// the shared sysdate and the origin as inserter.
					for (int i = 0; i < sendList.size(); i++) {
						kojinAddress = (AlarmSendDataKojinBean) sendList.get(i);
						kojinAddress.setStatus(AlarmConst.ALARM_MESSAGE_PARAM_STATUS_UNREAD);
						ret = ret + dao.insertEKojinMEssage(conn, kojinAddress, messageNo, sysdate, ValueOrg);
					}

					String msg = AlarmConst.LOG_SOSINSAKIMESSAGE_REGIST_SUCCESS; //LOG

					msg = msg.replaceAll("\\{0\\}", messageNo);
					msg = msg.replaceAll("\\{1\\}", String.valueOf(ret));
					Logging.info(new StringBuffer("RST ").append(msg).toString()); //LOG
				}
				
				
			} else {
				//アラーム解除
				messageData.setData(AlarmMessageDataBean.ALM_UPDATE_ID, messageData.getData(AlarmMessageDataBean.ALM_HASEIMOTO));
				// A release marks the flag as released by another system and records the origin as
				// updater, and it needs no recipient lookup.
				messageData.setDataClass(AlarmMessageDataBean.ALM_KAIJO_FG, AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_OTHER_SYSTEM);
			
				// A caller-supplied update time is kept; only a missing one is filled with the
				// system date.
				if (messageData.getData(AlarmMessageDataBean.ALM_UPDATE_TS) == null) {
					AlarmCommon commonData = new AlarmCommon();
					String sysDate = commonData.getSysDate(conn);
					
					messageData.setData(AlarmMessageDataBean.ALM_UPDATE_TS, sysDate);
				}
				ret = dao.updateReleaseFlg(conn, messageData);
				
				// updateReleaseFlg signals failure with -1; any other value, including 0, counts
				// as success and is logged as the count.
				if (ret == -1) {
					error = new ErrorMessageDataBean();
					error = error.getErrorMsg(AlarmConst.ERR_UPDATE, "alarm.item.messageIndividualHistoryData");
		
					errorList.add(error);
		
					return errorList;
				} 
				
				String msg = AlarmConst.LOG_MESSAGE_UPDATE_SUCCESS; //LOG
				// Matcher.quoteReplacement keeps a $ or \ in the origin value from being read as a
				// group reference by replaceAll.
				msg = msg.replaceAll("\\{0\\}", Matcher.quoteReplacement(messageData.getData(AlarmMessageDataBean.ALM_HASEIMOTO)));
				msg = msg.replaceAll("\\{1\\}", String.valueOf(ret));
				Logging.info(new StringBuffer("RST ").append(msg).toString()); //LOG
			}

			Logging.info("ED jp.co.qualevio.alarmapi.model.message registAlarm()"); //LOG終了
			
		 	return errorList;
		} catch (AlarmSystemException e) {
			throw e;
		} catch (Exception e) {
			Logging.fine(new StringBuffer(e.getClass().getName()).append("\n").append(e.getMessage()).toString()); //LOG
			throw new AlarmSystemException(new StringBuffer(e.getClass().getName()).append(":").append(e.getMessage()).toString());
		}
	}
}
