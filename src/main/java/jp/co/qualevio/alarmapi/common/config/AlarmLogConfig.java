package jp.co.qualevio.alarmapi.common.config;

import java.util.Properties;

import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * ログ情報を集中管理するプロパティ<br/>
 * <ul>
 * <li>ログファイルの出力先パス</li>
 * <li>ログファイルのフォーマット</li>
 * <li>ログ出力レベル</li>
 * <li>ログファイル世代数</li>
 * <li>ログファイルサイズ</li>
 * </ul>
 *
 */
public class AlarmLogConfig extends AlarmAbstractConfig {

    /** ログ設定ファイル名<br> */
    private static final String PROPERTIES_FILEPATH = "AlarmSystem.properties"; //$NON-NLS-1$

    /**
    * シングルトンインスタンス
    */
    private static AlarmLogConfig instance = null;

    /** ログファイルの出力パス */
    private String logPath = "";

    /** ログファイルのフォーマット */
    private String logFormat = "";

    /** ログ出力レベル */
    private String logLevel = "";

    /** ファイルの世代数 */
    private int logCount = 0;

    /** ファイルのサイズ */
    private int logSize = 0;

    /**
     * シングルトンメソッド <BR/>
     *
     * @return AlarmLogConfig 自クラスのインスタンス
     * @throws AlarmSystemException プロパティファイルの読取処理に失敗した場合
     */
    public static synchronized AlarmLogConfig getInstance() throws AlarmSystemException {

        // The instance is created once under the class lock. A failed load leaves it null so the
        // next call retries.
        if (instance == null) {
            try {
                // PROPERTIES_FILEPATHからのプロパティ読み取り
                instance = new AlarmLogConfig();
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
    private AlarmLogConfig() throws AlarmSystemException {
        // プロパティファイルからログ情報を読み込む。
        this.readProperties();
    }

    /**
     * ログ設定を読み込む。
     *
     * @throws  AlarmSystemException 読み込みに失敗
     */
    private void readProperties() throws AlarmSystemException {

        // プロパティファイルをロード
        Properties configuration = this.getProperties(PROPERTIES_FILEPATH);

        // This reads the same file as AlarmDBConfig and AlarmCommonConfig, but each class loads it
        // separately.
        this.logPath = configuration.getProperty("alarm.log.filepath");
        this.logFormat = configuration.getProperty("alarm.log.format");
        this.logLevel = configuration.getProperty("alarm.log.out_level");
        // A missing or non-numeric count throws NumberFormatException. That is not caught by
        // getInstance, so the instance stays null.
        this.logCount = Integer.parseInt(configuration.getProperty("alarm.log.filecount"));
        // The configured size is multiplied by 1000. For example, filesize=500 gives 500000.
        this.logSize = Integer.parseInt(configuration.getProperty("alarm.log.filesize")) * 1000;

    }

    /**
     * プロパティファイルパスを取得 <BR/>
     * @return PROPERTIES_FILEPATH プロパティファイルパス
     * */
    public static synchronized String getPROPERTIES_FILEPATH() {
        return PROPERTIES_FILEPATH;
    }

    /**
     * ログファイルカウントを取得 <BR/>
     * @return logCount ログファイルカウント
     * */
    public synchronized int getLogCount() {
        return logCount;
    }

    /**
     * ログフォーマットを取得 <BR/>
     * @return logFormat ログフォーマット
     * */
    public synchronized String getLogFormat() {
        return logFormat;
    }

    /**
     * ログレベルを取得 <BR/>
     * @return logLevel ログレベル
     * */
    public synchronized String getLogLevel() {
        return logLevel;
    }

    /**
     * ログ出力先を取得 <BR/>
     * @return logPath ログ出力先
     * */
    public synchronized String getLogPath() {
        return logPath;
    }

    /**
     * ログサイズを取得 <BR/>
     * @return logSize ログサイズ
     * */
    public synchronized int getLogSize() {
        return logSize;
    }
}
