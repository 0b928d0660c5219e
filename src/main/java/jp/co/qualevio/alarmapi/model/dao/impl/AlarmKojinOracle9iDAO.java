/*
 * Looks up person records and per-message recipient lists. Each query is built as SQL text by
 * AlarmKojinOracle9iSQL and run on a plain Statement. selectKojinFileSendList walks the send
 * entries of a message, can expand an organisation into its lower levels by calling
 * selectSosikiKaiSosikiKaiso repeatedly, and runs one recipient query per entry. It then groups
 * rows by notice category and person ID, so a person matched twice in one category appears once.
 * SQLExceptions are logged at FINE and rethrown as AlarmSystemException.
 */
package jp.co.qualevio.alarmapi.model.dao.impl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.qualevio.alarmapi.bean.AlarmKojinDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendDataKojinBean;
import jp.co.qualevio.alarmapi.bean.AlarmSosikiDataBean;
import jp.co.qualevio.alarmapi.common.AlarmBaseDAO;
import jp.co.qualevio.alarmapi.common.config.AlarmZokuseiConfig;
import jp.co.qualevio.alarmapi.common.log.Logging;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.model.dao.AlarmKojinDAO;
import jp.co.qualevio.alarmapi.model.dao.impl.sql.AlarmKojinOracle9iSQL;


public class AlarmKojinOracle9iDAO
extends AlarmBaseDAO
implements AlarmKojinDAO{

    /**
     * Prepended to a syougyousyu code to form the organisation ID where downward expansion starts.
     */
    private static final String PREFIX_SHOGYOSHU = "20";

    /**
     * Marker compared with both the syougyousyu and hanku codes of a send entry to decide whether
     * to expand organisations.
     */
    private static final String CODE_ALL = "0000";

    /**
     * 個人情報データを取得する
     *
     */
    public List selectKojinData(Connection conn,  AlarmKojinDataBean searchCond) throws AlarmSystemException {

        // Delegates with no extra filtering.
        return selectKojinNormal(conn, searchCond);

    }

    /**
     * 個人情報データを取得する
     */
    public List selectKojinNormal(Connection conn,  AlarmKojinDataBean searchCond) throws AlarmSystemException {


            Statement stmt = null;

            String sql = null;

            AlarmKojinDataBean resultBean = null;

            ResultSet rs = null;

            List result = new ArrayList();

            sql = "";

            AlarmKojinOracle9iSQL alarmKojinOracle9iSQL = new AlarmKojinOracle9iSQL();

            try {

                // The full SQL text is derived from searchCond and logged at FINE before it runs.
                sql = alarmKojinOracle9iSQL.selectKojinSearchData(searchCond);

                Logging.fine("個人情報抽出SQL"+"\n"+sql);

                stmt = conn.createStatement();
                rs = stmt.executeQuery(sql);


                while (rs.next()) {

                    resultBean = new AlarmKojinDataBean();

                    setAlarmKojinData(rs,resultBean,0);

                    result.add(resultBean);

                }

                // Rows keep result-set order. The list is empty when nothing matches.
                return result;

            } catch (SQLException e) {

                // Logged only at FINE, so the failure reaches the log file only when the
                // configured level is FINE or ALL. It is still rethrown either way.
                Logging.fine(e.getClass().getName()+"\n"+e.getMessage());
                throw new AlarmSystemException(e.getClass().getName()+":"+e.getMessage());

            } finally {

                close(rs);
                close(stmt);

            }

    }

    /**
     * 組織情報を兼組織抽出対象取得する
     *
     * @param conn DBコネクション
     * @param searchCond 検索条件リスト(所属コード)
     * @param sosikitaikeiId 組織体系ID
     * @return 下位組織リスト 該当なしの場合は空のリスト
     * @throws AlarmSystemException システム例外
     *
     *
     */
    public List selectSosikiKaiSosikiKaiso(Connection conn,  List searchCond , String sosikitaikeiId ) throws AlarmSystemException {


            Statement stmt = null;

            String sql = null;

            AlarmSosikiDataBean resultBean = null;

            ResultSet rs = null;

            List result = new ArrayList();

            sql = "";

            AlarmKojinOracle9iSQL alarmKojinOracle9iSQL = new AlarmKojinOracle9iSQL();

            try {

                // searchCond holds AlarmSosikiDataBean items from the previous level. The caller
                // in this class passes null for sosikitaikeiId.
                sql = alarmKojinOracle9iSQL.getSearchKaiSosikiKaiso( searchCond , sosikitaikeiId );

                Logging.fine("下位組織情報抽出SQL"+"\n"+sql);

                stmt = conn.createStatement();
                rs = stmt.executeQuery(sql);

                while (rs.next()) {

                    resultBean = new AlarmSosikiDataBean();

                    // Rows become AlarmSosikiDataBean, so the returned list can be passed straight
                    // back in as the next level's search condition.
                    setAlarmSosikiData(rs,resultBean,1);
                    result.add(resultBean);

                }

                return result;

            } catch (SQLException e) {

                Logging.fine(e.getClass().getName()+"\n"+e.getMessage());
                throw new AlarmSystemException(e.getClass().getName()+":"+e.getMessage());

            } finally {

                close(rs);
                close(stmt);

            }

    }

    /**
     * 個人配信リスト取得する
     * @param conn DBコネクション
     * @param alarmMessageDataBean 緊急連絡送信データ
     * @return 担当者IDリスト 該当なしの場合は空のリスト
     * @throws AlarmSystemException システム例外
     *
     *
     */
    public List selectKojinFileSendList(Connection conn,AlarmMessageDataBean alarmMessageDataBean) throws AlarmSystemException {



            Statement stmt = null;

            String sql = null;

            ResultSet rs = null;

            List result = new ArrayList();

            sql = "";

            AlarmKojinOracle9iSQL alarmKojinOracle9iSQL = new AlarmKojinOracle9iSQL();

            // Maps notice category to an inner map of person ID to bean. The inner keys collapse
            // duplicate recipients within a category.
            Map tutiMap = new HashMap();

            List searchCond = null;

            try {

                //個人配信リストの抽出
                //個人配信リスト件数分ループ
                List kojinFilelist = alarmMessageDataBean.getList(AlarmMessageDataBean.ALM_SEND_INFO);

                for( int i = 0 ; i < kojinFilelist.size() ; i++ ){

                    // Reset for each send entry, so organisations expanded for one entry never
                    // leak into the next entry's query.
                    searchCond = new ArrayList();
                    //緊急連絡送信データ
                    AlarmSendBean alarmSendBean = (AlarmSendBean)kojinFilelist.get( i );


                    //組織抽出対象を取得
                    if( alarmSendBean.getSyougyousyu() == null || !alarmSendBean.getSyougyousyu().equals( CODE_ALL ) ){

                        if( (alarmSendBean.getHanku() != null && alarmSendBean.getHanku().equals( CODE_ALL )) ){

                            List list = new ArrayList();
                            AlarmSosikiDataBean alarmSosikiDataBean = new AlarmSosikiDataBean();
                            //頭に「２０」つけて抽出
                            StringBuffer shogyoCode = new StringBuffer( PREFIX_SHOGYOSHU );
                            shogyoCode.append( alarmSendBean.getSyougyousyu() );
                            alarmSosikiDataBean.setData( AlarmSosikiDataBean.ALM_SOSIKI_ID , shogyoCode.toString() );
                            list.add( alarmSosikiDataBean );

                            // Each pass replaces list with the children of the previous level and
                            // adds them to searchCond. The starting organisation itself is never
                            // added. With a depth of 2, the children and grandchildren of "200123"
                            // are collected. With 0, nothing is collected. A configuration load
                            // failure propagates as AlarmSystemException.
                            for( int j = 0; j < AlarmZokuseiConfig.getInstance().getSosikiLevel(); j++ ){

                                list = selectSosikiKaiSosikiKaiso(conn , list , null );

                                //下位が無くなったら終了
                                if( list.size() == 0 ) break;

                                for( int k = 0; k < list.size(); k++ ){
                                    searchCond.add( list.get( k ) );
                                }

                            }

                        }

                    }

                    // These two values come from the message bean, so they are the same for every
                    // send entry.
                    String sosikitaikeiId = alarmMessageDataBean.getData( AlarmMessageDataBean.ALM_SOSIKITAIKEI_ID );
                    String messageId = alarmMessageDataBean.getData( AlarmMessageDataBean.ALM_MESSAGE_ID );

                    //個人配信対象者抽出SQLの取得
                    sql = alarmKojinOracle9iSQL.getSearchKojinSendList(sosikitaikeiId , messageId ,  alarmSendBean , searchCond );

                    Logging.fine("個人情報抽出SQL"+"\n"+sql);

                    // A new statement is opened for each entry and closed at the end of the
                    // iteration. The finally block calls close again on the last pair.
                    stmt = conn.createStatement();
                    rs = stmt.executeQuery(sql);

                    //担当者IDリストにセット

                    AlarmSendDataKojinBean alarmSendDataKojinBean = null;

                    Logging.fine("[抽出個人情報]-------------------------");

                    while (rs.next()) {

                        alarmSendDataKojinBean = new AlarmSendDataKojinBean();

                        setAlarmKojinSendData(rs,alarmSendDataKojinBean );

                        Logging.fine("ID=" + alarmSendDataKojinBean.getKojin_Id() + "\t" + (  "TUTI_KB=" + alarmSendDataKojinBean.getTuti_Kb() ));

                        Map kojinMap = (Map)tutiMap.get( alarmSendDataKojinBean.getTuti_Kb() );

                        if( kojinMap == null ){
                            kojinMap = new HashMap();
                        }

                        // A later row with the same category and person ID replaces the earlier
                        // bean, whether it comes from this entry or a previous one.
                        kojinMap.put( alarmSendDataKojinBean.getKojin_Id() , alarmSendDataKojinBean );

                        tutiMap.put(alarmSendDataKojinBean.getTuti_Kb() , kojinMap);

                    }

                    close(rs);
                    close(stmt);

                }

                Logging.fine("[抽出個人情報(グルーピング後)]-------------------");

                //通知区分ごとにまとめた個人情報を結果リストへ格納
                String tutiKb = null;
                Map resultMap = null;
                // HashMap iteration order is unspecified, so the flattened list follows neither
                // query order nor entry order.
                Iterator tutiIt = tutiMap.keySet().iterator();
                while( tutiIt.hasNext() ){
                    tutiKb = (String)tutiIt.next();
                    resultMap = (Map)tutiMap.get( tutiKb );
                    Iterator it = resultMap.keySet().iterator();
                    while( it.hasNext() ){

                        String kojinId = (String)it.next();
                        AlarmSendDataKojinBean alarmSendDataKojinBean = (AlarmSendDataKojinBean)resultMap.get( kojinId );

                        Logging.fine("ID=" + alarmSendDataKojinBean.getKojin_Id() + "\t" + (  "TUTI_KB=" + alarmSendDataKojinBean.getTuti_Kb() ));

                        result.add(  alarmSendDataKojinBean );
                    }
                }

                // Empty when the message has no send entries or no query returned rows.
                return result;

            } catch (SQLException e) {

                Logging.fine(e.getClass().getName()+"\n"+e.getMessage());
                throw new AlarmSystemException(e.getClass().getName()+":"+e.getMessage());

            } finally {

                close(rs);
                close(stmt);

            }

    }

}
