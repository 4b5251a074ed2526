// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.ui): the dictation dialog. The words are
// typed into a text field in place of speech; OK hands them to the listener as the SDK would: one
// result with the words (sn 1), then the closing result (sn 2, isLast) holding the full stop.
// Nothing typed gives onError with ErrorCode.MSP_ERROR_NO_DATA.
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog {
    private final Context context;
    private RecognizerDialogListener listener;
    private AlertDialog dialog;

    public RecognizerDialog(Context context, InitListener initListener) {
        this.context = context;
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        final EditText input = new EditText(context);
        input.setHint("请输入要说的话");
        dialog = new AlertDialog.Builder(context)
                .setTitle("语音听写")
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliver(input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void deliver(String words) {
        if (listener == null) {
            return;
        }
        if (words.isEmpty()) {
            listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
            return;
        }
        try {
            listener.onResult(new RecognizerResult(result(1, false, words)), false);
            listener.onResult(new RecognizerResult(result(2, true, "。")), true);
        } catch (JSONException e) {
            listener.onError(new SpeechError(-1, e.getMessage()));
        }
    }

    /** {"sn":sn,"ls":last,"ws":[{"cw":[{"w":words}]}]} */
    private static String result(int sn, boolean last, String words) throws JSONException {
        JSONObject word = new JSONObject().put("w", words).put("sc", 0);
        JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
        return new JSONObject().put("sn", sn).put("ls", last).put("bg", 0).put("ed", 0)
                .put("ws", new JSONArray().put(ws)).toString();
    }
}
