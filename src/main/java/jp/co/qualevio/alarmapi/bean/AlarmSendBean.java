/*
 * Plain holder of six strings, each with a getter and setter that read or replace the field
 * directly with no checks or conversion.
 */
package jp.co.qualevio.alarmapi.bean;

public class AlarmSendBean {
	
	/**
	 * Every field starts as null, so a getter returns null until its setter has been called;
	 * setting null again is also accepted.
	 */
	private String Tuti_Kb=null;
	
	private String SosikiTaikei=null;
	
	private String Syozoku=null;
	
	private String Daigyousyu=null;
	
	private String Syougyousyu=null;
	
	private String Hanku=null;
	
	public String getDaigyousyu() {
		return Daigyousyu;
	}
	
	public void setDaigyousyu(String daigyousyu) {
		Daigyousyu = daigyousyu;
	}
	
	public String getHanku() {
		return Hanku;
	}
	
	public void setHanku(String hanku) {
		Hanku = hanku;
	}
	
	public String getSyougyousyu() {
		return Syougyousyu;
	}
	
	public void setSyougyousyu(String syougyousyu) {
		Syougyousyu = syougyousyu;
	}
	
	public String getSyozoku() {
		return Syozoku;
	}
	
	public void setSyozoku(String syozoku) {
		Syozoku = syozoku;
	}
	
	public String getTuti_Kb() {
		return Tuti_Kb;
	}
	
	public void setTuti_Kb(String tuti_Kb) {
		Tuti_Kb = tuti_Kb;
	}

	public String getSosikiTaikei() {
		return SosikiTaikei;
	}

	public void setSosikiTaikei(String sosikiTaikei) {
		SosikiTaikei = sosikiTaikei;
	}
	
}
