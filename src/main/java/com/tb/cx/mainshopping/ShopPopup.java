/*
 * Full-screen popup that lists strings in a RecyclerView and passes taps on one text area to a
 * listener supplied by the caller. The constructor copies the given items into its own list,
 * creates the layout manager and adapter, and then calls iniCreate. iniCreate finds the list and
 * the text area in the inflated layout and wires them up. The show and exit Animators slide and
 * fade the view returned by initAnimaView, and getClickToDismissView gives the base class the
 * close area.
 */
package com.tb.cx.mainshopping;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tb.cx.R;
import com.tb.cx.mainjourney.OverShootInterpolator;
import com.tb.cx.mainshopping.adapter.ShopPopupAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ShopPopup extends BasePopupWindow{

    private Context mContext;
    private View view;
    private RecyclerView dialog_shop_re;
    private LinearLayout dialog_shop_text;
    private LinearLayoutManager manager;
    private RelativeLayout dismiss;
    private ShopPopupAdapter adapter;
    /**
     * Filled from the constructor's itemList with addAll, so later structural changes to the
     * caller's list do not appear here.
     */
    private List<String> ItemList = new ArrayList<>();
    private View.OnClickListener onClickListener;

    /**
     * iniCreate runs last because it attaches the adapter, the layout manager and the listener to
     * views, and all three fields must be set by then.
     */
    public ShopPopup(Activity context, List<String> itemList, View.OnClickListener onClickListener) {
        super(context);
        manager = new LinearLayoutManager(mContext);
        adapter = new ShopPopupAdapter(R.layout.item_dialog_popup_item, ItemList);
        mContext = context;
        ItemList.addAll(itemList);
        this.onClickListener = onClickListener;
        adapter.notifyDataSetChanged();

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
                .setDuration(250 * 3 / 2);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6.0f));

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f)
                .setDuration(1000 * 4 / 5);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        dismiss = (RelativeLayout)view.findViewById(R.id.dialog_shop_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shopping, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.dialog_shop_anima);
    }


    //************************** 初始化********************************
    private void iniCreate() {

        // Returns without wiring anything if the layout has not been inflated yet, which leaves
        // the list and the text area unset.
        if (view == null)
            return;
        dialog_shop_re = (RecyclerView)view.findViewById(R.id.dialog_shop_re);
        dialog_shop_text = (LinearLayout)view.findViewById(R.id.dialog_shop_text);

        dialog_shop_re.setAdapter(adapter);
        dialog_shop_re.setLayoutManager(manager);

        iniView();
        iniClick();
        iniDate();
    }

    private void iniDate() {

    }

    private void iniClick() {
        // Taps on the text area go straight to the caller's listener; the popup adds no handling
        // of its own.
        dialog_shop_text.setOnClickListener(onClickListener);
    }

    private void iniView() {

    }


}
