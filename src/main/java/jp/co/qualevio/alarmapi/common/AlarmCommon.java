/*
 * Static helpers cover null-to-blank conversion, token splitting, and the 14-digit yyyyMMddHHmmss
 * date format. Instance helpers copy and delete text files, read the database clock through a DAO
 * from AlarmCommonDAOFactory, and apply the configured character replacements that the DAO row
 * mappers call for every column. The date helpers report any bad input by returning null rather
 * than throwing. addDate builds on convStringToDate, so both accept exactly the same inputs.
 */
package jp.co.qualevio.alarmapi.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

import jp.co.qualevio.alarmapi.common.config.AlarmCharacterConfig;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.model.dao.AlarmCommonDAO;
import jp.co.qualevio.alarmapi.model.dao.AlarmCommonDAOFactory;

/**
 * AlarmAPIでの汎用的処理の記述を行うクラスです。<br>
 * 
 * 
 */
public class AlarmCommon {

    /**
     * コンストラクタ
     * 
     * 
     */
    public AlarmCommon() {
        super();
    }

    /**
     * NULL→""変換処理
     * 
     * @param target 変換文字
     * @return ブランクまたは引数そのもの
     */
    public static String convBlank(String target) {
        // Returns the same reference when it is not null. split relies on this to treat null and
        // "" alike.
        if (target == null) {
            return "";
        }
        return target;
    }

    /**
     * 文字列を指定キーで分割
     * 
     * @param target 分割文字列
     * @param key キー
     * @return 分割文字列の配列
     */
    public static String[] split(String target, String key) {
        // Null or empty input returns null, not an empty array. An input of only delimiters, such
        // as ",,", returns a zero-length array instead.
        if (convBlank(target).equals("")) {
            return null;
        }
        // StringTokenizer treats each character of key as a separate delimiter and drops empty
        // tokens. split("a,,b", ",") gives ["a","b"], and key ",;" splits on either character.
        StringTokenizer strToken = new StringTokenizer(target, key);
        // countTokens is called before any token is consumed, so the array is sized exactly to the
        // loop's iteration count.
        String[] result = new String[strToken.countTokens()];
        int cnt = 0;
        while (strToken.hasMoreTokens()) {
            result[cnt] = strToken.nextToken();
            cnt++;
        }
        return result;
    }

    /**
     * 文字列 をDateに変換する。 ただし、以下の条件をクリアする必要がある。
     * <ul>
     * <li>引数は"YYYYMMDDHH24MISS"の形式。</li>
     * <li>年月日のチェックロジックを組み込む。</li>
     * </ul>
     * 
     * @param strDateTime 文字列
     * @return Date型日付
     */
    public static Date convStringToDate(String strDateTime) {
        // 戻り値
        Calendar calendar;

        // 日付
        if (strDateTime == null) {
            return null;
        }

        Integer iYear = null;
        Integer iMonth = null;
        Integer iDay = null;
        Integer iHour = null;
        Integer iMinute = null;
        Integer iSecond = null;

        try {
            // Only 14-character input is parsed. An 8-character date-only value falls to default
            // and returns null.
            switch (strDateTime.length()) {
            case 14:
                // 年(YYYY)取得
                iYear = Integer.parseInt(strDateTime.substring(0, 4));
                // 月(MM)取得
                iMonth = Integer.parseInt(strDateTime.substring(4, 6));
                // 日(DD)取得
                iDay = Integer.parseInt(strDateTime.substring(6, 8));
                // 時(HH24)取得
                iHour = Integer.parseInt(strDateTime.substring(8, 10));
                // 分(MI)取得
                iMinute = Integer.parseInt(strDateTime.substring(10, 12));
                // 秒(SS)取得
                iSecond = Integer.parseInt(strDateTime.substring(12, 14));
                // 日付インスタンス生成
                calendar = new GregorianCalendar();
                // 現在時刻のミリ秒を残さない
                calendar.clear();
                // 不正日付か否かを調べる
                calendar.setLenient(false);
                // 日付を設定
                calendar.set(iYear.intValue(), iMonth.intValue() - 1, iDay.intValue(), iHour
                        .intValue(), iMinute.intValue(), iSecond.intValue());

                // Validation happens here: getTime throws IllegalArgumentException for an invalid
                // field. The result is in the JVM's default time zone, because the calendar was
                // built without one.
                return calendar.getTime();
            default:
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 日付文字列に対して、日数を追加する <br>
     * 
     * @param strDateTime 日付文字列("YYYYMMDDHH24MISS"形式)
     * @param strDays 追加日数
     * @return Date型日付
     */
    public static Date addDate(String strDateTime, String strDays) {
        // 日付
        if (strDateTime == null) {
            return null;
        }
        // Any string convStringToDate rejects makes the whole result null.
        Date date = convStringToDate(strDateTime);
        if (date == null) {
            return null;
        }
        // 日数(ミリ秒換算)
        long lAddDay = 0;
        // A null day count adds nothing. A non-numeric strDays throws NumberFormatException, which
        // this method does not catch.
        if (strDays != null) {
            // One day is 86,400,000 ms. "2" adds 172,800,000 ms, and "-1" moves the date back a
            // day.
            lAddDay = Long.parseLong(strDays) * 86400000L;
        }

        // Date対して指定日数加える
        date.setTime(date.getTime() + lAddDay);
        return date;
    }

    /**
     * AlarmAPIサーバを動かしているマシンの実施日時を取得します。<br>
     * フォーマットは「YYYYMMDDHH24MISS」形式です。
     * 
     * @return String
     */
    public static String getLocalSysDate() {
        // Uses the JVM clock and default time zone. getSysDate below asks the database instead.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf1.format(cal.getTime());
    }

    /**
     * 該当データベースの実施日時を取得します。<br>
     * フォーマットは「YYYYMMDDHH24MISS」形式です。
     * 
     * @param conn 現在のコネクション
     * @return String
     * @throws AlarmSystemException システムエラー
     * 
     */
    public String getSysDate(Connection conn) throws AlarmSystemException {
        // A new factory and DAO are made on every call. The connection is only passed through, so
        // the caller keeps ownership of it.
        AlarmCommonDAOFactory factory = new AlarmCommonDAOFactory();
        AlarmCommonDAO dao = factory.getAlarmSystemDAO();

        return dao.getSystemDate(conn);
    }

    /**
     * 指定されたテキストファイルをコピーする<br>
     * 
     * @param fromPath コピー元ファイルパス
     * @param toPath コピー先ファイルパス
     * @throws AlarmSystemException システムエラー
     */
    public void copyTextFile(String fromPath, String toPath) throws AlarmSystemException {
        // in and out are closed on success, and closed quietly in finally if an exception is thrown.
        BufferedReader in = null;
        BufferedWriter out = null;
        try {
            in = new BufferedReader(new FileReader(fromPath));
            out = new BufferedWriter(new FileWriter(toPath));
            String line;
            // readLine strips line terminators and newLine writes the platform separator. Line
            // endings therefore become the platform's, and a last line without a terminator gains
            // one.
            while ((line = in.readLine()) != null) {
                // テキストファイルの書き込み
                out.write(line);
                out.newLine();
            }
            out.flush();
            out.close();
            in.close();
            // The {0} placeholder is replaced through a regex. quoteReplacement stops any "$" or
            // "\" in the path from being read as group references.
            String msg = AlarmConst.LOG_MESSAGE_FILE_CREATE;
            // toPath goes in as it is, with backslashes turned into slashes.
            msg = msg.replaceAll("\\{0\\}", Matcher.quoteReplacement(toPath.replace('\\', '/')));
            Logging.info(msg);
        } catch (FileNotFoundException e) {
            // Backslashes are turned into slashes only in the logged text. The wrapped exception
            // message keeps the path as reported.
            Logging.severe(e.getClass().getName() + "\r\n"
                    + e.getMessage().replace('\\', '/'));
            throw new AlarmSystemException(e.getClass().getName() + ":"
                    + e.getMessage());
        } catch (Exception e) {
            Logging.severe(e.getClass().getName() + "\r\n" + e.getMessage());
            throw new AlarmSystemException(e.getClass().getName() + ":"
                    + e.getMessage());
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 指定ファイルを削除する
     * 
     * @param filePath ファイルパス
     */
    public void deleteFile(String filePath) {
        // File.delete's boolean result is not returned, so a missing file or a failed delete is
        // not reported to the caller.
        File file = new File(filePath);
        file.delete();
    }

    /**
     * 入力文字に対して文字変換を行う
     * 
     * @param target 対象文字
     * @return 変換後対象文字
     * @throws AlarmSystemException システムエラー
     */
    public String getCharacterConvert(String target) throws AlarmSystemException {

        String[] character = null;
        // Null input returns null rather than "", unlike convBlank. The DAO mappers therefore
        // store null for NULL columns.
        if (target == null) {
            return null;
        }
        // The rule list is fetched from the config singleton on every call. A null list means no
        // conversion, and the input is returned as is.
        List list = AlarmCharacterConfig.getInstance().getConvertList();
        if (list == null) {
            return target;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each entry is split at its first comma only. "a,b,c" gives pattern "a" and
            // replacement "b,c", so a replacement may contain commas but a pattern may not. An
            // entry must contain at least one comma, or character[1] does not exist.
            character = String.valueOf(list.get(i)).split(",", 2);
            // The left part is a regular expression and the right part a replacement string in
            // which "$" and "\" are special. Rules apply in list order, each to the previous
            // rule's output, so a later rule also sees text produced by earlier ones.
            target = target.replaceAll(character[0], character[1]);
        }
        return target;
    }
}
