/*
 * Stores one record in nine DataBean slots, each addressed by one of the constants below.
 */
package jp.co.qualevio.alarmapi.bean;

public class AlarmKojinDataBean extends DataBean {

	// データの格納順の定数を定義
	public static final int ALM_KOJIN_ID = 0;
	public static final int ALM_KOJIN_NA = 1;
	public static final int ALM_KOJIN_KN = 2;
	public static final int ALM_DELETE_FG = 3;
	public static final int ALM_KOJIN_SORT_1 = 4;
	public static final int ALM_KOJIN_SORTTYPE_1 = 5;
	public static final int ALM_KOJIN_SORT_2 = 6;
	public static final int ALM_KOJIN_SORTTYPE_2 = 7;
	public static final int ALM_KOJIN_ZOKUSEI = 8;

	/**
	 * Must equal the highest index plus one (8 + 1 = 9); an index at or past it makes setData
	 * throw ArrayIndexOutOfBoundsException.
	 */
	private static final int ALM_SIZE = 9;

	public AlarmKojinDataBean() {
		super(ALM_SIZE);
	}

}
