/*
 * Validates the AlarmMessageDataBean of an alarm registration request. checkParameter reads the
 * release value first and then checks either the three release fields or the raise fields. For the
 * raise fields it hands each send entry in ALM_SEND_INFO to AlarmSelectSendParameter and appends
 * that entry's errors. Each field yields at most one error, chosen by the first failing test in
 * its else-if chain of required, length and isProhibition checks, and an empty result means the
 * request passed.
 */
package jp.co.qualevio.alarmapi.parameter;

import java.util.ArrayList;
import java.util.List;

import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendBean;
import jp.co.qualevio.alarmapi.bean.DataBean;
import jp.co.qualevio.alarmapi.bean.ErrorMessageDataBean;
import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.config.AlarmMessageConfig;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.util.AlarmFileUtil;

/**
 * 送信データ登録（getData）
 */
public class AlarmRegistParameter extends AlarmParameter {
	
	public AlarmRegistParameter() {
		super();
	}
	
	public AlarmRegistParameter(DataBean bean) {
		super(bean);
	}
	
	/**
	 * Validates release requests (ALM_PARAMETER2 = "1") and raise requests separately, and collects every
	 * error instead of stopping at the first one.
	 */
	public List checkParameter()throws AlarmSystemException {
        // Errors accumulate here in check order, so the caller receives them field by field in the
        // order they are tested below.
        List list = new ArrayList();
        ErrorMessageDataBean errorData = null;
        
		Logging.info("ST jp.co.qualevio.alarmapi.parameter checkParameter()"); //LOG開始
		
		try {
			// The cast happens inside the try, so a bean of another type ends up as
			// AlarmSystemException through the catch at the end.
			AlarmMessageDataBean alarmRegist = (AlarmMessageDataBean)super.getDataBean();
					
			//-- メッセージ情報登録のパラメータ処理を行う --//
			AlarmMessageConfig paramMessage = AlarmMessageConfig.getInstance(); //ErrorMessage

			String strVal = ""; // 値

			//パラメータの解除区分の判断を行う
			strVal = AlarmFileUtil.convBlank(alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER2)); //解除区分
					
			if (strVal.equals(AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_KB_RELEASE)) {
				
				//発生元のエラー処理
				strVal = AlarmFileUtil.convBlank(alarmRegist.getData(AlarmMessageDataBean.ALM_HASEIMOTO)); //発生元
				// A blank origin gives ERR_REQUIRED; a non-empty one longer than
				// DB_LENGTH_MESSAGE_HASEIMOTO gives ERR_ILLEGAL, and isProhibition is tested only
				// when the length check passes.
				if (strVal.equals("")) {
                    //指定文字列 + ERROR0001
                    errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.originOfOutbreak");
                    list.add(errorData);
				} else if (!AlarmFileUtil.isLength(strVal, AlarmConst.DB_LENGTH_MESSAGE_HASEIMOTO)) {
					errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.originOfOutbreak");
                    list.add(errorData);
				} else if (!AlarmFileUtil.isProhibition(strVal)) {
					errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.originOfOutbreak");
                    list.add(errorData);
				}
				
				//解除パラメータ２
				strVal = AlarmFileUtil.convBlank(alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER2)); //パラメータ２
				if (strVal.equals("")) {
					//指定文字列 + ERROR0001
					errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.param2");
					list.add(errorData);
				} else if (!AlarmFileUtil.isLength(strVal, AlarmConst.DB_LENGTH_MESSAGE_PARAM)) {
					errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.param2");
                    list.add(errorData);
				} else if (!AlarmFileUtil.isProhibition(strVal)) {
					errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.param2");
                    list.add(errorData);
				}
				
				//解除パラメータ３
				strVal = AlarmFileUtil.convBlank(alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER3)); //パラメータ３
				// A release needs a non-empty ALM_PARAMETER3 key, while on a raise the same field
				// is optional and checked only when present.
				if (strVal.equals("")) {
					//指定文字列 + ERROR0001
					errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.param3");
					list.add(errorData);
				} else if (!AlarmFileUtil.isLength(strVal, AlarmConst.DB_LENGTH_MESSAGE_PARAM)) {
					errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.param3");
                    list.add(errorData);
				} else if (!AlarmFileUtil.isProhibition(strVal)) {
					errorData = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.param3");
                    list.add(errorData);
				}
				

			} else { //アラーム発生時のパラメータチェック
				
			    //解除パラメータ２ 
				if (!AlarmFileUtil.isReleaseKb(strVal)) {
					errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.param2");
                    list.add(errorData);
				}
				
				//メッセージID
				strVal = AlarmFileUtil.convBlank(alarmRegist.getData(AlarmMessageDataBean.ALM_MESSAGE_ID)); //メッセージID
				if (strVal.equals("")) {
                    //指定文字列 + ERROR0001
                    errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.messageId");
                    list.add(errorData);
				} else if (!AlarmFileUtil.isLength(strVal, AlarmConst.DB_LENGTH_MESSAGE_ID)) {
					errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.messageId");
                    list.add(errorData);
				} else if (!AlarmFileUtil.isProhibition(strVal)) {
					errorData = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.messageId");
                    list.add(errorData);
				}
				
				//発生日時
				strVal = AlarmFileUtil.convBlank(alarmRegist.getData(AlarmMessageDataBean.ALM_HASEI_TS)); //発生日時			
				// The occurrence time must be non-empty and pass isDate; no length limit is tested
				// for it.
				if (strVal.equals("")) {
                    //指定文字列 + ERROR0001
                    errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.outbreakDateTime");
                    list.add(errorData);
				} else if (!AlarmFileUtil.isDate(strVal)) {
					errorData = getErrorMsg(AlarmConst.ERR_ILLEGAL, "alarm.item.outbreakDateTime");
                    list.add(errorData);
				}

                //発生元
				strVal = AlarmFileUtil.convBlank(alarmRegist.getData(AlarmMessageDataBean.ALM_HASEIMOTO)); //発生元
				if (strVal.equals("")) {
                    //指定文字列 + ERROR0001
                    errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.originOfOutbreak");
                    list.add(errorData);
				} else if (!AlarmFileUtil.isLength(alarmRegist.getData(AlarmMessageDataBean.ALM_HASEIMOTO), AlarmConst.DB_LENGTH_MESSAGE_HASEIMOTO)) {
					// The ERR_INPUT_LENGTH message is built through the three-key getErrorMsg with
					// the letter class for "1" and the column limit as a decimal string.
					errorData = getErrorMsg(AlarmConst.ERR_INPUT_LENGTH, "alarm.item.originOfOutbreak", paramMessage.getLetterClass("1"), String.valueOf(AlarmConst.DB_LENGTH_MESSAGE_HASEIMOTO));
                    list.add(errorData);
				} else if (!AlarmFileUtil.isProhibition(alarmRegist.getData(AlarmMessageDataBean.ALM_HASEIMOTO))) {
					errorData = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.originOfOutbreak");
                    list.add(errorData);
				}

				//送信データ
				List sendDataList = alarmRegist.getList(AlarmMessageDataBean.ALM_SEND_INFO); //送信データ
				AlarmSendBean sendData = null;
				
				//送信データにエラーがある場合、リストに入れる。
				if (sendDataList == null) {
					errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.transmissionMessage");
					list.add(errorData);
				} else if (sendDataList.size() != 0) {
					for (int i = 0; i < sendDataList.size(); i++) {
						sendData = (AlarmSendBean)sendDataList.get(i);

						// パラメーター: 送信データクラス
						AlarmSelectSendParameter param = new AlarmSelectSendParameter(sendData);
						
						List sendErrorList = param.checkParameter();

						for (int j = 0; j < sendErrorList.size(); j++) {
							list.add(sendErrorList.get(j));
						}
					}
				} else {
					errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.transmissionMessage");
                    list.add(errorData);
				}

				//組織体系ID			
				strVal = alarmRegist.getData(AlarmMessageDataBean.ALM_SOSIKITAIKEI_ID); //組織体系ID
				if (strVal == null || strVal.equals("")) {
					errorData = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.orgSystemId");
					list.add(errorData);
				} else if (!AlarmFileUtil.isLength(strVal, AlarmConst.DB_LENGTH_MESSAGE_ORGTAIKEI_ID)) {
					errorData = getErrorMsg(AlarmConst.ERR_INPUT_LENGTH, "alarm.item.orgSystemId", paramMessage.getLetterClass("1"), String.valueOf(AlarmConst.DB_LENGTH_MESSAGE_ORGTAIKEI_ID));
                	list.add(errorData);
				} else if (!AlarmFileUtil.isProhibition(strVal)) {
					errorData = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.orgSystemId");
                	list.add(errorData);
				}
			
				//サイトID
				if (alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER1) != null) {
					if (!AlarmFileUtil.isLength(alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER1), AlarmConst.DB_LENGTH_MESSAGE_PARAM)) {
						errorData = getErrorMsg(AlarmConst.ERR_INPUT_LENGTH, "alarm.item.param1", paramMessage.getLetterClass("1"), String.valueOf(AlarmConst.DB_LENGTH_MESSAGE_PARAM));
                    	list.add(errorData);
					} else if (!AlarmFileUtil.isProhibition(alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER1))) {
						errorData = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.param1");
                    	list.add(errorData);
					}
				}
			
				//解除KEY
				if (alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER3) != null) {
					if (!AlarmFileUtil.isLength(alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER3), AlarmConst.DB_LENGTH_MESSAGE_PARAM)) {
                    errorData = getErrorMsg(AlarmConst.ERR_INPUT_LENGTH, "alarm.item.param3", paramMessage.getLetterClass("1"), String.valueOf(AlarmConst.DB_LENGTH_MESSAGE_PARAM));
                    list.add(errorData);
					} else if (!AlarmFileUtil.isProhibition(alarmRegist.getData(AlarmMessageDataBean.ALM_PARAMETER3))) {
						errorData = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.param3");
						list.add(errorData);
					}
				}

			}

			
			// The success line is logged only when no error was collected; the collected errors
			// themselves are not logged here.
			if (list.size() == 0) {
				Logging.info("RST " + AlarmConst.LOG_MESSAGE_PARAMETER_ABNORMAL_NOTHING); //LOG
			} 

			Logging.info("ED jp.co.qualevio.alarmapi.parameter checkParameter()"); //LOG終了
			
			return list;
			
		} catch (Exception e) {
			// Exceptions caught here are logged at fine level and rethrown as AlarmSystemException
			// with the message "ClassName:message".
			Logging.fine(new StringBuffer(e.getClass().getName()).append("\n").append(e.getMessage()).toString()); //LOG
			throw new AlarmSystemException(new StringBuffer(e.getClass().getName()).append(":").append(e.getMessage()).toString());
		}
			
	}

}
