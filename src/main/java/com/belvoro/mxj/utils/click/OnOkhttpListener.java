/*
 * Result callback of OkHttp.post: raw body on success, onError on failure.
 */
package com.belvoro.mxj.utils.click;

public interface OnOkhttpListener {
    void onResponse(String result);
    void onError();
}
