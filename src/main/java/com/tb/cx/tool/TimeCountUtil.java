package com.tb.cx.tool;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on the "get SMS code" button: while it runs the button is disabled and shows the
 * seconds left; at the end it is enabled again to ask for a new code.
 */
public class TimeCountUtil extends CountDownTimer {

    private final Activity activity;
    private final Button button;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (button == null || activity.isFinishing()) {
            return;
        }
        button.setEnabled(false);
        button.setClickable(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        if (button == null) {
            return;
        }
        button.setText("重新获取验证码");
        button.setEnabled(true);
        button.setClickable(true);
    }
}
