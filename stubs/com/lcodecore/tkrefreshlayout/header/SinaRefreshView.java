/*
 * Stand-in for TwinklingRefreshLayout's SinaRefreshView: the pull-down header, an arrow or a
 * spinner beside a line of text that follows the pull.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows an arrow glyph or a spinner beside a prompt, switched by the pull fraction and by the
 * refresh calls.
 */
public class SinaRefreshView extends LinearLayout {

    /**
     * The prompts are fixed here; the library's header lets each one be replaced through setters.
     */
    private static final String PULL_DOWN = "下拉刷新";
    private static final String RELEASE = "释放刷新";
    private static final String REFRESHING = "正在刷新...";

    private TextView mArrow;
    private ProgressBar mProgress;
    private TextView mText;

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(20);
        mArrow = new TextView(context);
        mArrow.setText("↓");
        mArrow.setGravity(Gravity.CENTER);
        mArrow.setTextColor(Color.GRAY);
        mArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(mArrow, new LayoutParams(size, size));
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setText(PULL_DOWN);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(8);
        addView(mText, lp);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Called by TwinklingRefreshLayout while pulling: fraction 1 is the header's full height. */
    public void onPulling(float fraction) {
        mProgress.setVisibility(GONE);
        mArrow.setVisibility(VISIBLE);
        mArrow.setRotation(fraction >= 1f ? 180f : 0f);
        mText.setText(fraction >= 1f ? RELEASE : PULL_DOWN);
    }

    /** Called by TwinklingRefreshLayout when the refresh starts. */
    public void startAnim() {
        mArrow.setVisibility(GONE);
        mProgress.setVisibility(VISIBLE);
        mText.setText(REFRESHING);
    }

    /** Called by TwinklingRefreshLayout when the header is hidden again. */
    public void reset() {
        mProgress.setVisibility(GONE);
        mArrow.setVisibility(VISIBLE);
        mArrow.setRotation(0f);
        mText.setText(PULL_DOWN);
    }
}
