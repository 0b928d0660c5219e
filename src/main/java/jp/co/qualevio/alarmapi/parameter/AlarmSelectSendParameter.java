package jp.co.qualevio.alarmapi.parameter;

import java.util.ArrayList;
import java.util.List;

import jp.co.qualevio.alarmapi.bean.AlarmSendBean;
import jp.co.qualevio.alarmapi.bean.ErrorMessageDataBean;
import jp.co.qualevio.alarmapi.common.AlarmConst;
import jp.co.qualevio.alarmapi.common.config.AlarmMessageConfig;
import jp.co.qualevio.alarmapi.exception.AlarmSystemException;
import jp.co.qualevio.alarmapi.util.AlarmFileUtil;

/**
 * For the reception of the search send screen, This is a parameter class. <br>
 * For the inspection of reception parameter, the check method is provided. <br>
 * Invalid parameters are reported as a list of error information. <br>
 * Reading the configuration may throw AlarmSystemException, so write
 * "throws AlarmSystemException" in a processing that uses it.
 *
 */
public class AlarmSelectSendParameter extends AlarmParameter{

    /** 配信画面の配信BEAN. <br> */
    private AlarmSendBean sendBean = null;

    /**
     * It selects a parameter class of a search send screen by the sending information bean. <br>
     * <br>
     *
     * @param bean
     *            Select the sending information             ... [AlarmSendBean]
     */
    public AlarmSelectSendParameter(AlarmSendBean bean){
        // The bean is kept by reference; checkParameter reads it each time it runs, so changes
        // made to it after construction show up in the result.
        this.sendBean = bean;
    }

    /**
     * It inspects reception parameter. <br>
     * When having trouble, it has a list of the exception information. <br>
     * ・If any error is, this list in turn inserts error information. <br>
     *
     * @return It isn't returned null. The list is empty when there is no error. <br>
     *         When having trouble, they are Arraylists of error information
     *                                                         ... [List of Object]
     */
    public List checkParameter() throws AlarmSystemException{

        List errOutList = new ArrayList();
        ErrorMessageDataBean errBean = null;
        AlarmMessageConfig msgConfig = AlarmMessageConfig.getInstance();

        short daigyoshuFlag = 0;
        short shogyoshuFlag = 0;
        short hankuFlag = 0;
        String daigyosyu = null;
        String syougyosyu = null;
        String hanku = null;
        String syozoku = null;

        // 業種コード必須チェックをする。
        daigyosyu = sendBean.getDaigyousyu();
        syougyosyu = sendBean.getSyougyousyu();
        hanku = sendBean.getHanku();

        // Each code is reduced to a flag: 0 when absent, 1 for the literal "0000", 2 for any other
        // value. The combination check below works only on these flags.
        if(daigyosyu == null){
            daigyoshuFlag = 0;
        }else{
            if(daigyosyu.equals("0000")){
                daigyoshuFlag = 1;
            }else{
                daigyoshuFlag = 2;
            }
        }

        if(syougyosyu == null){
            shogyoshuFlag = 0;
        }else{
            if(syougyosyu.equals("0000")){
                shogyoshuFlag = 1;
            }else{
                shogyoshuFlag = 2;
            }
        }

        if(hanku == null){
            hankuFlag = 0;
        }else{
            if(hanku.equals("0000")){
                hankuFlag = 1;
            }else{
                hankuFlag = 2;
            }
        }

        // チェックエラー
        if((daigyoshuFlag == 1 && shogyoshuFlag == 1 && hankuFlag == 1) ||
            (daigyoshuFlag == 2 && shogyoshuFlag == 2 && hankuFlag == 2)){
            // 正常終了
        }else if(daigyoshuFlag == 0 && shogyoshuFlag == 0 && hankuFlag == 0){
                // ANDエラー
                errBean = getErrorMsg(AlarmConst.ERR_GYOSYU_HANKU_EMPTY, "");
                errOutList.add(errBean);
        }else if((shogyoshuFlag == 0 && hankuFlag == 0) ||
                (daigyoshuFlag == 0 && hankuFlag == 0) ||
                (daigyoshuFlag == 0 && shogyoshuFlag == 0)){
            // 正常終了
        }else if((daigyoshuFlag != 1 && shogyoshuFlag == 2) ||
                (daigyoshuFlag == 2 && shogyoshuFlag == 0 && hankuFlag == 2)){
            // 正常終了
        }else{
            // ANDエラー
            errBean = getErrorMsg(AlarmConst.ERR_GYOSYU_HANKU_EMPTY, "");
            errOutList.add(errBean);
        }

        // 大業種コード
        daigyosyu = sendBean.getDaigyousyu();
        // A null code is skipped here, since absence is judged only by the combination check
        // above. At most one error is added per field, and the length check runs before the
        // forbidden-character check.
        if(daigyosyu == null){

        }else if(!AlarmFileUtil.isLength(daigyosyu, 12)){
            // 空白含む半角12文字以内
            errBean = getErrorMsg(AlarmConst.ERR_INPUT_LENGTH, "alarm.item.daigyoshu",
                    msgConfig.getLetterClass("1"),String.valueOf(12));
            errOutList.add(errBean);
        }else if(!AlarmFileUtil.isProhibition(daigyosyu)){
            // 禁則文字
            errBean = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.daigyoshu");
            errOutList.add(errBean);
        }

        // 小業種コード
        syougyosyu = sendBean.getSyougyousyu();
        if(syougyosyu == null){

        }else if(!AlarmFileUtil.isLength(syougyosyu, 12)){
            // 空白含む半角12文字以内
            errBean = getErrorMsg(AlarmConst.ERR_INPUT_LENGTH, "alarm.item.shogyoshu",
                    msgConfig.getLetterClass("1"),String.valueOf(12));
            errOutList.add(errBean);
        }else if(!AlarmFileUtil.isProhibition(syougyosyu)){
            // 禁則文字
            errBean = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.shogyoshu");
            errOutList.add(errBean);
        }

        // 範区コード
        hanku = sendBean.getHanku();
        if(hanku == null){

        }else if(!AlarmFileUtil.isLength(hanku, 12)){
            // 空白含む半角12文字以内
            errBean = getErrorMsg(AlarmConst.ERR_INPUT_LENGTH, "alarm.item.hanku",
                    msgConfig.getLetterClass("1"),String.valueOf(12));
            errOutList.add(errBean);
        }else if(!AlarmFileUtil.isProhibition(hanku)){
            // 禁則文字
            errBean = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.hanku");
            errOutList.add(errBean);
        }

        // 所属
        syozoku = AlarmFileUtil.convBlank(sendBean.getSyozoku());
        // The value is trimmed first, so input made only of blanks counts as missing and gets
        // ERROR0001 instead of a length error.
        if(syozoku.equals("")){
            // 必須チェック
            errBean = getErrorMsg(AlarmConst.ERR_REQUIRED, "alarm.item.position");
            errOutList.add(errBean);
        }else if(!AlarmFileUtil.isLength(syozoku, 12)){
            // 空白含む半角12文字以内
            errBean = getErrorMsg(AlarmConst.ERR_INPUT_LENGTH, "alarm.item.position",
                    msgConfig.getLetterClass("1"),String.valueOf(12));
            errOutList.add(errBean);
        }else if(!AlarmFileUtil.isProhibition(syozoku)){
            // 禁則文字
            errBean = getErrorMsg(AlarmConst.ERR_PROHIBITION, "alarm.item.position");
            errOutList.add(errBean);
        }

        // The list can hold several entries, one per failing field plus any ERROR0012, in the
        // order the checks run.
        return errOutList;
    }
}
