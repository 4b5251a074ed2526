// Stand-in for okhttputils (com.zhy.http.okhttp.callback.Callback): parses the response off the main thread, then hears the result or the error on the main looper.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** A response that fails this check goes to onError instead of parseNetworkResponse. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
