package jp.co.qualevio.alarmapi.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.config.AlarmCommonConfig;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;

/**
 * This is a utility class of Alarm file. <br>
 * It is not necessary to enter the transaction or database.
 *
 */
public class AlarmFileUtil{

    /**
     * If an object is null, it changes in an empty string. <br>
     * Otherwise the string form with blanks at the head and the tail removed is returned. <br>
     *
     * @param obj
     *            Object that deletes a blank head and the tail        ... [Object]
     * @return Result                                                        ... [String]
     */
    public static String convBlank(Object obj){

        // A null argument becomes the empty string, so callers can compare the result without a
        // null check.
        if(obj == null){
            return "";
        }

        return obj.toString().trim();
    }


    /**
     * This is possible numerical value to verify type of paramater. <br>
     *
     * @param target
     *            Parameter to verify type     ... [String]
     * @return Result. When Target is possible numerical value, returns true.     ... [boolean]
     */
    public static boolean isNumber(String target){

        // A null or empty string, a decimal, or a value outside the long range fails to parse and
        // returns false. A leading sign such as "-5" is accepted.
        try{
            // 数値型に変換
            Long.parseLong(target);
        }catch(NumberFormatException ex){ // 空でかつNULLエラー発生
            return false;
        }

        return true;
    }


    /**
     * It is right or not it confirms the date entered. <br>
     *
     * @param date
     *            Date that it wants to inspect                    ... [String]
     * @return Check result   Right location: true                ... [boolean]
     */
    public static boolean isDate(String date){

        // This expects the form yyyyMMddHHmmss. A null argument throws here, outside the try
        // block, so it does not return false.
        if(date.length() != 14){
            return false;
        }

        try{

            int year = Integer.parseInt(date.substring(0, 4));  // 西暦
            int month = Integer.parseInt(date.substring(4, 6));  // 月
            int day = Integer.parseInt(date.substring(6, 8));  // 日
            int hour = Integer.parseInt(date.substring(8, 10));  // 時
            int minute = Integer.parseInt(date.substring(10, 12));  // 分
            int second = Integer.parseInt(date.substring(12, 14));  // 秒

            // A year of 0 overrides the month and day as well, so "00000000..." and "00009999..."
            // both pass the date part; only the time fields are still checked.
            if(year == 0){
                year = 1900;
                month = 1;
                day = 1;
            }

            Calendar cal = new GregorianCalendar(); // 日時クラスのインスタンス
            // With a non-lenient calendar, getTime() throws for a field out of range, such as
            // month 13 or Feb 30. That exception is caught below and the method returns false
            // instead of rolling the date over.
            cal.setLenient(false);
            cal.set(year, month - 1, day);
            cal.getTime();

            if(!(0 <= hour && 23 >= hour)){
                return false;
            }

            if(!(0 <= minute && 59 >= minute)){
                return false;
            }

            if(!(0 <= second && 59 >= second)){
                return false;
            }

        }catch(Exception ex){
            // 正規でない場合はエラーを上げる。
            return false;
        }

        return true;
    }


    /**
     * It is a content in a send division whether or not it is an acceptable value. <br>
     *
     * @param target
     *            Check destination            ... [String]
     * @return Check result        True: Normal end, right sending division value    ... [boolean]
     */
    public static boolean isSendDivision(String target){

        // Every is... value check below compares exact strings and throws on null. Values with
        // padding such as " 1" or "1 " are rejected.
        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_TUTI_TUTI) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_TUTI_ACTION) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_TUTI_ADMIN)){

            return false;
        }
        return true;
    }


    /**
     * It is a content in a reply division whether or not it is an acceptable value. <br>
     *
     * @param target
     *            Check destination        ... [String]
     * @return Check result    True: Normal end, right reply division value ... [boolean]
     */
    public static boolean isReplydivision(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_REPLY_FALSE) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_REPLY_TRUE)){

            return false;
        }
        return true;
    }

    /**
     * It is right or not it confirms the content of a status value. <br>
     *
     * @param target
     *            Check destination ... [String]
     * @return Check result True: Normal end, right status value ... [boolean]
     */
    public static boolean isStatus(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_STATUS_UNREAD) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_STATUS_READ) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_STATUS_CORRESPONDENCE)){

            return false;
        }
        return true;
    }


    /**
     * It is right or not it confirms the content of the open flag. <br>
     *
     * @param target
     *            Check destination            ... [String]
     * @return Check result        True: Normal end, right open flag value ... [boolean]
     */
    public static boolean isReleaseFlag(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_NOCORRESPONDENCE) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_CORRESPONDENCE) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_OTHER_SYSTEM)){

            return false;
        }
        return true;
    }


    /**
     * It is right or not it confirms the content of the origination division. <br>
     *
     * @param target
     *            Check destination            ... [String]
     * @return Check result        True: Normal end, right origination division value     ... [boolean]
     */
    public static boolean isOutbreakDivision(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_HASEIKB_BATCH) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_HASEIKB_REALTIME)){

            return false;
        }
        return true;
    }


    /**
     * It is right or not it confirms the content of the importance. <br>
     *
     * @param target
     *            Check destination        ... [String]
     * @return Check result    True: Normal end, right importance value    ... [boolean]
     */
    public static boolean isImportance(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_IMPORTANCE_CODE_0) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_IMPORTANCE_CODE_1) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_IMPORTANCE_CODE_2) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_IMPORTANCE_CODE_3)){

            return false;
        }
        return true;
    }


    /**
     * It is right or not it confirms the content of a genre. <br>
     *
     * @param target
     *            Check destination    ... [String]
     * @return Check result    True: Normal end, right genre value ... [boolean]
     */
    public static boolean isGenre(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_GENRE_OPERATION) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_GENRE_CORRESPONDENCE_ALARM) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_GENRE_ILLEGAL_INFO) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_GENRE_WARNING) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_GENRE_CONTACT) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_GENRE_SYSTEM_WARNNING) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_GENRE_SYSTEM_ERROR)){
            
            return false;
        }
        return true;
    }


    /**
     * It is right or not it confirms the content of the deletion flag. <br>
     *
     * @param target
     *            Check destination            ... [String]
     * @return Check result        True: Normal end, right deletion flag value     ... [boolean]
     */
    public static boolean isDeleteFlag(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_FALSE) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_TRUE_ALARMSYSTEM) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_DELETE_FLAG_TRUE_OTHERSYSTEM)){

            return false;
        }
        return true;
    }


    /**
     * It confirms whether the parameter is right with the content of an organization / personal division. <br>
     *
     * @param target
     *            Target to inspect   ... [String]
     * @return Check result      True: Success, right organization / personal division value     ... [boolean]
     */
    public static boolean isOrgPersonalDivision(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_ORG) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_PERSONAL)){

            return false;
        }
        return true;
    }


    /**
     * It confirms whether the parameter is right with the content of an extraction division. <br>
     *
     * @param target
     *            Target to inspect   ... [String]
     * @return Check result      True: Success, right extraction division value ... [boolean]
     */
    public static boolean isExtractionDivision(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_CHUSYUTSU_KB_SEND) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_CHUSYUTSU_KB_REPLY) &&
                    !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_CHUSYUTSU_KB_ALL)){

            return false;
        }
        return true;
    }


    /**
     * It is right or not it confirms the content of a message type. <br>
     *
     * @param target
     *            Target to inspect   ... [String]
     * @return Check result      True: Success, right message type value ... [boolean]
     */
    public static boolean isMessageType(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_MESSAGE_TYPE_INSTRUCTIONS) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_MESSAGE_TYPE_REPLY) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_MESSAGE_TYPE_ACCOUNTS) &&
            !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_MESSAGE_TYPE_MD)){

            return false;
        }
        return true;
    }


    /**
     * It is right or not it confirms it a non-indicastion content. <br>
     *
     * @param target
     *            Target to inspect   ... [String]
     * @return Check result      True: Success, right non-indicastion value     ... [boolean]
     */
    public static boolean isNonIndicastion(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_NONINDICATION_FALSE) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_NONINDICATION_TRUE)){

            return false;
        }
        return true;
    }


    /**
     * It checkes whether the content of the deal period check flag is right. <br>
     *
     * @param target
     * Target to inspect   ... [String]
     * @return Check result      True: Success, on the other hand, right deal period check flag value ... [boolean]
     */
    public static boolean isTaioKigenCheckFlg(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_TAIOKIGEN_CHECK_FALSE) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_TAIOKIGEN_CHECK_TRUE)){

            return false;
        }
        return true;
    }



    /**
     * It changes the value of a sort field into the column name of a table. <br>
     *
     * @param sort
     *            Sort field value ... [String]
     * @return after change There is no changing the column name of a table and when the value of a sort field, and null ... [String]
     */
    public static String getSortColumn(String sort){

        // The returned text is put into ORDER BY as it is, so the caller must never pass anything
        // but these fixed strings. An unknown key gives null, and a null key throws.
        if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_HASEI_TS)){
            return "E_MESSAGE.HASEI_TS";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_MESSAGE_NB)){
            return "E_MESSAGE.MESSAGE_NB";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_MESSAGE_ID)){
            return "E_MESSAGE.MESSAGE_ID";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_KOJIN_ID)){
            return "E_KOJINMESSAGE.KOJIN_ID";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_JUYODO)){
            return "E_MESSAGE.JUYODO";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_MESSAGE_TX)){
            return "E_MESSAGE.MESSAGE_TX";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_STATUS)){
            return "E_KOJINMESSAGE.STATUS";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_HASEIMOTO)){
            return "E_MESSAGE.HASEIMOTO";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_TAIOKIGEN)){
            return "E_MESSAGE.TAIOKIGEN";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_HASEI_KB)){
            return "E_MESSAGE.HASEI_KB";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_GENRE)){
            return "E_MESSAGE.GENRE";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_MOTOMESSAGE_NB)){
            return "E_MESSAGE.MOTOMESSAGE_NB";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_DATAHOJIKIKAN)){
            return "E_MESSAGE.DATAHOJIKIKAN";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_TAIOKIGEN_HASEI)){
            // Key 13 sorts by an expression rather than a column: the occurrence timestamp
            // converted to a date, plus TAIOKIGEN.
            return "to_date(E_MESSAGE.HASEI_TS, 'YYYYMMDDHH24MISS') + TAIOKIGEN";
        }
        return null;
    }


    /**
     * It changes the value of a sort field into the column name of a table. (for 「R_Message」 tables) <br>
     *
     * @param sort
     *            Sort field value ... [String]
     * @return after change There is no changing the column name of a table and when the value of a sort field, and null ... [String]
     */
    public static String getSortColumnRMessage(String sort){

        // Only keys 2, 4, 5, 8, 10 and 14 apply to this table. Key 14 exists only here, and keys
        // valid in getSortColumn, such as 0, give null.
        if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_MESSAGE_ID)){
            return "MESSAGE_ID";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_MESSAGE_TX)){
            return "MESSAGE_TX";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_MESSAGE_CT)){
            return "MESSAGE_CT";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_JUYODO)){
            return "JUYODO";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_GENRE)){
            return "GENRE";
        }
        else if(sort.equals(AlarmConst.ALARM_MESSAGE_SORT_TAIOKIGEN)){
            return "TAIOKIGEN";
        }
        return null;
    }


    /**
     * It changes the sort and descend string for ORDER BY. <br>
     *
     * @param sortType
     *            Sort and descend        ... [String]
     * @return After change, returns there is no change with sort and change of the descended string. ... [String]
     */
    public static String getSortType(String sortType){

        if(sortType.equals(AlarmConst.ALARM_MESSAGE_SORTTYPE_ASC)){
            return "ASC";
        }
        else if(sortType.equals(AlarmConst.ALARM_MESSAGE_SORTTYPE_DESC)){
            return "DESC";
        }
        return null;
    }

    /**
     * It is a length whether or not it is in target log position range. <br>
     *
     * @param target
     *            Target to inspect                            ... [String]
     * @param length
     *            Log position                                ... [int]
     * @return Check result Within log position range: true, outside       ... [boolean]
     */
    public static boolean isLength(String target, int length){

        if(target == null){
            return false;
        }

        // The limit is in bytes in the platform default charset, not in characters. A 12-byte
        // limit allows 12 ASCII characters but fewer multi-byte ones, depending on the charset.
        if(target.getBytes().length > length){
            return false;
        }

        return true;
    }


    /**
     * It is the forbidden letter whether or not it includes the inspection destination.
     *
     * @param target
     *            Target to inspect         ... [String]
     * @return Forbidden letter insertion check
     *         Truth: Forbidden letter not included  ... [boolean]
     */
    public static boolean isProhibition(String target) throws AlarmSystemException{

        if(target == null){
            return false;
        }

        AlarmCommonConfig config;
        String prohibition;
        config = AlarmCommonConfig.getInstance();
        prohibition = config.getProhibition();
        // When no forbidden characters are configured, every target is rejected. This is not
        // treated as "nothing is forbidden".
        if(convBlank(prohibition).equals("")){
            return false;
        }
        // The check compares single chars, so a forbidden character made of a surrogate pair is
        // matched half by half. The first match returns at once.
        for(int i = 0; i < target.length(); i++){
            for(int j = 0; j < prohibition.length(); j++){

                if(target.charAt(i) == prohibition.charAt(j)){

                    return false;
                }
            }
        }
        return true;
    }


    /**
     * That it is t the contents of the update is confirmed. <br>
     *
     * @param target
     *            Target to inspect            ... [String]
     * @return Check result - True: Available: The update of a status   ... [boolean]
     */
    public static boolean isUpdateDivision(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_UPDATE_KB_REGIST) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_UPDATE_KB_UPDATE) &&
                    !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_UPDATE_KB_DELETE)){
            return false;
        }else{
            return true;
        }
    }


    /**
     * The content of the treatment that it turned out is changed. <br>
     *
     * @param target
     *            Target to inspect            ... [String]
     * @return Check result     - True: Changeability          ... [boolean]
     */
    public static boolean isReleaseKb(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_KB_HASEI) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_RELEASE_KB_RELEASE)){
            return false;
        }else{
            return true;
        }
    }


    /**
     * The rout f a sending synchronization buck, and the content of whether or not it was extracted is confirmed.  <br>
     *
     * @param target
     *            Target to inspect            ... [String]
     * @return Check result     - True: Availability               ... [boolean]
     */
    public static boolean isSyuyakuFlagChusyutsuKb(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_SYUYAKU_FG_FALSE) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_SYUYAKU_FG_TRUE)){
            return false;
        }else{
            return true;
        }
    }


    /**
     * The distribution through from or the flag to show whether or not it was output confirms whether the content is right. <br>
     *
     * @param target
     *            Target to inspect            ... [String]
     * @return Check result - True: Normal write            ... [boolean]
     */
    public static boolean isSiteIdChusyutsuKb(String target){

        if(!target.equals(AlarmConst.ALARM_MESSAGE_PARAM_SITE_ID_CHUSYUTSU_KB_FALSE) &&
                !target.equals(AlarmConst.ALARM_MESSAGE_PARAM_SITE_ID_CHUSYUTSU_KB_TRUE)){
            return false;
        }else{
            return true;
        }
    }
}
