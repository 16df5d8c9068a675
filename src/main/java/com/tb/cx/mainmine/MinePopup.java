/*
 * Shows a full-screen popup built from popup_mine. onCreatePopupView inflates and keeps the root
 * view. From that root, initAnimaView picks the content panel that slides and
 * getClickToDismissView picks the close target. The panel enters from 350dp below and leaves the
 * same way, each over 450 ms.
 */
package com.tb.cx.mainmine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.tb.cx.R;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.tool.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class MinePopup extends BasePopupWindow {
    private View popupView;
    private LinearLayout mine_popup_quxiao, mine_popup_queding;
    private Activity activity;

    private static final int CODE = 110;

    public MinePopup(Activity context) {
        super(context);
        activity = context;
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        bindEvent();

    }

    @Override
    protected Animation initShowAnimation() {
        // Tension 1 overshoots: the interpolated value peaks near 1.024 at t=0.8, so the panel
        // rises about 8dp above its resting place before settling back.
        TranslateAnimation show = new TranslateAnimation(
                0, 0,
                DimensUtils.dipToPx(getContext(), 350), 0);
        show.setDuration(450);
        show.setInterpolator(new OvershootInterpolator(1f));
        return show;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation show = new TranslateAnimation(
                0, 0,
                0, DimensUtils.dipToPx(getContext(), 350));
        show.setDuration(450);
        // Negative tension makes the curve dip below zero early: at t=0.1 it is about -0.05, so
        // the panel first lifts roughly 18dp before sliding the full 350dp down.
        show.setInterpolator(new OvershootInterpolator(-4f));
        return show;
    }


    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.mine_popup_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_mine, null);
        return popupView;
    }

    //执行动画的视图
    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.mine_popup_neirong);
    }

    private void bindEvent() {
        // Buttons are wired only if the root view already exists when the constructor calls this;
        // otherwise both stay without listeners.
        if (popupView != null) {
            mine_popup_quxiao = (LinearLayout) popupView.findViewById(R.id.mine_popup_quxiao);
            mine_popup_queding = (LinearLayout) popupView.findViewById(R.id.mine_popup_queding);

            mine_popup_queding.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                }
            });
            mine_popup_quxiao.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    dismiss();

                }
            });

        }
    }
}
