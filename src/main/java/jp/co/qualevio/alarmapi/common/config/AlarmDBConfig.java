/*
 * Loads the alarm.db.* connection settings from AlarmSystem.properties into a lazily created
 * singleton and exposes them through synchronized getters. The constructor copies the driver,
 * user, password, URL, type and datasource name as raw strings and turns the pool setting into a
 * boolean. A failed load leaves no instance, so each later getInstance call tries again until one
 * succeeds.
 */
package jp.co.qualevio.alarmapi.common.config;

import java.util.Properties;

import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * DB接続情報を集中管理するプロパティ<br/>
 * <ul>
 * <li>DBのドライバ</li>
 * <li>DBへのユーザ名</li>
 * <li>DBへのパスワード</li>
 * <li>DBのURL</li>
 * <li>DBのタイプ</li>
 * </ul>
 *
 */
public class AlarmDBConfig extends AlarmAbstractConfig {

    /** DB接続情報プロパティファイルパス */
    private static final String PROPERTIES_FILEPATH = "AlarmSystem.properties"; //$NON-NLS-1$

    /** シングルトン<BR /> */
    private static AlarmDBConfig instance = null;

    /** DB接続用ドライバ情報 */
    private String dbDriver = "";

    /** DB接続用ユーザID */
    private String dbUser = "";

    /** DB接続用パスワード */
    private String dbPassword = "";

    /** DB接続用URL */
    private String dbUrl = "";

    /** DB接続種別 */
    private String dbType = "";

    /** datasource名称 */
    private String datasourceName = "";

    /** コネクションプールフラグ */
    private boolean poolConnect = false;

    /**
     * シングルトンメソッド
     * @return AlarmDBConfig自クラスのオブジェクト
     * @throws AlarmSystemException プロパティファイルの読み込みに失敗した場合
     */
    public static synchronized AlarmDBConfig getInstance()
    throws AlarmSystemException {

        // The class lock makes the check and the creation a single step, so at most one instance
        // is ever built.
        if (instance == null) {
            try {
                // PROPERTIES_FILEPATHからのプロパティ読み取り
                instance = new AlarmDBConfig();
            } catch (AlarmSystemException e) {
                instance = null;
                // 読み込みができなかった場合はExceptionを出力。
                throw e;
            }
        }

        // Every caller receives this same instance, so the settings read at first use stay in
        // force. A changed file is not picked up while the instance lives.
        return instance;

    }

    /**
     * コンストラクタ
     * プロパティファイルをロードし、内容を読み込む。
     * @throws AlarmSystemException プロパティファイルの読み込みに失敗した場合
     */
    private AlarmDBConfig() throws AlarmSystemException {

        // プロパティファイルをロード
        Properties configuration = this.getProperties(PROPERTIES_FILEPATH);

        // DB接続用ドライバ情報読み込み
        this.dbDriver = configuration.getProperty("alarm.db.dbDriver");

        // DB接続用ユーザID読み込み
        this.dbUser = configuration.getProperty("alarm.db.dbUser");

        // DB接続用パスワード読み込み
        this.dbPassword = configuration.getProperty("alarm.db.dbPassword");

        // DB接続用URL読み込み
        this.dbUrl = configuration.getProperty("alarm.db.dbUrl");

        // DB接続種別読み込み
        this.dbType = configuration.getProperty("alarm.db.dbType");
        // datasource名称読み込み
        this.datasourceName = configuration.getProperty("alarm.db.datasourceName");

        // DBコネクションプール情報読み込み
        if (configuration.getProperty("alarm.db.poolConnect") != null
                && (configuration.getProperty("alarm.db.poolConnect").equals("1"))) {
            // Only the exact string "1" turns pooling on; "true", "01" or a missing key all give
            // false.
            this.poolConnect = true;
        } else {
            this.poolConnect = false;
        }
    }

    /**
     * datasource名称を取得。<BR/>
     * @return datasource名称
     */
    public synchronized String getDatasourceName() {
        // Each string getter returns null when its key is absent, because the null from
        // getProperty replaced the empty default.
        return datasourceName;
    }

    /**
     * DB接続用ドライバ情報を取得。<BR/>
     * @return DB接続用ドライバ情報
     */
    public synchronized String getDbDriver() {
        return dbDriver;
    }

    /**
     * DB接続用パスワード取得。<BR/>
     * @return DB接続用パスワード
     */
    public synchronized String getDbPassword() {
        return dbPassword;
    }

    /**
     * DB接続種別取得。<BR/>
     * @return dbType DB接続種別
     */
    public synchronized String getDbType() {
        return dbType;
    }

    /**
     * DB接続用URL取得。<BR/>
     * @return DB接続用URL
     */
    public synchronized String getDbUrl() {
        return dbUrl;
    }

    /**
     * DB接続用ユーザID取得。<BR/>
     * @return DB接続用ユーザID
     */
    public synchronized String getDbUser() {
        return dbUser;
    }

    /**
     * コネクションプール利用有無。<BR/>
     * @return コネクションプール有:「true」、コネクションプール無:「false」
     */
    public synchronized boolean isPoolConnect() {
        // Set once in the constructor and never changed afterwards.
        return poolConnect;
    }

}
