/*
 * Runs the library end to end on one connection. It loads the driver and rebuilds the database,
 * then raises an alarm with two recipients, raises an aggregated alarm twice and releases the
 * first alarm by its key. It then checks a request with an empty origin and searches persons,
 * printing each result list and the affected table rows. The tests reuse the static helpers
 * createDatabase, newAlarm and send, so changing their defaults changes test expectations.
 */
package jp.co.qualevio.alarmapi.example;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.LogManager;

import jp.co.qualevio.alarmapi.bean.AlarmKojinDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendBean;
import jp.co.qualevio.alarmapi.common.AlarmCommon;
import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.AlarmDBCommon;
import jp.co.qualevio.alarmapi.common.config.AlarmDBConfig;
import jp.co.qualevio.alarmapi.model.dao.AlarmKojinDAOFactory;
import jp.co.qualevio.alarmapi.model.message.AlarmData;
import jp.co.qualevio.alarmapi.parameter.AlarmRegistParameter;

/**
 * 呼び出し側の例：アラームの発生、集約、解除、入力チェック、個人検索を順に行い、結果と登録された行を表示する。
 */
public class AlarmExample {

    public static void main(String[] args) throws Exception {
        // 呼び出し側の役目：接続を用意し、スキーマとマスタデータを作成する
        // ライブラリのログは設定ファイルの出力先にだけ書かせる（コンソールへの重複出力を止める）
        LogManager.getLogManager().reset();
        // Registers the JDBC driver; it must run before DriverManager.getConnection.
        new AlarmDBCommon();
        AlarmDBConfig db = AlarmDBConfig.getInstance();
        Connection conn = DriverManager.getConnection(db.getDbUrl(), db.getDbUser(), db.getDbPassword());
        createDatabase(conn);

        // One AlarmData serves every request below, all on the same conn.
        AlarmData alarmData = new AlarmData();

        System.out.println("== アラーム発生 ALM001");
        AlarmMessageDataBean bean = newAlarm("ALM001", "KEY-001", send(null, null, "010101", "9999"), "東京販区", "冷蔵庫の停止");
        // newAlarm stores a mutable ArrayList, so adding to the list returned here gives the
        // request a second recipient.
        bean.getList(AlarmMessageDataBean.ALM_SEND_INFO).add(send(null, null, "010102", "9999"));
        AlarmRegistParameter param = new AlarmRegistParameter(bean);
        // checkParameter and registAlarm both return lists of error beans; an empty list printed
        // here means the request passed.
        System.out.println("チェック結果: " + param.checkParameter());
        // String concatenation evaluates left to right, so registAlarm runs first and getData then
        // reads the message number it wrote back into the bean.
        System.out.println("登録結果: " + alarmData.registAlarm(conn, param) + " メッセージ番号=" + bean.getData(AlarmMessageDataBean.ALM_MESSAGE_NB));
        print(conn, "SELECT MESSAGE_NB, MESSAGE_ID, MESSAGE_TX, DATAHOJIKIKAN, PARAMETER3, PARAMETER6 FROM E_MESSAGE");
        print(conn, "SELECT MESSAGE_NB, KOJIN_ID, TUTI_KB, STATUS, KAIJO_FG FROM E_KOJINMESSAGE ORDER BY KOJIN_ID");

        System.out.println("== 集約メッセージ ALM002 を2回発生");
        // Both requests share ID ALM002, key KEY-002 and today's date, so the second merges into
        // the first message and raises its count instead of adding a row.
        System.out.println("1回目: " + alarmData.registAlarm(conn, new AlarmRegistParameter(
                newAlarm("ALM002", "KEY-002", send(null, null, "010101", "9999"), "東京販区"))));
        System.out.println("2回目: " + alarmData.registAlarm(conn, new AlarmRegistParameter(
                newAlarm("ALM002", "KEY-002", send(null, "0101", "0000", "9999"), "東京販区"))));
        print(conn, "SELECT MESSAGE_NB, MESSAGE_ID, MESSAGE_TX, DATAHOJIKIKAN, PARAMETER4, PARAMETER6 FROM E_MESSAGE ORDER BY MESSAGE_NB");
        print(conn, "SELECT MESSAGE_NB, KOJIN_ID, TUTI_KB, KAIJO_FG FROM E_KOJINMESSAGE ORDER BY MESSAGE_NB, KOJIN_ID");

        System.out.println("== 解除 KEY-001");
        // A release request carries only origin, release category and key; the release constant in
        // PARAMETER2 makes registAlarm release matching recipients instead of raising.
        AlarmMessageDataBean release = new AlarmMessageDataBean();
        release.setData(AlarmMessageDataBean.ALM_HASEIMOTO, "POS01");
        release.setData(AlarmMessageDataBean.ALM_PARAMETER2, AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_KB_RELEASE);
        release.setData(AlarmMessageDataBean.ALM_PARAMETER3, "KEY-001");
        param = new AlarmRegistParameter(release);
        System.out.println("チェック結果: " + param.checkParameter());
        System.out.println("解除結果: " + alarmData.registAlarm(conn, param));
        // Released rows show the changed KAIJO_FG, and UPDATE_ID is set to the release request's
        // origin.
        print(conn, "SELECT MESSAGE_NB, KOJIN_ID, TUTI_KB, KAIJO_FG, UPDATE_ID FROM E_KOJINMESSAGE ORDER BY MESSAGE_NB, KOJIN_ID");

        System.out.println("== 発生元が空の要求のチェック");
        bean = newAlarm("ALM001", "KEY-003", send(null, null, "010101", "9999"));
        // Blanking the origin after newAlarm makes the check report ERROR0001; this request is
        // only checked, never registered.
        bean.setData(AlarmMessageDataBean.ALM_HASEIMOTO, "");
        System.out.println("チェック結果: " + new AlarmRegistParameter(bean).checkParameter());

        System.out.println("== 個人検索（ふりがなが「や」か「さ」で始まる人、ふりがな降順）");
        AlarmKojinDataBean cond = new AlarmKojinDataBean();
        // Each kana in the list is a prefix alternative, so persons whose kana starts with either
        // character match.
        cond.setList(AlarmKojinDataBean.ALM_KOJIN_KN, Arrays.asList(new String[] {"や", "さ"}));
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_SORT_1, AlarmConst.ALARM_KOJIN_SORT_KOJIN_KN);
        cond.setData(AlarmKojinDataBean.ALM_KOJIN_SORTTYPE_1, AlarmConst.ALARM_KOJIN_SORTTYPE_DESC);
        List kojins = new AlarmKojinDAOFactory().getAlarmSystemDAO().selectKojinData(conn, cond);
        for (int i = 0; i < kojins.size(); i++) {
            AlarmKojinDataBean kojin = (AlarmKojinDataBean) kojins.get(i);
            System.out.println(kojin.getData(AlarmKojinDataBean.ALM_KOJIN_ID) + " " + kojin.getData(AlarmKojinDataBean.ALM_KOJIN_NA) + " " + kojin.getData(AlarmKojinDataBean.ALM_KOJIN_KN));
        }
        conn.close();
    }

    /**
     * スキーマとマスタデータを作成する（H2 の RUNSCRIPT を使う）。
     */
    public static void createDatabase(Connection conn) throws Exception {
        Statement stmt = conn.createStatement();
        // Dropping every object first lets repeated calls on one database start from the same
        // state; the schema script must run before the data script that fills its tables.
        stmt.execute("DROP ALL OBJECTS");
        stmt.execute("RUNSCRIPT FROM 'classpath:/AlarmSchema.sql' CHARSET 'UTF-8'");
        stmt.execute("RUNSCRIPT FROM 'classpath:/AlarmTestData.sql' CHARSET 'UTF-8'");
        stmt.close();
    }

    /**
     * 発生要求を作成する。
     */
    public static AlarmMessageDataBean newAlarm(String messageId, String releaseKey, AlarmSendBean send, String... values) {
        // Every request built here gets origin POS01, organisation system 0000 and the raise
        // category, with the local clock as occurrence time; tests depend on these defaults.
        AlarmMessageDataBean bean = new AlarmMessageDataBean();
        bean.setData(AlarmMessageDataBean.ALM_HASEI_TS, AlarmCommon.getLocalSysDate());
        bean.setData(AlarmMessageDataBean.ALM_MESSAGE_ID, messageId);
        bean.setData(AlarmMessageDataBean.ALM_HASEIMOTO, "POS01");
        bean.setData(AlarmMessageDataBean.ALM_PARAMETER2, AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_KB_HASEI);
        bean.setData(AlarmMessageDataBean.ALM_PARAMETER3, releaseKey);
        bean.setData(AlarmMessageDataBean.ALM_SOSIKITAIKEI_ID, "0000");
        // Copied into a new ArrayList because Arrays.asList is fixed-size and callers add
        // recipients; the values list below stays fixed-size.
        bean.setList(AlarmMessageDataBean.ALM_SEND_INFO, new ArrayList(Arrays.asList(new AlarmSendBean[] {send})));
        bean.setList(AlarmMessageDataBean.ALM_MESSAGE_FUKA, Arrays.asList(values));
        return bean;
    }

    /**
     * 送信先（大業種、小業種、販区、所属）を作成する。
     */
    public static AlarmSendBean send(String daigyousyu, String syougyousyu, String hanku, String syozoku) {
        AlarmSendBean send = new AlarmSendBean();
        send.setDaigyousyu(daigyousyu);
        send.setSyougyousyu(syougyousyu);
        send.setHanku(hanku);
        send.setSyozoku(syozoku);
        return send;
    }

    /**
     * Prints each row as COLUMN=value pairs on one line, e.g. MESSAGE_NB=1 KOJIN_ID=K001.
     */
    private static void print(Connection conn, String sql) throws Exception {
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        ResultSetMetaData meta = rs.getMetaData();
        while (rs.next()) {
            StringBuffer line = new StringBuffer("  ");
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                line.append(meta.getColumnName(i)).append("=").append(rs.getString(i)).append(" ");
            }
            System.out.println(line.toString().trim());
        }
        stmt.close();
    }
}
