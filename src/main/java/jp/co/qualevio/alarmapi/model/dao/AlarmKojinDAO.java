package jp.co.qualevio.alarmapi.model.dao;

import java.sql.Connection;
import java.util.List;

import jp.co.qualevio.alarmapi.bean.AlarmKojinDataBean;
import jp.co.qualevio.alarmapi.bean.AlarmMessageDataBean;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * 緊急連絡システムの
 * 個人情報データアクセスオブジェクトIF。
 */
public interface AlarmKojinDAO {

    /**
     * 個人情報テーブルより
     * 個人情報を抽出する。
     *
     * @param conn DBコネクション
     * @param searchCond 検索条件
     * @return 個人情報リスト 該当なしの場合は空のリスト
     * @throws AlarmSystemException システム例外
     */
    public List selectKojinData(Connection conn,  AlarmKojinDataBean searchCond) throws AlarmSystemException;


    /**
     * 個人配信リスト表より
     * 担当者IDリストを抽出する
     * @param conn DBコネクション
     * @param messageBean メッセージ情報Bean
     * @return 担当者IDリスト 該当なしの場合は空のリスト
     * @throws AlarmSystemException システム例外
     */
    public List selectKojinFileSendList(Connection conn, AlarmMessageDataBean messageBean) throws AlarmSystemException;

}
