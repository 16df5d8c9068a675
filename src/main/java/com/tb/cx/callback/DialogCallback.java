// Request callback of the app that shows a loading dialog over the activity from the moment the
// request is sent until its answer (or error) has been handled. Parsing as in StringCallback.
package com.tb.cx.callback;

import android.app.Activity;

import com.lzy.okgo.request.PostRequest;

public abstract class DialogCallback<T> extends StringCallback<T> {

    private final Activity activity;
    private final CustomProgressDialog3 dialog;

    public DialogCallback(Activity activity) {
        this.activity = activity;
        dialog = new CustomProgressDialog3(activity);
    }

    @Override
    public void onBefore(PostRequest request) {
        super.onBefore(request);
        if (!activity.isFinishing() && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        if (dialog.isShowing() && !activity.isDestroyed()) dialog.dismiss();
    }
}
