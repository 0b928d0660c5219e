package jp.co.qualevio.alarmapi.exception;

/**
 * 緊急連絡網システムの
 * 例外処理の基底となる例外クラス。
 *
 * @see java.lang.Exception
 */
public class AlarmSystemException extends Exception {

    /**
     * 引数なしコンストラクタ
     */
    public AlarmSystemException() {
        super();

    }

    /**
     * コンストラクタ
     *
     * @param msg メッセージ
     */
    public AlarmSystemException(String msg) {
        // The message is the only detail kept, which is why callers put the original class name
        // into msg.
        super(msg);

    }

}
