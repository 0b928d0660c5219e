/*
 * Loads the organisation-related settings (position, job and default organisation depth) from
 * AlarmSystem.properties once, and serves them through a lazily created singleton. Callers obtain
 * the object with getInstance, and the constructor reads the file through the inherited
 * getProperties. Every getter is synchronized on the shared instance.
 */
package jp.co.qualevio.alarmapi.common.config;

import java.util.Properties;

import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * 所属資格設定情報を取得する。
 *
 * @see jp.co.qualevio.alarmapi.common.config.AlarmAbstractConfig
 */
public class AlarmZokuseiConfig extends AlarmAbstractConfig {

    /**
     * 自身のインスタンス
     */
    private static AlarmZokuseiConfig instance = null;

    /**
     * プロパティファイル名
     */
    private static final String PROPERTIES_FILEPATH = "AlarmSystem.properties";

    /**
     * 所属情報
     */
    private String position = "";
    /**
     * 職種情報
     */
    private String job = "";
    /**
     * デフォルト階層
     */
    private int sosikiLevel = 0;


    /**
     * インスタンスを取得する
     * @return 自身の所属資格設定インスタンス
     * @throws AlarmSystemException システム例外
     */
    public static synchronized AlarmZokuseiConfig getInstance() throws AlarmSystemException {

        // The object is built on the first call. Because this method is synchronized, concurrent
        // first callers cannot build two instances.
        if (instance == null) {
            try {
                instance = new AlarmZokuseiConfig();
            } catch (AlarmSystemException e) {
                // Leaving instance null after a failed load means the next getInstance call tries
                // to read the file again instead of returning a half-built object.
                instance = null;
                throw e;
            }
        }

        return instance;
    }

    /**
     * 所属資格設定情報の読込を行う。
     *
     * @throws AlarmSystemException システム例外
     */
    private AlarmZokuseiConfig() throws AlarmSystemException {

        Properties configuration = getProperties(PROPERTIES_FILEPATH);

        // Properties.getProperty returns null for an absent key, so a missing key replaces the ""
        // default with null.
        this.position = configuration.getProperty("alarm.zokusei.shozoku");
        this.job = configuration.getProperty("alarm.zokusei.shokushu");
        // Integer.parseInt throws the unchecked NumberFormatException when the value is absent or
        // not numeric. That exception passes through getInstance uncaught, and instance is never
        // assigned.
        this.sosikiLevel = Integer.parseInt(configuration.getProperty("alarm.zokusei.sosiki.level"));

    }

    /**
     * 職種を取得する
     * @return 職種
     */
    public synchronized String getJob() {
        return job;
    }

    /**
     * 所属を取得する
     * @return 所属
     */
    public synchronized String getPosition() {
        return position;
    }

    /**
     * デフォルト階層を取得する
     * @return デフォルト階層
     */
    public synchronized int getSosikiLevel() {
        return sosikiLevel;
    }

}
