/*
 * Posts form parameters to MyUrl.baseUrl plus a path and turns the reply into one of two listener
 * calls. The path also serves as the request tag and the HttpProgress tag, so the optional spinner
 * and its cancel act on this request. Replies pass through AutoStringCallback and are parsed as
 * BaseBean. Only code 0 reaches onResponse with the raw string, and other outcomes show a toast
 * and call onError.
 */
package com.belvoro.mxj.utils.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnOkhttpListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OkHttp {

    public static void post(final Context mContext, final String describe, final String url, Map<String, String> params, final String message, final boolean dialogDimiss, final OnOkhttpListener listener){
        if (message!=null){
            // A null message skips the spinner, and dialogDimiss decides whether back can cancel
            // the spinner and, with it, the request.
            HttpProgress.Show(mContext, dialogDimiss, message,url);
        }
        if (params == null) {
            // A null map is replaced by one holding a single empty key and value.
            params = new HashMap<>();
            params.put("", "");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null or empty values become empty strings, so every key is sent with a value.
            if (TextUtils.isEmpty(entry.getValue())) {
                entry.setValue("");
            }
        }
        UtilBox.Log(describe + "-入参:" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + url).params(params).tag(url)
                .build()
                .execute(new AutoStringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        try{
                            UtilBox.Log(describe + "    onError:" + e.getMessage());
                            // A call cancelled through the spinner is only logged, and other
                            // errors go to UtilBox.TER.
                            if (call.isCanceled()) {
                                UtilBox.Log("取消请求接口");
                            } else {
                                UtilBox.TER(mContext);
                            }
                            if (message!=null){
                                HttpProgress.Hide(url);
                            }
                            listener.onError();
                        }catch (Exception exception){
                            UtilBox.Log("接口报错崩溃");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (message!=null){
                            HttpProgress.Hide(url);
                        }

                        // An empty body shows a toast and returns without calling either listener
                        // method.
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.getInstance(mContext).showMessage("未返回内容");
                            return;
                        }
                        UtilBox.Log(describe + "-出参:" + response.replaceAll("\n","").replaceAll("\t",""));
                        BaseBean beanData;
                        try {
                            beanData = new Gson().fromJson(response, BaseBean.class);
                        } catch (Exception e) {
                            UtilBox.Log("错误信息:" + e.toString());
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                            listener.onError();
                            return;
                        }
                        // Code 0 is the only success code, and the server's msg is shown for any
                        // other code.
                        if (beanData.getCode() == 0) {
                            try {
                                listener.onResponse(response);
                            } catch (Exception e) {
                                String error = e.toString();
                                UtilBox.Log("错误信息:" + error);
                                // Exceptions thrown by the listener's onResponse are told apart by
                                // class name prefix to pick the toast text, and are then reported
                                // through onError.
                                if (error.startsWith("java.lang.NumberFormatException")) {
                                    ToastUtils.getInstance(mContext).showMessage("类型转换错误");
                                } else if (error.startsWith("java.lang.ArrayIndexOutOfBoundsException")) {
                                    ToastUtils.getInstance(mContext).showMessage("数组越界");
                                } else {
                                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                                }
                                listener.onError();
                            }
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(beanData.getMsg());
                            listener.onError();
                        }
                    }
                });

    }

    private static abstract class AutoStringCallback extends Callback<String> {

        @Override
        public boolean validateReponse(Response response, int id) {
            // This accepts every status so that parseNetworkResponse decides. For example, a 404
            // throws an exception whose message is code is:404 followed by the body, and that ends
            // in onError.
            return true;
        }

        @Override
        public String parseNetworkResponse(Response response, int id) throws Exception {
            if (response.code() >= 200 && response.code() < 300) {
                return response.body().string();
            } else {
                throw new Exception("code is:" + response.code() + "\n" + response.body().string());
            }
        }
    }
}
