/*
 * Holds three strings, Kojin_Id, Status and Tuti_Kb, each read and replaced through its getter and
 * setter; all start as null and nothing is checked on set.
 */
package jp.co.qualevio.alarmapi.bean;

public class AlarmSendDataKojinBean {

	//個人IDの引継ぎ用
	private String Kojin_Id=null;

	private String Status=null;

	private String Tuti_Kb=null;

	public String getTuti_Kb() {
		return Tuti_Kb;
	}

	public void setTuti_Kb(String tuti_Kb) {
		Tuti_Kb = tuti_Kb;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getKojin_Id() {
		return Kojin_Id;
	}

	public void setKojin_Id(String kojin_Id) {
		Kojin_Id = kojin_Id;
	}

}
