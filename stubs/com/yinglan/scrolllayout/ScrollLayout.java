/*
 * Stand-in for ScrollLayout: a layout whose content slides up and down between three stops,
 * measured as the distance of the content's top from the layout's top: CLOSED at the min offset
 * (fully up), OPENED at the max offset, EXIT with only the exit offset showing at the bottom.
 * The content follows a vertical drag and settles on the nearest stop.
 */
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** 0 at the OPENED stop, rising to 1 at EXIT and falling to -1 at CLOSED. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /** The content list scrolled; top is its first visible child's top. */
        void onChildScroll(int top);
    }

    private int mMinOffset;
    private int mMaxOffset;
    private int mExitOffset;
    private boolean mSupportExit;
    private boolean mAllowHorizontalScroll;
    private Status mStatus = Status.OPENED;
    private float mOffset = -1;
    private OnScrollChangedListener mListener;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinOffset(int minOffset) {
        mMinOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        mMaxOffset = maxOffset;
    }

    /** Height of the strip left showing in the EXIT state. */
    public void setExitOffset(int exitOffset) {
        mExitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        mSupportExit = supportExit;
    }

    /** Whether children may take horizontal drags; this layout only ever takes vertical ones. */
    public void setAllowHorizontalScroll(boolean allow) {
        mAllowHorizontalScroll = allow;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    public void setToExit() {
        jumpTo(Status.EXIT);
    }

    public void scrollToExit() {
        animateTo(Status.EXIT);
    }

    public void scrollToOpen() {
        animateTo(Status.OPENED);
    }

    private float stopOffset(Status status) {
        switch (status) {
            case CLOSED:
                return mMinOffset;
            case EXIT:
                return Math.max(mMaxOffset, getHeight() - mExitOffset);
            default:
                return mMaxOffset;
        }
    }

    private void jumpTo(Status status) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mStatus = status;
        if (getHeight() > 0) {
            setOffset(stopOffset(status));
        }
    }

    private void animateTo(final Status status) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getHeight() == 0 || mOffset < 0) {
            jumpTo(status);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, stopOffset(status));
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    mStatus = status;
                    if (mListener != null) {
                        mListener.onScrollFinished(status);
                    }
                }
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        scrollTo(0, -Math.round(offset));
        if (mListener != null) {
            float open = mMaxOffset;
            float progress;
            if (offset >= open) {
                float exit = stopOffset(Status.EXIT);
                progress = exit > open ? (offset - open) / (exit - open) : 0f;
            } else {
                progress = open > mMinOffset ? -(open - offset) / (open - mMinOffset) : 0f;
            }
            mListener.onScrollProgressChanged(progress);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        jumpTo(mStatus);
    }

    /** Called by the content list when it scrolls. */
    public void onChildScroll(int top) {
        if (mListener != null) {
            mListener.onChildScroll(top);
        }
    }

    private View findList(View view) {
        if (view instanceof AbsListView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
                    return false;
                }
                View list = getChildCount() > 0 ? findList(getChildAt(0)) : null;
                boolean listAtTop = list == null || !list.canScrollVertically(-1);
                if ((dy > 0 && listAtTop) || (dy < 0 && mOffset > mMinOffset)) {
                    mDragging = true;
                    mLastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches above the content go through to what lies under this layout.
                if (ev.getY() < mOffset) {
                    return false;
                }
                mDownY = ev.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    float lowest = mSupportExit ? stopOffset(Status.EXIT) : mMaxOffset;
                    float offset = Math.max(mMinOffset, Math.min(lowest, mOffset + ev.getY() - mLastY));
                    setOffset(offset);
                }
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    animateTo(nearestStop());
                }
                return true;
            default:
                return true;
        }
    }

    private Status nearestStop() {
        Status best = Status.OPENED;
        float distance = Math.abs(mOffset - stopOffset(Status.OPENED));
        if (Math.abs(mOffset - stopOffset(Status.CLOSED)) < distance) {
            best = Status.CLOSED;
            distance = Math.abs(mOffset - stopOffset(Status.CLOSED));
        }
        if (mSupportExit && Math.abs(mOffset - stopOffset(Status.EXIT)) < distance) {
            best = Status.EXIT;
        }
        return best;
    }
}
