/*
 * Bundles one AlarmKojinDataBean, one AlarmSosikiDataBean and a Map so they can travel together;
 * the setters store the references as given and the getters return them.
 */
package jp.co.qualevio.alarmapi.bean;

import java.util.Map;

public class AlarmSendZokuseiKojinSosikiBean {
	AlarmKojinDataBean kojin = null;
	AlarmSosikiDataBean sosiki = null;
	Map zokusei = null;

	public AlarmKojinDataBean getKojin() {
		return kojin;
	}
	public void setKojin(AlarmKojinDataBean kojin) {
		this.kojin = kojin;
	}
	public AlarmSosikiDataBean getSosiki() {
		return sosiki;
	}
	public void setSosiki(AlarmSosikiDataBean sosiki) {
		this.sosiki = sosiki;
	}
	public Map getZokusei() {
		return zokusei;
	}
	public void setZokusei(Map zokusei) {
		this.zokusei = zokusei;
	}


}
