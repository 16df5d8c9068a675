/*
 * A bottom-anchored popup for picking hotel price ranges and star grades, inflated from
 * popup_hotel_search. It slides up from below. Its selection lists are loaded from and saved to
 * the same ACache keys as AirHotelPricePopup, so a choice confirmed in either popup is the
 * starting state for the other. Taps change DistrictBean checked flags in place. Confirm saves
 * both lists, builds comma-terminated index codes and a readable description through getPrice and
 * getStar, posts them as an EventAOHHotel, and dismisses. Unlike its counterpart, getPrice and
 * getStar are public and return "0," when nothing is checked.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.airhoterpop;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.PriceAdapter;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHHotel;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirHotelSearchPopup extends BasePopupWindow {

    private RecyclerView price_RecyclerView;
    private RecyclerView star_RecyclerView;
    private AutoLinearLayout clearView;
    private TextView sureView;
    private TextView cancleView;
    /**
     * The adapters share these list instances. Index 0 is always the "不限" entry that every reset
     * returns to.
     */
    private ArrayList<DistrictBean> priceList;
    private ArrayList<DistrictBean> starList;
    private PriceAdapter priceAdapter;
    private PriceAdapter starAdapter;
    private View popupView;
    /**
     * These are filled only as a side effect of getPrice and getStar, as comma-joined titles of
     * the checked items.
     */
    private String price="";
    private String star="";
    private ACache aCache;

    public AirHotelSearchPopup(Activity context) {
        super(context);
        // The cache has to exist before bindEvent runs, because Date reads the saved lists from
        // it.
        aCache = ACache.get(context);
        // popupView has no initializer, so any value assigned to it while super() was running is
        // still present here.
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // Back presses are ignored and outside touches dismiss. These flags are set before super
        // displays the window.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }


    @Override
    protected Animation initShowAnimation() {
        // The offset is positive, so the content starts 350dp below its place and rises into view
        // over 450 ms with a slight overshoot.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // On exit the content moves back down by the same 350dp over 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_search_guanbi);
    }


    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_search, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_search_anima);
    }

    private void bindEvent() {
        // Without an inflated view, the lists, adapters and listeners are never set up.
        if (popupView != null) {

            price_RecyclerView=(RecyclerView) popupView.findViewById(R.id.popup_price_RecyclerView);
            star_RecyclerView=(RecyclerView) popupView.findViewById(R.id.popup_star_RecyclerView);

            cancleView=(TextView) findViewById(R.id.popup_search_cancle);
            clearView=(AutoLinearLayout) popupView.findViewById(R.id.popup_search_clear);
            sureView=(TextView) popupView.findViewById(R.id.popup_search_sure);


            Date();
            Click();
        }
    }


    private void Date() {

        //判断如果缓存里有的时候  从缓存获取    没有的时候  获取默认的数据
        if (aCache.getAsObject("AirHotelpriceList")!=null){
            priceList=(ArrayList<DistrictBean>) aCache.getAsObject("AirHotelpriceList");
            starList=(ArrayList<DistrictBean>) aCache.getAsObject("AirHotelstarList");
        }else {

            priceList = new ArrayList<>();
            starList = new ArrayList<>();
            priceList.add(new DistrictBean("不限"));
            priceList.add(new DistrictBean("¥400以下"));
            priceList.add(new DistrictBean("¥401-800"));
            priceList.add(new DistrictBean("¥801-1200"));
            priceList.add(new DistrictBean("¥1201-1600"));
            priceList.add(new DistrictBean("¥1600以上"));

            starList.add(new DistrictBean("不限"));
            starList.add(new DistrictBean("二星及以下/经济"));
            starList.add(new DistrictBean("三星/舒适"));
            starList.add(new DistrictBean("四星/高档"));
            starList.add(new DistrictBean("五星/豪华"));

            // The defaults start with only "不限" checked in each list.
            priceList.get(0).setChecked(true);
            starList.get(0).setChecked(true);
        }

        //价格
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        //星级
        GridLayoutManager manager2=new GridLayoutManager(getContext(),3);
        // Price items use a 4-column grid and star items a 3-column grid. The adapters differ only
        // in their final flag.
        priceAdapter=new PriceAdapter(R.layout.item_price_popup,priceList,true);
        starAdapter=new PriceAdapter(R.layout.item_price_popup,starList,false);

        price_RecyclerView.setLayoutManager(manager);
        price_RecyclerView.setAdapter(priceAdapter);

        star_RecyclerView.setLayoutManager(manager2);
        star_RecyclerView.setAdapter(starAdapter);


    }

    private void Click() {

        price_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The rule change can touch several rows, such as clearing index 0, so the whole
                // adapter is refreshed.
                changePrcie(i);
                priceAdapter.notifyDataSetChanged();
            }
        });

        star_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                changeStar(i);
                starAdapter.notifyDataSetChanged();
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset state is saved straight away, but no event is posted and the popup
                // stays open until confirm or cancel.
                clear();

                aCache.put("AirHotelpriceList",  priceList);
                aCache.put("AirHotelstarList", starList);
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //保存 住酒店选中的 星级和价格
                aCache.put("AirHotelpriceList",  priceList);
                aCache.put("AirHotelstarList", starList);


                // Both getters must run before describe, because they set price and star. For
                // example, price index 0 and star indexes 1 and 2 give "0," and "2,3,", and
                // describe becomes "不限/二星及以下/经济,三星/舒适".
                String pricetwo = getPrice();
                String startwo = getStar();
                LogUtils.e(pricetwo + "aaaaaaa" + startwo);
                String describe;
                if (pricetwo.equals("0")&&startwo.equals("0,")){
                    describe="不限";
                }else {
                    describe=price+"/"+star;
                }
                EventBus.getDefault().post(new EventAOHHotel(pricetwo, startwo,describe));
                dismiss();
            }
        });

        // The cache is not written here, but flag changes already made on the in-memory lists
        // remain.
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Exactly one item, the one at i, is left checked.
     */
    private void changeOne(int i,ArrayList<DistrictBean> bean){
        for (int j = 0; j <bean.size() ; j++) {
            if (j==i){
                bean.get(j).setChecked(true);
            }else {
                bean.get(j).setChecked(false);
            }
        }
    }

    private void changeStar(int i) {
        // Tapping index 0 selects "不限" alone. Any other tap toggles that grade and clears index 0.
        if (i==0){
            changeOne(i,starList);
        }else {
            starList.get(0).setChecked(false);
            if (starList.get( i ).isChecked()){
                starList.get( i ).setChecked(false);
            }else {
                starList.get(i).setChecked(true);
            }
            boolean isChoose=false;
            for (DistrictBean bean: starList) {
                if ( bean.isChecked() ){
                    isChoose=true;
                }
            }
            // An empty selection falls back to index 0. For example, if only index 3 is checked
            // and is tapped again, "不限" becomes checked.
            if ( !isChoose ){
                starList.get(0).setChecked(true);
            }
        }
    }

    /**
     * The price list follows the same toggle and fallback rules as the star list.
     */
    private void changePrcie(int i) {

        if (i==0){
            changeOne(i,priceList);
        }else {
            priceList.get( 0 ).setChecked( false );
            if ( priceList.get( i ).isChecked() ){
                priceList.get( i ).setChecked( false );
            }else {
                priceList.get( i ).setChecked( true );
            }
            boolean   isChoose=false;
            for (DistrictBean bean: priceList) {
                if ( bean.isChecked() ){
                    isChoose=true;
                }
            }
            if (  ! isChoose){
                priceList.get(0).setChecked(true);
            }
        }
    }

    /**
     * Both lists return to their default state of index 0 only, and both adapters are redrawn.
     */
    private void clear(){

        for (DistrictBean bean:starList) {
            bean.setChecked(false);
        }
        for (DistrictBean bean:priceList) {
            bean.setChecked(false);
        }
        starList.get(0).setChecked(true);
        priceList.get(0).setChecked(true);

        priceAdapter.notifyDataSetChanged();
        starAdapter.notifyDataSetChanged();
    }

    /**
     * Each checked position is appended with a trailing comma, so prices 2 and 4 give "2,4,". With
     * nothing checked it returns "0," and price stays empty.
     */
    public String getPrice() {
        StringBuffer sb=new StringBuffer();
        // the description is rebuilt from the current selection on every call
        price="";

        for (int i = 0; i <priceList.size() ; i++) {
            if (priceList.get(i).isChecked()){
                price=price + priceList.get(i).getTitle()+",";
                sb.append(i+",");
            }
        }
        if (TextUtils.isEmpty(sb.toString())){
            return "0,";
        }else {

            // The trailing comma is removed from the description only. The returned codes keep
            // theirs.
            price=price.substring(0,price.length()-1);
            return sb.toString();
        }
    }

    public String getStar() {
        StringBuffer sb=new StringBuffer();
        // the description is rebuilt from the current selection on every call
        star="";
        for (int i = 0; i <starList.size() ; i++) {
            if (starList.get(i).isChecked()){
                // Index 0 keeps code 0, and every other index is sent as i+1. For example, "四星/高档"
                // at index 3 is sent as "4,".
                if (i==0){
                    sb.append(i+",");
                    star=star + starList.get(i).getTitle()+",";
                }else {
                    sb.append((i + 1 )+",");
                    star=star + starList.get(i).getTitle()+",";
                }
            }
        }
        if (TextUtils.isEmpty(sb.toString())){
            return "0,";
        }else {
            star=star.substring(0,star.length()-1);
            return sb.toString();
        }
    }

}
