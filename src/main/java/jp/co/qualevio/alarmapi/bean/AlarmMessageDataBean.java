/*
 * Stores one message record of 67 DataBean slots, each addressed by one of the constants below.
 * Values go in with setData or the other DataBean setters and come out by the same index; a slot
 * never set reads back as null.
 */
package jp.co.qualevio.alarmapi.bean;

public class AlarmMessageDataBean  extends DataBean {

	// データの格納順の定数を定義
	public static final int ALM_MESSAGE_NB = 0;
	/**
	 * ALM_HASEI_TS, ALM_HASEI_TSST and ALM_HASEI_TSED are three separate slots, 1 to 3, so each is
	 * set and read on its own.
	 */
	public static final int ALM_HASEI_TS = 1;
	public static final int ALM_HASEI_TSST = 2;
	public static final int ALM_HASEI_TSED = 3;
	public static final int ALM_MESSAGE_ID = 4;
	public static final int ALM_TUTI_KB = 5;
	public static final int ALM_CHUSYUTSU_KB = 6;
	public static final int ALM_RE_MESSAGE_KB = 7;
	public static final int ALM_MESSAGE_KB = 8;
	public static final int ALM_MESSAGE_TX = 9;
	public static final int ALM_MESSAGE_CT = 10;
	public static final int ALM_SEND_INFO = 11;
	public static final int ALM_SEND_INFO_KOJIN = 12;
	public static final int ALM_MOTOMESSAGE_NB = 13;
	public static final int ALM_HASEIMOTO = 14;
	public static final int ALM_HASEI_KB = 15;
	public static final int ALM_STATUS = 16;
	public static final int ALM_KAIJO_FG = 17;
	public static final int ALM_JUYODO = 18;
	public static final int ALM_TAIOKIGEN = 19;
	public static final int ALM_GENRE = 20;
	public static final int ALM_DATAHOJIKIKAN = 21;
	public static final int ALM_MESSAGE_FUKA = 22;
	/**
	 * The ten parameter slots run from 23 to 32 without gaps, so the slot for parameter n is
	 * ALM_PARAMETER1 + n - 1; for n = 10 that gives 23 + 9 = 32.
	 */
	public static final int ALM_PARAMETER1 = 23;
	public static final int ALM_PARAMETER2 = 24;
	public static final int ALM_PARAMETER3 = 25;
	public static final int ALM_PARAMETER4 = 26;
	public static final int ALM_PARAMETER5 = 27;
	public static final int ALM_PARAMETER6 = 28;
	public static final int ALM_PARAMETER7 = 29;
	public static final int ALM_PARAMETER8 = 30;
	public static final int ALM_PARAMETER9 = 31;
	public static final int ALM_PARAMETER10 = 32;
	public static final int ALM_SOSIKIHANI_KB = 33;
	/**
	 * Sort keys and their types alternate in pairs from 34 to 39: ALM_SORT1 34 with ALM_SORTTYPE1
	 * 35, up to ALM_SORT3 38 with ALM_SORTTYPE3 39.
	 */
	public static final int ALM_SORT1 = 34;
	public static final int ALM_SORTTYPE1  = 35;
	public static final int ALM_SORT2 = 36;
	public static final int ALM_SORTTYPE2  = 37;
	public static final int ALM_SORT3 = 38;
	public static final int ALM_SORTTYPE3 = 39;
	public static final int ALM_HIHYOJI_FG = 40;
	public static final int ALM_DELETE_FG = 41;
	public static final int ALM_INSERT_TS = 42;
	public static final int ALM_INSERT_ID = 43;
	public static final int ALM_UPDATE_TS = 44;
	public static final int ALM_UPDATE_ID = 45;
	public static final int ALM_KOJIN_ID = 46;
	public static final int ALM_SENDMOTO_KOJIN_NM = 47;
	public static final int ALM_SENDMOTO_SOSHIKI_NM = 48;
	public static final int ALM_SENDMOTO_ZOKUSEI_NM = 49;
	/**
	 * ALM_UPDATE_STATUS, ALM_UPDATE_KAIJO_FG and ALM_UPDATE_DELETE_FG are slots of their own, 50
	 * to 52, apart from ALM_STATUS 16, ALM_KAIJO_FG 17 and ALM_DELETE_FG 41.
	 */
	public static final int ALM_UPDATE_STATUS = 50;
	public static final int ALM_UPDATE_KAIJO_FG = 51;
	public static final int ALM_UPDATE_DELETE_FG = 52;
	public static final int ALM_FILE_PATH = 53;
	public static final int ALM_ROW_NB = 54;
	public static final int ALM_TAIOKIGENGIRE_CHECK_KB = 55;
	public static final int ALM_DATA_CNT = 56;
	public static final int ALM_SOSIKITAIKEI_ID = 57;
	public static final int ALM_SOUSINSAKI_KOJIN_NM = 58;
	public static final int ALM_KOJIN_DELETE_FG = 59;
	public static final int ALM_KOJIN_INSERT_TS = 60;
	public static final int ALM_KOJIN_INSERT_ID = 61;
	public static final int ALM_KOJIN_UPDATE_TS = 62;
	public static final int ALM_KOJIN_UPDATE_ID = 63;
	public static final int ALM_SOUSINSAKI_KOJIN_DELETE_FG = 64;
	public static final int ALM_SYUYAKU_FG_CHUSYUTSU_KB = 65;
	public static final int ALM_SITE_ID_CHUSYUTSU_KB	= 66;


	/**
	 * One past the last index, 66; a constant added after ALM_SITE_ID_CHUSYUTSU_KB needs this
	 * raised or setData on it throws ArrayIndexOutOfBoundsException.
	 */
	private static final int ALM_SIZE = 67;

	public AlarmMessageDataBean() {
		super(ALM_SIZE);
	}

}
