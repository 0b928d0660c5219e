/*
 * Checks the AlarmCommon date and file helpers, the Logging line format and settings-file loading,
 * using the fresh database that AlarmDBTestCase provides.
 */
package jp.co.qualevio.alarmapi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import jp.co.qualevio.alarmapi.AlarmDBTestCase;
import jp.co.qualevio.alarmapi.common.config.AlarmAbstractConfig;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

public class AlarmCommonTest extends AlarmDBTestCase {

    /**
     * Builds expected Date values from the same 14-digit yyyyMMddHHmmss form that the code under
     * test reads and writes.
     */
    private static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyyMMddHHmmss").parse(text);
    }

    /** データベースの日時は14桁で、今の時刻に近い。 */
    @Test
    public void sysDateComesFromTheDatabase() throws Exception {
        String sysDate = new AlarmCommon().getSysDate(conn);
        assertTrue(sysDate.matches("\\d{14}"));
        // Allows at most 60000 ms between database time and JVM time.
        assertTrue(Math.abs(date(sysDate).getTime() - System.currentTimeMillis()) < 60000L);
    }

    /** 14桁の正しい日時だけを変換し、日数を足す。 */
    @Test
    public void dateHelpers() throws Exception {
        assertEquals(date("20240229235959"), AlarmCommon.convStringToDate("20240229235959"));
        // 2023 has no 29 February, so the result must be null rather than a rolled-over date; the
        // next line rejects a 12-digit value.
        assertNull(AlarmCommon.convStringToDate("20230229000000"));
        assertNull(AlarmCommon.convStringToDate("202402291200"));
        // Adding "2" days to 28 Feb 2024 12:00 passes the leap day: 29 Feb, then 1 Mar 12:00.
        assertEquals(date("20240301120000"), AlarmCommon.addDate("20240228120000", "2"));
        // Month 13 is invalid, so addDate returns null instead of a date.
        assertNull(AlarmCommon.addDate("20241301120000", "2"));
    }

    /** テキストファイルを行ごとに写し、元がなければ例外にする。 */
    @Test
    public void copyTextFile() throws Exception {
        File from = File.createTempFile("alarm", ".txt");
        File to = File.createTempFile("alarm", ".txt");
        Files.write(from.toPath(), Arrays.asList("一行目", "second"), StandardCharsets.UTF_8);
        new AlarmCommon().copyTextFile(from.getPath(), to.getPath());
        assertEquals(Arrays.asList("一行目", "second"), Files.readAllLines(to.toPath(), StandardCharsets.UTF_8));

        // With the source deleted, the second copy must fail with the wrapped message, which
        // starts with the underlying exception's class name and a colon.
        from.delete();
        try {
            new AlarmCommon().copyTextFile(from.getPath(), to.getPath());
            fail();
        } catch (AlarmSystemException e) {
            assertTrue(e.getMessage().startsWith("java.io.FileNotFoundException:"));
        }
        to.delete();
    }

    /** Logging の行は設定のファイルに設定の書式で書かれる。 */
    @Test
    public void loggingWritesTheConfiguredFormat() throws Exception {
        // nanoTime makes the line unique, so a match cannot come from an earlier test's output
        // left in the log files.
        String message = "log line " + System.nanoTime();
        Logging.severe(message);
        // (?s) lets .* span the other log lines; the expected line is date, time, level SEVERE,
        // the source "Logging output", then the message.
        assertTrue(logText().matches("(?s).*\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2} SEVERE "
                + "jp\\.co\\.qualevio\\.alarmapi\\.common\\.log\\.Logging output " + message + "\n.*"));
    }

    /** 設定ファイルが見つからなければ AlarmSystemException になる。 */
    @Test
    public void missingSettingsFileThrowsAlarmSystemException() throws Exception {
        try {
            // The anonymous subclass calls getProperties from an instance initializer, so a
            // missing classpath resource throws while the object is being constructed.
            new AlarmAbstractConfig() {
                {
                    getProperties("/AlarmMissing.properties");
                }
            };
            fail();
        } catch (AlarmSystemException e) {
            assertEquals("指定されたファイルが見つかりません。", e.getMessage());
        }
    }
}
