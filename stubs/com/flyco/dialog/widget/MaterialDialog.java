/*
 * Stand-in for FlycoDialog's MaterialDialog: a Dialog with an optional title, a content text and
 * one to three buttons. A button without a listener closes the dialog.
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class MaterialDialog extends Dialog {

    private boolean mTitleShow = true;
    private String mTitle = "";
    private int mTitleTextColor = Color.parseColor("#222222");
    private float mTitleTextSize = 18;
    private String mContent = "";
    private float mContentTextSize = 16;
    private int mBtnNum = 2;
    private String[] mBtnTexts = {"取消", "确定", "继续"};
    private int[] mBtnTextColors = {Color.parseColor("#2577e3"), Color.parseColor("#2577e3"),
            Color.parseColor("#2577e3")};
    private OnBtnClickL[] mBtnClickLs = new OnBtnClickL[3];

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog isTitleShow(boolean isTitleShow) {
        mTitleShow = isTitleShow;
        return this;
    }

    public MaterialDialog title(String title) {
        mTitle = title;
        return this;
    }

    public MaterialDialog titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return this;
    }

    public MaterialDialog titleTextSize(float titleTextSizeSp) {
        mTitleTextSize = titleTextSizeSp;
        return this;
    }

    public MaterialDialog content(String content) {
        mContent = content;
        return this;
    }

    public MaterialDialog contentTextSize(float contentTextSizeSp) {
        mContentTextSize = contentTextSizeSp;
        return this;
    }

    /** 1 to 3 buttons. */
    public MaterialDialog btnNum(int btnNum) {
        // A count outside 1 to 3 is clamped here, unlike FlycoDialog, which throws
        // IllegalStateException.
        mBtnNum = Math.max(1, Math.min(3, btnNum));
        return this;
    }

    /** Texts of the buttons from left to right. */
    public MaterialDialog btnText(String... btnTexts) {
        // Texts past the third are ignored in this stub, unlike FlycoDialog, which throws
        // IllegalStateException when given fewer than one or more than three.
        for (int i = 0; i < btnTexts.length && i < 3; i++) {
            mBtnTexts[i] = btnTexts[i];
        }
        return this;
    }

    /** Text colours of the buttons from left to right. */
    public MaterialDialog btnTextColor(int... btnTextColors) {
        for (int i = 0; i < btnTextColors.length && i < 3; i++) {
            mBtnTextColors[i] = btnTextColors[i];
        }
        return this;
    }

    /** Actions of the buttons from left to right. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        for (int i = 0; i < onBtnClickLs.length && i < 3; i++) {
            mBtnClickLs[i] = onBtnClickLs[i];
        }
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        root.setBackground(background);

        if (mTitleShow) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextColor(mTitleTextColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            title.setPadding(dp(20), dp(20), dp(20), 0);
            root.addView(title);
        }
        TextView content = new TextView(context);
        content.setText(mContent);
        content.setTextColor(Color.parseColor("#383838"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        content.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < mBtnNum; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(mBtnTexts[i]);
            button.setTextColor(mBtnTextColors[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setGravity(Gravity.CENTER);
            button.setPadding(dp(15), dp(10), dp(15), dp(10));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBtnClickLs[index] != null) {
                        mBtnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button);
        }
        buttons.setPadding(dp(10), 0, dp(10), dp(10));
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.88f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
