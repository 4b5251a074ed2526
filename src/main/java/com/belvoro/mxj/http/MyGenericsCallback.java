/*
 * Turns an OkHttp response body into a JsonResult and routes it to overridable hooks.
 * parseNetworkResponse runs first: it reads msg, code, data and hasRoleMap from the JSON envelope
 * and, when code is 0, deserializes data into T with Gson. onResponse then calls onSuccess,
 * onSuccessRole and onSuccessMessage in that order, or onOther for a null or non-zero result. The
 * progress dialog opened in the constructor is dismissed on both the parse path and the error
 * path, and toasts are skipped once the activity is finishing or destroyed.
 */
package com.belvoro.mxj.http;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belvoro.mxj.views.MyProgressDialog;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MyGenericsCallback<T> extends Callback<JsonResult<T>> {
    /**
     * JSON keys read from the response envelope; changing one changes which field fills msg, code,
     * data or the role map.
     */
    private String flagMessage = "msg";
    private String flagCode = "code";
    private String flagData = "data";
    private String flagHasRoleMap = "hasRoleMap";
    private MyProgressDialog myProgressDialog;

    private boolean isShowLoading = true;
    private Activity activity;

    public MyGenericsCallback(Activity act) {
        this(act, true);
    }

    /**
     * No dialog is created when the activity is null, finishing or destroyed. myProgressDialog
     * then stays null, which dismissDialog tolerates.
     */
    public MyGenericsCallback(Activity act, boolean isShowLoading) {
        this.activity = act;
        this.isShowLoading = isShowLoading;
        if (null == act || act.isFinishing())
            return;

        if (act.isDestroyed())
            return;

        if (isShowLoading) {
            myProgressDialog = new MyProgressDialog(act);
            myProgressDialog.show();
        }
    }

    /**
     * Any exception in the outer try, for example while reading the body, makes this return null,
     * which onResponse treats as a parse failure.
     */
    @Override
    public JsonResult<T> parseNetworkResponse(Response response, int id) throws Exception {
        dismissDialog();
        String string = "";
        try {
            string = response.body().string();

            Log.e("OkHttpLogTAG", getClass().getName() + string);

            String msg = "";
            int code = -1;
            String data = "";
            String hasRoleMap = "";
            // Keys are read one after another, and the first missing key stops the rest. A body
            // without msg leaves code at -1 and is handled as an error, while a body lacking only
            // hasRoleMap keeps msg, code and data.
            try {
                JSONObject jsonObject = new JSONObject(string);
                msg = jsonObject.getString(flagMessage);
                code = jsonObject.getInt(flagCode);
                data = jsonObject.getString(flagData);
                hasRoleMap = jsonObject.getString(flagHasRoleMap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonResult<T> result = (JsonResult<T>) JsonResult.class.newInstance();
            result.setCode(code);
            result.setMsg(msg);
            // Any non-zero code gets an EmptyBean as data through an unchecked cast, whatever T
            // is.
            if (code != 0) {
                result.setData((T) new EmptyBean());
            } else {
                if (TextUtils.isEmpty(data) || "null".equals(data)) {
                    result.setData((T) new EmptyBean());
                } else {
                    // data is non-empty here, so its first character decides the route: "{" or "["
                    // goes to Gson, and anything else, such as ok, is stored as the plain string.
                    if (data.substring(0, 1).equals("{") || data.substring(0, 1).equals("[")) {
                        // T is read from the runtime class's generic superclass, so for an
                        // anonymous subclass such as new MyGenericsCallback<Foo>(act){} the first
                        // type argument is Foo.
                        Type type = getClass().getGenericSuperclass();

                        if (!(type instanceof ParameterizedType))
                            throw new RuntimeException("Failed to get generic type.");

                        Type[] arr = ((ParameterizedType) type).getActualTypeArguments();

                        if (!(arr.length > 0))
                            throw new RuntimeException("The generic type is not a List.");

                        // A parameterized argument such as List<Foo> goes to Gson as a full Type.
                        // A plain class, including the NetBean list entities that extend an
                        // ArrayList of a bean, goes as a Class.
                        if (arr[0] instanceof ParameterizedType) {
                            ParameterizedType mType = (ParameterizedType) arr[0];

                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            T r = gson.fromJson(data, mType);
                            result.setData(r);
                        } else {
                            ParameterizedType superClz = (ParameterizedType) getClass().getGenericSuperclass();
                            Class clazz = (Class) superClz.getActualTypeArguments()[0];

                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            T r = (T) gson.fromJson(data, clazz);
                            result.setData(r);
                        }
                    } else {
                        result.setData((T) data);
                    }
                }

                //设置ROLE_MAP
                if (TextUtils.isEmpty(hasRoleMap)) {
                    // The role map is set only on the code 0 path. An empty value, or one not
                    // starting with "{", becomes an empty HasRoleMapBean.
                    result.setHasRoleMap(new JsonResult.HasRoleMapBean());
                } else {
                    if (hasRoleMap.substring(0, 1).equals("{")) {
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                        JsonResult.HasRoleMapBean r = gson.fromJson(hasRoleMap, JsonResult.HasRoleMapBean.class);
                        result.setHasRoleMap(r);
                    } else {
                        result.setHasRoleMap(new JsonResult.HasRoleMapBean());
                    }
                }
            }


            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Splits long text into chunks of 2001 minus the tag length. With a one-character tag and a
     * 4500-character message, two 2000-character chunks go to Log.i and the last 500 go to Log.e.
     */
    public static void i(String tag, String message) {
        int limit = 2001;
        int remainLength = limit - tag.length();
        // 判断字符串的长度
        while (message.length() > remainLength) { // 若长度大于阈值, 循环截取并打印
            String logContent = message.substring(0, remainLength); // 截取一定长度的字符串
            message = message.substring(remainLength); // 截掉上面的字符串
            Log.i(tag, logContent); // 打印短信息
        }
        Log.e(tag, message); // 若还有剩下的就直接打印
    }

    /**
     * The timeout text replaces the generic network message, then the 404 and 500 checks on
     * e.toString() override it, with the 500 check applied last. The dialog is dismissed even when
     * the toast is skipped.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("OkHttpLogTAG", getClass().getName() + e.toString());

        String msg = "连接失败，请检查网络";
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            msg = "连接超时";
        }

        dismissDialog();

        if (e.toString().contains("404")) {
            msg = "404:接口找不到";
        }
        if (e.toString().contains("500")) {
            msg = "500:接口错误";
        }

        if (null == activity || activity.isFinishing())
            return;

        if (activity.isDestroyed())
            return;

        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null result gets a fixed parse-failure message and goes to onOther. Code 0 fires the three
     * success hooks, each given the same data.
     */
    @Override
    public void onResponse(JsonResult<T> response, int id) {
        if (null == response) {
            JsonResult<T> result = new JsonResult();
            result.setMsg("返回数据为空或解析失败");
            onOther(result);
            return;
        }
        if (response.getCode() == 0) {
            onSuccess(response.getData());
            onSuccessRole(response.getData(), response.getHasRoleMap());
            onSuccessMessage(response.getCode(), response.getMsg());
        } else {
            onOther(response);
        }
    }

    public void onOther(JsonResult<T> data) {
        if (null == activity)
            return;
        if (activity.isFinishing())
            return;


        if (activity.isDestroyed())
            return;

        Toast.makeText(activity.getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
    }

    public void dismissDialog() {
        if (null == activity) {
            return;
        }

        if (activity.isDestroyed())
            return;

        if (null != myProgressDialog && isShowLoading) {
            myProgressDialog.dismiss();
        }
    }

    /**
     * Empty hook for subclasses, called first on success. Its data is an EmptyBean when the
     * envelope's data was empty or "null".
     */
    public void onSuccess(T data) {
    }

    public void onSuccessRole(T data, JsonResult.HasRoleMapBean hasRoleMap) {
    }

    public void onSuccessMessage(int code, String msg) {
    }
}
