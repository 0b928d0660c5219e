/*
 * A static logging facade over java.util.logging. Each level method calls write, which builds a
 * singleton on first use. The singleton reads AlarmLogConfig, attaches a rotating FileHandler that
 * uses LoggerFormatter to the named logger, and sets the logger level from the configured string.
 * If building the singleton or writing a record throws, write prints the stack trace and appends
 * the exception message to a fallback error file. Callers never see an exception from these
 * methods.
 */
package jp.co.qualevio.alarmapi.common.log;

import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import jp.co.qualevio.alarmapi.common.config.AlarmLogConfig;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * ロギング処理を行う。
 *
 * @see java.util.logging.Logger
 * @see jp.co.qualevio.alarmapi.common.config.AlarmLogConfig
 */
public class Logging {

    /**
     * システムエラーとしてファイル出力するパス
     */
    private final static String SYSTEMERROR_LOGPATH = "/AlarmError.log";
    /**
     * ロガー設定用文字列
     */
    private final static String LOGGER_STRING = "arlarmSystem";

    /**
     * 自身のインスタンス
     */
    private static Logging instance = null;

    /**
     * ロガー
     */
    private Logger logger = null;
    /**
     * ログ出力ファイルパス
     */
    private String logFilePath = null;
    /**
     * ログ書式
     */
    private String logFormat = null;
    /**
     * ログ出力レベル
     */
    private String logOutLevel = null;
    /**
     * ログファイルのサイズ
     */
    private int logSize = 0;
    /**
     * ログファイルの数
     */
    private int logCount = 1;


    /**
     * 重要度の高いエラーを出力する。
     *
     * @param message ログ出力用文言
     */
    public static void severe(String message) {
        write(Level.SEVERE, message);
    }

    /**
     * 致命的でないエラーを出力する。
     *
     * @param message ログ出力用文言
     */
    public static void warning(String message) {
        write(Level.WARNING, message);
    }

    /**
     * 重要な情報を出力する。
     *
     * @param message ログ出力用文言
     */
    public static void info(String message) {
        write(Level.INFO, message);
    }

    /**
     * エラーでない詳細な情報を出力する。
     *
     * @param message ログ出力用文言
     */
    public static void config(String message) {
        write(Level.CONFIG, message);
    }

    /**
     * 詳細な情報をログ出力する。
     *
     * @param message ログ出力用文字列
     */
    public static void fine(String message) {
        write(Level.FINE, message);
    }

    /**
     * Shared path for every level method. Records below the logger's configured level are dropped
     * by the Logger itself.
     */
    private static void write(Level level, String message) {
        try {
            // On the first call, getInstance can throw AlarmSystemException if configuration or
            // file handler setup fails. instance then stays null, so a later call retries the
            // setup.
            getInstance().output(level, message);

        } catch (Exception e) {
            // Any exception lands here, whether it comes from setup or from output, for example a
            // null message failing in concat.
            e.printStackTrace();
            // ログのファイルを別で吐かせる。
            FileWriter fw = null;

            try {
                // The second argument opens the file in append mode, so earlier error messages are
                // kept.
                fw = new FileWriter(Logging.SYSTEMERROR_LOGPATH, true);
                synchronized (fw) {
                    // String.valueOf writes the text "null" when the exception carries no message.
                    // The message is written without a trailing newline.
                    fw.write(String.valueOf(e.getMessage()));
                    fw.close();
                }

            } catch (IOException ex) {
                ex.printStackTrace();

            } finally {
                try {
                    if (fw != null) {
                        fw.close();
                    }
                } catch (IOException ex) {
                }
            }

        }
    }

    /**
     * Synchronized so that concurrent first calls cannot each construct a Logging and add
     * duplicate handlers.
     */
    private static synchronized Logging getInstance() throws AlarmSystemException {

        if (instance == null) {
            instance = new Logging();
        }

        return instance;

    }

    private Logging() throws AlarmSystemException {

        AlarmLogConfig alarmLogConfig = null;
        FileHandler fileHandler = null;


        try {
            alarmLogConfig = AlarmLogConfig.getInstance();

            // Logger.getLogger returns the same Logger object for the same name, so the handler is
            // attached to one shared logger.
            logger = Logger.getLogger(LOGGER_STRING);
            logFilePath = alarmLogConfig.getLogPath();
            logFormat = alarmLogConfig.getLogFormat();
            logOutLevel = alarmLogConfig.getLogLevel();
            logSize = alarmLogConfig.getLogSize();
            logCount = alarmLogConfig.getLogCount();

            // The handler rotates across logCount files of at most logSize bytes each and appends
            // to existing files. In java.util.logging, a limit of 0 means no size limit.
            fileHandler = new FileHandler(logFilePath, logSize, logCount, true);
            fileHandler.setFormatter(new LoggerFormatter(logFormat));
            logger.addHandler(fileHandler);

            // The configured text must match exactly, case included. Any other value leaves the
            // logger's level as it was, so that logger's effective level applies.
            if (logOutLevel.equals("ALL")) {
                logger.setLevel(Level.ALL);
            } else if (logOutLevel.equals("SEVERE")) {
                logger.setLevel(Level.SEVERE);
            } else if (logOutLevel.equals("WARNING")) {
                logger.setLevel(Level.WARNING);
            } else if (logOutLevel.equals("INFO")) {
                logger.setLevel(Level.INFO);
            } else if (logOutLevel.equals("CONFIG")) {
                logger.setLevel(Level.CONFIG);
            } else if (logOutLevel.equals("FINE")) {
                logger.setLevel(Level.FINE);
            } else if (logOutLevel.equals("OFF")) {
                logger.setLevel(Level.OFF);
            }

        } catch (SecurityException e) {
            e.printStackTrace();
            throw new AlarmSystemException(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            throw new AlarmSystemException(e.getMessage());
        }
    }

    /**
     * The newline is appended here because LoggerFormatter adds none. Without it, consecutive
     * records would run together on one line in the file.
     */
    private void output(Level level, String message) {
        // 出力する文字列の末尾に改行を付加
        logger.log(level, message.concat("\n"));
    }

}
