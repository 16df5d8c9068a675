/*
 * A bottom sheet that slides down from the top and filters hotels by price range and star grade.
 * The two lists are built in the constructor through bindEvent. They come from ACache if the price
 * list is cached there, and otherwise from built-in defaults. Item taps change the DistrictBean
 * checked flags in place. The clear button resets both lists and writes them to the cache. The
 * confirm button writes both lists to the cache, turns the checked items into index codes and a
 * readable description, posts an EventAOHHotel on the default EventBus, and dismisses.
 * AirHotelSearchPopup reads and writes the same two cache keys.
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
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.AirHotelCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.HotelFilterCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.PriceAdapter;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHHotel;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirHotelPricePopup extends BasePopupWindow {

    private RecyclerView price_RecyclerView;
    private RecyclerView star_RecyclerView;
    private AutoLinearLayout clearView;
    private TextView sureView;
    private TextView cancleView;
    /**
     * Both lists keep the "不限" (no limit) entry at index 0. The selection is stored only in each
     * DistrictBean's checked flag. The adapters are given these same list objects, so every change
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<DistrictBean> priceList;
    private ArrayList<DistrictBean> starList;
    private PriceAdapter priceAdapter;
    private PriceAdapter starAdapter;
    private View popupView;
    private HotelFilterCallBack callBack;
    /**
     * These hold the checked titles joined by commas. They are rebuilt only as a side effect of
     * getPrice and getStar, so they are current only right after those calls.
     */
    private String price="";
    private String star="";
    private ACache aCache;
    private AirHotelCallBack airHotelCallBack;

    public AirHotelPricePopup(Activity context) {
        super(context);
        // The cache must be set before bindEvent, because Date reads from it.
        aCache = ACache.get(context);
        // popupView has no field initializer, so a value assigned during super() is kept when
        // bindEvent runs here.
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // The back key does not close the popup, but a touch outside it does. Both settings are
        // applied before super shows the window.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }


    @Override
    protected Animation initShowAnimation() {
        // The Y offset starts at 350dp converted to pixels and negated, so the content enters from
        // above and slides to its resting place in 450 ms. A tension of 1 makes it go slightly
        // past the end before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // The exit follows the show path in reverse, moving from 0 back up to -350dp over the same
        // 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // BasePopupWindow uses the view returned here as the area that closes the popup when
        // tapped.
        return popupView.findViewById(R.id.popup_price_guanbi);
    }


    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_price, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_price_anima);
    }

    private void bindEvent() {
        // If the view was never inflated, nothing is bound. Date and Click then never run, and
        // both lists and both adapters stay null.
        if (popupView != null) {

            price_RecyclerView=(RecyclerView) popupView.findViewById(R.id.popup_price_RecyclerView);
            star_RecyclerView=(RecyclerView) popupView.findViewById(R.id.popup_star_RecyclerView);

            cancleView=(TextView) findViewById(R.id.popup_price_cancle);
            clearView=(AutoLinearLayout) popupView.findViewById(R.id.popup_price_clear);
            sureView=(TextView) popupView.findViewById(R.id.popup_price_sure);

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

            // In the default state only "不限" is checked in each list. That is the same state
            // clear() produces.
            priceList.get(0).setChecked(true);
            starList.get(0).setChecked(true);
        }


        //价格
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        //星级
        GridLayoutManager manager2=new GridLayoutManager(getContext(),3);

        // The price list uses a 4-column grid and the star list a 3-column grid. The last
        // constructor argument is the only difference between the two adapters.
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
                // changePrcie changes the shared list in place. The adapter is then refreshed in
                // full because one tap can change several rows, such as unchecking index 0.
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
                // clear() resets and redraws both lists. Writing them to the cache afterwards
                // makes the reset survive the next time the popup is built, even though no event
                // is posted and the popup stays open.
                clear();

                aCache.put("AirHotelpriceList",  priceList);
                aCache.put("AirHotelstarList", starList);
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The lists are saved exactly as they are now, so the next popup built with Date()
                // starts from this selection.
                aCache.put("AirHotelpriceList",  priceList);
                aCache.put("AirHotelstarList", starList);


                // getPrice and getStar must run before describe is built, because they are what
                // fill the price and star fields.
                String pricetwo = getPrice();
                String startwo = getStar();
                LogUtils.e(pricetwo + "aaaaaaa" + startwo);
                String describe;
                // For example, with price indexes 1 and 2 and star index 3 checked, pricetwo is
                // "1,2," and startwo is "4,". describe then becomes "¥400以下,¥401-800/四星/高档".
                if (pricetwo.equals("0")&&startwo.equals("0,")){
                    describe="不限";
                }else {
                    describe=price+"/"+star;
                }
                EventBus.getDefault().post(new EventAOHHotel(pricetwo, startwo,describe));
                dismiss();
            }
        });

        // Cancel closes the popup without writing the cache. The checked flags that taps already
        // changed stay changed on these in-memory lists.
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * This makes the selection single-choice: only index i is left checked. For example,
     * changeOne(0, list) leaves just "不限" checked.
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
        // Index 0 excludes every other choice. Any other index toggles its own item and clears
        // index 0, so several grades can be picked together.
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
            // If toggling removed the last checked item, the list falls back to "不限". For example,
            // with only index 2 checked, tapping 2 unchecks it and re-checks index 0, so the list
            // is never empty.
            if ( !isChoose ){
                starList.get(0).setChecked(true);
            }
        }
    }

    /**
     * This applies the same rules to the price list: index 0 is exclusive, other ranges toggle,
     * and the list falls back to index 0 when empty.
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

    private void clear(){

        // Everything is unchecked first and then only index 0 is set, whatever combination was
        // picked before.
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





    public void setCallBack(HotelFilterCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCallBack2(AirHotelCallBack callBack) {
        this.airHotelCallBack = callBack;
    }



    /**
     * This returns each checked position followed by a comma, for example "0," or "1,3,". It
     * returns "0" only when nothing is checked, and in that case price stays empty.
     */
    private String getPrice() {
        StringBuffer sb=new StringBuffer();
        // the description is rebuilt from the current selection on every call
        price="";

        for (int i = 0; i <priceList.size() ; i++) {
            if (priceList.get(i).isChecked()){
                sb.append(i+",");
                price=price + priceList.get(i).getTitle()+",";
            }

        }
        if (TextUtils.isEmpty(sb.toString())){
            return "0";
        }else {

            // Only the title string loses its trailing comma. The returned code string keeps its
            // own.
            price=price.substring(0,price.length()-1);
            return sb.toString();
        }
    }

    private String getStar() {
        StringBuffer sb=new StringBuffer();
        // the description is rebuilt from the current selection on every call
        star="";
        for (int i = 0; i <starList.size() ; i++) {
            if (starList.get(i).isChecked()){
                // Star codes shift above index 0: index 0 gives "0", but index i gives i+1. So
                // "二星及以下/经济" (index 1) becomes "2," and "五星/豪华" (index 4) becomes "5,".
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
            return "0";
        }else {
            star=star.substring(0,star.length()-1);
            return sb.toString();
        }
    }

}
