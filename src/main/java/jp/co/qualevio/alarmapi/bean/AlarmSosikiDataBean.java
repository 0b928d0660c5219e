/*
 * Stores one record in four DataBean slots, indexes 0 to 3, so ALM_SIZE 4 is one past the last.
 */
package jp.co.qualevio.alarmapi.bean;

public class AlarmSosikiDataBean extends DataBean {

	// データの格納順の定数を定義
	public static final int ALM_SOSIKITAIKEI_ID = 0;
	public static final int ALM_SOSIKI_ID = 1;
	public static final int ALM_SOSIKI_NA = 2;
	public static final int ALM_JOI_SOSIKI_ID = 3;

	private static final int ALM_SIZE = 4;

	public AlarmSosikiDataBean() {
		super(ALM_SIZE);
	}
}
