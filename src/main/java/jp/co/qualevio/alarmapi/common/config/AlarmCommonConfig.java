package jp.co.qualevio.alarmapi.common.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * 共通属性を集中管理するプロパティを管理する <br/>
 * <ul>
 * <li>その他アプリケーション名</li>
 * <li>メンテナンス期日</li>
 * <li>メンテナンス閉栓メッセージ</li>
 * </ul>
 *
 */
public class AlarmCommonConfig extends AlarmAbstractConfig {

    /** 共通プロパティファイルパス */
    private static final String PROPERTIES_FILEPATH = "AlarmSystem.properties"; //$NON-NLS-1$

    /**
     * シングルトンインスタンス
     */
    private static AlarmCommonConfig instance = null;

    /** メンテナンス期日 */
    private String maintenancePeriod = "";

    /** その他のシステム名 */
    private Map otherSystemName = new java.util.LinkedHashMap();

    /** メンテナンス閉栓メッセージ */
    private String prohibition = "";

    /**
     * シングルトンメソッド <BR/>
     *
     * @return AlarmCommonConfig 自クラスのインスタンス
     * @throws AlarmSystemException プロパティファイルの読取処理に失敗した場合
     */
    public static synchronized AlarmCommonConfig getInstance() throws AlarmSystemException {
        // The instance is created once under the class lock. A failed load leaves it null so the
        // next call retries.
        if (instance == null) {
            try {
                // PROPERTIES_FILEPATHからのプロパティ読み取り
                instance = new AlarmCommonConfig();
            } catch (AlarmSystemException e) {
                instance = null;
                // 読み込みができなかった場合はExceptionを出力。
                throw e;
            }
        }
        return instance;
    }

    /**
     * コンストラクタ
     * プロパティファイルをロードし、内容を読み込む。
     * @throws AlarmSystemException プロパティファイルの読取処理に失敗した場合
     */
    private AlarmCommonConfig() throws AlarmSystemException {

        // プロパティファイルから共通情報を読み込む。
        this.readProperties();
    }

    /**
     * 共通ファイルを読み込む。
     *
     * @throws  AlarmSystemException 読み込みに失敗
     */
    private void readProperties() throws AlarmSystemException {

        // プロパティファイルをロード
        Properties configuration = this.getProperties(PROPERTIES_FILEPATH);

        // メンテナンス期日を読込む
        this.maintenancePeriod = configuration.getProperty("alarm.display.maintenance.period");
        // その他アプリケーション名を読み込む。
        this.otherSystemName = this.getPropertiesSplit(configuration, "alarm.display.systemname", "/");

        // メンテナンス閉栓メッセージを読み込む。
        this.prohibition = configuration.getProperty("alarm.display.prohibition");
    }

    /**
     * メンテナンス期日を取得。<BR/>
     *
     * @return String メンテナンス期日
     */
    public synchronized String getMaintenancePeriod() {
        return this.maintenancePeriod;
    }

    /**
     * その他のシステム名を取得。<BR/>
     *
     * @param key キー
     * @return String システム名
     */
    public synchronized String getOtherSystemName(String key) {
        // Returns null for an unknown key.
        return (String) this.otherSystemName.get(key);
    }

    /**
     * その他のシステム名を取得。<BR/>
     *
     * @return Map システム名のマップ
     */
    public synchronized Map getOtherSystemName() {
        // This returns the stored map itself, not a copy.
        return this.otherSystemName;
    }

    /**
     * メンテナンス閉栓メッセージを取得。<BR/>
     *
     * @return String メンテナンス閉栓メッセージ
     */
    public synchronized String getProhibition() {
        return this.prohibition;
    }
}
