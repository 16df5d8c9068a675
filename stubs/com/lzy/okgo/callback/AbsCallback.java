// Stand-in for OkGo 2.x (com.lzy.okgo): the base of every request callback. convertSuccess turns
// the answer into T off the main thread; the other methods run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Runs on the caller's thread when execute is called, before the request goes out. */
    public void onBefore(PostRequest request) {
    }

    /** Turns the HTTP answer into T on a network thread; a throw reaches onError. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /**
     * A failed request: no connection, an HTTP error status, or an answer convertSuccess refused.
     * OkGo logs the exception when debug(..., isLogException true) is set.
     */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Runs last for every request, with the answer or the error. */
    public void onAfter(T t, Exception e) {
    }
}
