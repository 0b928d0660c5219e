package jp.co.qualevio.alarmapi.bean;

/**
 * Holder passed between steps. The array setters keep the caller's array itself, so later changes
 * by the caller show through the getters.
 */
public class AlarmSendDataBean {

	//組織IDの引継ぎ用
	private String SosikiTaikeiId=null;
	
	private String SosikiId=null;

	/**
	 * These four arrays each hold one entry per zokusei. Nothing here checks that their lengths
	 * match.
	 */
	private String[] SosikiKojinKb=null;

	private String[] ZokuseiId=null;

	private String[] ZokuseitiCt=null;

	private String[] ZokuseitiNb=null;

	private String Tuti_Kb=null;

	private String Status=null;


	/**
	 * @return status
	 */
	public String getStatus() {
		return Status;
	}


	/**
	 * @param status セットする status
	 */
	public void setStatus(String status) {
		Status = status;
	}


	/**
	 * @return sosikiId
	 */
	public String getSosikiId() {
		return SosikiId;
	}


	/**
	 * @param sosikiId セットする sosikiId
	 */
	public void setSosikiId(String sosikiId) {
		SosikiId = sosikiId;
	}


	/**
	 * @return sosikiKojinKb
	 */
	public String[] getSosikiKojinKb() {
		return SosikiKojinKb;
	}


	/**
	 * @param sosikiKojinKb セットする sosikiKojinKb
	 */
	public void setSosikiKojinKb(String[] sosikiKojinKb) {
		SosikiKojinKb = sosikiKojinKb;
	}


	/**
	 * @return sosikiTaikeiId
	 */
	public String getSosikiTaikeiId() {
		return SosikiTaikeiId;
	}


	/**
	 * @param sosikiTaikeiId セットする sosikiTaikeiId
	 */
	public void setSosikiTaikeiId(String sosikiTaikeiId) {
		SosikiTaikeiId = sosikiTaikeiId;
	}


	/**
	 * @return tuti_Kb
	 */
	public String getTuti_Kb() {
		return Tuti_Kb;
	}


	/**
	 * @param tuti_Kb セットする tuti_Kb
	 */
	public void setTuti_Kb(String tuti_Kb) {
		Tuti_Kb = tuti_Kb;
	}


	/**
	 * @return zokuseiId
	 */
	public String[] getZokuseiId() {
		return ZokuseiId;
	}


	/**
	 * @param zokuseiId セットする zokuseiId
	 */
	public void setZokuseiId(String[] zokuseiId) {
		ZokuseiId = zokuseiId;
	}


	/**
	 * @return zokuseitiCt
	 */
	public String[] getZokuseitiCt() {
		return ZokuseitiCt;
	}


	/**
	 * @param zokuseitiCt セットする zokuseitiCt
	 */
	public void setZokuseitiCt(String[] zokuseitiCt) {
		ZokuseitiCt = zokuseitiCt;
	}


	/**
	 * @return zokuseitiNb
	 */
	public String[] getZokuseitiNb() {
		return ZokuseitiNb;
	}


	/**
	 * @param zokuseitiNb セットする zokuseitiNb
	 */
	public void setZokuseitiNb(String[] zokuseitiNb) {
		ZokuseitiNb = zokuseitiNb;
	}

}
