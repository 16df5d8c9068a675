/*
 * A full-screen popup that offers three choices: air search, hotel search, and combined
 * air-and-hotel search. Each choice starts its activity and then closes the popup. The base class
 * asks this class for the popup view, the view to animate and the backdrop that closes it on tap.
 * Click handlers are wired once in the one-argument constructor. The inner panel slides up with an
 * overshoot and fades in. On exit it slides back down and fades out.
 */
package com.tb.cx.mainjourney;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.mainhome.seeks.air_or_hotle.AirHotelSearchActivity;
import com.tb.cx.mainhome.seeks.airs.AirSearchActivity;
import com.tb.cx.mainhome.seeks.hotle.HotlesActivity;

import razerdp.basepopup.BasePopupWindow;

public class JourneyPopup extends BasePopupWindow {
    private LinearLayout air, grog, airgrog, anima;
    private ACache aCache;
    private Intent intent;
    private float bgAlpha = 0f;
    private View view;
    private RelativeLayout dismiss;

    /**
     * Only this constructor wires the click handlers and the full-screen mode; the sized
     * constructor leaves the buttons without listeners.
     */
    public JourneyPopup(Activity context) {
        super(context);
        // bindEvent depends on view having been set by onCreatePopupView before this point; if
        // view is still null, no listeners are attached.
        bindEvent();
        setPopupWindowFullScreen(true);
    }

    public JourneyPopup(Activity context, int width, int height) {
        super(context, width, height);
    }

    @Override
    protected Animation initShowAnimation() {
        // Returns no Animation, so the entry motion is described only by the Animator in
        // initShowAnimator.
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Moves the panel from 250 px below its place up to its place over 600 ms; the default
        // factor of 2 overshoots past the end first, about -31 px at the halfway point.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView,
                "translationY", 250, 0).setDuration(600);
        transAnimator
                .setInterpolator(new OverShootInterpolator());
        // The fade runs only 375 ms, so the panel is fully opaque well before the slide settles.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha",
                0.4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView,
                "translationY", 0, 250).setDuration(600);
        // With a factor of -6 the curve lags: at the halfway point the panel has moved only 12.5%
        // of the way, about 31 px of 250.
        transAnimator.setInterpolator(new OverShootInterpolator(-6f));
        // The 800 ms fade outlasts the 600 ms slide, so the panel is still fading after it stops
        // moving.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f,
                0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // Also stores the backdrop in the dismiss field, which Click later uses; Click fails if
        // this method has not run first.
        dismiss = (RelativeLayout) view.findViewById(R.id.joueney_click_to_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Keeps the inflated root in view, because the later lookups for the animated panel and
        // the backdrop search inside it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_journey_popup, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        anima = (LinearLayout) view.findViewById(R.id.joueney_popup_anima);
        return anima;
    }

    private void bindEvent() {
        if (view == null) {
            return;
        }
        aCache = ACache.get(getContext());
        air = (LinearLayout) findViewById(R.id.popup_joueney_air);
        grog = (LinearLayout) findViewById(R.id.popup_joueney_grog);
        airgrog = (LinearLayout) findViewById(R.id.popup_joueney_airgrog);
        Click();
    }

    /**
     * Each handler reuses the shared intent field, starts its activity from the popup's context,
     * then dismisses so the popup does not stay over the new screen.
     */
    private void Click() {
        air.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getContext(), AirSearchActivity.class);
                getContext().startActivity(intent);
                dismiss();
            }
        });
        grog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getContext(), HotlesActivity.class);
                getContext().startActivity(intent);
                dismiss();
            }
        });
        airgrog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getContext(), AirHotelSearchActivity.class);
                getContext().startActivity(intent);
                dismiss();
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
