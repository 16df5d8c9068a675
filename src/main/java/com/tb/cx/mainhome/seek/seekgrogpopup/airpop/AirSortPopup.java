/*
 * Shows a three-row sort menu that slides up under an anchor view, for time sorting (name 1) or
 * price sorting (name 2). The constructor stores name and the cache. bindEvent then finds the
 * rows, Date labels them and restores the last choice from ACache, and Click wires up each row.
 * Tapping a row highlights it through change, saves its 0-based index under "sort1" or "sort2",
 * posts an EventAirTimeSort with the 1-based code and the row's label, and dismisses the popup.
 * The imageViews and textViews arrays are shared by these steps and must be filled before change
 * runs.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.airpop;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.AirFilterCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAirTimeSort;
import com.tb.cx.tool.DimensUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 1  升序
 * 2 降序
 * 3 推荐
 */

public class AirSortPopup extends BasePopupWindow {

    /**
     * Root view that onCreatePopupView inflates; bindEvent binds nothing while this is still null.
     */
    private View popupView;

    private ImageView iv1, iv2, iv3;
    private TextView tv1, tv2, tv3;
    /**
     * Indexed 0 to 2 in the same order as the child rows of popup_hotspot_anima, so index i picks
     * both the icon and the label of row i.
     */
    private ImageView[] imageViews = new ImageView[3];
    private TextView[] textViews = new TextView[3];

    /**
     * Any value other than 1 or 2 leaves the labels unset and restores nothing, and clicks then
     * post no event although they still dismiss.
     */
    private int name = -1;//1 时间排序，2 价格排序
    private AirFilterCallBack airFilterCallBack;

    private AutoLinearLayout popup_hotspot_anima;
    private ACache aCache;

    public AirSortPopup(Activity context, int name) {
        super(context);
        this.name = name;


        aCache = ACache.get(context);
        // Must run after name and aCache are assigned, because Date reads both; it binds only if
        // popupView is already set at this point.
        bindEvent();
    }

    /**
     * Shifts the popup down by the anchor's height before showing it, so it opens below the anchor
     * instead of over it.
     */
    @Override
    public void showPopupWindow(View v) {
        /*相对锚点View定位*/
        setRelativeToAnchorView(true);
        /*设置Y轴偏移*/
        setOffsetY(v.getHeight());
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp below its resting place and slides up over 450 ms, using an overshoot
        // interpolator with tension 1.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f,
                DimensUtils.dipToPx(getContext(), 350), 0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: slides 350dp down over 450 ms, with tension -4 passed to
        // the interpolator.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f,
                DimensUtils.dipToPx(getContext(), 350));

        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_hotspot_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_air_sort, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_hotspot_anima);
    }


    private void bindEvent() {
        if (popupView != null) {

            tv1 = (TextView) popupView.findViewById(R.id.popup_hotspot_tv1);
            tv2 = (TextView) popupView.findViewById(R.id.popup_hotspot_tv2);
            tv3 = (TextView) popupView.findViewById(R.id.popup_hotspot_tv3);

            iv1 = (ImageView) popupView.findViewById(R.id.popup_hotspot_iv1);
            iv2 = (ImageView) popupView.findViewById(R.id.popup_hotspot_iv2);
            iv3 = (ImageView) popupView.findViewById(R.id.popup_hotspot_iv3);

            popup_hotspot_anima = (AutoLinearLayout) findViewById(R.id.popup_hotspot_anima);


            Date();
            Click();
        }
    }

    /**
     * Fills the arrays, labels the rows for the sort kind, then re-selects the stored row so the
     * popup opens on the last choice; for example, a stored "1" under "sort2" highlights the
     * second price row.
     */
    private void Date() {
        imageViews[0] = iv1;
        imageViews[1] = iv2;
        imageViews[2] = iv3;

        textViews[0] = tv1;
        textViews[1] = tv2;
        textViews[2] = tv3;


        switch (name) {
            case 1:
                tv1.setText("从早到晚");
                tv2.setText("从晚到早");
                tv3.setText("默认推荐");
                break;
            case 2:
                tv1.setText("从低到高");
                tv2.setText("从高到低");
                tv3.setText("默认推荐");
                break;
        }


        String s = null;

        switch (name) {
            case 1:
                s=aCache.getAsString("sort1");
                break;
            case 2:
                s=aCache.getAsString("sort2");
                break;
        }

        LogUtils.e(s);
        // Nothing is highlighted until a choice has been stored; the stored value is the 0-based
        // row index that Click wrote.
        if (!TextUtils.isEmpty(s)) {
            change(Integer.parseInt(s));
        }


    }


    private void Click() {
        // Assumes the layout holds exactly the three option rows, in tv1 to tv3 order, because
        // each child index is also used to index textViews.
        for (int i = 0; i < popup_hotspot_anima.getChildCount(); i++) {


            // Copied into an effectively final local so the anonymous listener can capture this
            // row's index.
            int finalI = i;
            popup_hotspot_anima.getChildAt(i).setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    change(finalI);


                    switch (name) {
                        case 1:

                            // The cache keeps the 0-based index for Date, while the event gets
                            // index + 1, matching codes 1 ascending, 2 descending, 3 recommended;
                            // tapping the third row stores "2" and posts "3".
                            aCache.put("sort1",""+finalI);
                            EventBus.getDefault().post(new EventAirTimeSort("" + (finalI + 1), textViews[finalI].getText().toString(), 1));

                            break;
                        case 2:
                            aCache.put("sort2",""+finalI);
                            EventBus.getDefault().post(new EventAirTimeSort("" + (finalI + 1), textViews[finalI].getText().toString(), 2));

                            break;
                    }
                    dismiss();

                }
            });

        }
    }


    /**
     * Selects exactly one row: shows its icon and gives its label the selected colour, while
     * hiding the other two icons and giving their labels the default colour; a position outside 0
     * to 2, such as -1, leaves every row unselected.
     */
    private void change(int position) {

        for (int i = 0; i < imageViews.length; i++) {

            if (i == position) {

                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setTextColor(Color.parseColor("#52C1F1"));

            } else {

                imageViews[i].setVisibility(View.GONE);
                textViews[i].setTextColor(Color.parseColor("#838383"));

            }

        }
    }

    public void setAirFilterCallBack(AirFilterCallBack airFilterCallBack) {
        this.airFilterCallBack = airFilterCallBack;
    }
}
