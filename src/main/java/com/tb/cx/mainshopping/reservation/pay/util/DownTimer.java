package com.tb.cx.mainshopping.reservation.pay.util;

import android.os.CountDownTimer;

/**
 * Countdown for the payment screen: counts down totalTime in steps of intervalTime (both in
 * milliseconds), reporting the time left at each step and the end to its listener.
 */
public class DownTimer {
    private long totalTime;
    private long intervalTime;
    private TimeListener listener;
    private CountDownTimer timer;

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimerLiener(TimeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting on the calling thread's looper, so the listener runs there.
     */
    public void start() {
        cancel();
        timer = new CountDownTimer(totalTime, intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onInterval(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the running countdown, if any; the listener is not called again.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface TimeListener {
        void onFinish();

        void onInterval(long remainTime);
    }
}
