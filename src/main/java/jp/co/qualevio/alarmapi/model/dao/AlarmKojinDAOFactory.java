package jp.co.qualevio.alarmapi.model.dao;

import jp.co.qualevio.alarmapi.model.dao.impl.AlarmKojinOracle9iDAO;

/**
 * AlarmKojinDAO の実装を生成するファクトリ。
 */
public class AlarmKojinDAOFactory {

    /**
     * AlarmKojinDAO の実装を取得する。
     *
     * @return AlarmKojinDAO の実装
     */
    public AlarmKojinDAO getAlarmSystemDAO() {
        // Each call returns a new AlarmKojinOracle9iDAO; no instance is shared between callers.
        return new AlarmKojinOracle9iDAO();
    }

}
