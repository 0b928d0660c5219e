/*
 * Lets callers obtain an AlarmMessageDAO without naming the implementation class.
 */
package jp.co.qualevio.alarmapi.model.dao;

import jp.co.qualevio.alarmapi.model.dao.impl.AlarmMessageOracle9iDAO;

/**
 * AlarmMessageDAO の実装を生成するファクトリ。
 */
public class AlarmMessageDAOFactory {

    /**
     * AlarmMessageDAO の実装を取得する。
     *
     * @return AlarmMessageDAO の実装
     */
    public AlarmMessageDAO getAlarmSystemDAO() {
        // A new instance on every call; nothing is cached or shared.
        return new AlarmMessageOracle9iDAO();
    }

}
