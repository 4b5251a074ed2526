package com.belvoro.mxj.http;

import android.content.Context;

import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One form POST to the server: collect the url, the parameters, any files and the callback, then
 * Execute. The login session goes in the cookie jar of the shared client; the token saved at
 * login ("AccessToken") goes in the authorization_pc header with the client headers the server
 * expects from the app. T is the type of the answer's data, as the callback parses it.
 */
public class CommonOkhttp<T> {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<PostFormBuilder.FileInput> files = new ArrayList<>();
    private Callback<JsonResult<T>> callback;
    private Object tag;

    public CommonOkhttp() {
    }

    /**
     * The context tags the request, so it can be cancelled with the screen.
     */
    public CommonOkhttp(Context context) {
        this.tag = context;
    }

    public CommonOkhttp<T> putUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * A null value is sent as an empty field.
     */
    public CommonOkhttp<T> putParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public CommonOkhttp<T> putFile(String key, String fileName, File file) {
        files.add(new PostFormBuilder.FileInput(key, fileName, file));
        return this;
    }

    public CommonOkhttp<T> putCallback(Callback<JsonResult<T>> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Tells the user a list page came back empty: nothing at all on the first page, no more
     * rows on a later one.
     */
    public void showNoData(Context context, int page) {
        ToastUtils.getInstance(context).showMessage(page <= 1 ? "暂无数据" : "没有更多数据了");
    }

    public void Execute() {
        UtilBox.Log(url + " 入参:" + params);
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        builder.params(params);
        builder.addHeader("authorization_pc", SharedPreferenceUtil.getStringData("AccessToken"));
        builder.addHeader("client", "PC");
        builder.addHeader("X-Requested-With", "XMLHttpRequest");
        builder.addHeader("platform", "app");
        for (PostFormBuilder.FileInput file : files) {
            builder.addFile(file.key, file.filename, file.file);
        }
        if (tag != null) {
            builder.tag(tag);
        }
        builder.build().execute(callback);
    }
}
