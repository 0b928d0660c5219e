/*
 * Builds Oracle SQL statements as strings for people, organisations and attributes; no method runs
 * a query, each only returns text for a caller to execute. The select*SQL builders each return a
 * full-table SELECT. When validFlag is true they add DELETE_FG = '0', and the RC_ table builders
 * also add a validity window against SYSDATE. selectKojinSearchData puts selectKojinSQL(true) in
 * front of the clauses from createWhereSQL and createOrderSQL, and createOrderSQL uses
 * selectOrderType. getSearchKojinZokuseiNormal and getSearchKojinSendList turn attribute rows into
 * per-attribute columns with MAX(DECODE(...)), grouped by person id and branch number.
 * getSearchKaiSosikiKaiso outer-joins organisations to their parent links.
 */
package jp.co.qualevio.alarmapi.model.dao.impl.sql;

import java.util.ArrayList;
import java.util.List;

import jp.co.qualevio.alarmapi.bean.AlarmKojinDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmKojinSosikiZokuseiDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendBean;
import jp.co.qualevio.alarmapi.bean.AlarmSosikiDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmZokuseiDataBean;
import jp.co.qualevio.alarmapi.common.AlarmBaseSQL;
import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.config.AlarmMessageConfig;
import jp.co.qualevio.alarmapi.common.config.AlarmZokuseiConfig;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * 個人関連画面ＳＱＬクラス（ORACLE9i対応）
 */
public class AlarmKojinOracle9iSQL extends AlarmBaseSQL {
    /** 大業種接頭辞 */
    private static String PREFIX_DAIGYOSHU = "10";
    /** 小業種接頭辞 */
    private static String PREFIX_SHOGYOSHU = "20";
    /** 販区接頭辞 */
    private static String PREFIX_HANKU = "30";
    /** コード「全て」 */
    private static String CODE_ALL = "0000";
    /** コード「本店」 */
    private static String CODE_HONTEN_ALL = "0000";
    /** コード「全店」 */
    private static String CODE_ZENTEN_ALL = "9999";
    /** フィルタ項目の会社 */
    private static String CODE_FCT_HONSHA = "1";
    /** フィルタ項目の店舗 */
    private static String CODE_FCT_TENPO = "0";

    /**
     * 個人を検索するSQL文字列を生成する。
     *
     * @param validFlag 削除フラグ適用（true:適用)
     * @return 個人を検索するSQL文字列
     */
    public String selectKojinSQL(boolean validFlag) {

        StringBuffer sql = new StringBuffer();
        sql.append("SELECT * FROM R_KOJIN");
        if (validFlag) {
            sql.append(" WHERE DELETE_FG = '0'");
        }
        // The newline is added whether or not the filter is used, so text appended by callers
        // starts on a fresh line. Callers that append AND conditions depend on validFlag being
        // true, so that a WHERE is already present.
        sql.append("\n");
        return sql.toString();
    }

    /**
     * 組織を検索するSQL文字列を生成する。
     *
     * @param validFlag 削除フラグ適用（true:適用)
     * @return 組織を検索するSQL文字列
     */
    public String selectSosikiSQL(boolean validFlag) {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT *");
        sql.append(" FROM R_SOSIKI");
        // The newline is only emitted together with the filter. getSearchKaiSosikiKaiso wraps this
        // text in parentheses as an inline view, so either form works there.
        if (validFlag) {
            sql.append(" WHERE DELETE_FG = '0'\n");
        }
        return sql.toString();
    }

    /**
     * 組織体系を検索するSQL文字列を生成する。
     *
     * @param validFlag 削除フラグ適用（true:適用)
     * @return 組織体系を検索するSQL文字列
     */
    public String selectSosikiTaikeiSQL(boolean validFlag) {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT *");
        sql.append(" FROM R_SOSIKITAIKEI");
        if (validFlag) {
            sql.append(" WHERE DELETE_FG = '0'\n");
        }
        return sql.toString();
    }

    /**
     * 属性を検索するSQL文字列を生成する。<br>
     *
     * @param validFlag 削除フラグ適用（true:適用)
     * @return 属性を検索するSQL文字列
     */
    public String selectZokuseiSQL(boolean validFlag) {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT *");
        sql.append(" FROM R_ZOKUSEI");
        if (validFlag) {
            sql.append(" WHERE DELETE_FG = '0'\n");
        }
        return sql.toString();
    }

    /**
     * 属性フィルタを検索するSQL文字列を生成する。
     *
     * @param validFlag 削除フラグ適用（true:適用)
     * @return 属性フィルタを検索するSQL文字列
     */
    public String selectKojinZokuseitiSQL(boolean validFlag) {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT *");
        sql.append(" FROM R_KOJINZOKUSEITI");
        if (validFlag) {
            sql.append(" WHERE DELETE_FG = '0'\n");
        }
        return sql.toString();
    }

    /**
     * 個人組織を検索するSQL文字列を生成する。
     *
     * @param validFlag 削除フラグ適用（true:適用)
     * @return 個人組織を検索するSQL文字列
     */
    public String selectKojinSosikiSQL(boolean validFlag) {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT *");
        sql.append(" FROM RC_KOJINSOSIKI");
        if (validFlag) {
            sql.append(" WHERE DELETE_FG = '0'");
            // Keeps only rows whose validity period covers today. The first eight characters of
            // the start value are compared as text with today formatted as YYYYMMDD, which sorts
            // in date order, so a period starting today is included.
            sql.append(" AND SUBSTR(TEKIYOKAISI_DT, 1, 8) <= TO_CHAR(SYSDATE, 'YYYYMMDD')");
            // A null end means open-ended. Otherwise the end day must be strictly after today, so
            // a row whose end day is today is already excluded.
            sql.append(" AND (TEKIYOSYURYO_DT IS NULL OR SUBSTR(TEKIYOSYURYO_DT, 1, 8) > TO_CHAR(SYSDATE, 'YYYYMMDD'))\n");
        }
        return sql.toString();
    }

    /**
     * 個人属性を検索するSQL文字列を生成する。<br>
     *
     * @param validFlag 削除フラグ適用（true:適用)
     * @return 個人属性を検索するSQL文字列
     */
    public String selectKojinZokuseiSQL(boolean validFlag) {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT *");
        sql.append(" FROM RC_KOJINZOKUSEI");
        if (validFlag) {
            sql.append(" WHERE DELETE_FG = '0'");
            // Same current-validity window as selectKojinSosikiSQL: the start day is on or before
            // today, and the end day is null or after today.
            sql.append(" AND SUBSTR(TEKIYOKAISI_DT, 1, 8) <= TO_CHAR(SYSDATE, 'YYYYMMDD')");
            sql.append(" AND (TEKIYOSYURYO_DT IS NULL OR SUBSTR(TEKIYOSYURYO_DT, 1, 8) > TO_CHAR(SYSDATE, 'YYYYMMDD'))\n");
        }
        return sql.toString();
    }

    /**
     * 個人検索条件でSQL文字列を生成する。<br>
     *
     * @param bean 検索条件を設定したAlarmKojinDataBeanのインスタンス
     * @return 個人検索条件文字列
     */
    public String selectKojinSearchData(final AlarmKojinDataBean bean) {
        StringBuffer sql = new StringBuffer();
        // Both clauses are built before the base SELECT. An empty string from either means that
        // clause is left out entirely.
        String where = this.createWhereSQL(bean);
        String order = this.createOrderSQL(bean);

        // 個人情報の取得
        sql.append(this.selectKojinSQL(true));

        // 個人情報取得時の条件句
        if (where.length() != 0) {
            // selectKojinSQL(true) already ends with WHERE DELETE_FG = '0' and a newline, so the
            // search conditions are attached with AND rather than a new WHERE.
            sql.append(" AND ");
            sql.append(where);
        }

        // 個人情報のソート
        if (order.length() != 0) {
            sql.append(" ORDER BY ");
            sql.append(order);
        }

        return sql.toString();
    }

    /**
     * 検索条件のＷＨＥＲＥ句を作成する
     *
     * @param bean 個人検索のＢｅａｎ
     * @return ＷＨＥＲＥ句文字列
     */
    public String createWhereSQL(final AlarmKojinDataBean bean) {
        List indexs = null;
        StringBuffer where = new StringBuffer();
        // joinString starts empty and becomes AND once any condition group has been written. The
        // first group therefore gets no leading AND, and later groups are connected by AND.
        String joinString = "";

        /*
         * 個人ＩＤの条件
         */
        indexs = bean.getList(AlarmKojinDataBean.ALM_KOJIN_ID); // 個人ＩＤの条件を取得

        // A null list means no id condition. A non-null but empty list leaves buffer empty and is
        // skipped at the length check below.
        if (indexs != null) {
            StringBuffer buffer = new StringBuffer();
            String andString = "";

            for (int i = 0; i < indexs.size(); i++) {
                buffer.append(andString);
                // Each id is compared against the trimmed column and the ids are ORed. For plain
                // ids A and B the group becomes (TRIM(KOJIN_ID) = 'A' OR TRIM(KOJIN_ID) = 'B').
                buffer.append(new StringBuffer("TRIM(KOJIN_ID) = '").append(AlarmBaseSQL.convSingleQuotation(indexs.get(i))).append("'").toString());

                andString = " OR ";
            }

            if (buffer.length() != 0) {
                where.append(joinString);
                where.append(new StringBuffer("(").append(buffer.toString()).append(")").toString());
                joinString = " AND ";
            }
        }

        /*
         * 個人名の条件
         */
        String kojin_na = bean.getData(AlarmKojinDataBean.ALM_KOJIN_NA);

        // The name is a single value, matched anywhere in KOJIN_NA because it is wrapped in % on
        // both sides. For example, name X after the id group above adds AND KOJIN_NA LIKE '%X%'.
        if (kojin_na != null) {
            where.append(joinString);
            where.append(new StringBuffer("KOJIN_NA LIKE '%").append(AlarmBaseSQL.convSingleQuotation(kojin_na)).append("%'").toString());
            joinString = " AND ";
        }

        /*
         * ふりがなの条件
         */
        // ふりがなの条件を取得
        indexs = bean.getList(AlarmKojinDataBean.ALM_KOJIN_KN);

        if (indexs != null) {
            StringBuffer buffer = new StringBuffer();
            String andString = "";

            for (int i = 0; i < indexs.size(); i++) {
                buffer.append(andString);
                // Each reading is a prefix match, with % only at the end. Several readings are
                // ORed inside one parenthesised group, so a person matches if their KOJIN_KN
                // starts with any of them.
                buffer.append(new StringBuffer("KOJIN_KN LIKE '").append(AlarmBaseSQL.convSingleQuotation(indexs.get(i))).append("%'").toString());

                andString = " OR ";
            }

            if (buffer.length() != 0) {
                where.append(joinString);
                where.append(new StringBuffer("(").append(buffer.toString()).append(")").toString());
                joinString = " AND ";
            }
        }

        // Returns an empty string when the bean sets none of the three conditions.
        return where.toString();
    }

    /**
     * 検索条件のＯＲＤＥＲ句を作成する
     *
     * @param bean 個人検索のＢｅａｎ
     * @return ＯＲＤＥＲ句文字列
     */
    public String createOrderSQL(final AlarmKojinDataBean bean) {
        StringBuffer order = new StringBuffer();
        String joinString = "";
        // Two sort slots are read in priority order, so slot 1 always comes before slot 2 in the
        // result.
        for (int i = 0; i < 2; i++) {
            String type = null;
            String item = null;

            switch (i) {
            case 0:
                item = bean.getData(AlarmKojinDataBean.ALM_KOJIN_SORT_1);
                type = bean.getData(AlarmKojinDataBean.ALM_KOJIN_SORTTYPE_1);
                break;
            case 1:
                item = bean.getData(AlarmKojinDataBean.ALM_KOJIN_SORT_2);
                type = bean.getData(AlarmKojinDataBean.ALM_KOJIN_SORTTYPE_2);
                break;
            default:
                break;
            }

            // A slot is used only when both its item and its direction are set. An item matching
            // none of the three sort keys is skipped and joinString stays unchanged, so no stray
            // comma appears. Slot 1 name ascending with slot 2 id descending gives KOJIN_NA
            // ASC,KOJIN_ID DESC.
            if (item != null && type != null) {
                if (item.equals(AlarmConst.ALARM_KOJIN_SORT_KOJIN_ID)) {
                    order.append(joinString);
                    order.append("KOJIN_ID ");
                    order.append(this.selectOrderType(type));
                    joinString = ",";
                } else if (item.equals(AlarmConst.ALARM_KOJIN_SORT_KOJIN_NA)) {
                    order.append(joinString);
                    order.append("KOJIN_NA ");
                    order.append(this.selectOrderType(type));
                    joinString = ",";
                } else if (item.equals(AlarmConst.ALARM_KOJIN_SORT_KOJIN_KN)) {
                    order.append(joinString);
                    order.append("KOJIN_KN ");
                    order.append(this.selectOrderType(type));
                    joinString = ",";
                }
            }
        }

        return order.toString();
    }

    /**
     * ソート方法の文字列を取得する
     *
     * @param kubun 値区分
     * @return 生成された文字列
     */
    public String selectOrderType(final String kubun) {
        // kubun must not be null, because equals is called on it. createOrderSQL only calls this
        // after its own null check.
        if (kubun.equals(AlarmConst.ALARM_KOJIN_SORTTYPE_ASC)) {
            return "ASC";
        } else if (kubun.equals(AlarmConst.ALARM_KOJIN_SORTTYPE_DESC)) {
            return "DESC";
        }

        return null;
    }

    /**
     * 個人属性フィルタテーブルより、属性レコードが登録された個人の属性データを取得するＳＱＬ文字列を生成する。<br>
     * ＜カラム＞<br> 属性名(ZNA_属性ＩＤ)<br> 属性フィルタ番号(FNB_属性ＩＤ)<br> 属性フィルタ名(FNA_属性ＩＤ)<br>
     * 属性フィルタ区分(FCT_属性ＩＤ)<br> 表示順(FHJ_属性ＩＤ)<br> 個人ＩＤ(KOJIN_ID)<br> 枝番(EDA_NB)<br>
     * 個人名(KOJIN_NA)<br> ふりがな(KOJIN_KN)<br>
     * ＜仕様＞<br>属性フィルタテーブル内の各カラムを属性ＩＤ毎に
     * MAX(DECODE(F.ZOKUSEI_ID, '属性ＩＤ', 属性レコードのカラム, '')) AS （接頭辞_属性ＩＤ）
     * のような構文で列にし、個人ＩＤと枝番でＧＲＯＵＰＢＹする。
     *
     * @param bean 属性データBeanの一覧を設定したBean
     * @return 個人属性データのＳＱＬ文字列
     */
    public String getSearchKojinZokuseiNormal(final AlarmKojinSosikiZokuseiDataBean bean) {
        // The attribute list must be non-null, and its order sets the order of the generated
        // column groups.
        List zokuseiBeans = bean.getList(AlarmKojinSosikiZokuseiDataBean.ZOKUSEI);
        String sql = "";
        sql = "SELECT" + "\n" + "    T.*," + "\n" + "    K.KOJIN_NA," + "\n" + "    K.KOJIN_KN" + "\n" + "FROM (" + "\n" + "    SELECT" + "\n";
        // Five pivot columns are emitted for each attribute id. Within a KOJIN_ID and EDA_NB
        // group, DECODE gives the column value only on that attribute's row and '' elsewhere,
        // which Oracle treats as NULL, so MAX returns that row's value. Id A01 yields ZNA_A01,
        // FNB_A01, FNA_A01, FCT_A01 and FHJ_A01.
        for (int i = 0; i < zokuseiBeans.size(); i++) {
            // 属性データBeanを取得
            AlarmZokuseiDataBean zokuseiBean = (AlarmZokuseiDataBean) zokuseiBeans.get(i);
            String sZokuseiID = zokuseiBean.getData(AlarmZokuseiDataBean.ALM_ZOKUSEI_ID);
            // Every column line ends in a comma because L.KOJIN_ID and L.EDA_NB are always
            // appended after the loop. With an empty list, only those two columns remain.
            sql = new StringBuffer(String.valueOf(sql)).append("        max(decode(F.ZOKUSEI_ID, '").append(sZokuseiID).append("', Z.ZOKUSEI_NA, '')) as ZNA_").append(sZokuseiID)
                    .append(",\n").append("        max(decode(F.ZOKUSEI_ID, '").append(sZokuseiID).append("', F.KOJINZOKUSEITI_NB, '')) as FNB_").append(sZokuseiID).append(",\n")
                    .append("        max(decode(F.ZOKUSEI_ID, '").append(sZokuseiID).append("', F.KOJINZOKUSEITI_NA, '')) as FNA_").append(sZokuseiID).append(",\n")
                    .append("        max(decode(F.ZOKUSEI_ID, '").append(sZokuseiID).append("', F.KOJINZOKUSEITI_CT, '')) as FCT_").append(sZokuseiID).append(",\n")
                    .append("        max(decode(F.ZOKUSEI_ID, '").append(sZokuseiID).append("', F.HYOUJIJUN, '')) as FHJ_").append(sZokuseiID).append(",\n").toString();
        }

        // Attribute links are joined to their filter values by attribute id and filter number, and
        // to R_ZOKUSEI for the name. Only undeleted rows and links valid today are kept. The pivot
        // T is then joined to undeleted people to add name and reading, so people without valid
        // attribute links produce no row.
        sql = new StringBuffer(String.valueOf(sql)).append("        L.KOJIN_ID," + "\n" + "        L.EDA_NB" + "\n" + "    FROM" + "\n" + "        R_KOJINZOKUSEITI F," + "\n"
                + "        RC_KOJINZOKUSEI L," + "\n" + "        R_ZOKUSEI Z" + "\n" + "    WHERE" + "\n" + "        F.ZOKUSEI_ID = L.ZOKUSEI_ID AND" + "\n"
                + "        F.KOJINZOKUSEITI_NB = L.KOJINZOKUSEITI_NB AND" + "\n" + "        F.ZOKUSEI_ID = Z.ZOKUSEI_ID AND" + "\n"
                + "        SUBSTR(L.TEKIYOKAISI_DT, 1, 8) <= TO_CHAR(SYSDATE, 'YYYYMMDD') AND" + "\n"
                + "        (L.TEKIYOSYURYO_DT IS NULL OR SUBSTR(L.TEKIYOSYURYO_DT, 1, 8) > TO_CHAR(SYSDATE, 'YYYYMMDD')) AND" + "\n"
                + "        F.DELETE_FG = '0' AND" + "\n" + "        Z.DELETE_FG = '0' AND" + "\n" + "        L.DELETE_FG = '0'" + "\n" + "    GROUP BY"
                + "\n" + "        L.KOJIN_ID," + "\n" + "        L.EDA_NB" + "\n" + "    ) T," + "\n" + "    (").append(this.selectKojinSQL(true)).append(") K\n").append("WHERE\n")
                .append("    T.KOJIN_ID = K.KOJIN_ID\n").toString();

        return sql;
    }

    /**
     * 送信用リスト作成のためのSQL文を作成する。<br> ＜仕様＞<br>
     * 組織体系（sosikitaikeiId）と、送信Beanの大業種、小業種、販区、所属を使用することにより、
     * 指定メッセージの送信対象となる個人ＩＤ及び通知区分の検索を行う。<br>
     *
     * @param sosikitaikeiId 組織体系ＩＤ
     * @param messageId メッセージＩＤ
     * @param sendBean 大業種、小業種、販区、所属を設定した送信Bean
     * @param kaisoList 販区に「全て」が指定された場合に対象とする組織データの一覧
     * @return 処理対象のQuery文字列
     * @throws AlarmSystemException 大業種,小業種,販区が全てnullだった場合、または対応していない組み合わせの場合に発生
     */
    public String getSearchKojinSendList(final String sosikitaikeiId, final String messageId, final AlarmSendBean sendBean, final List kaisoList) throws AlarmSystemException {
        AlarmZokuseiConfig zokusei = null;
        String shozoku = null;
        String syokusyu = null;
        List sugyoshus = null;

        // The position and job attribute ids come from configuration, not from the bean. They are
        // used, in this order, as column suffixes for FNB_ and FCT_ in the pivot built further
        // below.
        zokusei = AlarmZokuseiConfig.getInstance();
        shozoku = zokusei.getPosition();
        syokusyu = zokusei.getJob();
        sugyoshus = new ArrayList();
        sugyoshus.add(shozoku);
        sugyoshus.add(syokusyu);

        // A null value from the send bean means that dimension was not specified.
        String daigyoshu = sendBean.getDaigyousyu();
        String sugyousyu = sendBean.getSyougyousyu();
        String hanku = sendBean.getHanku();
        String syozoku = sendBean.getSyozoku();

        Logging.fine(new StringBuffer("抽出条件：\n").append("組織体系：").append(sosikitaikeiId).append("\n")
                .append("大業種：").append(daigyoshu).append("\n")
                .append("小業種：").append(sugyousyu).append("\n")
                .append("販区　：").append(hanku).append("\n")
                .append("所属　：").append(syozoku)
                .toString()
                );

        // 大業種・小業種・販区の指定パターンをその都度文字列として作成
        // 「全て」は大業種なら組織ＩＤの接頭辞を２桁見て「10」であればよい
        short daigyoshuType = 0; // 0は指定なし 1は全て 2は個別指定
        // Each dimension gets a type: 0 for unspecified, 1 for CODE_ALL, 2 for a specific code.
        // The combination of the three types decides the organisation condition below.
        short sugyoushuType = 0;
        short hankuType = 0;

        String daigyoshuSTR = null;
        String sugyoshuSTR = null;
        String hankuSTR = null;
        String syozokuBUF = null;

        // 組織の抽出条件
        String sosikiBUF = null;

        // 所属の条件を作成
        if (syozoku != null) {
            // 0000は本店、9999は全店
            if (syozoku.equals(CODE_HONTEN_ALL)) {
                // 0000 selects people whose position class column FCT_ equals CODE_FCT_HONSHA, and
                // 9999 those whose class equals CODE_FCT_TENPO. Any other code compares the
                // position number column FNB_ with the code itself. The condition is applied to
                // the pivot T further down.
                syozokuBUF = new StringBuffer("TRIM(T.FCT_").append(shozoku).append(") = '").append(CODE_FCT_HONSHA).append("'").toString();
            } else if (syozoku.equals(CODE_ZENTEN_ALL)) {
                syozokuBUF = new StringBuffer("TRIM(T.FCT_").append(shozoku).append(") = '").append(CODE_FCT_TENPO).append("'").toString();
            } else {
                syozokuBUF = new StringBuffer("TRIM(T.FNB_").append(shozoku).append(") = '").append(AlarmBaseSQL.convSingleQuotation(syozoku)).append("'").toString();
            }
        }

        if (daigyoshu == null) {
            // 何もなし
            daigyoshuType = 0;
        } else if (daigyoshu.equals(CODE_ALL)) {
            // 全選択
            daigyoshuType = 1;
            // CODE_ALL matches every organisation id beginning with this level's two-character
            // prefix, 10 here. A specific code is matched as the prefix followed by the code, so a
            // plain code 05 compares TRIM(SOSIKI_ID) with 1005.
            daigyoshuSTR = new StringBuffer("SUBSTR(TRIM(SOSIKI_ID), 1, 2) = '").append(PREFIX_DAIGYOSHU).append("'").toString();
        } else {
            // 指定
            daigyoshuType = 2;
            daigyoshuSTR = new StringBuffer("TRIM(SOSIKI_ID) = '").append(PREFIX_DAIGYOSHU).append(AlarmBaseSQL.convSingleQuotation(daigyoshu)).append("'").toString();
        }

        if (sugyousyu == null) {
            // 何もなし
            sugyoushuType = 0;
        } else if (sugyousyu.equals(CODE_ALL)) {
            // 全選択
            sugyoushuType = 1;
            // Same scheme as the major industry, with prefix 20 for the minor industry.
            sugyoshuSTR = new StringBuffer("SUBSTR(TRIM(SOSIKI_ID), 1, 2) = '").append(PREFIX_SHOGYOSHU).append("'").toString();
        } else {
            // 指定
            sugyoushuType = 2;
            sugyoshuSTR = new StringBuffer("TRIM(SOSIKI_ID) = '").append(PREFIX_SHOGYOSHU).append(AlarmBaseSQL.convSingleQuotation(sugyousyu)).append("'").toString();
        }

        if (hanku == null) {
            hankuType = 0;
        } else if (hanku.equals(CODE_ALL)) {
            // 全選択
            hankuType = 1;
            // Same scheme with prefix 30 for the sales district. When the district is CODE_ALL
            // alongside a specific minor industry, the kaisoList IN list is used instead of this
            // string.
            hankuSTR = new StringBuffer("SUBSTR(TRIM(SOSIKI_ID), 1, 2) = '").append(PREFIX_HANKU).append("'").toString();
        } else {
            // 指定
            hankuType = 2;
            hankuSTR = new StringBuffer("TRIM(SOSIKI_ID) = '").append(PREFIX_HANKU).append(AlarmBaseSQL.convSingleQuotation(hanku)).append("'").toString();
        }

        // All three set to CODE_ALL leaves sosikiBUF null, so no organisation filter is added to
        // RC_KOJINSOSIKI at all.
        if (daigyoshuType == 1 && sugyoushuType == 1 && hankuType == 1) {
            // 全選択
            sosikiBUF = null;
        } else {
            // The conditions are ORed rather than ANDed, so a link to an organisation matching any
            // selected level qualifies.
            if (daigyoshuType == 2 && sugyoushuType == 2 && hankuType == 2) {
                // 指定選択・・・３つの条件をOR
                sosikiBUF = new StringBuffer(String.valueOf(daigyoshuSTR)).append(" OR ").append(sugyoshuSTR).append(" OR ").append(hankuSTR).toString();
            } else if (daigyoshuType == 0 && sugyoushuType == 0 && hankuType == 0) {
                // どれも選択されていない。
                Logging.warning(AlarmMessageConfig.getInstance().getErrorMessage(AlarmConst.ERR_GYOSYU_HANKU_EMPTY));
                // The configured empty-selection message is logged as a warning before the same
                // message is thrown.
                throw new AlarmSystemException(AlarmMessageConfig.getInstance().getErrorMessage(AlarmConst.ERR_GYOSYU_HANKU_EMPTY));
            } else if (sugyoushuType == 0 && hankuType == 0) {
                // 大業種だけ選択されている
                sosikiBUF = daigyoshuSTR;
            } else if (daigyoshuType == 0 && hankuType == 0) {
                // 小業種だけ選択されている
                sosikiBUF = sugyoshuSTR;
            } else if (daigyoshuType == 0 && sugyoushuType == 0) {
                // 販区だけ選択されている
                sosikiBUF = hankuSTR;
            } else {
                // 小業種が個別指定で、大業種が「全て」以外の場合
                if (daigyoshuType != 1 && sugyoushuType == 2) {
                    // Reached when a specific minor industry is combined with an unspecified or
                    // specific major industry and at least one other dimension. For example, major
                    // null, minor 05 and district CODE_ALL give TRIM(SOSIKI_ID) = '2005' OR
                    // TRIM(SOSIKI_ID) IN(ids from kaisoList).
                    StringBuffer sosikiBUF_Rec = new StringBuffer();
                    sosikiBUF_Rec.append(sugyoshuSTR);
                    if (daigyoshuType == 2) {
                        sosikiBUF_Rec.append(" OR ");
                        sosikiBUF_Rec.append(daigyoshuSTR);
                    }

                    // District type 0 adds nothing and type 2 adds hankuSTR. Type 1 expands to the
                    // explicit organisation ids in kaisoList rather than the 30 prefix, so
                    // kaisoList must be non-null in that case.
                    switch (hankuType) {
                    case 1:
                        // 全指定、対象組織をすべてＩＮで比較
                        StringBuffer kaiId = new StringBuffer();
                        for (int i = 0; i < kaisoList.size(); i++) {

                            AlarmSosikiDataBean sosikiBean = (AlarmSosikiDataBean) kaisoList.get(i);
                            String idData = sosikiBean.getData(AlarmSosikiDataBean.ALM_SOSIKI_ID);

                            if (i != 0) {
                                kaiId.append(",");
                            }

                            kaiId.append(new StringBuffer("'").append(AlarmBaseSQL.convSingleQuotation(idData)).append("'").toString());

                        }
                        // An empty kaisoList adds nothing, leaving only the industry conditions.
                        if (kaiId.length() > 0) {
                            // 対象組織がある場合のみ条件に追加
                            sosikiBUF_Rec.append(" OR ");
                            sosikiBUF_Rec.append("TRIM(SOSIKI_ID)" + " IN(");
                            sosikiBUF_Rec.append(kaiId);
                            sosikiBUF_Rec.append(")");
                        }

                        break;
                    case 2:
                        sosikiBUF_Rec.append(" OR ");
                        sosikiBUF_Rec.append(hankuSTR);
                        break;
                    }

                    sosikiBUF = sosikiBUF_Rec.toString();
                } else if (daigyoshuType == 2 && sugyoushuType == 0 && hankuType == 2) {
                    // 大業種と販区の指定のみ
                    sosikiBUF = new StringBuffer(String.valueOf(daigyoshuSTR)).append(" OR ").append(hankuSTR).toString();
                } else {
                    // Any other mixture ends here with an exception that carries no message.
                    // Examples are major CODE_ALL with a specific minor industry, or major and
                    // minor both CODE_ALL with the district unspecified.
                    throw new AlarmSystemException();
                }
            }
        }

        // The query is built inside out. S holds undeleted organisations of the given system, and
        // KS holds person-organisation links valid today, filtered by sosikiBUF. T pivots each
        // person's position and job attribute numbers, and KS2 joins KS to T. MA keeps rows whose
        // organisation is in S, and the outer query returns distinct person ids with their notice
        // type.
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT DISTINCT").append("\n");
        sql.append("    MA.KOJIN_ID, KZ.TUTI_KB").append("\n");
        sql.append("FROM").append("\n");
        sql.append("    R_MESSAGE M,").append("\n");
        sql.append("    RC_MESSAGEKOJINZOKUSEI KZ,").append("\n");
        sql.append("    (SELECT DISTINCT").append("\n");
        // Only the job number column is carried up from KS2, as the key compared with
        // KZ.KOJINZOKUSEITI_NB at the end.
        sql.append(new StringBuffer("        KS2.KOJIN_ID, KS2.FNB_").append(syokusyu).append("\n").toString());
        sql.append("    FROM").append("\n");
        sql.append("        (SELECT").append("\n");
        sql.append("            SOSIKI_ID").append("\n");
        sql.append("        FROM").append("\n");
        sql.append("            R_SOSIKI").append("\n");
        sql.append("        WHERE").append("\n");
        sql.append("            DELETE_FG = '0' AND").append("\n");
        sql.append(new StringBuffer("            SOSIKITAIKEI_ID = '").append(sosikitaikeiId == null ? null : AlarmBaseSQL.convSingleQuotation(sosikitaikeiId)).append("'").append("\n").toString());
        sql.append("        ) S,").append("\n");
        sql.append("        (SELECT").append("\n");
        sql.append("            KS.KOJIN_ID,").append("\n");
        sql.append("            KS.SOSIKI_ID,").append("\n");
        sql.append(new StringBuffer("            FNB_").append(syokusyu).append("\n").toString());
        sql.append("        FROM").append("\n");
        sql.append("            (SELECT").append("\n");
        sql.append("                EDA_NB,").append("\n");
        sql.append("                KOJIN_ID,").append("\n");
        sql.append("                SOSIKI_ID").append("\n");
        sql.append("            FROM").append("\n");
        sql.append("                RC_KOJINSOSIKI").append("\n");
        sql.append("            WHERE").append("\n");

        if (sosikiBUF != null) {
            // sosikiBUF contains OR terms, so it is wrapped in parentheses. Without them the ORs
            // would bind across the AND conditions that follow.
            sql.append(new StringBuffer("                (").append(sosikiBUF).append(") AND").append("\n").toString());
        }

        sql.append("                DELETE_FG = '0' AND").append("\n");
        sql.append(new StringBuffer("                SOSIKITAIKEI_ID = '").append(sosikitaikeiId == null ? null : AlarmBaseSQL.convSingleQuotation(sosikitaikeiId)).append("' AND").append("\n").toString());
        sql.append("                SUBSTR(TEKIYOKAISI_DT, 1, 8) <= TO_CHAR(SYSDATE, 'YYYYMMDD') AND").append("\n");
        sql.append("                (TEKIYOSYURYO_DT IS NULL OR SUBSTR(TEKIYOSYURYO_DT, 1, 8) > TO_CHAR(SYSDATE, 'YYYYMMDD'))").append("\n");
        sql.append("            ) KS,").append("\n");
        sql.append("            (SELECT").append("\n");
        sql.append("                T.*").append("\n");
        sql.append("            FROM").append("\n");
        sql.append("                (SELECT").append("\n");
        // sugyoshus holds the position id and then the job id, so T exposes FNB_ and FCT_ columns
        // for both. The position columns feed syozokuBUF and the job column feeds the final match.
        // Each line ends with a comma because L.KOJIN_ID follows.
        for (int i = 0; i < sugyoshus.size(); i++) {
            String shozokuId = (String) sugyoshus.get(i);
            sql.append(new StringBuffer("                    MAX(DECODE(F.ZOKUSEI_ID, '").append(shozokuId).append("', F.KOJINZOKUSEITI_NB, '')) as FNB_").append(shozokuId)
                    .append(",").append("\n").toString());
            sql.append(new StringBuffer("                    MAX(DECODE(F.ZOKUSEI_ID, '").append(shozokuId).append("', F.KOJINZOKUSEITI_CT, '')) as FCT_").append(shozokuId)
                    .append(",").append("\n").toString());
        }
        sql.append("                    L.KOJIN_ID,").append("\n");
        sql.append("                    L.EDA_NB").append("\n");
        sql.append("                FROM").append("\n");
        sql.append("                    R_KOJINZOKUSEITI F,").append("\n");
        sql.append("                    RC_KOJINZOKUSEI L,").append("\n");
        sql.append("                    R_ZOKUSEI Z").append("\n");
        sql.append("                WHERE").append("\n");
        sql.append("                    F.ZOKUSEI_ID = L.ZOKUSEI_ID AND").append("\n");
        sql.append("                    F.KOJINZOKUSEITI_NB = L.KOJINZOKUSEITI_NB AND").append("\n");
        sql.append("                    F.ZOKUSEI_ID = Z.ZOKUSEI_ID AND").append("\n");
        sql.append("                    SUBSTR(L.TEKIYOKAISI_DT, 1, 8) <= TO_CHAR(SYSDATE, 'YYYYMMDD') AND").append("\n");
        sql.append("                    (L.TEKIYOSYURYO_DT IS NULL OR SUBSTR(L.TEKIYOSYURYO_DT, 1, 8) > TO_CHAR(SYSDATE, 'YYYYMMDD')) AND").append("\n");
        sql.append("                    F.DELETE_FG = '0' AND").append("\n");
        sql.append("                    Z.DELETE_FG = '0' AND").append("\n");
        sql.append("                    L.DELETE_FG = '0'").append("\n");
        sql.append("                GROUP BY").append("\n");
        sql.append("                    L.KOJIN_ID,").append("\n");
        sql.append("                    L.EDA_NB").append("\n");
        sql.append("                ) T,").append("\n");
        sql.append("                (SELECT").append("\n");
        sql.append("                    KOJIN_ID").append("\n");
        sql.append("                FROM").append("\n");
        sql.append("                    R_KOJIN").append("\n");
        sql.append("                WHERE").append("\n");
        sql.append("                    DELETE_FG = '0'").append("\n");
        sql.append("                ) K").append("\n");
        sql.append("            WHERE").append("\n");
        sql.append("                T.KOJIN_ID = K.KOJIN_ID");
        // The position condition filters the pivot T before it is joined to the organisation
        // links. Without a selected position, every person with valid attributes passes.
        if (syozokuBUF != null) {
            sql.append(new StringBuffer(" AND").append("\n").append("                ").append(syozokuBUF).toString());
        }
        sql.append("\n            ) T").append("\n");
        sql.append("        WHERE").append("\n");
        sql.append("            KS.KOJIN_ID = T.KOJIN_ID AND").append("\n");
        // Matching EDA_NB as well as KOJIN_ID ties each organisation link to the attribute set
        // with the same branch number.
        sql.append("            KS.EDA_NB = T.EDA_NB").append("\n");
        sql.append("        ) KS2").append("\n");
        sql.append("    WHERE").append("\n");
        sql.append("        S.SOSIKI_ID = KS2.SOSIKI_ID").append("\n");
        sql.append("    ) MA").append("\n");
        sql.append("WHERE").append("\n");
        sql.append("    M.MESSAGE_ID = KZ.MESSAGE_ID AND").append("\n");
        sql.append(new StringBuffer("    KZ.KOJINZOKUSEITI_NB = MA.FNB_").append(syokusyu).append(" AND").append("\n").toString());
        // messageId must be non-null, because trim is called on it. The stored id is trimmed as
        // well, so padded values still match.
        sql.append(new StringBuffer("    TRIM(M.MESSAGE_ID) = '").append(AlarmBaseSQL.convSingleQuotation(messageId.trim())).append("'").append("\n").toString());
        return sql.toString();
    }

    /**
     * 上位組織に紐づく組織を検索するSQL文を作成する。<br>
     * ＜仕様＞<br> 第一引数に上位組織の一覧が指定された場合は、それらを上位組織とする組織を検索する。<br>
     * 指定がない場合は、上位組織を持たない組織を検索する。<br>
     *
     * @param sosikiBeans 上位組織となる組織データの一覧
     * @param sosikitaikeiId 組織体系ＩＤ
     * @return 処理対象のQuery文字列
     */
    public String getSearchKaiSosikiKaiso(final List sosikiBeans, final String sosikitaikeiId) {
        // JS is the parent-link view valid today and S the undeleted organisations. The (+)
        // markers make this an Oracle outer join that keeps organisations lacking a parent link,
        // with their JS columns null.
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT DISTINCT" + "\n" + "    S.SOSIKITAIKEI_ID," + "\n" + "    S.SOSIKI_ID," + "\n"
                + "    JS.JOI_SOSIKITAIKEI_ID," + "\n" + "    JS.JOI_SOSIKI_ID," + "\n" + "    S.SOSIKI_NA" + "\n" + "FROM" + "\n" + "    (").append(this.selectSosikiJoiSosikiSQL(true))
                .append(") JS,").append("\n");
        sql.append(new StringBuffer("    (").append(this.selectSosikiSQL(true)).append(") S").append("\n").toString());
        sql.append("WHERE" + "\n" + "    S.SOSIKITAIKEI_ID = JS.SOSIKITAIKEI_ID(+) AND" + "\n" + "    S.SOSIKI_ID = JS.SOSIKI_ID(+)");

        if (sosikitaikeiId != null) {
            sql.append(new StringBuffer(" AND").append("\n").append("    TRIM(S.SOSIKITAIKEI_ID) = '").append(AlarmBaseSQL.convSingleQuotation(sosikitaikeiId)).append("'")
                    .toString());
        }

        // With no parent list, only rows whose JOI_SOSIKI_ID is null remain, meaning organisations
        // with no valid parent link. With a list, the children of the given parents are selected.
        if (sosikiBeans != null) {
            sql.append(" AND" + "\n" + "    TRIM(JS.JOI_SOSIKI_ID) IN (");
        } else {
            sql.append(" AND" + "\n" + "    JS.JOI_SOSIKI_ID IS NULL" + "\n");
        }
        if (sosikiBeans != null) {

            for (int i = 0; i < sosikiBeans.size(); i++) {
                AlarmSosikiDataBean sosikiBean = (AlarmSosikiDataBean) sosikiBeans.get(i);

                // The first id gets no leading comma, so ids P1 and P2 produce IN ('P1','P2').
                sql.append(i == 0 ? "" : ",");
                sql.append(new StringBuffer("'").append(AlarmBaseSQL.convSingleQuotation(sosikiBean.getData(AlarmSosikiDataBean.ALM_SOSIKI_ID))).append("'").toString());
            }
            sql.append(")" + "\n");
        }
        return sql.toString();

    }

    /**
     * 組織上位組織を検索するSQL文字列を生成する。
     *
     * @param validFlag 削除フラグ適用（true:適用)
     * @return 組織上位組織を検索するSQL文字列
     */
    public String selectSosikiJoiSosikiSQL(boolean validFlag) {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT *");
        sql.append("  FROM RC_SOSIKIJOISOSIKI");
        if (validFlag) {
            sql.append(" WHERE DELETE_FG = '0'");
            // Same validity window as the other RC_ builders: started on or before today, and
            // either open-ended or ending after today.
            sql.append("   AND SUBSTR(TEKIYOKAISI_DT, 1, 8) <= TO_CHAR(SYSDATE, 'YYYYMMDD')");
            sql.append("   AND (TEKIYOSYURYO_DT IS NULL OR SUBSTR(TEKIYOSYURYO_DT, 1, 8) > TO_CHAR(SYSDATE, 'YYYYMMDD'))\n");
        }
        return sql.toString();
    }
}
