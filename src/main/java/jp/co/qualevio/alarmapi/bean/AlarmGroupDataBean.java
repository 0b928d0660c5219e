/*
 * Holds one record in ten DataBean slots. The constants 0 to 9 are the slot indexes and ALM_SIZE
 * is one past the last, so adding a field means raising ALM_SIZE too.
 */
package jp.co.qualevio.alarmapi.bean;

public class AlarmGroupDataBean  extends DataBean {

	public static final int ALM_UPDATE_KB = 0;
	public static final int ALM_KOJIN_ID = 1;
	public static final int ALM_KOJIN_NA = 2;
	public static final int ALM_KOJIN_KN = 3;
	public static final int ALM_GROUP_ID = 4;
	public static final int ALM_GROUP_NA = 5;
	public static final int ALM_TUTI_KB = 6;
	public static final int ALM_SOSINSAKIKOJIN_ID = 7;
	public static final int ALM_UPDATE_TS = 8;
	public static final int ALM_SOSINSAKI_KOJIN_INFO = 9;
	private static final int ALM_SIZE = 10;

	public AlarmGroupDataBean() {
		super(ALM_SIZE);
	}

}
