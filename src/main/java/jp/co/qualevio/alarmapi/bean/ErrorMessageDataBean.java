package jp.co.qualevio.alarmapi.bean;

import java.util.regex.Matcher;

import jp.co.qualevio.alarmapi.common.config.AlarmMessageConfig;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * Error code and message pair. Both start as empty strings, not null.
 */
public class ErrorMessageDataBean {

	private String errorCd = "";
	private String errorMsg = "";

	/**
	 * エラーコードを返します。
	 * @return エラーコード
	 */
	public String getErrorCd() {
		return errorCd;
	}

	/**
	 * エラーコードをセットします。
	 * @param errorCd エラーコード
	 */
	public void setErrorCd(String errorCd) {
		this.errorCd = errorCd;
	}

	/**
	 * エラーメッセージを返します。
	 * @return エラーメッセージ
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * エラーメッセージをセットします。
	 * @param errorMsg エラーメッセージ
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * エラーメッセージを設定します。
	 * @param errorMsg	エラーメッセージ
	 * @param s1		置換文字列
	 */
	public void setErrorMsg(String errorMsg, String s1) {
		setErrorMsg(errorMsg, new String[]{s1});
	}
	/**
	 * エラーメッセージを設定します。
	 * @param errorMsg	エラーメッセージ
	 * @param s1		置換文字列1
	 * @param s2		置換文字列2
	 */
	public void setErrorMsg(String errorMsg, String s1, String s2) {
		setErrorMsg(errorMsg, new String[]{s1, s2});
	}
	/**
	 * エラーメッセージを設定します。
	 * @param errorMsg	エラーメッセージ
	 * @param s1		置換文字列1
	 * @param s2		置換文字列2
	 * @param s3		置換文字列3
	 */
	public void setErrorMsg(String errorMsg, String s1, String s2, String s3) {
		setErrorMsg(errorMsg, new String[]{s1, s2, s3});
	}

	/**
	 * エラーメッセージを設定します。メッセージ中の置換文字列は、{0}～{n}となります。
	 *
	 * @param errorMsg エラーメッセージ
	 * @param param 置換文字列
	 *
	 */
	public void setErrorMsg(String errorMsg, String[] param) {
		this.errorMsg = errorMsg;
		// Placeholders {0} to {n-1} are replaced in order. For example "{0} is required" with
		// {"ID"} gives "ID is required". Values go in as they are; a null element throws
		// NullPointerException.
		for (int i = 0; i < param.length; i++) {
			this.errorMsg = this.errorMsg.replaceAll("\\{" + i +  "\\}", Matcher.quoteReplacement(param[i]));
		}
	}

	/**
	 * Returns a new bean and leaves this one unchanged. Only {0} in the configured message is
	 * filled, using the item looked up by sidx.
	 */
	public ErrorMessageDataBean getErrorMsg(String errorCd, String sidx)
		throws AlarmSystemException {

		ErrorMessageDataBean error = new ErrorMessageDataBean();
		AlarmMessageConfig amc = AlarmMessageConfig.getInstance();

		error.setErrorCd(errorCd);
		String orgMsg = amc.getErrorMessage(errorCd);
		String item = amc.getItem(sidx);
		error.setErrorMsg(orgMsg, item);

		return error;
	}

	public String toString() {
		// Formats as "code:message"; a null code prints as "null".
		return new StringBuffer(String.valueOf(this.errorCd)).append(":").append(this.errorMsg).toString();
	}


}
