/*
 * Uses the right compound drawable as a clear button. init takes the icon from ClearIcon.of and
 * registers the field as its own focus listener and text watcher. onFocusChange and onTextChanged
 * then both set the icon's visibility from the focus flag and the text length. An ACTION_UP inside
 * the icon's strip clears the text, so the icon hides through onTextChanged. A focus listener set
 * by callers is kept aside and called after the icon update.
 */
package com.tb.cx.tool.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * EditText with a clear icon at its right end, shown while the field has focus and text. Tapping
 * the icon empties the field and tells the OnEditTextClearListener. The layout's own right
 * drawable, if any, is used as the icon.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public interface OnEditTextClearListener {
        void onEditTextClear(ClearEditText v);
    }

    private Drawable clearIcon;
    /**
     * Last focus state seen by onFocusChange; onTextChanged needs it because TextWatcher callbacks
     * carry no focus information.
     */
    private boolean hasFocus;
    private OnEditTextClearListener clearListener;
    /**
     * Caller's focus listener, forwarded from onFocusChange, because the view's own listener slot
     * holds this field.
     */
    private OnFocusChangeListener outerFocusListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = ClearIcon.of(this);
        // The override below only stores the listener, so going through it would leave the view's
        // real listener unset and focus changes would never reach onFocusChange.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Starts hidden even when text is already set; the icon appears once focus arrives with
        // text.
        setClearIconVisible(false);
    }

    public void setOnEditTextClearListener(OnEditTextClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        outerFocusListener = l;
    }

    /**
     * Only the right drawable is swapped, so left, top and bottom drawables from the layout stay
     * in place.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight counts the right drawable and its padding, so this is the
            // icon's left edge; e.g. width 600, padding 20 and an icon of 54 give 526, and taps
            // with x from 527 to 580 count.
            int iconStart = getWidth() - getTotalPaddingRight();
            if (event.getX() > iconStart && event.getX() < getWidth() - getPaddingRight() + 1) {
                // The empty text reaches onTextChanged, which hides the icon.
                setText("");
                if (clearListener != null) {
                    clearListener.onEditTextClear(this);
                }
                // Consuming the up event keeps the TextView's own click handling from running for
                // this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Covers text that was already there when focus arrives, since no text change fires then.
        setClearIconVisible(hasFocus && length() > 0);
        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (clearIcon != null) {
            setClearIconVisible(hasFocus && s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
