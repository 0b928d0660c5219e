/*
 * Validates a send-data lookup request held in an AlarmMessageDataBean. The message number is
 * required and must pass isNumber, while the notice-kind and status lists are optional and each
 * element is tested with isSendDivision or isStatus. Every failing list element adds its own
 * error, so two bad statuses give two identical ERR_ILLEGAL entries.
 */
package jp.co.qualevio.alarmapi.parameter;

import java.util.ArrayList;
import java.util.List;

import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.DataBean;
import jp.co.qualevio.alarmapi.bean.ErrorMessageDataBean;
import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.config.AlarmMessageConfig;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.util.AlarmFileUtil;

/**
 * 送信データ取得（getData）
 */
public class AlarmSelectSendDataParameter extends AlarmParameter {
		
	public AlarmSelectSendDataParameter() {
		super();
	}

	public AlarmSelectSendDataParameter(DataBean bean) {
		super(bean);
	}
	
	public List checkParameter()throws AlarmSystemException {
        List list = new ArrayList();
        ErrorMessageDataBean errorData = null;
        // The cast sits outside the try, so a bean of another type throws ClassCastException
        // directly instead of being wrapped in AlarmSystemException.
        AlarmMessageDataBean alarmSelectSendData = (AlarmMessageDataBean)super.getDataBean();
        
		//-- メッセージ情報取得のパラメータ処理を行う --//

		try {
			AlarmMessageConfig.getInstance();

			String strVal = ""; // 値

			//メッセージ番号
			strVal = AlarmFileUtil.convBlank(alarmSelectSendData.getData(AlarmMessageDataBean.ALM_MESSAGE_NB)); //メッセージ番号			
			if (strVal.equals("")) {
				errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.messageNumber");
                list.add(errorData);
			} else if (!AlarmFileUtil.isNumber(strVal)) {
				errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.messageNumber");
                list.add(errorData);
			}				
			
			//通知区分
			List workList = alarmSelectSendData.getList(AlarmMessageDataBean.ALM_TUTI_KB); //通知区分
			// A null list skips the check entirely, and an empty list adds no error.
			if (workList != null) {			
				for (int i = 0; i < workList.size(); i++) {
					strVal = AlarmFileUtil.convBlank(workList.get(i));
					if (!AlarmFileUtil.isSendDivision(strVal)) {
						errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.noticeDivision");
	                    list.add(errorData);				
					}
				}
			}

			//ステータス
			workList = alarmSelectSendData.getList(AlarmMessageDataBean.ALM_STATUS); //ステータス			
			if (workList != null) {
				for (int i = 0; i < workList.size(); i++) {
					strVal = AlarmFileUtil.convBlank(workList.get(i));
					if (!AlarmFileUtil.isStatus(strVal)) {
						errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.status");
	                    list.add(errorData);				
					}
				}
			}
				
			
		} catch (Exception e) {
			// Failures here are logged at severe level before being rethrown as
			// AlarmSystemException with the message "ClassName:message".
			Logging.severe(new StringBuffer(e.getClass().getName()).append("\n").append(e.getMessage()).toString()); //LOG
			throw new AlarmSystemException(new StringBuffer(e.getClass().getName()).append(":").append(e.getMessage()).toString());
		}
		// The returned list is empty when every check passes, and, unlike AlarmRegistParameter, no
		// success line is logged.
		return list;
	}

}
