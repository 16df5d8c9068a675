/*
 * Stand-in for BasePopup's BasePopupWindow: a PopupWindow around the subclass's view, with its
 * show and exit animations, a click-to-dismiss view and anchor placement.
 */
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    /** Asked before each show; returning false cancels it. */
    public interface OnBeforeShowCallback {
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima);
    }

    protected Activity mContext;
    protected View mPopupView;
    protected View mAnimaView;
    protected View mDismissView;

    private final InnerPopupWindow mPopupWindow;
    private Animation mShowAnimation;
    private Animator mShowAnimator;
    private Animation mExitAnimation;
    private Animator mExitAnimator;
    private boolean mAnimationsMade;
    private boolean mRelativeToAnchor;
    private boolean mAutoLocate;
    private boolean mBackPressEnable = true;
    private boolean mDismissWhenTouchOutside = true;
    private boolean mDismissing;
    private int mOffsetX;
    private int mOffsetY;
    private int mDismissToken;
    private OnBeforeShowCallback mOnBeforeShowCallback;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        // The subclass's views exist when its own constructor body runs.
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mDismissView = getClickToDismissView();
        mPopupWindow = new InnerPopupWindow(mPopupView, width, height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (event.getX() < 0 || event.getY() < 0
                        || event.getX() >= v.getWidth() || event.getY() >= v.getHeight()));
                if (!outside) {
                    return false;
                }
                if (mDismissWhenTouchOutside) {
                    dismiss();
                }
                return true;
            }
        });
        if (mDismissView != null) {
            mDismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    public Animator initShowAnimator() {
        return null;
    }

    public Animator initExitAnimator() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    public View findViewById(int id) {
        return mPopupView == null ? null : mPopupView.findViewById(id);
    }

    public View getPopupView() {
        return mPopupView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
    }

    public void setRelativeToAnchorView(boolean relative) {
        mRelativeToAnchor = relative;
    }

    public void setAutoLocatePopup(boolean autoLocate) {
        mAutoLocate = autoLocate;
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public void setBackPressEnable(boolean enable) {
        mBackPressEnable = enable;
    }

    public void setDismissWhenTouchOuside(boolean dismiss) {
        mDismissWhenTouchOutside = dismiss;
    }

    public void setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        mOnBeforeShowCallback = callback;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Shows the popup over the whole activity. */
    public void showPopupWindow() {
        show(null);
    }

    /** Shows the popup placed by the anchor (see setRelativeToAnchorView / setAutoLocatePopup). */
    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    private void show(View anchorView) {
        if (mPopupWindow.isShowing() || mContext == null || mContext.isFinishing()) {
            return;
        }
        makeAnimations();
        boolean hasAnima = mShowAnimation != null || mShowAnimator != null;
        if (mOnBeforeShowCallback != null
                && !mOnBeforeShowCallback.onBeforeShow(mPopupView, anchorView, hasAnima)) {
            return;
        }
        mDismissing = false;
        mDismissToken++;
        if (anchorView == null) {
            View root = mContext.getWindow().getDecorView();
            mPopupWindow.showAtLocation(root, Gravity.CENTER, mOffsetX, mOffsetY);
        } else if (mRelativeToAnchor) {
            // Top left of the popup on the anchor's top left, moved by the offsets.
            mPopupWindow.showAsDropDown(anchorView, mOffsetX, mOffsetY - anchorView.getHeight());
        } else if (mAutoLocate) {
            // Auto-locate here always drops the popup below the anchor with the offsets; the
            // library checks the room under the anchor and shows the popup above it when it does
            // not fit.
            mPopupWindow.showAsDropDown(anchorView, mOffsetX, mOffsetY);
        } else {
            mPopupWindow.showAtLocation(anchorView, Gravity.CENTER, mOffsetX, mOffsetY);
        }
        if (mAnimaView != null) {
            if (mShowAnimation != null) {
                mAnimaView.clearAnimation();
                mAnimaView.startAnimation(mShowAnimation);
            }
            if (mShowAnimator != null) {
                mShowAnimator.start();
            }
        }
    }

    private void makeAnimations() {
        if (mAnimationsMade) {
            return;
        }
        mAnimationsMade = true;
        mShowAnimation = initShowAnimation();
        mShowAnimator = initShowAnimator();
        mExitAnimation = initExitAnimation();
        mExitAnimator = initExitAnimator();
    }

    /** Runs the exit animation, if any, then closes the window. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        mDismissing = true;
        if (mAnimaView != null && mExitAnimator != null) {
            mExitAnimator.removeAllListeners();
            mExitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissWithOutAnima();
                }
            });
            mExitAnimator.start();
        } else if (mAnimaView != null && mExitAnimation != null) {
            final int token = ++mDismissToken;
            final Runnable finish = new Runnable() {
                @Override
                public void run() {
                    if (token == mDismissToken && mDismissing) {
                        dismissWithOutAnima();
                    }
                }
            };
            mExitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mAnimaView.post(finish);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mExitAnimation);
            // Closes the window even when the animation never gets drawn.
            mAnimaView.postDelayed(finish, mExitAnimation.getDuration() + 100);
        } else {
            dismissWithOutAnima();
        }
    }

    public void dismissWithOutAnima() {
        mDismissing = true;
        try {
            mPopupWindow.realDismiss();
        } finally {
            mDismissing = false;
        }
    }

    /** Tells back presses (the window's own dismiss calls) from the popup's dismiss. */
    private class InnerPopupWindow extends PopupWindow {
        private boolean mReal;

        InnerPopupWindow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        void realDismiss() {
            mReal = true;
            try {
                super.dismiss();
            } finally {
                mReal = false;
            }
        }

        @Override
        public void dismiss() {
            if (mReal) {
                super.dismiss();
            } else if (mBackPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }
    }
}
