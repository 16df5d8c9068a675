/*
 * Shows a full-screen popup with three seat-class rows for a flight search and reports the picked
 * label back to the fragment that opened it. The constructor records which of two search fragments
 * is the caller and which row is currently chosen. It then calls iniCreate, which finds the rows
 * in the inflated layout, groups them into parallel lists and attaches click handlers. A row click
 * moves the check mark, passes the matching label from arr to the caller's setCangWei and
 * dismisses the popup. The animator overrides slide and fade the content view in and out.
 */
package com.tb.cx.mainhome.seeks.airs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tb.cx.R;
import com.tb.cx.mainjourney.OverShootInterpolator;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SpacePopup extends BasePopupWindow {
    private View view;
    private AirSearchFragmentOne fragmentOne;
    private AirSearchFragmentTwo fragmentTwo;
    /**
     * type picks the caller: 1 means fragmentOne and any other value means fragmentTwo. spaceChose
     * is the 0-based row shown checked when the popup opens.
     */
    private int type, spaceChose;
    private RelativeLayout dismiss, space_layout1, space_layout2, space_layout3;
    private ImageView space_iv1, space_iv2, space_iv3;
    private List<RelativeLayout> relativeLayoutList;
    private List<ImageView> imageViewList;
    /**
     * Labels are indexed like the rows, so row i sends arr[i]; the order must match space_layout1
     * to space_layout3.
     */
    private String arr[] = {"不限", "经济舱", "商务/头等舱"};

    /**
     * The fragment must be an instance of the class that matches type, or the cast throws
     * ClassCastException. type and spaceChose are assigned before iniCreate because iniClick reads
     * both.
     */
    public SpacePopup(Fragment fragment, int type, int spaceChose) {
        super(fragment.getActivity());
        this.type = type;
        this.spaceChose = spaceChose;
        if (type == 1) {
            fragmentOne = (AirSearchFragmentOne) fragment;
        } else {
            fragmentTwo = (AirSearchFragmentTwo) fragment;
        }
        setPopupWindowFullScreen(true);
        iniCreate();
    }

    @Override
    public Animator initShowAnimator() {
        // Slides the content up from 250 px below its place over 600 ms with overshoot, while
        // fading from 0.4 to full opacity in 375 ms; both animators start together.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator showAnimator = ObjectAnimator
                .ofFloat(mAnimaView, "translationY",
                        new float[]{250F, 0F})
                .setDuration(600);
        showAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator
                .ofFloat(mAnimaView, "alpha",
                        new float[]{0.4f, 1.0f})
                .setDuration(375);
        set.playTogether(showAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        // Mirrors the show animation: slides 250 px down over 600 ms while fading to transparent
        // over 800 ms, so the whole exit lasts 800 ms.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator dismissAnimator = ObjectAnimator
                .ofFloat(mAnimaView, "translationY",
                        new float[]{0f, 250f})
                .setDuration(600);
        dismissAnimator.setInterpolator(new OverShootInterpolator(-6f));
        ObjectAnimator alphaAnimator = ObjectAnimator
                .ofFloat(mAnimaView, "alpha",
                        new float[]{1.0f, 0.0f})
                .setDuration(800);
        set.playTogether(dismissAnimator, alphaAnimator);
        return set;

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Reads the view inflated in onCreatePopupView, so it only works after that method has
        // run.
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_space_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_space, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_space_neirong);
    }

    /**
     * If view is still null at this point, no rows are bound and no listeners are set.
     */
    private void iniCreate() {
        if (view != null) {
            space_layout1 = (RelativeLayout) view.findViewById(R.id.space_layout1);
            space_layout2 = (RelativeLayout) view.findViewById(R.id.space_layout2);
            space_layout3 = (RelativeLayout) view.findViewById(R.id.space_layout3);
            space_iv1 = (ImageView) view.findViewById(R.id.space_iv1);
            space_iv2 = (ImageView) view.findViewById(R.id.space_iv2);
            space_iv3 = (ImageView) view.findViewById(R.id.space_iv3);
            iniView();
            iniClick();
        }
    }

    /**
     * Both lists are filled in the same order, so index i refers to the same row in each.
     */
    private void iniView() {
        relativeLayoutList = new ArrayList<>();
        imageViewList = new ArrayList<>();
        relativeLayoutList.add(space_layout1);
        relativeLayoutList.add(space_layout2);
        relativeLayoutList.add(space_layout3);
        imageViewList.add(space_iv1);
        imageViewList.add(space_iv2);
        imageViewList.add(space_iv3);
    }

    private void iniClick() {
        for (int i = 0; i < relativeLayoutList.size(); i++) {
            // A spaceChose outside 0–2 leaves every check mark hidden; for example, 1 shows only
            // the second one.
            if (i == spaceChose) {
                imageViewList.get(i).setVisibility(View.VISIBLE);
            } else {
                imageViewList.get(i).setVisibility(View.GONE);
            }
            // Copied into a final local so the anonymous listener can capture this row's index.
            final int finalI = i;
            relativeLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Applies the same rule as the initial pass, showing the clicked row's mark
                    // and hiding the rest.
                    for (int j = 0; j < relativeLayoutList.size(); j++) {
                        if (finalI == j) {
                            imageViewList.get(j).setVisibility(View.VISIBLE);
                        } else {
                            imageViewList.get(j).setVisibility(View.GONE);
                        }
                    }
                    if (type == 1) {
                        fragmentOne.setCangWei(arr[finalI]);
                    } else {
                        fragmentTwo.setCangWei(arr[finalI]);
                    }
                    // Runs only after the label has been passed to the fragment.
                    dismiss();
                }
            });
        }
    }
}
