package com.tb.cx.mainmine.information.infoadd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose children can be locked: while isDisClicked is true it takes every touch
 * itself and consumes it, so no child is clicked (e.g. the invoice kind of an invoice being
 * edited).
 */
public class MyRelativeLayout extends RelativeLayout {

    private boolean isDisClicked = false;

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isDisClicked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isDisClicked || super.onTouchEvent(event);
    }

    public void setDisClicked(boolean disClicked) {
        isDisClicked = disClicked;
    }
}
