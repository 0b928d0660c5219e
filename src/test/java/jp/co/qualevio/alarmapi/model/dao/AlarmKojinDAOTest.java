/*
 * Tests person search through the DAO factory: filtering by ID list, partial name and kana prefix,
 * ordering by the given sort key and direction, and the character conversion applied to values
 * read back.
 */
package jp.co.qualevio.alarmapi.model.dao;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import jp.co.qualevio.alarmapi.AlarmDBTestCase;
import jp.co.qualevio.alarmapi.bean.AlarmKojinDataBean;

public class AlarmKojinDAOTest extends AlarmDBTestCase {

    /**
     * Formats each found bean as "ID name kana" so results compare as plain strings in their
     * returned order.
     */
    private List<String> search(AlarmKojinDataBean cond) throws Exception {
        List found = new AlarmKojinDAOFactory().getAlarmSystemDAO().selectKojinData(conn, cond);
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < found.size(); i++) {
            AlarmKojinDataBean kojin = (AlarmKojinDataBean) found.get(i);
            result.add(kojin.getData(AlarmKojinDataBean.ALM_KOJIN_ID) + " " + kojin.getData(AlarmKojinDataBean.ALM_KOJIN_NA) + " " + kojin.getData(AlarmKojinDataBean.ALM_KOJIN_KN));
        }
        return result;
    }

    /** ID、名前（部分一致）、ふりがな（前方一致）で検索し、指定の順に並べる。削除済みの個人は出ない。 */
    @Test
    public void searchPersons() throws Exception {
        AlarmKojinDataBean cond = new AlarmKojinDataBean();
        // K005 is requested but must not be returned; only K001 and K003 come back, in the order
        // set by sort "0" and type "1".
        cond.setList(AlarmKojinDataBean.ALM_KOJIN_ID, Arrays.asList("K001", "K003", "K005"));
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_SORT_1, "0");
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_SORTTYPE_1, "1");
        assertEquals(Arrays.asList("K003 鈴木一郎 すずきいちろう", "K001 山田太郎 やまだたろう"), search(cond));

        cond = new AlarmKojinDataBean();
        // 田 matches anywhere in the name, so both 山田 (middle) and 田中 (start) are found.
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_NA, "田");
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_SORT_1, "1");
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_SORTTYPE_1, "0");
        assertEquals(Arrays.asList("K001 山田太郎 やまだたろう", "K004 田中次郎 たなかじろう"), search(cond));

        cond = new AlarmKojinDataBean();
        // Either prefix may match, so さとう and やまだ both come back, ordered by sort "2", type "0".
        cond.setList(AlarmKojinDataBean.ALM_KOJIN_KN, Arrays.asList("や", "さ"));
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_SORT_1, "2");
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_SORTTYPE_1, "0");
        assertEquals(Arrays.asList("K002 佐藤花子 さとうはなこ", "K001 山田太郎 やまだたろう"), search(cond));
    }

    /** データベースから読んだ文字列には AlarmCharacter.properties の変換がかかる。 */
    @Test
    public void readValuesAreConverted() throws Exception {
        // U+301C and U+2212 are stored as they are by plain SQL and come back as U+FF5E and
        // U+FF0D, so the conversion happens when values are read.
        execute("INSERT INTO R_KOJIN VALUES ('K007', '波\u301C太\u2212', 'なみた', '0')");
        AlarmKojinDataBean cond = new AlarmKojinDataBean();
        cond.setList(AlarmKojinDataBean.ALM_KOJIN_ID, Arrays.asList("K007"));
        assertEquals(Arrays.asList("K007 波\uFF5E太\uFF0D なみた"), search(cond));
    }
}
