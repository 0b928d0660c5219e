/*
 * Loads AlarmMessage.properties once into a lazily created singleton and keeps four lookup maps
 * keyed by full property name. They hold unexpected-error messages numbered 0001 to 0010, per-step
 * error messages 0001 to 0030, letter-class entries 0 to 5, and a fixed list of alarm.item keys.
 * Each map holds every expected key even when the file lacks it, with null as the value. The
 * getters rebuild the full key from the caller's key and turn a missing value into an empty
 * string, except getExceptionMessage, which returns null.
 */
package jp.co.qualevio.alarmapi.common.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * 電文関連情報を集中管理するプロパティ<br/>
 * <ul>
 * <li>予期せぬエラーのエラーメッセージ</li>
 * <li>電文の文字種ごとの未配置文字</li>
 * <li>文字種</li>
 * <li>エラーメッセージ</li>
 * </ul>
 *
 */
public class AlarmMessageConfig extends AlarmAbstractConfig {

    /** 予期せぬエラーメッセージの最大数 */
    private static final int EXCEPTION_NUMBER = 10;

    /** 文字種の最大番号 */
    private static final int LETTER_CLASS = 5;

    /** 工程別エラーメッセージ最大数 */
    private static final int ERROR_NUMBER = 30;

    /** 電文関連プロパティファイルパス */
    private static final String PROPERTIES_FILEPATH = "AlarmMessage.properties";

    /** 共通処理関連のキー文字列 */
    private static final String ALARM_CONFIG = "ALARM_CONFIG";

    /** 予期せぬエラーのエラーメッセージキー文字列 */
    private static final String EXCEPTION_PREFIX = "alarm.error.exception.EXCEPTION";

    /** 工程別エラーメッセージキー文字列 */
    private static final String ERROR_PREFIX = "alarm.error.input.ERROR";

    /** 文字種ごとの未配置文字キー文字列 */
    private static final String LETTER_CLASS_PREFIX = "alarm.letterClass";

    /** シングルトンインスタンス */
    private static AlarmMessageConfig singleton = null;

    /** 予期せぬエラー時のエラーメッセージマップ */
    private Map exceptionMessage = new HashMap();

    /** 各処理でのエラー時のエラーメッセージマップ */
    private Map errorMessage = new HashMap();

    /** 文字種ごとの未配置文字リスト */
    private Map letterClass = new HashMap();

    /** 項目プロパティ マップ */
    private Map item = new HashMap();

    /**
     * コンストラクタ
     * @throws AlarmSystemException プロパティファイルの読取処理に失敗した場合
     */
    private AlarmMessageConfig() throws AlarmSystemException {
        // 電文用プロパティを取得
        Properties configuration = this.getProperties(PROPERTIES_FILEPATH);

        /*
         * 予期せぬエラーのエラーメッセージの格納
         */
        String strVal = null;
        // One map variable is reused: each section assigns a fresh HashMap and hands it to its
        // setter, so the sections never share entries.
        HashMap map = new HashMap();
        // Counts 1 to EXCEPTION_NUMBER inclusive; number 0 is never read.
        for (int i = 1; i <= EXCEPTION_NUMBER; i++) {
            // Pads the number to four digits, so 1 becomes 0001.
            if (i < 10) {
                strVal = new StringBuffer("000").append(String.valueOf(i)).toString();
            } else {
                // Two zeros for 10 and above: 10 gives 0010 and 30 gives 0030. Both limits used
                // here stay below 100, so every key has four digits.
                strVal = new StringBuffer("00").append(String.valueOf(i)).toString();
            }
            // The map key is the property name itself, for example
            // alarm.error.exception.EXCEPTION0001, and a missing property is stored as null.
            map.put(new StringBuffer(EXCEPTION_PREFIX).append(strVal).toString(), configuration
                    .getProperty(new StringBuffer(EXCEPTION_PREFIX).append(strVal).toString()));
        }
        // Stored through the private setter, replacing the empty HashMap the field started with.
        this.setExceptionMessage(map);

        /*
         * 工程別エラーメッセージの格納
         */
        map = new HashMap();
        // Same numbering for 1 to ERROR_NUMBER, giving alarm.error.input.ERROR0001 through
        // ERROR0030.
        for (int i = 1; i <= ERROR_NUMBER; i++) {
            if (i < 10) {
                strVal = new StringBuffer("000").append(String.valueOf(i)).toString();
            } else {
                strVal = new StringBuffer("00").append(String.valueOf(i)).toString();
            }
            // Padded exactly as in the exception loop; here the four-digit rule covers 1 through
            // 30.
            map.put(new StringBuffer(ERROR_PREFIX).append(strVal).toString(), configuration
                    .getProperty(new StringBuffer(ERROR_PREFIX).append(strVal).toString()));
        }
        // From here errorMessage holds 30 entries, one per number, even when the file defines none
        // of them.
        this.setErrorMessage(map);

        /*
         * 文字種ごとの未配置文字の格納
         */
        map = new HashMap();
        // Letter classes start at 0 and have no padding: alarm.letterClass.0 through
        // alarm.letterClass.5.
        for (int i = 0; i <= LETTER_CLASS; i++) {
            // The map key and the property name are built the same way, so they are always equal.
            map.put(new StringBuffer(LETTER_CLASS_PREFIX).append(".").append(String.valueOf(i)).toString(),
                    configuration.getProperty(new StringBuffer(LETTER_CLASS_PREFIX).append(".")
                            .append(String.valueOf(i)).toString()));
        }
        // letterClass ends with six entries, for 0 through 5.
        this.setLetterClass(map);

        /*
         * 項目プロパティ の格納
         */
        map = new HashMap();
        // 1 
        map.put("alarm.item.noticeDivision", configuration.getProperty("alarm.item.noticeDivision"));
        // 2 
        map.put("alarm.item.replyDidpDivision", configuration.getProperty("alarm.item.replyDidpDivision"));
        // 3 
        map.put("alarm.item.transmissionMessage", configuration.getProperty("alarm.item.transmissionMessage"));
        // 4 
        map.put("alarm.item.orgSystemId", configuration.getProperty("alarm.item.orgSystemId"));
        // 5 
        map.put("alarm.item.orgId", configuration.getProperty("alarm.item.orgId"));
        // 6 
        map.put("alarm.item.orgPersonalAttribute", configuration.getProperty("alarm.item.orgPersonalAttribute"));
        // 7 
        map.put("alarm.item.orgPersonalDivision", configuration.getProperty("alarm.item.orgPersonalDivision"));
        // 8 
        map.put("alarm.item.attributeId", configuration.getProperty("alarm.item.attributeId"));
        // 9 
        map.put("alarm.item.attributeClass", configuration.getProperty("alarm.item.attributeClass"));
        // 10 
        map.put("alarm.item.attributeValueNumber", configuration.getProperty("alarm.item.attributeValueNumber"));
        // 11 
        map.put("alarm.item.tmPersonalId", configuration.getProperty("alarm.item.tmPersonalId"));
        // 12 
        map.put("alarm.item.status", configuration.getProperty("alarm.item.status"));
        // 13
        map.put("alarm.item.releaseFlg", configuration.getProperty("alarm.item.releaseFlg"));
        // 14 
        map.put("alarm.item.messageNumber", configuration.getProperty("alarm.item.messageNumber"));
        // 15
        map.put("alarm.item.outbreakDateTimeFrom", configuration.getProperty("alarm.item.outbreakDateTimeFrom"));
        // 16
        map.put("alarm.item.outbreakDateTimeTo", configuration.getProperty("alarm.item.outbreakDateTimeTo"));
        // 17
        map.put("alarm.item.outbreakDateTime", configuration.getProperty("alarm.item.outbreakDateTime"));
        // 18 
        map.put("alarm.item.messageId", configuration.getProperty("alarm.item.messageId"));
        // 19 
        map.put("alarm.item.messageContents", configuration.getProperty("alarm.item.messageContents"));
        // 20 
        map.put("alarm.item.causeMessageNumber", configuration.getProperty("alarm.item.causeMessageNumber"));
        // 21 
        map.put("alarm.item.originOfOutbreak", configuration.getProperty("alarm.item.originOfOutbreak"));
        // 22
        map.put("alarm.item.outbreakDivision", configuration.getProperty("alarm.item.outbreakDivision"));
        // 23
        map.put("alarm.item.importance", configuration.getProperty("alarm.item.importance"));
        // 24
        map.put("alarm.item.correspondenceTimeLimit", configuration.getProperty("alarm.item.correspondenceTimeLimit"));
        // 25 
        map.put("alarm.item.genre", configuration.getProperty("alarm.item.genre"));
        // 26
        map.put("alarm.item.dataMaintenancePeriod", configuration.getProperty("alarm.item.dataMaintenancePeriod"));
        // 27 
        map.put("alarm.item.deleteFlg", configuration.getProperty("alarm.item.deleteFlg"));
        // 28 
        map.put("alarm.item.registDatetime", configuration.getProperty("alarm.item.registDatetime"));
        // 29 
        map.put("alarm.item.registIndividuaId", configuration.getProperty("alarm.item.registIndividuaId"));
        // 30 
        map.put("alarm.item.updateDateTime", configuration.getProperty("alarm.item.updateDateTime"));
        // 31 
        map.put("alarm.item.updateIndividuaId", configuration.getProperty("alarm.item.updateIndividuaId"));
        // 32 
        map.put("alarm.item.sort1", configuration.getProperty("alarm.item.sort1"));
        // 33 
        map.put("alarm.item.sort2", configuration.getProperty("alarm.item.sort2"));
        // 34 
        map.put("alarm.item.sort3", configuration.getProperty("alarm.item.sort3"));
        // 35 
        map.put("alarm.item.sortType1", configuration.getProperty("alarm.item.sortType1"));
        // 36 
        map.put("alarm.item.sortType2", configuration.getProperty("alarm.item.sortType2"));
        // 37 
        map.put("alarm.item.sortType3", configuration.getProperty("alarm.item.sortType3"));
        // 38 
        map.put("alarm.item.lineNo", configuration.getProperty("alarm.item.lineNo"));
        // 39 
        map.put("alarm.item.orgRange", configuration.getProperty("alarm.item.orgRange"));
        // 40 
        map.put("alarm.item.param1", configuration.getProperty("alarm.item.param1"));
        // 41 
        map.put("alarm.item.param2", configuration.getProperty("alarm.item.param2"));
        // 42 
        map.put("alarm.item.param3", configuration.getProperty("alarm.item.param3"));
        // 43 
        map.put("alarm.item.param4", configuration.getProperty("alarm.item.param4"));
        // 44 
        map.put("alarm.item.param5", configuration.getProperty("alarm.item.param5"));
        // 45 
        map.put("alarm.item.param6", configuration.getProperty("alarm.item.param6"));
        // 46 
        map.put("alarm.item.param7", configuration.getProperty("alarm.item.param7"));
        // 47 
        map.put("alarm.item.param8", configuration.getProperty("alarm.item.param8"));
        // 48 
        map.put("alarm.item.param9", configuration.getProperty("alarm.item.param9"));
        // 49
        map.put("alarm.item.param10", configuration.getProperty("alarm.item.param10"));
        // 50 
        map.put("alarm.item.extractionDivision", configuration.getProperty("alarm.item.extractionDivision"));
        // 51 
        map.put("alarm.item.taiokigenCheckKb", configuration.getProperty("alarm.item.taiokigenCheckKb"));
        // 52 
        map.put("alarm.item.messageNo", configuration.getProperty("alarm.item.messageNo"));

        // 53
        map.put("alarm.item.messageHistoryData", configuration.getProperty("alarm.item.messageHistoryData"));
        // 54
        map.put("alarm.item.Addition", configuration.getProperty("alarm.item.Addition"));
        // 55
        map.put("alarm.item.messageSendOrgnizationHistoryData", configuration
                .getProperty("alarm.item.messageSendOrgnizationHistoryData"));
        // 56
        map.put("alarm.item.messageSendOrgnizationAttributeHistoryData", configuration
                .getProperty("alarm.item.messageSendOrgnizationAttributeHistoryData"));
        // 57
        map.put("alarm.item.messageSendOrgnizationIndividualHistoryData", configuration
                .getProperty("alarm.item.messageSendOrgnizationIndividualHistoryData"));
        // 58
        map.put("alarm.item.address", configuration.getProperty("alarm.item.address"));
        // 59
        map.put("alarm.item.updatestatus", configuration.getProperty("alarm.item.updatestatus"));
        // 60
        map.put("alarm.item.updaterelease", configuration.getProperty("alarm.item.updaterelease"));
        // 61
        map.put("alarm.item.updatedelete", configuration.getProperty("alarm.item.updatedelete"));
        // 62
        map.put("alarm.item.update", configuration.getProperty("alarm.item.update"));
        // 63
        map.put("alarm.item.nonIndicationFlg", configuration.getProperty("alarm.item.nonIndicationFlg"));
        // 64
        map.put("alarm.item.messageType", configuration.getProperty("alarm.item.messageType"));
        // 65
        map.put("alarm.item.messageSendSosikiZokuseiData", configuration
                .getProperty("alarm.item.messageSendSosikiZokuseiData"));
        // 66
        map.put("alarm.item.orgzokusei", configuration.getProperty("alarm.item.orgzokusei"));
        // 67
        map.put("alarm.item.updateDivision", configuration.getProperty("alarm.item.updateDivision"));
        // 68
        map.put("alarm.item.groupId", configuration.getProperty("alarm.item.groupId"));
        // 69
        map.put("alarm.item.groupName", configuration.getProperty("alarm.item.groupName"));
        // 70
        map.put("alarm.item.daigyoshu", configuration.getProperty("alarm.item.daigyoshu"));
        // 71
        map.put("alarm.item.shogyoshu", configuration.getProperty("alarm.item.shogyoshu"));
        // 72
        map.put("alarm.item.hanku", configuration.getProperty("alarm.item.hanku"));
        // 73
        map.put("alarm.item.position", configuration.getProperty("alarm.item.position"));
        // 74
        map.put("alarm.item.syuyakuFlagChusyutsuKb", configuration.getProperty("alarm.item.syuyakuFlagChusyutsuKb"));
        // 75
        map.put("alarm.item.siteIdChusyutsuKb", configuration.getProperty("alarm.item.siteIdChusyutsuKb"));
        // Each item key maps to the property of the same name, so callers of getItem pass the full
        // key.
        this.setItem(map);

    }

    /**
     * シングルトンメソッド
     * @return AlarmMessageConfig 自クラスのインスタンス
     * @throws  AlarmSystemException プロパティファイルの読取処理に失敗した場合
     */
    public static synchronized AlarmMessageConfig getInstance() throws AlarmSystemException {

        // The class lock makes the null check and the construction a single step, so at most one
        // instance is built.
        if (singleton == null) {
            try {
                // インスタンス生成
                singleton = new AlarmMessageConfig();
            } catch (AlarmSystemException e) {
                // The field stays null, so every later call reads the file again and throws again
                // until a load succeeds.
                singleton = null;
                // 読み込みができなかった場合はExceptionを出力。
                throw e;
            }
        }

        // シングルトンのインスタンスを返す
        return singleton;
    }

    /**
     * 工程別エラーメッセージを取得。<BR/>
     *
     * @param key キー番号
     * @return String 工程別エラーメッセージ
     */
    public String getErrorMessage(String key) {

        // The lookup drops "ERROR" from the prefix, so the caller's key must supply it.
        // "ERROR0001" looks up alarm.error.input.ERROR0001, while "0001" finds nothing.
        if (this.errorMessage.get(new StringBuffer(ERROR_PREFIX.replace("ERROR", "")).append(key).toString()) == null) {
            // Unknown keys and keys whose property was absent both give an empty string.
            return "";
        } else {
            // The map is read a second time instead of keeping the first result. The map is not
            // changed after construction, so both reads agree.
            return (String) this.errorMessage.get(new StringBuffer(ERROR_PREFIX.replace("ERROR", "")).append(key)
                    .toString());
        }
    }
    /**
     * 工程別エラーメッセージマップを格納する。<BR/>
     *
     * @param errorMessage 工程別エラーメッセージマップ
     */
    private void setErrorMessage(Map errorMessage) {
        // Called only from the constructor, which replaces the initial empty map with the filled
        // one.
        this.errorMessage = errorMessage;
    }

    /**
     * 予期せぬエラー時のエラーメッセージを取得。<BR/>
     *
     * @param key キー番号
     * @return String 予期せぬエラー時のエラーメッセージ
     */
    public synchronized String getExceptionMessage(String key) {

        // Built like the error key: "EXCEPTION0003" finds alarm.error.exception.EXCEPTION0003.
        if (exceptionMessage.get(new StringBuffer(EXCEPTION_PREFIX.replace("EXCEPTION", "")).append(key).toString()) == null) {

            // Unlike the other getters this returns null, so callers must check the result before
            // using the text.
            return null;
        } else {
            // Returns the stored message text unchanged; no placeholders are filled in here.
            return (String) this.exceptionMessage.get(new StringBuffer(EXCEPTION_PREFIX.replace("EXCEPTION", "")).append(key)
                    .toString());
        }
    }

    /**
     * 予期せぬエラー時のエラーメッセージマップを格納する。<BR/>
     *
     * @param exceptionMessage 予期せぬエラー時のエラーメッセージマップ
     */
    private void setExceptionMessage(Map exceptionMessage) {
        // Called only from the constructor, to replace the initial empty map.
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * 項目プロパティ を取得。<BR/>
     *
     * @param key キー
     * @return String 項目プロパティ値
     */
    public synchronized String getItem(String key) {
        // The key is used as given, for example alarm.item.genre. A key outside the fixed list, or
        // one with no property, gives an empty string.
        if (this.item.get(key) == null) {
            return "";
        } else {
            // Values are returned exactly as loaded, with no further trimming here.
            return (String) this.item.get(key);
        }
    }

    /**
     * 項目プロパティ マップを格納する。<BR/>
     *
     * @param item 項目プロパティ マップ
     */
    private void setItem(Map item) {
        // Like the other setters, this is used only by the constructor.
        this.item = item;
    }

    /**
     * 文字種ごとの未配置文字を取得。<BR/>
     *
     * @param key キー番号
     * @return String 文字種のリスト
     */
    public synchronized String getLetterClass(String key) {

        // The caller passes only the number: "3" looks up alarm.letterClass.3. Numbers outside 0
        // to 5, or a missing property, give an empty string.
        if (this.letterClass.get(new StringBuffer(LETTER_CLASS_PREFIX).append(".").append(key).toString()) == null) {
            return "";
        } else {
            // Returns the whole stored string for that class as one value; it is not split here.
            return (String) this.letterClass.get(new StringBuffer(LETTER_CLASS_PREFIX).append(".").append(key)
                    .toString());
        }
    }

    /**
     * 文字種ごとの未配置文字を格納する。<BR/>
     *
     * @param letterClass 文字種ごとの未配置文字マップ
     */
    private void setLetterClass(Map letterClass) {
        this.letterClass = letterClass;
    }

}
