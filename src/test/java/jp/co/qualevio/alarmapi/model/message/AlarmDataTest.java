/*
 * Tests AlarmData.registAlarm on the fresh database. Raising writes one E_MESSAGE row and one
 * E_KOJINMESSAGE row per recipient, and aggregated messages merge on the same day. It also covers
 * release by key, recipient selection by sales area and position, and error paths that must leave
 * both tables empty. Requests come from AlarmExample's helpers, so origin POS01 and the raise
 * category apply throughout.
 */
package jp.co.qualevio.alarmapi.model.message;

import static jp.co.qualevio.alarmapi.example.AlarmExample.newAlarm;
import static jp.co.qualevio.alarmapi.example.AlarmExample.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import jp.co.qualevio.alarmapi.AlarmDBTestCase;
import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.ErrorMessageDataBean;
import jp.co.qualevio.alarmapi.common.config.AlarmMessageConfig;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.parameter.AlarmRegistParameter;

public class AlarmDataTest extends AlarmDBTestCase {

    /**
     * Ordered by message then person so row order is stable for list comparison.
     */
    private static final String RECIPIENTS = "SELECT MESSAGE_NB, KOJIN_ID, TUTI_KB, KAIJO_FG FROM E_KOJINMESSAGE ORDER BY MESSAGE_NB, KOJIN_ID";

    /**
     * Returns registAlarm's error list; an empty list means success.
     */
    private List regist(AlarmMessageDataBean bean) throws Exception {
        return new AlarmData().registAlarm(conn, new AlarmRegistParameter(bean));
    }

    /**
     * Expects exactly one error and checks both its code and its text.
     */
    private void assertError(String code, String text, List errors) {
        assertEquals(1, errors.size());
        assertEquals(code, ((ErrorMessageDataBean) errors.get(0)).getErrorCd());
        assertEquals(text, ((ErrorMessageDataBean) errors.get(0)).getErrorMsg());
    }

    /** 送信先ごとに1行、職種の通知区分で登録され、履歴にはテンプレートの値が埋められる。 */
    @Test
    public void raiseWritesHistoryAndOneRowPerRecipient() throws Exception {
        // The "$1" and the trailing backslash must reach the stored text literally rather than act
        // as a group reference and an escape.
        AlarmMessageDataBean bean = newAlarm("ALM001", "KEY-1", send(null, null, "010101", "9999"), "東京販区", "冷蔵庫の停止 $1 \\");
        bean.getList(AlarmMessageDataBean.ALM_SEND_INFO).add(send(null, null, "010102", "9999"));

        assertEquals(Collections.EMPTY_LIST, regist(bean));
        // The first message in a fresh database gets number 1, written back into the request bean.
        assertEquals("1", bean.getData(AlarmMessageDataBean.ALM_MESSAGE_NB));
        // PARAMETER3 holds the release key KEY-1 and PARAMETER6 the occurrence count, 1 after the
        // first raise.
        assertEquals(Arrays.asList("1 ALM001 東京販区で冷蔵庫の停止 $1 \\が発生しました。 POS01 1 24 04 30 KEY-1 1"),
                rows("SELECT MESSAGE_NB, MESSAGE_ID, MESSAGE_TX, HASEIMOTO, JUYODO, TAIOKIGEN, GENRE, DATAHOJIKIKAN, PARAMETER3, PARAMETER6 FROM E_MESSAGE"));
        // Each recipient row gets its own notify category (K001 0, K002 1), and both start with
        // release flag 0.
        assertEquals(Arrays.asList("1 K001 0 0", "1 K002 1 0"), rows(RECIPIENTS));
    }

    /** 集約メッセージは同じ日には1行のまま件数が増え、送信先は重複せず新しい人だけ追加される。別の日は新しい行になる。 */
    @Test
    public void aggregatedMessageIsMergedOnTheSameDay() throws Exception {
        assertEquals(Collections.EMPTY_LIST, regist(newAlarm("ALM002", "KEY-2", send(null, null, "010101", "9999"), "東京販区")));
        // Repeats ID and key on the same day with a new value and an extra recipient.
        AlarmMessageDataBean again = newAlarm("ALM002", "KEY-2", send(null, null, "010101", "9999"), "大阪販区 $1");
        again.getList(AlarmMessageDataBean.ALM_SEND_INFO).add(send(null, null, "010102", "9999"));

        assertEquals(Collections.EMPTY_LIST, regist(again));
        // The merge reuses message 1, the text takes the latest value, and PARAMETER6 goes from 1
        // to 2.
        assertEquals("1", again.getData(AlarmMessageDataBean.ALM_MESSAGE_NB));
        assertEquals(Arrays.asList("1 大阪販区 $1の売上が目標を下回りました。 90 1 2"),
                rows("SELECT MESSAGE_NB, MESSAGE_TX, DATAHOJIKIKAN, PARAMETER4, PARAMETER6 FROM E_MESSAGE"));
        // K001 was named by both requests but appears once; only K002 is added.
        assertEquals(Arrays.asList("1 K001 0 0", "1 K002 1 0"), rows(RECIPIENTS));

        AlarmMessageDataBean otherDay = newAlarm("ALM002", "KEY-2", send(null, null, "010101", "9999"), "東京販区");
        // A different day starts message 2 with count 1, while message 1 stays at 2.
        otherDay.setData(AlarmMessageDataBean.ALM_HASEI_TS, "20200101090000");
        assertEquals(Collections.EMPTY_LIST, regist(otherDay));
        assertEquals(Arrays.asList("1 2", "2 1"), rows("SELECT MESSAGE_NB, PARAMETER6 FROM E_MESSAGE ORDER BY MESSAGE_NB"));
    }

    /** 解除は解除KEYの一致するメッセージの送信先だけを解除済み（2）にする。 */
    @Test
    public void releaseByKeyTouchesOnlyThatMessage() throws Exception {
        regist(newAlarm("ALM001", "KEY-1", send(null, null, "010101", "9999"), "a", "b"));
        regist(newAlarm("ALM002", "KEY-2", send(null, null, "010101", "9999"), "a"));
        AlarmMessageDataBean release = new AlarmMessageDataBean();
        // "$2" in the origin must be stored literally as UPDATE_ID.
        release.setData(AlarmMessageDataBean.ALM_HASEIMOTO, "POS$2");
        release.setData(AlarmMessageDataBean.ALM_PARAMETER2, "1");
        release.setData(AlarmMessageDataBean.ALM_PARAMETER3, "KEY-1");

        assertEquals(Collections.EMPTY_LIST, regist(release));
        // Only message 1, raised with KEY-1, changes its flag to 2; message 2 keeps 0.
        assertEquals(Arrays.asList("1 K001 0 2", "2 K001 0 0"), rows(RECIPIENTS));
        assertEquals(Arrays.asList("POS$2"), rows("SELECT UPDATE_ID FROM E_KOJINMESSAGE WHERE MESSAGE_NB = 1"));
    }

    /** 販区「全て」は小業種の下位組織を設定の階層までたどり、所属は本店・全店・個別で絞る。 */
    @Test
    public void recipientsBySalesAreaAndPosition() throws Exception {
        // The three requests differ only in the position code and each creates its own message 1,
        // 2 and 3; the same area reaches three, one and one persons respectively.
        regist(newAlarm("ALM001", "K", send(null, "0101", "0000", "9999"), "a", "b"));
        regist(newAlarm("ALM001", "K", send(null, "0101", "0000", "0000"), "a", "b"));
        regist(newAlarm("ALM001", "K", send(null, "0101", "0000", "ST02"), "a", "b"));

        assertEquals(Arrays.asList("1 K001", "1 K002", "1 K006", "2 K003", "3 K002"),
                rows("SELECT MESSAGE_NB, KOJIN_ID FROM E_KOJINMESSAGE ORDER BY MESSAGE_NB, KOJIN_ID"));
    }

    /** 送信先がいなければ（削除済みの組織の人しかいない場合も） ERROR0009 で何も登録しない。 */
    @Test
    public void noRecipientWritesNothing() throws Exception {
        // HQ01 matches nobody, so ERROR0009 comes back in the list rather than being thrown.
        assertError("ERROR0009", "送信先が存在しません。", regist(newAlarm("ALM001", "K", send(null, null, "010101", "HQ01"), "a", "b")));
        // 010102 reached K002 in the raise test; with organisation 30010102 marked deleted, the
        // same target finds nobody.
        execute("UPDATE R_SOSIKI SET DELETE_FG = '1' WHERE SOSIKI_ID = '30010102'");
        assertError("ERROR0009", "送信先が存在しません。", regist(newAlarm("ALM001", "K", send(null, null, "010102", "9999"), "a", "b")));
        // Neither failed request leaves a history row.
        assertEquals(Arrays.asList("0"), rows("SELECT COUNT(*) FROM E_MESSAGE"));
    }

    /** 業種・販区コードがひとつもなければ、設定された ERROR0012 の文言で例外になり、ログにも書かれる。 */
    @Test
    public void noIndustryOrSalesAreaCodeThrowsTheConfiguredText() throws Exception {
        // Reads the text from the message configuration, so the thrown message is tied to the
        // configured ERROR0012 entry.
        String text = AlarmMessageConfig.getInstance().getErrorMessage("ERROR0012");
        assertEquals("大業種、小業種、販区の指定が不正です。", text);
        try {
            // Unlike the list errors above, this case throws, and the same text is logged at
            // WARNING level.
            regist(newAlarm("ALM001", "K", send(null, null, null, "9999"), "a", "b"));
            fail();
        } catch (AlarmSystemException e) {
            assertEquals(text, e.getMessage());
        }
        assertTrue(logText().contains("WARNING jp.co.qualevio.alarmapi.common.log.Logging output " + text));
    }

    /** テンプレートが削除済み、付加文字込みで1000バイト超、データ保持期間が数値でないか4桁以上なら、エラーで何も登録しない。 */
    @Test
    public void messageHistoryErrorsWriteNothing() throws Exception {
        // 1000 x's plus "a" and the template's own text exceed the 1000-byte limit.
        char[] longValue = new char[1000];
        Arrays.fill(longValue, 'x');
        assertError("ERROR0002", "メッセージ内容が不正です。",
                regist(newAlarm("ALM001", "K", send(null, null, "010101", "9999"), "a", new String(longValue))));

        // A non-numeric and then a 4-digit retention period each give ERROR0002 with the retention
        // text.
        execute("UPDATE R_MESSAGE SET DATAHOJIKIKAN = 'abc' WHERE MESSAGE_ID = 'ALM001'");
        assertError("ERROR0002", "データ保持期間が不正です。", regist(newAlarm("ALM001", "K", send(null, null, "010101", "9999"), "a", "b")));
        execute("UPDATE R_MESSAGE SET DATAHOJIKIKAN = '1000' WHERE MESSAGE_ID = 'ALM001'");
        assertError("ERROR0002", "データ保持期間が不正です。", regist(newAlarm("ALM001", "K", send(null, null, "010101", "9999"), "a", "b")));

        // A template marked deleted cannot be read, giving ERROR0006.
        execute("UPDATE R_MESSAGE SET DELETE_FG = '1' WHERE MESSAGE_ID = 'ALM001'");
        assertError("ERROR0006", "メッセージ内容を取得できません。", regist(newAlarm("ALM001", "K", send(null, null, "010101", "9999"), "a", "b")));

        // DUAL yields one row holding both counts; after four rejected requests both must be 0.
        assertEquals(Arrays.asList("0 0"), rows("SELECT (SELECT COUNT(*) FROM E_MESSAGE), (SELECT COUNT(*) FROM E_KOJINMESSAGE) FROM DUAL"));
    }
}
