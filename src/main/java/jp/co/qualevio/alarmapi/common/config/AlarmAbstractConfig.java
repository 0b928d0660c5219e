/*
 * Base class for the configuration singletons. It finds a properties resource, loads it and
 * reshapes the loaded values. getProperties tries four lookups in turn; when none gives a readable
 * resource, it writes a help file and throws AlarmSystemException. Subclasses pass the returned
 * Properties to three helpers, which read a range of zero-padded numbered keys, split one value
 * into tokens, or read key.0, key.1, ... and split each value into a pair. Each call reads the
 * resource again.
 */
package jp.co.qualevio.alarmapi.common.config;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * プロパティファイルの読み込みを集約する抽象クラス<br/>
 * <ul>
 * <li>プロパティファイルの読み込み</li>
 * </ul>
 *
 */
public abstract class AlarmAbstractConfig {

    /** シングルトンのインスタンス <BR/> */
    private static AlarmAbstractConfig instance = null;

    /** エラーファイル <BR/> */
    private final static String ERRORFILE_NAME = "/AlarmReadError.log";

    /**
     * 指定されたプロパティファイルを読込みオブジェクト返却する。
     *
     * @param propertiesFilePath プロパティファイルパス
     *
     * @return 読込み済みオブジェクト
     *
     * @throws AlarmSystemException 指定されたパスのプロパティファイルが存在しない場合
     */
    protected Properties getProperties(String propertiesFilePath) throws AlarmSystemException {
        try {
            // クラスからの相対・絶対パスで探す
            InputStream inputStream = this.getClass().getResourceAsStream(
                    new StringBuffer("/WEB-INF/").append(propertiesFilePath).toString());
            // Without a leading slash, the name is resolved relative to the package of the runtime
            // subclass, not the classpath root.
            if (inputStream == null){
                inputStream = this.getClass().getResourceAsStream(propertiesFilePath);
            }
            // システムクラスローダーで探す
            if (inputStream == null){
                // Tries the same two names again through the system class loader.
                inputStream = ClassLoader.getSystemResourceAsStream(
                        new StringBuffer("/WEB-INF/").append(propertiesFilePath).toString());
            }
            if (inputStream == null){
                inputStream = ClassLoader.getSystemResourceAsStream(propertiesFilePath);
            }
            Properties configuration = new Properties();
            // When all four lookups return null, load receives null and throws
            // NullPointerException, and the catch below then writes the error report.
            configuration.load(inputStream);
            inputStream.close();
            return configuration;
        } catch (Exception ex) {

            FileWriter fw = null;
            BufferedWriter bw = null;

            try {
                // The report goes to a fixed absolute path and is truncated on each failure, so it
                // only ever holds the last failed load. If the file cannot be opened, the
                // IOException clause applies.
                fw = new FileWriter(ERRORFILE_NAME);
                bw = new BufferedWriter(fw);

                // The boot class path entries are split on ";" and listed one per line as places
                // to put the file. Java 9 and later have no boot class path, so none are listed.
                String systemEnv = System.getProperty("sun.boot.class.path", "");

                // With the empty default, split returns one empty element, so the loop writes a
                // single empty line.
                String[] envs = systemEnv.split(";");

                System.out.println();
                bw.write(new StringBuffer("設定ファイル").append(propertiesFilePath).append("の読み込みに失敗しました。\r\n")
                        .toString());
                bw.write("下記を参照し設定ファイルを設置してください。\r\n");
                for (int i = 0; i < envs.length; i++) {
                    bw.write(new StringBuffer(String.valueOf(envs[i])).append("\r\n").toString());
                }
                // This is not an IOException, so it leaves the method directly, after finally has
                // flushed and closed the report.
                throw new AlarmSystemException(AlarmConst.LOG_MESSAGE_FILE_NOTFOUND);
            } catch (IOException ioex) {
                // A failure while writing the report replaces the not-found error with the
                // exception's class name and message, joined by a colon.
                throw new AlarmSystemException(new StringBuffer(String.valueOf(ioex.getClass().getName())).append(":")
                        .append(ioex.getMessage()).toString());
            } finally {
                // Errors while closing are swallowed so that they cannot replace the exception
                // already being thrown.
                try {
                    if (bw != null) {
                        bw.flush();
                        bw.close();
                    }
                } catch (Exception e) {
                }
                try {
                    if (fw != null) {
                        fw.close();
                    }
                } catch (Exception e) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * プロパティの連番リストを取得する。
     *
     * @param configuration プロパティ
     * @param keys キーの設定
     * @param startIndex 開始番号
     * @param endIndex 終了番号
     * @param figure 桁数
     * @return 取得したプロパティリスト(Map)
     */
    protected Map getPropertiesMap(Properties configuration, String keys, int startIndex, int endIndex, int figure) {
        String keyNum = null;
        Map map = new java.util.LinkedHashMap();
        // Both ends are inclusive, and a start above the end gives an empty map. Example: keys
        // "msg", 8 to 10 and figure 2 read msg.08, msg.09 and msg.10.
        for (int count = startIndex; count <= endIndex; count++) {
            keyNum = String.valueOf(count);
            // Pads with leading zeros up to figure digits; a number that already has that many
            // digits or more is left as is.
            while (keyNum.length() < figure) {
                keyNum = new StringBuffer("0").append(keyNum).toString();
            }

            // A missing property still adds its number, mapped to null, and the LinkedHashMap
            // keeps numeric order.
            map.put(keyNum, configuration.getProperty(new StringBuffer(String.valueOf(keys)).append(".").append(keyNum)
                    .toString()));
        }

        return map;
    }

    /**
     * 指定されたプロパティを分割して取得します。
     * @param configuration プロパティ
     * @param keys キーの設定
     * @param separateString プロパティ値を区切る文字
     * @return プロパティ値(Map)
     */
    protected Map getPropertiesSeparate(Properties configuration, String keys, String separateString) {
        Map map = new java.util.LinkedHashMap();
        // A missing property passes null to StringTokenizer, which throws NullPointerException.
        // Each character of separateString is a delimiter and empty tokens are skipped, so "a,,b"
        // gives a and b.
        StringTokenizer strToken = new StringTokenizer(configuration.getProperty(keys), separateString);
        String strVal = null;
        while (strToken.hasMoreTokens()) {
            strVal = strToken.nextToken();
            // Each token maps to itself, so duplicates collapse into one entry at their first
            // position.
            map.put(strVal, strVal);
        }
        return map;
    }

    /**
     * 指定されたプロパティ内で、key+(連番)に一致するキー、値を取得する。
     *
     * @param configuration プロパティ
     * @param keys キーの設定
     * @param separeteString 区切り
     * @return プロパティ値(Map)
     */
    protected Map getPropertiesSplit(Properties configuration, String keys, String separeteString) {
        String value = null;
        Map map = new java.util.LinkedHashMap();
        int count = 0;
        while (true) {
            value = configuration.getProperty(new StringBuffer(String.valueOf(keys)).append(".")
                    .append(String.valueOf(count)).toString());
            // Numbering starts at 0 with no padding and stops at the first gap: with key.0 and
            // key.2, only key.0 is read.
            if (value == null) {
                break;
            }
            // The separator is a regular expression, and the limit of 2 splits only at its first
            // match. "A,B,C" gives A and "B,C", while "A," gives A and an empty string. A value
            // with no separator ends the scan.
            String[] strArray = value.split(separeteString, 2);
            if (strArray.length != 2) {
                break;
            } else {
                // A repeated left part keeps its first position but takes the later value.
                map.put(strArray[0], strArray[1]);
                count++;
            }
        }

        return map;
    }
}
