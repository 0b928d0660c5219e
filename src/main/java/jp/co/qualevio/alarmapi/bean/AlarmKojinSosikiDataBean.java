/*
 * Stores one flat record of 54 DataBean slots, each addressed by one of the constants below. The
 * constants share names with other beans but not values: ALM_KOJIN_ID is 26 here, 0 in
 * AlarmKojinDataBean and 1 in AlarmGroupDataBean, so the index must come from this class when
 * reading this bean.
 */
package jp.co.qualevio.alarmapi.bean;

public class AlarmKojinSosikiDataBean  extends DataBean {

	// データの格納順の定数を定義
	public static final int ALM_UPDATE_KB = 0;
	public static final int ALM_SEND_INFO = 1;
	public static final int ALM_SOSIKIKOJIN_KB = 2;
	public static final int ALM_ZOKUSEITI_CT = 3;
	public static final int ALM_ZOKUSEI_ID = 4;
	public static final int ALM_ZOKUSEI_NA = 5;
	public static final int ALM_ZOKUSEITI_NB = 6;
	public static final int ALM_ZOKUSEITI_NA = 7;
	public static final int ALM_ZOKUSEITI_KN = 8;
	/**
	 * The PAR, CUR and CHI runs each take their own slots, so the same kind of field appears three
	 * times at different indexes, for example ALM_PAR_SOSIKI_ID 12, ALM_CUR_SOSIKI_ID 17 and
	 * ALM_CHI_SOSIKI_ID 23.
	 */
	public static final int ALM_PAR_SOSIKITAIKEI_ID = 9;
	public static final int ALM_PAR_SOSIKITAIKEI_NA = 10;
	public static final int ALM_PAR_SOSIKI_KN = 11;
	public static final int ALM_PAR_SOSIKI_ID = 12;
	public static final int ALM_PAR_SOSIKI_NA = 13;
	public static final int ALM_CUR_SOSIKITAIKEI_ID = 14;
	public static final int ALM_CUR_SOSIKITAIKEI_NA = 15;
	public static final int ALM_CUR_SOSIKITAIKEI_KN = 16;
	public static final int ALM_CUR_SOSIKI_ID = 17;
	public static final int ALM_CUR_SOSIKI_NA = 18;
	public static final int ALM_CUR_SOSIKI_KN = 19;
	public static final int ALM_CUR_EDA_NB = 20;
	public static final int ALM_CHI_SOSIKITAIKEI_ID = 21;
	public static final int ALM_CHI_SOSIKITAIKEI_NA = 22;
	public static final int ALM_CHI_SOSIKI_ID = 23;
	public static final int ALM_CHI_SOSIKI_NA = 24;
	public static final int ALM_CHI_SOSIKI_KN = 25;
	public static final int ALM_KOJIN_ID = 26;
	public static final int ALM_KOJIN_NA = 27;
	public static final int ALM_KOJIN_KN = 28;
	public static final int ALM_PASSWORD = 29;
	public static final int ALM_KENGEN_LV = 30;
	public static final int ALM_JZK_SOSIKI = 31;
	public static final int ALM_JZK_ZOKUSEI = 32;
	public static final int ALM_SOSIKITAIKEI_ID = 33;
	public static final int ALM_SOSIKITAIKEI_NA = 34;
	public static final int ALM_SOSIKITAIKEI_KN = 35;
	public static final int ALM_SOSIKITAIKEI_RN = 36;
	public static final int ALM_SOSIKI_ID = 37;
	public static final int ALM_SOSIKI_NA = 38;
	public static final int ALM_SOSIKI_KN = 39;
	public static final int ALM_SOSIKI_RN = 40;
	public static final int ALM_JOI_SOSIKITAIKEI_ID = 41;
	public static final int ALM_JOI_SOSIKI_ID = 42;
	public static final int ALM_TEKIYOKAISI_DT = 43;
	public static final int ALM_TEKIYOSYURYO_DT = 44;
	public static final int ALM_HYOUJIJUN = 45;
	public static final int ALM_MAINTENANCE_FG = 46;
	public static final int ALM_DELETE_FG = 47;
	public static final int ALM_SOSIKI_SET = 48;
	public static final int ALM_ZOKUSEI_SET = 49;
	public static final int ALM_MESSAGE_CT_SET = 50;
	public static final int ALM_EDA_NB = 51;
	public static final int ALM_INSERT_ID = 52;
	public static final int ALM_UPDATE_ID = 53;

	/**
	 * One past the last index, 53; a constant added without raising this makes setData and the
	 * other accessors throw ArrayIndexOutOfBoundsException.
	 */
	private static final int ALM_SIZE = 54;

	/**
	 * Every slot starts as null, so getData returns null for any field not yet set.
	 */
	public AlarmKojinSosikiDataBean() {
		super(ALM_SIZE);
	}

}
