package jp.co.qualevio.alarmapi.bean;

/**
 * Slot layout for a combined kojin, sosiki and zokusei row. Unlike the other beans, the constant
 * names carry no ALM_ prefix.
 */
public class AlarmKojinSosikiZokuseiDataBean  extends DataBean {

	// データの格納順の定数を定義
	public static final int KOJIN_ID = 0;
	public static final int KOJIN_NA = 1;
	public static final int KOJIN_KN = 2;
	public static final int SOSIKI_ID = 3;
	public static final int SOSIKI_NA = 4;
	public static final int SOSIKI_KN = 5;
	public static final int SOSIKI_RN = 6;
	public static final int EDA_NB = 7;
	public static final int ZOKUSEI = 8;
	public static final int TEKIYO_DT = 9;

	/**
	 * TEKIYO_DT is 9, so the array needs 10 slots.
	 */
	private static final int ALM_SIZE = 10;

	public AlarmKojinSosikiZokuseiDataBean() {
		super(ALM_SIZE);
	}

}
