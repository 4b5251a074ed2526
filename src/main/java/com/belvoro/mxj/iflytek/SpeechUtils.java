/*
 * Runs one iFlytek dictation session through the SDK's recognizer dialog and passes the recognized
 * text to a caller-supplied listener. getInstance rebuilds the recognizer and dialog on every
 * call, and speech returns early if the recognizer is null. Otherwise speech resets the
 * accumulated results, applies the engine parameters, attaches the dialog listener and shows the
 * dialog. Results from the dialog flow into printResult, which parses and concatenates them and
 * strips full stops before calling the listener. The recognizer, dialog, result map and context
 * are static and shared across calls.
 */
package com.belvoro.mxj.iflytek;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 讯飞语音
 */
public class SpeechUtils {
    private static SpeechUtils mInstance;
    private static Context mContext;
    // 语音听写对象
    private static SpeechRecognizer mIat;
    // 语音听写UI
    private static RecognizerDialog mIatDialog;
    // 用HashMap存储听写结果
    private static HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private String sResult = "";
    /**
     * Set on each speech call and invoked from printResult with the final text.
     */
    private OnStringClickListener listener;
    /**
     * The instance is created once, but initIflytek runs on every call, so the recognizer and
     * dialog are replaced with ones bound to the latest context.
     */
    public static SpeechUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SpeechUtils();
        }
        initIflytek(context);
        return mInstance;
    }

    private static void initIflytek(Context context) {
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        mIatDialog = new RecognizerDialog(context, mInitListener);
    }

    /**
     * Shared by both the recognizer and the dialog; it only logs the init code, and any non-zero
     * code is logged as a failure.
     */
    private static InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            UtilBox.Log("SpeechRecognizer init() code = " + code);
            if (code != 0) {
                UtilBox.Log("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案") ;
            }
            Log.e("Iflytek","初始化成功") ;
        }
    };

    /**
     * 听写对话框监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Only callbacks with isLast false reach printResult; the final callback flagged
            // isLast true is dropped.
            if (!isLast)
                printResult(results, isLast);
        }

        @Override
        public void onError(SpeechError error) {
            // Uses the context stored by the most recent speech call.
            ToastUtils.getInstance(mContext).showMessage(error.getPlainDescription(true)) ;
        }
    };

    public  void speech(Context context, OnStringClickListener listener) {
        if (null == mIat) {
            UtilBox.Log("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        mContext = context;
        this.listener=listener;
        // Clearing here keeps text from a previous session from being prepended to the new result.
        mIatResults.clear();
        sResult="";
        // 设置参数
        setParam();
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
        ToastUtils.getInstance(mContext).showMessage("请开始说话…");
    }

    /**
     * 参数设置
     */
    private static void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "3000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "3000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // The "ent" key is set only when this preference is true; otherwise it stays unset because
        // the params were cleared above.
        if (SharedPreferenceUtil.getBooleanData("VoiceIsOpen")) {
            mIat.setParameter("ent", "sms-open");
        }
    }

    private void printResult(RecognizerResult results, boolean isLast) {
        String text = JsonParser.parseIatResult(results.getResultString());
        // Listening stops on the first result handled, before the empty-text check, so even an
        // empty result ends the session.
        mIat.stopListening();
        if(TextUtils.isEmpty(text)){
            return;
        }
        // sn stays null if the JSON fails to parse, and the LinkedHashMap accepts null as a key.
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Concatenation follows insertion order, and a repeated sn overwrites the earlier text in
        // place.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        String  s = resultBuffer.toString();
        UtilBox.Log("听写结果:" + s);
        // Full stops are removed before the check, so "你好。" is delivered as "你好", while text made
        // only of full stops shows the no-speech toast instead.
        if(!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(s.replaceAll("。",""))){
            listener.onStringClick(s.replaceAll("。",""));
        }else {
            ToastUtils.getInstance(mContext).showMessage("未检测到语音") ;
        }
    }



}
