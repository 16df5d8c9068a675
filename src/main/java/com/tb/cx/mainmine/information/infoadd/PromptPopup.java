/*
 * Shows a full-screen prompt popup on BasePopupWindow: onCreatePopupView inflates popup_prompt,
 * pop_prompt_guanbi is returned as the tap-to-dismiss area, and pop_prompt_neirong is the animated
 * content view. Every animation hook returns null, and the pop_prompt_Button dismisses the popup.
 */
package com.tb.cx.mainmine.information.infoadd;

import android.animation.Animator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.tb.cx.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 系统提示
 */

public class PromptPopup extends BasePopupWindow {
    private Activity activity;
    private View view;
    Button pop_prompt_Button;
    private RelativeLayout dismiss;

    public PromptPopup(Activity context) {
        super(context);
        activity = context;
        setPopupWindowFullScreen(true);//设置window全屏
        // Relies on view already being set by onCreatePopupView during super(context); if view is
        // null, iniCreate wires nothing.
        iniCreate();
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public Animator initExitAnimator() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Reads from view, so it works only after onCreatePopupView has inflated the layout.
        dismiss = view.findViewById(R.id.pop_prompt_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_prompt, null);
        return view;
    }

    /**
     * 为这个View添加动画效果,例如缩放、移动等
     */
    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.pop_prompt_neirong);
    }

    /**
     * 创建View
     */
    private void iniCreate() {
        // If view is null, the button field stays null and no click listener is set.
        if (view != null) {
            pop_prompt_Button = view.findViewById(R.id.pop_prompt_Button);
            iniView();
            iniClick();
        }
    }

    /**
     * 初始化控件内容
     */
    private void iniView() {

    }

    /**
     * 初始化点击事件
     */

    private void iniClick() {
        pop_prompt_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
