/*
 * Stores one record in six DataBean slots; constants 0 to 5 are the indexes, and ALM_SIZE 6 must
 * stay one past the last.
 */
package jp.co.qualevio.alarmapi.bean;

public class AlarmZokuseiDataBean extends DataBean {

	// データの格納順の定数を定義
	public static final int ALM_ZOKUSEI_ID = 0;
	public static final int ALM_ZOKUSEI_NA = 1;
	public static final int ALM_SOSIKIKOJIN_KB = 2;
	public static final int ALM_ZOKUSEITI_NB = 3;
	public static final int ALM_ZOKUSEITI_NA = 4;
	public static final int ALM_ZOKUSEITI_CT = 5;

	private static final int ALM_SIZE = 6;

	public AlarmZokuseiDataBean() {
		super(ALM_SIZE);
	}

}
