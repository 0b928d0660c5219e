/*
 * Base for request parameter objects: it carries one DataBean and leaves checkParameter to
 * subclasses, which return a list of ErrorMessageDataBean. It builds those errors from the
 * AlarmMessageConfig singleton by looking up the message text for an error code and the label for
 * each item key.
 */
package jp.co.qualevio.alarmapi.parameter;

import java.util.List;

import jp.co.qualevio.alarmapi.bean.DataBean;
import jp.co.qualevio.alarmapi.bean.ErrorMessageDataBean;
import jp.co.qualevio.alarmapi.common.config.AlarmMessageConfig;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * 引数の親Class
 */
public abstract class AlarmParameter {
	protected static final String ITEM_TUTI_KB = "alarm.item.noticeDivision"; // 通知区分
	protected static final String ITEM_RE_MESSAGE_KB = "alarm.item.replyDidpDivision"; //再配信区分
	
	/**
	 * Null until set by the one-argument constructor or setDataBean; subclasses cast it to their
	 * bean type inside checkParameter, so it must be set before that call.
	 */
	private DataBean bean = null;
	
	public AlarmParameter() {
		
	}
	
	public AlarmParameter(DataBean bean) {
		this.bean = bean;
	}

	public DataBean getDataBean() {
		return bean;
	}
	
	public void setDataBean(DataBean bean) {
		this.bean = bean;
	}
	
	public abstract List checkParameter() throws AlarmSystemException;
	
	protected ErrorMessageDataBean getErrorMsg(String errorCd, String key) throws AlarmSystemException {
		
		ErrorMessageDataBean error = new ErrorMessageDataBean();
		AlarmMessageConfig alarmParamMessage = AlarmMessageConfig.getInstance();
		
		//MEssageからエラーメッセージを取得する
		error.setErrorCd(errorCd);
		String orgMsg = alarmParamMessage.getErrorMessage(errorCd);
		String item = alarmParamMessage.getItem(key); 		
		error.setErrorMsg(orgMsg, item);
		
		return error;
	}
	
	protected ErrorMessageDataBean getErrorMsg(String errorCd, String key1, String key2) throws AlarmSystemException {
		
		ErrorMessageDataBean error = new ErrorMessageDataBean();
		AlarmMessageConfig alarmParamMessage = AlarmMessageConfig.getInstance();
		
		//MEssageからエラーメッセージを取得する
		error.setErrorCd(errorCd);
		String orgMsg = alarmParamMessage.getErrorMessage(errorCd);
		String item1 = alarmParamMessage.getItem(key1);
		String item2 = alarmParamMessage.getItem(key2);
		
		error.setErrorMsg(orgMsg, item1, item2);
		
		return error;
	}
	
	/**
	 * Only key1 is looked up as an item label; key2 and key3 go into the message as given, which
	 * is why callers pass an already resolved letter class and a length built with String.valueOf.
	 */
	protected ErrorMessageDataBean getErrorMsg(String errorCd, String key1, String key2, String key3) throws AlarmSystemException {
		
		ErrorMessageDataBean error = new ErrorMessageDataBean();
		AlarmMessageConfig alarmParamMessage = AlarmMessageConfig.getInstance();
		
		//MEssageからエラーメッセージを取得する
		error.setErrorCd(errorCd);
		String orgMsg = alarmParamMessage.getErrorMessage(errorCd);
		String item1 = alarmParamMessage.getItem(key1);
		
		error.setErrorMsg(orgMsg, item1, key2, key3);
		
		return error;
	}
	
}
