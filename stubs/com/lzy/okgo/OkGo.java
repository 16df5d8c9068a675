// Stand-in for OkGo 2.x (com.lzy.okgo): global settings, POST requests over okhttp3 and
// cancelling by tag. Answers reach the callbacks on the main thread through a Handler.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static final long DEFAULT_TIMEOUT = 60 * 1000;

    private static Application context;
    private static OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    /** Calls sent and not yet delivered, each with the tag it was sent under. */
    private final List<Object[]> calls = new ArrayList<>();

    private OkHttpClient client;
    private CookieJar cookieJar = CookieJar.NO_COOKIES;
    private long connectTimeout = DEFAULT_TIMEOUT;
    private long readTimeout = DEFAULT_TIMEOUT;
    private long writeTimeout = DEFAULT_TIMEOUT;
    private int retryCount;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private String debugTag;
    private Level debugLevel;
    private boolean logException;

    private OkGo() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("OkGo.init(app) has not been called");
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Logs every request and answer through java.util.logging under tag at level. */
    public synchronized OkGo debug(String tag, Level level, boolean isLogException) {
        debugTag = tag;
        debugLevel = level;
        logException = isLogException;
        client = null;
        return this;
    }

    public synchronized OkGo setCookieStore(CookieJar cookieStore) {
        cookieJar = cookieStore;
        client = null;
        return this;
    }

    /** How many times a request that failed to connect is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long millis) {
        readTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long millis) {
        writeTimeout = millis;
        client = null;
        return this;
    }

    /** The cache mode of requests that set none. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** The cache time of requests that set none; -1 never expires. */
    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public boolean isLogException() {
        return logException;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            if (debugTag != null) {
                final Logger logger = Logger.getLogger(debugTag);
                final Level level = debugLevel == null ? Level.INFO : debugLevel;
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        logger.log(level, "--> " + request.method() + " " + request.url());
                        long start = System.nanoTime();
                        Response response = chain.proceed(request);
                        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
                        logger.log(level, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
                        return response;
                    }
                });
            }
            client = builder.build();
        }
        return client;
    }

    /** Records a call sent under tag, so cancelTag can reach it until its answer is delivered. */
    public void addCall(Object tag, Call call) {
        synchronized (calls) {
            calls.add(new Object[]{tag, call});
        }
    }

    /** Swaps a failed call for its retry; false when the failed call was cancelled meanwhile. */
    public boolean replaceCall(Call old, Call retry) {
        synchronized (calls) {
            if (old.isCanceled()) return false;
            for (Object[] entry : calls) {
                if (entry[1] == old) {
                    entry[1] = retry;
                    return true;
                }
            }
            return false;
        }
    }

    public void removeCall(Call call) {
        synchronized (calls) {
            for (Iterator<Object[]> it = calls.iterator(); it.hasNext(); ) {
                if (it.next()[1] == call) it.remove();
            }
        }
    }

    /** Cancels every request sent under tag whose answer has not been delivered yet. */
    public void cancelTag(Object tag) {
        synchronized (calls) {
            for (Object[] entry : calls) {
                if (tag == null ? entry[0] == null : tag.equals(entry[0])) ((Call) entry[1]).cancel();
            }
        }
    }
}
