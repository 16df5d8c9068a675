/*
 * Shows a three-option sort popup under an anchor view. Each option is a child of the animated
 * layout, and its click index selects one icon and text pair from two parallel arrays. The chosen
 * index is saved in ACache under "sort" so the highlight is restored next time. An
 * EventHotelPriceSort with that index plus one and the option's label is then posted.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.hotelpop;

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
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.HotelFilterCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventHotelPriceSort;
import com.tb.cx.tool.DimensUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class SortPopup extends BasePopupWindow {
    private View popupView;
    private TextView tv1, tv2, tv3;
    private ImageView iv1, iv2, iv3;
    private AutoLinearLayout popup_hotspot_anima;

    private HotelFilterCallBack callBack;

    /**
     * Index order here is set in Date and must match the child order of popup_hotspot_anima,
     * because Click uses the child index for both arrays.
     */
    private ImageView[] imageViews = new ImageView[3];
    private TextView[] textViews = new TextView[3];

    private ACache aCache;

    public SortPopup(Activity context) {
        super(context);
        aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        setRelativeToAnchorView(true);
        // Places the popup directly below the anchor view.
        setOffsetY(anchorView.getHeight());
        super.showPopupWindow(anchorView);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation showAnimation = new TranslateAnimation(
                0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new OvershootInterpolator(1));
        return showAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation exitAnimation = new TranslateAnimation(
                0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        exitAnimation.setDuration(450);
        // Negative tension makes the exit pull back briefly before sliding up.
        exitAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return exitAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_hotspot_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_air_hotel_sort, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_hotspot_anima);
    }

    private void bindEvent() {
        // Skips all view lookup and listener wiring when onCreatePopupView has not set popupView
        // yet.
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

    private void Date() {
        // Slot 0 is the third view pair and slots 1 and 2 are the first two. The default option
        // therefore has index 0.
        imageViews[0] = iv3;
        imageViews[1] = iv1;
        imageViews[2] = iv2;

        textViews[0] = tv3;
        textViews[1] = tv1;
        textViews[2] = tv2;

        tv1.setText("价格低到高");
        tv2.setText("价格高到低");
        tv3.setText("默认推荐");

        // The cached value is a string index written by Click. parseInt turns it back, for example
        // "2" into slot 2.
        String sort = aCache.getAsString("sort");
        LogUtils.e(sort);
        if (!TextUtils.isEmpty(sort)) {
            change(Integer.parseInt(sort));
        }
    }

    private void Click() {
        // Each child's position becomes its sort index. A layout with more than three children
        // would index past the arrays.
        for (int i = 0; i < popup_hotspot_anima.getChildCount(); i++) {
            // Copied to an effectively final local so the anonymous listener can capture it.
            int finalI = i;
            popup_hotspot_anima.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    change(finalI);
                    aCache.put("sort", finalI + "");
                    // The posted code is one-based. For example, tapping child 1 saves "1" but
                    // posts "2" with the text of textViews[1].
                    EventBus.getDefault().post(new EventHotelPriceSort((finalI + 1) + "", textViews[finalI].getText().toString()));
                    dismiss();
                }
            });
        }
    }

    /**
     * Shows the icon and the highlight colour only for pos and greys out the rest. A pos outside 0
     * to 2 leaves all three greyed.
     */
    private void change(int pos) {
        for (int i = 0; i < imageViews.length; i++) {
            if (i == pos) {
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setTextColor(Color.parseColor("#52C1F1"));
            } else {
                imageViews[i].setVisibility(View.GONE);
                textViews[i].setTextColor(Color.parseColor("#838383"));
            }
        }
    }

    public void setCallBack(HotelFilterCallBack callBack) {
        this.callBack = callBack;
    }
}
