/*
 * Stand-in for TwinklingRefreshLayout: a FrameLayout around its content that refreshes when the
 * content is pulled down past the header and loads more when pulled up past the footer (or, with
 * auto load-more, when the content is scrolled to its end).
 */
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * Tracks a vertical drag past the touch slop, moves content, header and footer together by half
 * the finger travel, and on release either starts a refresh or load-more or animates back to rest;
 * finishing a refresh or load-more animates the offset back to zero.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int DOWN = 1;
    private static final int UP = 2;

    private View mHeaderView;
    private View mBottomView;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mAutoLoadMore = true;
    private boolean mEnableOverScroll = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mWasAtEnd;
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mBottomHeight;
    private float mDownY;
    private int mDrag = NONE;
    private float mOffset;
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoad();
                }
            };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Attributes are not read here; the library takes its enable flags and heights from its own
     * XML attributes.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mBottomHeight = (int) (50 * density + 0.5f);
    }

    /**
     * Any View is accepted here, while the library takes an IHeaderView and drives whichever one
     * is set.
     */
    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (headerView != null) {
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
            headerView.setTranslationY(-mHeaderHeight);
        }
    }

    /**
     * The footer is only moved here and never told about pulls or loading, unlike the library,
     * which takes an IBottomView and calls it.
     */
    public void setBottomView(View bottomView) {
        if (mBottomView != null) {
            removeView(mBottomView);
        }
        mBottomView = bottomView;
        if (bottomView != null) {
            addView(bottomView, new LayoutParams(LayoutParams.MATCH_PARENT, mBottomHeight, Gravity.BOTTOM));
            bottomView.setTranslationY(mBottomHeight);
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /** Whether reaching the end of the content loads more without a pull. */
    public void setAutoLoadMore(boolean auto) {
        mAutoLoadMore = auto;
    }

    /** Whether a fling past the end bounces; this stand-in never bounces, so it is only kept. */
    public void setEnableOverScroll(boolean enable) {
        mEnableOverScroll = enable;
    }

    public void finishRefreshing() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        animateTo(0, true);
    }

    public void finishLoadmore() {
        if (!mLoading) {
            return;
        }
        mLoading = false;
        animateTo(0, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Loads more once per arrival of the content at its end, with auto load-more on. */
    private void checkAutoLoad() {
        View content = getContent();
        boolean atEnd = content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1);
        if (atEnd && !mWasAtEnd && mAutoLoadMore && mEnableLoadmore && !mLoading
                && !mRefreshing && mDrag == NONE) {
            startLoadMore();
        }
        mWasAtEnd = atEnd;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == mHeaderView || child == mBottomView) {
            return;
        }
        // The content reports its own scrolling too, as the window's scroll report needs drawing.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkAutoLoad();
                }
            });
        } else {
            child.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    checkAutoLoad();
                }
            });
        }
    }

    /** The wrapped content: the first child that is neither header nor footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mBottomView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - mDownY);
            default:
                return false;
        }
    }

    private boolean startDrag(float dy) {
        if (mRefreshing || mLoading || mDrag != NONE) {
            return mDrag != NONE;
        }
        View content = getContent();
        if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
            mDrag = DOWN;
        } else if (dy < -mTouchSlop && mEnableLoadmore
                && (content == null || !content.canScrollVertically(1))) {
            mDrag = UP;
        }
        if (mDrag != NONE) {
            mDownY += dy > 0 ? mTouchSlop : -mTouchSlop;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = NONE;
                return mEnableRefresh || mEnableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == NONE && !startDrag(ev.getY() - mDownY)) {
                    return true;
                }
                float dy = (ev.getY() - mDownY) / 2f;
                if (mDrag == DOWN) {
                    setOffset(Math.max(0f, Math.min(dy, mHeaderHeight * 2f)));
                    // Only a SinaRefreshView header learns of the pull or the refresh; other
                    // headers just slide.
                    if (mHeaderView instanceof SinaRefreshView) {
                        ((SinaRefreshView) mHeaderView).onPulling(mOffset / mHeaderHeight);
                    }
                    if (mListener != null) {
                        mListener.onPullingDown(this, mOffset / mHeaderHeight);
                    }
                } else {
                    setOffset(Math.min(0f, Math.max(dy, -mBottomHeight * 2f)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = mDrag;
                mDrag = NONE;
                if (drag == DOWN) {
                    if (mOffset >= mHeaderHeight) {
                        startRefreshing();
                    } else {
                        animateTo(0, true);
                    }
                } else if (drag == UP) {
                    if (-mOffset >= mBottomHeight) {
                        startLoadMore();
                    } else {
                        animateTo(0, false);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefreshing() {
        mRefreshing = true;
        if (mHeaderView instanceof SinaRefreshView) {
            ((SinaRefreshView) mHeaderView).startAnim();
        }
        animateTo(mHeaderHeight, true);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        animateTo(-mBottomHeight, false);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(Math.max(offset, 0f) - mHeaderHeight);
        }
        if (mBottomView != null) {
            mBottomView.setTranslationY(Math.min(offset, 0f) + mBottomHeight);
        }
    }

    private void animateTo(final float target, final boolean header) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final float start = mOffset;
        mAnimator = ValueAnimator.ofFloat(start, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
                if (header && target < start && mListener != null) {
                    mListener.onPullDownReleasing(TwinklingRefreshLayout.this, mOffset / mHeaderHeight);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (target == 0f && mHeaderView instanceof SinaRefreshView) {
                    ((SinaRefreshView) mHeaderView).reset();
                }
            }
        });
        mAnimator.start();
    }
}
