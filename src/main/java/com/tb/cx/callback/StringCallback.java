// Request callback of the app: parses the answer with Gson into the type the subclass names
// (UserAppResponse<...>); an answer whose Results is false reaches onError as an
// IllegalStateException carrying the Reason.
package com.tb.cx.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Response;

public abstract class StringCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    private final Type type;

    public StringCallback() {
        type = answerType(getClass());
    }

    /** The type argument given to StringCallback (or DialogCallback) by the caller's subclass. */
    private static Type answerType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) return arg;
            }
        }
        return UserAppResponse.class;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        String body = response.body().string();
        response.close();
        T data;
        try {
            data = GSON.fromJson(body, type);
        } catch (RuntimeException e) {
            throw new JsonParseException("unreadable answer: " + e.getMessage(), e);
        }
        if (data == null) throw new JsonParseException("empty answer");
        if (data instanceof UserAppResponse && !((UserAppResponse) data).isResults()) {
            String reason = ((UserAppResponse) data).getReason();
            throw new IllegalStateException(reason == null ? "" : reason);
        }
        return data;
    }
}
