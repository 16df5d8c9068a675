/*
 * Stand-in for PullToZoomView's PullToZoomScrollViewEx: a ScrollView holding a header (the zoom
 * view with the header view over it) above the content view. Pulling down at the top stretches
 * the header, so the zoom view grows; letting go brings it back.
 */
package com.ecloud.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollViewEx extends ScrollView {

    private final LinearLayout mRoot;
    private final FrameLayout mHeaderContainer;
    private final FrameLayout mZoomContainer;
    private final FrameLayout mContentContainer;
    private View mHeaderView;
    private boolean mZoomEnabled = true;
    private int mHeaderHeight = -1;
    private float mLastY = -1;
    private boolean mZooming;
    private int mZoomHeight;
    private ValueAnimator mAnimator;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only reaches ScrollView; the library also reads the zoom and header views from
     * XML attributes, while this stub takes them solely through setZoomView and setHeaderView.
     */
    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mZoomContainer = new FrameLayout(context);
        mHeaderContainer.addView(mZoomContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentContainer = new FrameLayout(context);
        mRoot.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.addView(mContentContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        mZoomEnabled = zoomEnabled;
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (headerView != null) {
            mHeaderContainer.addView(headerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The zoom view fills the header behind the header view. */
    public void setZoomView(View zoomView) {
        mZoomContainer.removeAllViews();
        if (zoomView != null) {
            mZoomContainer.addView(zoomView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setScrollContentView(View contentView) {
        mContentContainer.removeAllViews();
        if (contentView != null) {
            mContentContainer.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Size of the header at rest. */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        mHeaderHeight = layoutParams.height;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mZooming = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mZoomEnabled
                && getScrollY() == 0 && ev.getY() - mLastY > 0
                && ev.getY() - mLastY > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mZoomEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                int base = mHeaderHeight > 0 ? mHeaderHeight : mHeaderContainer.getHeight();
                int current = mZooming ? mZoomHeight : mHeaderContainer.getHeight();
                if (getScrollY() == 0 && (dy > 0 || current > base)) {
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    if (mHeaderHeight <= 0) {
                        mHeaderHeight = base;
                    }
                    mZooming = true;
                    mZoomHeight = Math.max(base, Math.min(base * 2, current + (int) (dy / 2)));
                    setHeaderHeight(mZoomHeight);
                    mLastY = ev.getY();
                    return true;
                }
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mZooming) {
                    mZooming = false;
                    restoreHeader();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void restoreHeader() {
        if (mHeaderHeight <= 0) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mZoomHeight, mHeaderHeight);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
