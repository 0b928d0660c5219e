/*
 * Loads AlarmCharacter.properties once and keeps its conversion pairs, read from
 * alarm.character.convert.0, .1, ... as "before,after" values. The pairs are held both as an
 * ordered map and as a list of the rejoined strings. getInstance creates the instance lazily under
 * the class lock, and both getters hand out the same map and list objects.
 */
package jp.co.qualevio.alarmapi.common.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
* 文字コードプロパティを取り扱うクラス<BR/>
* 文字ごとの変換表を管理する。
*
*/
public class AlarmCharacterConfig extends AlarmAbstractConfig {

    /** 文字コード変換プロパティファイルパス */
    private static final String PROPERTIES_FILEPATH = "AlarmCharacter.properties"; //$NON-NLS-1$

    /** シングルトンのインスタンス */
    private static AlarmCharacterConfig instance = null;

    /** 文字コード変換マップ */
    private Map convertMap = null;

    /** 文字コード変換リスト */
    private List convertList = null;

    /**
    * シングルトン<BR/>
    * @return AlarmCharacterConfig 自クラスのオブジェクト
    * @throws AlarmSystemException  プロパティファイルの読取処理に失敗した場合
    */
    public static synchronized AlarmCharacterConfig getInstance() throws AlarmSystemException {
        if (instance == null) {
            try {
                // PROPERTIES_FILEPATHからのプロパティ読み取り
                instance = new AlarmCharacterConfig();
            } catch (AlarmSystemException e) {
                // The field stays null after a failed load, so the next call tries again.
                instance = null;
                // 読み込みができなかった場合はExceptionを出力。
                throw e;
            }
        }
        return instance;
    }

    /**
    * コンストラクタ <BR/>
    * プロパティファイルをロードし、内容を退避する。
    * @throws AlarmSystemException プロパティファイルの読取処理に失敗した場合
    */
    private AlarmCharacterConfig() throws AlarmSystemException {
        // プロパティファイルのロード
        Properties configuration = this.getProperties(PROPERTIES_FILEPATH);
        // 文字コード変換マップの退避
        convertMap = this.getPropertiesSplit(configuration, "alarm.character.convert", ",");
        // 文字コード変換リストの退避
        convertList = new ArrayList();
        // Walks the keys in insertion order, so the list follows the numbering. A before-part
        // repeated in .0=A,B and .1=A,C gives a single entry, "A,C".
        Iterator convertIterator = convertMap.keySet().iterator();
        String charactor = null;
        while (convertIterator.hasNext()) {
            charactor = (String) convertIterator.next();
            // A value with more commas is rebuilt whole: .0=A,B,C becomes key A, value "B,C", and
            // list entry "A,B,C".
            convertList.add(new StringBuffer(String.valueOf(charactor)).append(",").append(convertMap.get(charactor))
                    .toString());
        }
    }

    /**
    * 文字コード変換リストを取得する。<BR/>
    *
    * @return List 「変換前,変換後」形式の読替リスト
    */
    public synchronized List getConvertList() {
        // Returns the held list itself, so changes made by one caller are seen by every later
        // caller.
        return convertList;
    }

    /**
    * 文字コード変換マップのgetterメソッド <BR/>
    *
    * @return Map 文字コード変換マップ
    */
    public synchronized Map getConvertMap() {
        return convertMap;
    }
}
