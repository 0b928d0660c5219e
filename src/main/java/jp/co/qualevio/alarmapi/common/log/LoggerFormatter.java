/*
 * Turns each log record into text by replacing the {date}, {time}, {level}, {class}, {method} and
 * {message} placeholders in a pattern given at construction.
 */
package jp.co.qualevio.alarmapi.common.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;

/**
 *
 * ログ出力の書式整形を行う
 *
 * @see java.util.logging.Formatter
 */
public class LoggerFormatter extends Formatter {

    /** ログフォーマットパターン */
    private String format;


    /**
     * コンストラクタ
     *
     * @param format ログのフォーマット
     */
    public LoggerFormatter(String format) {
        this.format = format;
    }

    /**
     * フォーマットされたログ出力の文字列を生成する
     */
    public String format(LogRecord src) {
        Date date = new Date(src.getMillis());
        // Each call builds its own SimpleDateFormat objects, so no formatter instance is shared
        // between logging threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

        String retVal = format;
        // replaceAll takes a regular expression, so the braces are escaped. Every occurrence of a
        // placeholder is replaced, and tokens the pattern lacks are simply skipped.
        retVal = retVal.replaceAll("\\{date\\}", dateFormat.format(date));
        retVal = retVal.replaceAll("\\{time\\}", timeFormat.format(date));
        retVal = retVal.replaceAll("\\{level\\}", src.getLevel().getLocalizedName());
        retVal = retVal.replaceAll("\\{class\\}", src.getSourceClassName());
        retVal = retVal.replaceAll("\\{method\\}", src.getSourceMethodName());
        // メッセージ中の「$」「\」を置換文字列として解釈させない
        retVal = retVal.replaceAll("\\{message\\}", Matcher.quoteReplacement(src.getMessage()));

        // For example, the pattern "[{level}] {message}" with level INFO and message "cost $5"
        // yields "[INFO] cost $5". No newline is added here; output supplies it.
        return (retVal);

    }

}
