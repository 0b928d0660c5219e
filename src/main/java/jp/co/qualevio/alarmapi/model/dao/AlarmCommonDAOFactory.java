package jp.co.qualevio.alarmapi.model.dao;

import jp.co.qualevio.alarmapi.model.dao.impl.AlarmCommonOracle9iDAO;

/**
 * AlarmCommonDAO の実装を生成するファクトリ。
 */
public class AlarmCommonDAOFactory {

    /**
     * AlarmCommonDAO の実装を取得する。
     *
     * @return AlarmCommonDAO の実装
     */
    public AlarmCommonDAO getAlarmSystemDAO() {
        // Each call returns a new AlarmCommonOracle9iDAO; no instance is shared between callers.
        return new AlarmCommonOracle9iDAO();
    }

}
