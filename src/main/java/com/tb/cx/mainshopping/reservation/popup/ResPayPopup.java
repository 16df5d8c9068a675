/*
 * Appends one row per second to a RecyclerView, using a Runnable that reposts itself on a Handler.
 * The constructor calls iniCreate, which runs only if onCreatePopupView has already set view. It
 * then sets the layout manager and adapter, schedules the first run and registers the dismiss
 * listener that removes the Runnable. The list, the adapter built over it and the counter i are
 * state shared between setup and the Runnable.
 */
package com.tb.cx.mainshopping.reservation.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tb.cx.R;
import com.tb.cx.mainjourney.OverShootInterpolator;
import com.tb.cx.mainshopping.reservation.adapter.ResPayAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Full-screen popup with a list that gains one row per second once created, until it closes.
 */
public class ResPayPopup extends BasePopupWindow {
    private Activity activity;
    private View view;
    private RecyclerView popup_respay_recycle;
    private RelativeLayout dismiss;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the popup.
     */
    private Handler handler = new Handler();
    private List<String> list = new ArrayList<>();
    /**
     * The adapter wraps this same list, so addData in the Runnable grows the list the RecyclerView
     * shows.
     */
    private ResPayAdapter adapter = new ResPayAdapter(R.layout.item_popup_respay,list);
    private LinearLayoutManager manager = new LinearLayoutManager(activity);

    public ResPayPopup(Activity context) {
        super(context);
        activity = context;
        setPopupWindowFullScreen(true);
        iniCreate();
    }

    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f)
                .setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f)
                .setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_respay_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_res_pay, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_respay_neirong);
    }

    private void iniCreate(){
        if (view !=null){
            popup_respay_recycle = (RecyclerView) view.findViewById(R.id.popup_respay_recycle);
            iniView();
            iniClick();
        }
    }

    private void iniView(){
        popup_respay_recycle.setLayoutManager(manager);
        popup_respay_recycle.setAdapter(adapter);
       // Posted from the constructor path, so the first row arrives one second after the popup is
       // built, not after it is shown.
       handler.postDelayed(runnable,1000);
    }
    /**
     * Counter used for the row text and the scroll target; it only grows and is not reset on
     * dismiss.
     */
    int i = 0;
private Runnable runnable = new Runnable(){

    @Override
    public void run() {
        adapter.addData("哈哈哈哈哈哈哈"+i);
        // Scrolls to the row just added: on the first run the list holds one row and i is 0, on
        // the second two rows and i is 1.
        popup_respay_recycle.scrollToPosition(i);
        i++;
        // Reposts itself, so rows keep being added every second until the popup is dismissed.
        handler.postDelayed(this, 1000);
    }
};

    private void iniClick(){
        // Closing the popup stops the rows, so the popup and its activity can be released.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeCallbacks(runnable);
            }
        });
    }

}
