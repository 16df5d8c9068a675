/*
 * Uses the right compound drawable as a clear button whose visibility only init and
 * setTextClearable change. Touch handling records in downOnIcon whether a gesture began on the
 * icon. Such a gesture is consumed whole and clears the text only if the finger also lifts on the
 * icon. Any other gesture goes to the normal TextView handling, so click listeners still fire.
 */
package com.tb.cx.tool.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * TextView for a chosen search condition: setTextClearable shows the text with a clear icon at the
 * right end (no icon for empty text). Tapping the icon empties the text and tells the
 * OnTextClearListener; a tap elsewhere is an ordinary click. Plain setText leaves the icon as it
 * is, so callers use it for placeholder text after clearing.
 */
public class ClearableTextView extends AppCompatTextView {

    public interface OnTextClearListener {
        void onTextClear(ClearableTextView v);
    }

    private Drawable clearIcon;
    private OnTextClearListener clearListener;
    /**
     * Set on ACTION_DOWN and reset on up or cancel; it decides which handling the rest of the
     * gesture gets.
     */
    private boolean downOnIcon;

    public ClearableTextView(Context context) {
        super(context);
        init();
    }

    public ClearableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = ClearIcon.of(this);
        // Text given in the layout is already set by the super constructor, so such a view shows
        // the icon at once.
        setClearIconVisible(length() > 0);
    }

    public void setOnTextClearListener(OnTextClearListener listener) {
        this.clearListener = listener;
    }

    public void setTextClearable(CharSequence text) {
        setText(text);
        // Null or empty text hides the icon.
        setClearIconVisible(text != null && text.length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? clearIcon : null, d[3]);
    }

    /**
     * True when x lies between the left edge of the right drawable area and the inner edge of the
     * right padding, and only while the icon is shown.
     */
    private boolean onIcon(MotionEvent event) {
        return getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight() + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOnIcon = onIcon(event);
                if (downOnIcon) {
                    // Claiming the down event makes the move and up events of this gesture come
                    // here without the view being pressed.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (downOnIcon) {
                    downOnIcon = false;
                    // Lifting off the icon clears nothing, but the up is still consumed, so no
                    // click fires either.
                    if (onIcon(event)) {
                        // setTextClearable rather than setText, so the icon hides with the text.
                        setTextClearable("");
                        if (clearListener != null) {
                            clearListener.onTextClear(this);
                        }
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (downOnIcon) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (downOnIcon) {
                    // A cancelled gesture ends without clearing, and the next down starts fresh.
                    downOnIcon = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
