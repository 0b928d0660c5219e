/*
 * Carries Tuti_Kb and Status strings with two lists. Every setter stores the given reference, so a
 * list changed by the caller after it is set is seen through the getter.
 */
package jp.co.qualevio.alarmapi.bean;

import java.util.List;

public class AlarmSendZokuseiSosikiBean {

	private String Tuti_Kb=null;

	private String Status=null;

	/**
	 * Raw List with no element type; readers cast each element.
	 */
	private List sosikiList=null;

	private List zokuseiList=null;

	public List getSosikiList() {
		return sosikiList;
	}

	public void setSosikiList(List sosikiList) {
		this.sosikiList = sosikiList;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getTuti_Kb() {
		return Tuti_Kb;
	}

	public void setTuti_Kb(String tuti_Kb) {
		Tuti_Kb = tuti_Kb;
	}

	public List getZokuseiList() {
		return zokuseiList;
	}

	public void setZokuseiList(List zokuseiList) {
		this.zokuseiList = zokuseiList;
	}

}
