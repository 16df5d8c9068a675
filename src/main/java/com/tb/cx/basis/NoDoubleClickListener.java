package com.tb.cx.basis;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click arriving within MIN_CLICK_DELAY_TIME of the last accepted
 * one, so a double tap does not open a screen or send a request twice.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
