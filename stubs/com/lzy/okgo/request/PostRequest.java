// Stand-in for OkGo 2.x (com.lzy.okgo): a POST whose parameters go out as a form body; execute
// sends it through okhttp3 and delivers the answer to the callback on the main thread.
package com.lzy.okgo.request;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest<T> {

    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;
    /**
     * Kept only: execute reads neither this nor cacheTime and saves no answer, unlike OkGo, which
     * saves answers under the REQUEST_FAILED_READ_CACHE and FIRST_CACHE_THEN_REQUEST modes.
     */
    private CacheMode cacheMode;
    private long cacheTime;

    public PostRequest(String url) {
        this.url = url;
        cacheMode = OkGo.getInstance().getCacheMode();
        cacheTime = OkGo.getInstance().getCacheTime();
    }

    /** The tag that OkGo.getInstance().cancelTag(tag) cancels this request by. */
    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (int i = 0; i < entry.getValue().size(); i++) {
                    this.params.put(entry.getKey(), entry.getValue().get(i), i == 0);
                }
            }
        }
        return this;
    }

    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return this;
    }

    public PostRequest<T> cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /**
     * How long an answer stays fresh in the cache, in ms. Every caller passes 0, so no answer is
     * ever read from a cache: each cache mode sends the request.
     */
    public PostRequest<T> cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public <C> void execute(final AbsCallback<C> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onBefore(this);
        Call call;
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) form.add(entry.getKey(), value);
            }
            Request request = new Request.Builder().url(url).post(form.build()).tag(tag).build();
            call = okGo.getOkHttpClient().newCall(request);
        } catch (final IllegalArgumentException e) {
            // A malformed url: reported like any failed request.
            okGo.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onError(null, null, e);
                    } finally {
                        callback.onAfter(null, e);
                    }
                }
            });
            return;
        }
        okGo.addCall(tag, call);
        send(call, callback, okGo.getRetryCount());
    }

    private <C> void send(Call call, final AbsCallback<C> callback, final int retriesLeft) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    Call retry = call.clone();
                    if (OkGo.getInstance().replaceCall(call, retry)) {
                        send(retry, callback, retriesLeft - 1);
                        return;
                    }
                }
                deliver(call, null, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(call, response, null, new IOException("HTTP " + response.code() + " " + response.message()), callback);
                    return;
                }
                try {
                    deliver(call, response, callback.convertSuccess(response), null, callback);
                } catch (Exception e) {
                    response.close();
                    deliver(call, response, null, e, callback);
                }
            }
        });
    }

    /** On the main thread: onSuccess or onError, then onAfter; a cancelled call gets onAfter only. */
    private <C> void deliver(final Call call, final Response response, final C data, final Exception error,
                             final AbsCallback<C> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                okGo.removeCall(call);
                if (call.isCanceled()) {
                    callback.onAfter(null, error != null ? error : new IOException("Canceled"));
                    return;
                }
                if (error != null && okGo.isLogException()) Log.e("OkGo", url + " failed", error);
                try {
                    if (error == null) callback.onSuccess(data, call, response);
                    else callback.onError(call, response, error);
                } finally {
                    callback.onAfter(data, error);
                }
            }
        });
    }
}
