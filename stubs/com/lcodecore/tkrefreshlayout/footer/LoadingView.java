/*
 * Stand-in for TwinklingRefreshLayout's LoadingView: the load-more footer, a spinner in the
 * middle.
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Centers a 24dp platform ProgressBar in the load-more footer.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }
}
