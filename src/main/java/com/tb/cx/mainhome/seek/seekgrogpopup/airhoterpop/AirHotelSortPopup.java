/*
 * Shows a drop-down list of three sort choices, remembers the chosen one in ACache under
 * "aogSotr", and broadcasts each pick over EventBus as an EventAOHSort. The constructor runs
 * bindEvent, which finds the views, then calls Date to fill the texts and highlight the saved
 * choice, then calls Click to wire the taps. Click and change both rely on imageViews and
 * textViews having the same index order as the tappable children of popup_hotspot_anima, so a tap
 * on child i updates row i.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.airhoterpop;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHSort;
import com.tb.cx.tool.DimensUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirHotelSortPopup extends BasePopupWindow {

    private View popupView;
    private TextView tv1,tv2,tv3;
    private ImageView iv1,iv2,iv3;
    private AutoLinearLayout popup_hotspot_anima;
    private AutoRelativeLayout hopopup_hotspot_layout5;
    /**
     * Index 0 is the default-recommended row, 1 is price low to high and 2 is price high to low,
     * as Date fills them.
     */
    private ImageView[] imageViews=new ImageView[3];
    private TextView[] textViews=new TextView[3];
    private ACache aCache;

    public AirHotelSortPopup(Activity context) {
        super(context);
        // aCache must be set before bindEvent, because Date reads the saved sort index from it.
        aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        setBackPressEnable(false);//点击返回键不消失
        setDismissWhenTouchOuside(true);//能否点击外部取消
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the panel down from 350 dp above its resting place over 450 ms, with a slight
        // overshoot.
        TranslateAnimation translateAnimation=new TranslateAnimation(0f,0f,-1*DimensUtils.dipToPx(getContext(),350),0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Moves the panel back up by 350 dp over 450 ms.
        TranslateAnimation translateAnimation=new TranslateAnimation(0f,0f,0f,-1*DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return translateAnimation;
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
        if (popupView != null) {
            tv1 = (TextView) popupView.findViewById(R.id.popup_hotspot_tv1);
            tv2 = (TextView) popupView.findViewById(R.id.popup_hotspot_tv2);
            tv3 = (TextView) popupView.findViewById(R.id.popup_hotspot_tv3);
            iv1 = (ImageView) popupView.findViewById(R.id.popup_hotspot_iv1);
            iv2 = (ImageView) popupView.findViewById(R.id.popup_hotspot_iv2);
            iv3 = (ImageView) popupView.findViewById(R.id.popup_hotspot_iv3);
            popup_hotspot_anima= (AutoLinearLayout)findViewById(R.id.popup_hotspot_anima);
            Date();
            Click();
        }
    }
        private  void Date(){
        tv1.setText("价格从低到高");
        tv2.setText("价格从高到低");
        tv3.setText("默认推荐");
        // Row order is default first, then low-to-high, then high-to-low, not the tv1..tv3 order.
        imageViews[0]=iv3;
        imageViews[1]=iv1;
        imageViews[2]=iv2;
        textViews[0]=tv3;
        textViews[1]=tv1;
        textViews[2]=tv2;
        // The saved value is the row index that Click writes as a string, e.g. "1" for low to
        // high, which change then highlights.
        if (aCache.getAsString("aogSotr")!=null){
            change(Integer.parseInt(aCache.getAsString("aogSotr")));
        }
    }

    private void Click(){
        for (int i=0;i<popup_hotspot_anima.getChildCount();i++){
            final int finalI = i;
            popup_hotspot_anima.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the row index but posts index plus one as the sort code, so tapping
                    // child 1 stores "1" and sends "2" with the label 价格从低到高.
                    aCache.put("aogSotr",""+ finalI);
                    EventBus.getDefault().post(new EventAOHSort(""+(finalI+1),textViews[finalI].getText().toString()));
                    change(finalI);
                    dismiss();
                }
            });
        }
    }
    private void change(int position) {
        for (int i = 0; i < imageViews.length; i++) {
            // Exactly one row gets the tick and blue text (#52C1F1), and the rest lose the tick
            // and turn grey (#838383); an index outside 0..2 leaves all three grey.
            if (i==position){
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setTextColor(Color.parseColor("#52C1F1"));
            }else{
                imageViews[i].setVisibility(View.GONE);
                textViews[i].setTextColor(Color.parseColor("#838383"));
            }
        }
    }
}
