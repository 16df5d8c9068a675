// Stand-in for OkGo 2.x (com.lzy.okgo): a cookie jar kept in SharedPreferences, so cookies
// survive a restart. Needs OkGo.init(app) first.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {

    private static final String PREFS = "okgo_cookie";

    private final SharedPreferences prefs;
    /** host -> (cookie name -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore() {
        prefs = OkGo.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Keys are "host|name", values the cookie in Set-Cookie form.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            int bar = key.indexOf('|');
            if (bar < 0 || !(entry.getValue() instanceof String)) continue;
            String host = key.substring(0, bar);
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, (String) entry.getValue());
            if (cookie != null) hostCookies(host).put(cookie.name(), cookie);
        }
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        String host = url.host();
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = host + "|" + cookie.name();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hostCookies(host).remove(cookie.name());
                editor.remove(key);
            } else {
                hostCookies(host).put(cookie.name(), cookie);
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) return result;
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = map.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
                prefs.edit().remove(url.host() + "|" + cookie.name()).apply();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
