/*
 * Holds the alarm API's shared constants as public static final fields of one class, with no
 * methods or instance state. The fields fall into groups: error codes, code values for alarm
 * message parameters, sort keys and sort directions for messages and for kojin, field lengths,
 * SOSIKITAIKEI IDs and prefixes, log markers, and log message texts. Many groups reuse the same
 * values, such as "0" and "1", so a value has a meaning only when compared against constants of
 * its own group.
 */
package jp.co.qualevio.alarmapi.common;

/**
 * 共通定数クラス
 *
 */
public class AlarmConst {

	/**
	 * エラーコード：必須
	 */
	public static final String ERR_REQUIRED = "ERROR0001";

	/**
	 * エラーコード：不正文字
	 */
	public static final String ERR_ILLEGAL = "ERROR0002";

	/**
	 * エラーコード：入力長超過
	 */
	public static final String ERR_INPUT_LENGTH = "ERROR0003";

	/**
	 * エラーコード：データ長不正
	 */
	public static final String ERR_LENGTH = "ERROR0004";

	/**
	 * エラーコード：禁止
	 */
	public static final String ERR_PROHIBITION = "ERROR0005";

	/**
	 * エラーコード：データ取得エラー
	 */
	public static final String ERR_GET = "ERROR0006";

	/**
	 * エラーコード：データ登録エラー
	 */
	public static final String ERR_REGIST = "ERROR0007";

	/**
	 * エラーコード：データ更新エラー
	 */
	public static final String ERR_UPDATE = "ERROR0008";

	/**
	 * エラーコード：データ存在エラー
	 */
	public static final String ERR_EXIST = "ERROR0009";

	/**
	 * エラーコード：XMLフォーマット不正
	 */
	public static final String ERR_XML_FORMAT = "ERROR0010";

	/**
	 * エラーコード：タイムスタンプエラー
	 */
	public static final String ERR_TIMESTAMP = "ERROR0011";

	/**
	 * エラーコード：業種ハンク範囲がない
	 */
	public static final String ERR_GYOSYU_HANKU_EMPTY = "ERROR0012";

	/**
	 * Codes of one parameter as one-character strings "0" to "3". Here "0" equals
	 * ALARM_MESSAGE_PARAM_REPLY_FALSE, ALARM_MESSAGE_PARAM_ORG and others below, so a stored "0"
	 * cannot be read without knowing which field it came from.
	 */
	public static final String ALARM_MESSAGE_PARAM_TUTI_TUTI = "0";

	public static final String ALARM_MESSAGE_PARAM_TUTI_ACTION = "1";

	public static final String ALARM_MESSAGE_PARAM_TUTI_ADMIN = "2";

	public static final String ALARM_MESSAGE_PARAM_TUTI_SEND = "3";

	/**
	 * Flag pair with "0" as false and "1" as true. The values are strings, so comparing them with
	 * equals against the int 1 or a boolean never matches.
	 */
	public static final String ALARM_MESSAGE_PARAM_REPLY_FALSE = "0";

	public static final String ALARM_MESSAGE_PARAM_REPLY_TRUE = "1";

	public static final String ALARM_MESSAGE_PARAM_ORG = "0";

	public static final String ALARM_MESSAGE_PARAM_PERSONAL = "1";

	public static final String ALARM_MESSAGE_PARAM_STATUS_UNREAD = "0";

	public static final String ALARM_MESSAGE_PARAM_STATUS_READ = "1";

	public static final String ALARM_MESSAGE_PARAM_STATUS_CORRESPONDENCE = "2";

	/**
	 * The release codes "0" to "2" take the same values as the status codes just above; only the
	 * constant name tells them apart.
	 */
	public static final String ALARM_MESSAGE_PARAM_RELEASE_NOCORRESPONDENCE = "0";

	public static final String ALARM_MESSAGE_PARAM_RELEASE_CORRESPONDENCE = "1";

	public static final String ALARM_MESSAGE_PARAM_RELEASE_OTHER_SYSTEM = "2";

	/**
	 * Delete flag with one false value and two different true values, "1" and "2". A check for any
	 * deleted row must accept both, not only "1".
	 */
	public static final String ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE = "0";

	public static final String ALARM_MESSAGE_PARAM_DELETE_FLAG_TRUE_ALARMSYSTEM = "1";

	public static final String ALARM_MESSAGE_PARAM_DELETE_FLAG_TRUE_OTHERSYSTEM = "2";

	public static final String ALARM_MESSAGE_PARAM_RELEASE_KB_HASEI = "0";

	public static final String ALARM_MESSAGE_PARAM_RELEASE_KB_RELEASE = "1";

	public static final String ALARM_MESSAGE_PARAM_HASEIKB_BATCH = "0";

	public static final String ALARM_MESSAGE_PARAM_HASEIKB_REALTIME = "1";

	/**
	 * Two sets of four importance values: the codes "0" to "3" and the letters "S" to "C". This
	 * class defines no mapping between the sets.
	 */
	public static final String ALARM_MESSAGE_PARAM_IMPORTANCE_CODE_0 = "0";

	public static final String ALARM_MESSAGE_PARAM_IMPORTANCE_CODE_1 = "1";

	public static final String ALARM_MESSAGE_PARAM_IMPORTANCE_CODE_2 = "2";

	public static final String ALARM_MESSAGE_PARAM_IMPORTANCE_CODE_3 = "3";

	public static final String ALARM_MESSAGE_PARAM_IMPORTANCE_S = "S";

	public static final String ALARM_MESSAGE_PARAM_IMPORTANCE_A = "A";

	public static final String ALARM_MESSAGE_PARAM_IMPORTANCE_B = "B";

	public static final String ALARM_MESSAGE_PARAM_IMPORTANCE_C = "C";

	public static final String ALARM_MESSAGE_PARAM_NONINDICATION_FALSE = "0";

	public static final String ALARM_MESSAGE_PARAM_NONINDICATION_TRUE = "1";

	/**
	 * Message type codes are two characters wide, unlike the flags above, so the leading zero
	 * matters: String.valueOf(1) gives "1", which does not equal "01".
	 */
	public static final String ALARM_MESSAGE_PARAM_MESSAGE_TYPE_INSTRUCTIONS = "00";

	public static final String ALARM_MESSAGE_PARAM_MESSAGE_TYPE_REPLY = "01";

	public static final String ALARM_MESSAGE_PARAM_MESSAGE_TYPE_ACCOUNTS = "02";

	public static final String ALARM_MESSAGE_PARAM_MESSAGE_TYPE_MD = "03";

	/**
	 * Genre codes run from "01" to "07" with no "00". They share the two-character format of the
	 * message type codes and overlap them at "01" to "03".
	 */
	public static final String ALARM_MESSAGE_PARAM_GENRE_OPERATION = "01";

	public static final String ALARM_MESSAGE_PARAM_GENRE_CORRESPONDENCE_ALARM = "02";

	public static final String ALARM_MESSAGE_PARAM_GENRE_ILLEGAL_INFO = "03";

	public static final String ALARM_MESSAGE_PARAM_GENRE_WARNING = "04";
	public static final String ALARM_MESSAGE_PARAM_GENRE_CONTACT = "05";
	public static final String ALARM_MESSAGE_PARAM_GENRE_SYSTEM_WARNNING = "06";
	public static final String ALARM_MESSAGE_PARAM_GENRE_SYSTEM_ERROR = "07";

	public static final String ALARM_MESSAGE_PARAM_CHUSYUTSU_KB_SEND = "0";

	public static final String ALARM_MESSAGE_PARAM_CHUSYUTSU_KB_REPLY = "1";

	public static final String ALARM_MESSAGE_PARAM_CHUSYUTSU_KB_ALL = "2";

	public static final String ALARM_MESSAGE_PARAM_TAIOKIGEN_CHECK_FALSE = "0";

	public static final String ALARM_MESSAGE_PARAM_TAIOKIGEN_CHECK_TRUE = "1";

	/**
	 * Update kind codes "0" to "2", in the same one-character style as the CHUSYUTSU_KB codes just
	 * above, which use the same three values.
	 */
	public static final String ALARM_MESSAGE_PARAM_UPDATE_KB_REGIST = "0";
	public static final String ALARM_MESSAGE_PARAM_UPDATE_KB_UPDATE = "1";
	public static final String ALARM_MESSAGE_PARAM_UPDATE_KB_DELETE = "2";

	public static final String ALARM_MESSAGE_PARAM_SYUYAKU_FG_FALSE = "0";
	public static final String ALARM_MESSAGE_PARAM_SYUYAKU_FG_TRUE = "1";

	public static final String ALARM_MESSAGE_PARAM_SITE_ID_CHUSYUTSU_KB_FALSE = "0";
	public static final String ALARM_MESSAGE_PARAM_SITE_ID_CHUSYUTSU_KB_TRUE = "1";

	/**
	 * Fifteen message sort keys, "0" to "14", held as strings. Compared as text they do not keep
	 * numeric order, since "10".compareTo("2") is negative.
	 */
	public static final String ALARM_MESSAGE_SORT_HASEI_TS = "0";

	public static final String ALARM_MESSAGE_SORT_MESSAGE_NB = "1";

	public static final String ALARM_MESSAGE_SORT_MESSAGE_ID = "2";

	public static final String ALARM_MESSAGE_SORT_KOJIN_ID = "3";

	public static final String ALARM_MESSAGE_SORT_JUYODO = "4";

	public static final String ALARM_MESSAGE_SORT_MESSAGE_TX = "5";

	public static final String ALARM_MESSAGE_SORT_STATUS = "6";

	public static final String ALARM_MESSAGE_SORT_HASEIMOTO = "7";

	public static final String ALARM_MESSAGE_SORT_TAIOKIGEN = "8";

	public static final String ALARM_MESSAGE_SORT_HASEI_KB = "9";

	public static final String ALARM_MESSAGE_SORT_GENRE = "10";

	public static final String ALARM_MESSAGE_SORT_MOTOMESSAGE_NB = "11";

	public static final String ALARM_MESSAGE_SORT_DATAHOJIKIKAN = "12";

	public static final String ALARM_MESSAGE_SORT_TAIOKIGEN_HASEI = "13";

	public static final String ALARM_MESSAGE_SORT_MESSAGE_CT = "14";

	/**
	 * Sort direction for messages; ALARM_KOJIN_SORTTYPE_ASC and ALARM_KOJIN_SORTTYPE_DESC below
	 * hold the same "0" and "1".
	 */
	public static final String ALARM_MESSAGE_SORTTYPE_ASC = "0";

	public static final String ALARM_MESSAGE_SORTTYPE_DESC = "1";

	/**
	 * Field lengths as ints. The message text allows 1000 and a parameter 100, while the ID,
	 * message number and moto message number lengths are each 16.
	 */
	public static final int DB_LENGTH_MESSAGE_ID = 16;

	public static final int DB_LENGTH_MESSAGE_TX = 1000;

	/**
	 * The value 4 matches the width of the four-character ALM_SOSIKITAIKEI_ID constants such as
	 * "0000".
	 */
	public static final int DB_LENGTH_MESSAGE_ORGTAIKEI_ID = 4;

	public static final int DB_LENGTH_MESSAGE_ORG_ID = 12;

	public static final int DB_LENGTH_MESSAGE_ATTRIBUTE_ID = 4;

	public static final int DB_LENGTH_MESSAGE_ATTRIBUTE_TYPE = 20;

	public static final int DB_LENGTH_MESSAGE_ATTRIBUTE_NUMBER = 12;

	public static final int DB_LENGTH_MESSAGE_ORG_RANGE = 1;

	public static final int DB_LENGTH_MESSAGE_PERSONAL_ID = 12;

	public static final int DB_LENGTH_MESSAGE_MOTOMESSAGE_NB = 16;

	public static final int DB_LENGTH_MESSAGE_MESSAGE_NB = 16;

	public static final int DB_LENGTH_MESSAGE_HASEIMOTO = 12;

	public static final int DB_LENGTH_MESSAGE_TAIOKIGEN = 3;

	public static final int DB_LENGTH_MESSAGE_DATAHOJIKIKAN = 4;

	public static final int DB_LENGTH_MESSAGE_PARAM = 100;

	/**
	 * The 12 here equals DB_LENGTH_MESSAGE_ORG_ID, DB_LENGTH_MESSAGE_PERSONAL_ID and
	 * DB_LENGTH_KOJIN_ID.
	 */
	public static final int DB_LENGTH_MESSAGE_INSERT_ID = 12;
	public static final int DB_LENGTH_MESSAGE_GROUP_ID = 4;
	public static final int DB_LENGTH_MESSAGE_GROUP_NAME = 40;

	/**
	 * Kojin sort keys "0" to "2" reuse values of the message sort keys, where "0" is
	 * ALARM_MESSAGE_SORT_HASEI_TS, so a key is valid only for its own list.
	 */
	public static final String ALARM_KOJIN_SORT_KOJIN_ID = "0";
	public static final String ALARM_KOJIN_SORT_KOJIN_NA = "1";
	public static final String ALARM_KOJIN_SORT_KOJIN_KN = "2";

	public static final String ALARM_KOJIN_SORTTYPE_ASC = "0";
	public static final String ALARM_KOJIN_SORTTYPE_DESC = "1";

	/**
	 * The kojin ID length of 12 equals DB_LENGTH_MESSAGE_PERSONAL_ID; the NA and KN lengths are
	 * both 40.
	 */
	public static final int DB_LENGTH_KOJIN_ID = 12;
	public static final int DB_LENGTH_KOJIN_NA = 40;
	public static final int DB_LENGTH_KOJIN_KN = 40;

	/**
	 * SOSIKITAIKEI IDs "0000", "0001" and "0002", each four characters, the width given by
	 * DB_LENGTH_MESSAGE_ORGTAIKEI_ID.
	 */
	public static final String ALM_SOSIKITAIKEI_ID_ALARAM = "0000";
	public static final String ALM_SOSIKITAIKEI_ID_MD = "0001";
	public static final String ALM_SOSIKITAIKEI_ID_DOL = "0002";

	/**
	 * Prefixes "10", "20" and "30" have equal length and differ in the first digit, so none is a
	 * prefix of another and a startsWith test matches at most one of them.
	 */
	public static final String ALM_PREFIX_DAIGYOSYU = "10";
	public static final String ALM_PREFIX_SYOGYOSYU = "20";
	public static final String ALM_PREFIX_HANKU = "30";

	/**
	 * Log markers of unequal width: "ST" and "ED" have two characters, and the other three markers
	 * have three.
	 */
	public static final String LOG_MESSAGE_START = "ST";
	public static final String LOG_MESSAGE_END = "ED";
	public static final String LOG_MESSAGE_ACT = "ACT";
	public static final String LOG_MESSAGE_RESULT = "RST";
	public static final String LOG_MESSAGE_ERROR = "ERR";

	/**
	 * The first text is a full sentence, while the six REASON texts below are clause fragments;
	 * none of them has a placeholder.
	 */
	public static final String LOG_MESSAGE_CREATE_FAILURE = "メッセージ履歴は作成されませんでした。";
	public static final String LOG_MESSAGE_CREATE_FAILURE_REASON1 = "メッセージマスタが存在しないため、";
	public static final String LOG_MESSAGE_CREATE_FAILURE_REASON2 = "メッセージマスタ付加文字不一致のため、";
	public static final String LOG_MESSAGE_CREATE_FAILURE_REASON3 = "メッセージ内容+付加文字の長さが不正であるため";
	public static final String LOG_MESSAGE_CREATE_FAILURE_REASON4 = "メッセージ番号が取得できないため、";
	public static final String LOG_MESSAGE_CREATE_FAILURE_REASON5 = "送信先が存在しないため、";
	public static final String LOG_MESSAGE_CREATE_FAILURE_REASON6 = "データ保持期間が不正であるため、";

	/**
	 * Texts with indexed placeholders {0} and {1} that a caller must fill. In
	 * java.text.MessageFormat syntax a Number argument gets locale grouping, so a count of 1200
	 * renders as 1,200 in English or Japanese locales.
	 */
	public static final String LOG_MESSAGE_REGIST_SUCCESS = "メッセージ番号：{0}でメッセージ履歴が登録されました。";
	public static final String LOG_SOSINSAKIMESSAGE_REGIST_SUCCESS = "メッセージ番号：{0}で{1}件のメッセージ履歴送信先が登録されました。";
	public static final String LOG_SOSINSAKIMESSAGE_ADD_SUCCESS = "メッセージ番号：{0}で{1}件のメッセージ履歴送信先が追加されました。";
	public static final String LOG_SOSINSAKIMESSAGE_UPDATE_SUCCESS = "メッセージ番号：{0}で{1}件のメッセージ履歴送信先が更新されました。";
	public static final String LOG_SOSINSAKIMESSAGE_NOT_ADD = "追加された送信先はありません。";
	public static final String LOG_MESSAGE_UPDATE_SUCCESS = "送信元：{0}で{1}件のデータが解除されました。";
	public static final String LOG_MESSAGE_REGIST_NUMBER = "{0}件のデータが登録されました。";
	/**
	 * The three copy messages and the not-found message have no placeholder, while
	 * LOG_MESSAGE_FILE_CREATE takes the path as {0}.
	 */
	public static final String LOG_MESSAGE_COPY_UPLOADDIR = "受信ディレクトリから作業ディレクトリにファイルをコピーします。";
	public static final String LOG_MESSAGE_COPY_ERRORDIR = "エラーディレクトリにファイルをコピーします。";
	public static final String LOG_MESSAGE_COPY_SAVEDIR = "保存ディレクトリにファイルをコピーします。";
	public static final String LOG_MESSAGE_FILE_NOTFOUND = "指定されたファイルが見つかりません。";
	public static final String LOG_MESSAGE_FILE_CREATE = "ファイルパス{0}を作成しました。";

	public static final String LOG_MESSAGE_PARAMETER_ABNORMAL_NOTHING = "パラメータ異常無";

	/**
	 * Default value "0", the same string as ALARM_MESSAGE_PARAM_ORG and many other "0" codes in
	 * this class.
	 */
	public static final String DEFAULT_SOSIKIHANI_KB = "0";
}
