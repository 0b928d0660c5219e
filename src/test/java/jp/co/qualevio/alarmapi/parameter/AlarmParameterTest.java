/*
 * Tests the request validators without a database: AlarmRegistParameter for raise and release,
 * AlarmSelectSendParameter for the industry and sales area combination, and
 * AlarmSelectSendDataParameter for send data queries. Each checkParameter returns error beans,
 * compared here through their "code:text" toString form in the order the validator adds them.
 */
package jp.co.qualevio.alarmapi.parameter;

import static jp.co.qualevio.alarmapi.example.AlarmExample.newAlarm;
import static jp.co.qualevio.alarmapi.example.AlarmExample.send;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.ErrorMessageDataBean;

public class AlarmParameterTest {

    /** エラーを「コード:文言」の一覧にする。 */
    private static List<String> texts(List errors) {
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < errors.size(); i++) {
            result.add(errors.get(i).toString());
        }
        return result;
    }

    /**
     * Validates a raise or release request and returns its errors as strings.
     */
    private static List<String> check(AlarmMessageDataBean bean) throws Exception {
        return texts(new AlarmRegistParameter(bean).checkParameter());
    }

    /** 正しい発生要求はエラーなし。必須の空欄、長すぎる値、禁止文字、解除区分の誤りはそれぞれの文言になる。置換文字列はそのまま埋まる。 */
    @Test
    public void registRequestIsChecked() throws Exception {
        // newAlarm's defaults with one valid recipient pass every check.
        assertEquals(Arrays.asList(), check(newAlarm("ALM001", "KEY-1", send(null, null, "010101", "9999"))));

        AlarmMessageDataBean bean = newAlarm("ALM001", "KEY-1", send(null, null, "010101", "9999"));
        bean.setData(AlarmMessageDataBean.ALM_HASEIMOTO, "");
        assertEquals(Arrays.asList("ERROR0001:発生元は必須です。"), check(bean));

        // Three faults at once: a 14-character origin, "<" in the ID and a null release category.
        // They are reported as category, ID, origin, not in the order they were set here.
        bean.setData(AlarmMessageDataBean.ALM_HASEIMOTO, "POS-0123456789");
        bean.setData(AlarmMessageDataBean.ALM_MESSAGE_ID, "ALM<1>");
        bean.setData(AlarmMessageDataBean.ALM_PARAMETER2, null);
        assertEquals(Arrays.asList("ERROR0002:解除区分が不正です。", "ERROR0005:メッセージIDに禁止文字が含まれています。",
                "ERROR0003:発生元は半角12文字以内で入力してください。"), check(bean));

        // "$1" and the backslash in an argument appear unchanged when filling {0} and {1}.
        ErrorMessageDataBean error = new ErrorMessageDataBean();
        error.setErrorMsg("{0}は{1}です。", "C:\\$1", "12");
        assertEquals("C:\\$1は12です。", error.getErrorMsg());
    }

    /** 解除要求は発生元と解除KEYだけを確かめる。 */
    @Test
    public void releaseRequestNeedsOriginAndKey() throws Exception {
        AlarmMessageDataBean release = new AlarmMessageDataBean();
        release.setData(AlarmMessageDataBean.ALM_PARAMETER2, "1");
        // Both missing fields are reported together, origin before key.
        assertEquals(Arrays.asList("ERROR0001:発生元は必須です。", "ERROR0001:解除KEYは必須です。"), check(release));
        release.setData(AlarmMessageDataBean.ALM_HASEIMOTO, "POS01");
        release.setData(AlarmMessageDataBean.ALM_PARAMETER3, "KEY-1");
        assertEquals(Arrays.asList(), check(release));
    }

    /** 大業種・小業種・販区の組み合わせ：全て「0000」、全て個別、1つだけ、小業種個別（大業種が「全て」以外）、大業種と販区は可。それ以外と無指定は ERROR0012。所属は必須。 */
    @Test
    public void codeCombinationRule() throws Exception {
        // Each triple is daigyousyu, syougyousyu, hanku; null means not given.
        String[][] allowed = {{"0000", "0000", "0000"}, {"01", "0101", "010101"}, {null, null, "0000"},
                {null, "0101", "0000"}, {"01", "0101", null}, {"01", null, "010101"}};
        for (int i = 0; i < allowed.length; i++) {
            assertEquals(Arrays.asList(), texts(new AlarmSelectSendParameter(
                    send(allowed[i][0], allowed[i][1], allowed[i][2], "9999")).checkParameter()));
        }
        // No code at all, or 0000 industry with a specific small industry and no area, is
        // rejected.
        String[][] rejected = {{null, null, null}, {"0000", "0101", null}};
        for (int i = 0; i < rejected.length; i++) {
            assertEquals(Arrays.asList("ERROR0012:大業種、小業種、販区の指定が不正です。"), texts(new AlarmSelectSendParameter(
                    send(rejected[i][0], rejected[i][1], rejected[i][2], "9999")).checkParameter()));
        }
        // A position of a single space counts as missing.
        assertEquals(Arrays.asList("ERROR0001:所属は必須です。"),
                texts(new AlarmSelectSendParameter(send(null, null, "0000", " ")).checkParameter()));
    }

    /** 送信データ取得要求：メッセージ番号は必須で数値、通知区分とステータスは一覧の要素ごとに確かめる。 */
    @Test
    public void selectSendDataRequestIsChecked() throws Exception {
        AlarmMessageDataBean bean = new AlarmMessageDataBean();
        assertEquals(Arrays.asList("ERROR0001:メッセージ番号は必須です。"), texts(new AlarmSelectSendDataParameter(bean).checkParameter()));

        bean.setData(AlarmMessageDataBean.ALM_MESSAGE_NB, "12a");
        // Each bad list element gives its own error: "3" once for notify category, "x" and "9"
        // once each for status; "12a" is not a number.
        bean.setList(AlarmMessageDataBean.ALM_TUTI_KB, Arrays.asList("0", "3"));
        bean.setList(AlarmMessageDataBean.ALM_STATUS, Arrays.asList("2", "x", "9"));
        assertEquals(Arrays.asList("ERROR0002:メッセージ番号が不正です。", "ERROR0002:通知区分が不正です。",
                "ERROR0002:ステータスが不正です。", "ERROR0002:ステータスが不正です。"),
                texts(new AlarmSelectSendDataParameter(bean).checkParameter()));

        bean.setData(AlarmMessageDataBean.ALM_MESSAGE_NB, "12");
        // Notify categories 0, 1 and 2 and status 0 are accepted.
        bean.setList(AlarmMessageDataBean.ALM_TUTI_KB, Arrays.asList("0", "1", "2"));
        bean.setList(AlarmMessageDataBean.ALM_STATUS, Arrays.asList("0"));
        assertEquals(Arrays.asList(), texts(new AlarmSelectSendDataParameter(bean).checkParameter()));
    }
}
