/*
 * Tests the AlarmFileUtil checks for dates, byte length, prohibited characters and integer text.
 */
package jp.co.qualevio.alarmapi.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AlarmFileUtilTest {

    /** 14桁の実在する日時だけを受け付ける（年0000は日付を見ない）。 */
    @Test
    public void isDate() {
        assertTrue(AlarmFileUtil.isDate("20240229235959"));
        // Year 0000 skips the calendar check, so month 99 and day 99 pass.
        assertTrue(AlarmFileUtil.isDate("00009999000000"));
        assertFalse(AlarmFileUtil.isDate("2024022923595"));
        assertFalse(AlarmFileUtil.isDate("20241301000000"));
        assertFalse(AlarmFileUtil.isDate("20240230000000"));
        // Hour 24 is out of range, and a letter fails even in the seconds position.
        assertFalse(AlarmFileUtil.isDate("20240101240000"));
        assertFalse(AlarmFileUtil.isDate("2024010112000a"));
    }

    /** 長さはバイトで数える。 */
    @Test
    public void isLengthCountsBytes() {
        // Two fit in 6 and three do not, so each あ counts as 3 bytes.
        assertTrue(AlarmFileUtil.isLength("ああ", 6));
        assertFalse(AlarmFileUtil.isLength("あああ", 6));
        // null fails rather than counting as length 0.
        assertFalse(AlarmFileUtil.isLength(null, 6));
    }

    /** 設定の禁止文字を含むか null なら不可。 */
    @Test
    public void isProhibition() throws Exception {
        assertTrue(AlarmFileUtil.isProhibition("ALM-001 東京"));
        assertFalse(AlarmFileUtil.isProhibition("a<b"));
        assertFalse(AlarmFileUtil.isProhibition(null));
    }

    /** 整数だけを数値とみなす。 */
    @Test
    public void isNumber() {
        assertTrue(AlarmFileUtil.isNumber("090"));
        // A decimal point fails; leading zeros pass.
        assertFalse(AlarmFileUtil.isNumber("1.5"));
    }
}
