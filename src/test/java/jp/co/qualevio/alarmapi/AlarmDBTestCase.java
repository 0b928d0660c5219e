/*
 * Gives each JUnit test a freshly built database. Before every test it loads the driver, opens a
 * connection from AlarmDBConfig and rebuilds the schema and master data through
 * AlarmExample.createDatabase. After every test it closes that connection. Subclasses share conn
 * and use rows, execute and logText to read state, change it and inspect log output.
 */
package jp.co.qualevio.alarmapi;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import jp.co.qualevio.alarmapi.common.AlarmDBCommon;
import jp.co.qualevio.alarmapi.common.config.AlarmDBConfig;
import jp.co.qualevio.alarmapi.common.config.AlarmLogConfig;
import jp.co.qualevio.alarmapi.example.AlarmExample;

/**
 * 各テストを新しいデータベース（スキーマとマスタデータ）から始めるための基底クラス。
 */
public abstract class AlarmDBTestCase {

    /**
     * Open only between openDatabase and closeDatabase; one connection per test.
     */
    protected Connection conn;

    @Before
    public void openDatabase() throws Exception {
        // Built only for its side effect of loading the driver, which must happen before
        // getConnection.
        new AlarmDBCommon();
        AlarmDBConfig db = AlarmDBConfig.getInstance();
        conn = DriverManager.getConnection(db.getDbUrl(), db.getDbUser(), db.getDbPassword());
        AlarmExample.createDatabase(conn);
    }

    @After
    public void closeDatabase() throws Exception {
        conn.close();
    }

    /**
     * 検索結果を1行1文字列（列を空白区切り）で返す。
     */
    protected List<String> rows(String sql) throws Exception {
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        List<String> result = new ArrayList<String>();
        while (rs.next()) {
            StringBuffer line = new StringBuffer();
            // JDBC columns are 1-based and the separator is skipped for column 1, so a row (1,
            // K001) becomes "1 K001"; an SQL NULL is appended as the text "null".
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                line.append(i == 1 ? "" : " ").append(rs.getString(i));
            }
            result.add(line.toString());
        }
        stmt.close();
        return result;
    }

    /**
     * 設定されたログファイル（全世代）の内容を返す。
     */
    protected static String logText() throws Exception {
        AlarmLogConfig log = AlarmLogConfig.getInstance();
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < log.getLogCount(); i++) {
            // Expands the java.util.logging placeholders %t (temp directory) and %g (generation)
            // for generations 0 to getLogCount()-1, and skips generations not written yet.
            File file = new File(log.getLogPath().replace("%t", System.getProperty("java.io.tmpdir")).replace("%g", String.valueOf(i)));
            if (file.exists()) {
                text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
        return text.toString();
    }

    protected void execute(String sql) throws Exception {
        Statement stmt = conn.createStatement();
        stmt.executeUpdate(sql);
        stmt.close();
    }
}
