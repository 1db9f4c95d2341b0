/*
 * Stand-in for com.zhy.http.okhttp.callback.Callback (okhttputils 2.x): turns the response into T on
 * OkHttp's thread; onError, onResponse and inProgress are called on the main looper. Only the members
 * the app calls or overrides.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Download progress, 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
