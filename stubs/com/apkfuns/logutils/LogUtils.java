// Stand-in for LogUtils (com.apkfuns): writes objects to android.util.Log at error level; beans
// without their own toString are shown as JSON, arrays element by element.
package com.apkfuns.logutils;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Arrays;

public final class LogUtils {

    private static final String TAG = "LogUtils";
    private static final Gson GSON = new Gson();

    private LogUtils() {
    }

    public static void e(Object object) {
        Log.e(TAG, render(object));
    }

    /** Several values on one line, separated by commas. */
    public static void e(Object... objects) {
        if (objects == null) {
            Log.e(TAG, "null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(render(objects[i]));
        }
        Log.e(TAG, sb.toString());
    }

    private static String render(Object object) {
        if (object == null) return "null";
        if (object instanceof Throwable) return Log.getStackTraceString((Throwable) object);
        if (object.getClass().isArray()) return Arrays.deepToString(new Object[]{object}).replaceAll("^\\[|\\]$", "");
        try {
            if (object.getClass().getMethod("toString").getDeclaringClass() == Object.class) return GSON.toJson(object);
        } catch (Exception | StackOverflowError ignored) {
            // Not serialisable as JSON: fall back to toString.
        }
        return String.valueOf(object);
    }
}
