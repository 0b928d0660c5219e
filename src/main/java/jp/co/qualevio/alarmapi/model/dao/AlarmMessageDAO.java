package jp.co.qualevio.alarmapi.model.dao;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmSendDataKojinBean;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * 緊急連絡システムの
 * メール本文、メールリストデータアクセスオブジェクトIF。
 */
public interface AlarmMessageDAO {

    /**
     * 緊急連絡送信テーブルより
     * メッセージNOの最大値を取得する。
     *
     * @param conn DBコネクション
     * @return メッセージNO の最大値
     * @throws AlarmSystemException システム例外
     */
    public String getMessageNo(Connection conn) throws AlarmSystemException;

    /**
     * 緊急連絡送信テーブルより
     * メッセージ内容と添付ファイルの情報を取得する。
     * @param conn DBコネクション
     * @param messageBean　メッセージ情報Bean
     * @return 検索結果開始日時と終了時刻をセットしたメッセージ情報Bean
     * @throws AlarmSystemException システム例外
     */
    public AlarmMessageDataBean getMessageContent(Connection conn, AlarmMessageDataBean messageBean) throws AlarmSystemException;

    /**
     * 緊急連絡送信テーブルへデータを挿入する。
     * @param conn コネクション
     * @param messageBean メッセージ情報Bean
     * @param messageNo メッセージNO
     * @return 登録件数
     * @throws AlarmSystemException システム例外
     */
    public int insertEMessage(Connection conn, AlarmMessageDataBean messageBean, String messageNo) throws AlarmSystemException;

    /**
     * 個人情報メール送信テーブルへデータを挿入する
     *
     * 個人IDのリストに従い、
     * データを挿入する
     *
     * @param conn コネクション
     * @param kojinMessageBean 個人情報メール送信Bean
     * @param messageNo メッセージNO
     * @param date システム日付
     * @param insertUser 登録者ID
     * @return 処理結果の件数
     * @throws AlarmSystemException システム例外
     */
    public int insertEKojinMEssage(Connection conn, AlarmSendDataKojinBean kojinMessageBean,  String messageNo, String date, String insertUser) throws AlarmSystemException;

    /**
     * 緊急連絡送信テーブルの解除フラグ更新
     * @param conn DBコネクション
     * @param messageBean メッセージ情報Bean
     * @return 処理件数
     * @throws AlarmSystemException システム例外
     */
    public int updateReleaseFlg(Connection conn, AlarmMessageDataBean messageBean) throws AlarmSystemException;

    /**
     * 他画面より引き継いだデータより
     * 緊急連絡送信テーブルより
     * メッセージNOを取得する。
     *
     * @param conn DBコネクション
     * @param messageBean メッセージ情報Bean
     * @return メッセージNO
     * @throws AlarmSystemException システム例外
     */
    public String getMessageNo(Connection conn, AlarmMessageDataBean messageBean) throws AlarmSystemException;

    /**
     * 該当メッセージに係る個人IDを取得する
     * @param conn DBコネクション
     * @param messageNo メッセージNO
     * @param kojinInfo 送信先の個人情報リスト
     * @return 該当件数のMap
     * @throws AlarmSystemException システム例外
     */
    public Map selectKojin(Connection conn, String messageNo, List kojinInfo) throws AlarmSystemException;

    /**
     * 緊急連絡送信テーブルを更新する。
     *
     * @param conn DBコネクション
     * @param messageBean メッセージ情報Bean
     * @return 処理件数
     * @throws AlarmSystemException システム例外
     */
    public int updateEMessage(Connection conn, AlarmMessageDataBean messageBean) throws AlarmSystemException;

    /**
     * 個人送信メールテーブルの開始日時と終了時刻を更新する
     *
     * @param conn DBコネクション
     * @param messageBean メッセージ情報Bean
     * @return 処理件数
     * @throws AlarmSystemException システム例外
     */
    public int updateEKojinMessage(Connection conn, AlarmMessageDataBean messageBean) throws AlarmSystemException;

}
