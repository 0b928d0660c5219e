/*
 * Loads the JDBC driver class named in AlarmDBConfig. Construct it once before calling
 * DriverManager.getConnection, as the test base class and the example do.
 */
package jp.co.qualevio.alarmapi.common;

import jp.co.qualevio.alarmapi.common.config.AlarmDBConfig;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * DB接続の共通処理。<br>
 * DB接続情報（AlarmDBConfig）を読み込み、指定されたJDBCドライバをロードする。
 */
public class AlarmDBCommon {

    /**
     * コンストラクタ
     *
     * @throws AlarmSystemException 接続情報またはJDBCドライバが読み込めない場合
     */
    public AlarmDBCommon() throws AlarmSystemException {
        try {
            // Config errors raised by getInstance are logged and rethrown unchanged by the first
            // catch.
            Class.forName(AlarmDBConfig.getInstance().getDbDriver());
        } catch (AlarmSystemException e) {
            Logging.severe(e.getClass().getName() + "\n" + e.getMessage());
            throw e;
        } catch (Exception e) {
            // Any other failure, such as ClassNotFoundException for a wrong driver name, is logged
            // and rewrapped, so callers only ever see AlarmSystemException, with the message
            // "exception class name:original message".
            Logging.severe(e.getClass().getName() + "\n" + e.getMessage());
            throw new AlarmSystemException(e.getClass().getName() + ":" + e.getMessage());
        }
    }

}
