/*
 * Shows a price band and star grade selector that slides up from below, using the
 * popup_hotel_search layout. The constructor binds the views, loads the two DistrictBean lists
 * from the ACache keys that HotelPricePopup also uses, or builds defaults, and wires the handlers.
 * Taps toggle checked flags in place. Confirm saves the lists, builds code strings and display
 * text through getPrice and getStar, posts an EventHotelPrice on the default EventBus and
 * dismisses. Entry 0 (不限) of each list is never checked together with the other entries of that
 * list.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.hotelpop;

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
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventHotelPrice;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 *  酒店搜索价格星级
 */

public class HotelSearchPopup extends BasePopupWindow {
    /**
     * Root view from onCreatePopupView; all view lookups, the dismiss target and the animated view
     * come from it.
     */
    private View popupView;
    private RecyclerView star_RecyclerView,price_RecyclerView;
    private AutoLinearLayout clearView;
    private TextView cancleView, sureView;
    private PriceAdapter priceAdapter, starAdapter;
    /**
     * The same list objects back the adapters, are written to the cache and are read on confirm,
     * so their checked flags are the whole selection.
     */
    private ArrayList<DistrictBean> priceList, starList;
    /**
     * Set by getPrice and getStar as a side effect and read by the confirm handler right after
     * those calls.
     */
    private String price = "", star = "";
    /**
     * Shares the HotelpriceList and HotelstarList keys with HotelPricePopup.
     */
    private ACache aCache ;


    public HotelSearchPopup(Activity context) {
        super(context);
        aCache = ACache.get(context);
        bindEvent();
    }
    @Override
    public void showPopupWindow(View v) {
        // The back key cannot close the popup; a touch outside it does.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Rises from 350dp below its resting place into view in 450 ms, the opposite direction to
        // HotelPricePopup.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Sinks 350dp back down over the same 450 ms when the popup closes.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this view close the popup.
        return popupView.findViewById(R.id.popup_search_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_search, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Only this child is animated on show and exit.
        return popupView.findViewById(R.id.popup_search_anima);
    }

    private void bindEvent() {
        // Nothing is bound unless onCreatePopupView has already set popupView.
        if (popupView != null) {
            //初始化view控件
            price_RecyclerView = (RecyclerView) popupView.findViewById(R.id.popup_price_RecyclerView);
            star_RecyclerView = (RecyclerView) popupView.findViewById(R.id.popup_star_RecyclerView);
            cancleView = (TextView) findViewById(R.id.popup_search_cancle);
            clearView = (AutoLinearLayout) popupView.findViewById(R.id.popup_search_clear);
            sureView = (TextView) popupView.findViewById(R.id.popup_search_sure);

            Date();
            Click();
        }
    }

    private void Date() {
        // The star list is read without its own check, because the clear and confirm handlers
        // always save both lists together.
        if (aCache.getAsObject("HotelpriceList")!=null){
            priceList = (ArrayList<DistrictBean>) aCache.getAsObject("HotelpriceList");
            starList = (ArrayList<DistrictBean>) aCache.getAsObject("HotelstarList");
        }else {
            // Defaults: six price bands and five star grades, each with entry 0 (不限) as the only
            // checked item.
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
            priceList.get(0).setChecked(true);
            starList.get(0).setChecked(true);
        }


        // Four price items per row, three star items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 3);
        priceAdapter = new PriceAdapter(R.layout.item_price_popup, priceList, true);
        starAdapter = new PriceAdapter(R.layout.item_price_popup, starList,false);
        price_RecyclerView.setLayoutManager(gridLayoutManager);
        price_RecyclerView.setAdapter(priceAdapter);
        star_RecyclerView.setLayoutManager(gridLayoutManager2);
        star_RecyclerView.setAdapter(starAdapter);
    }

    private void Click() {
        price_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap can change several flags, so the whole grid is redrawn after the change.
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
            public void onClick(View v) {
                // Resets both lists to 不限 and saves them at once, without posting an event or
                // closing the popup.
                clear();
                aCache.put("HotelpriceList",priceList);
                aCache.put("HotelstarList",starList);
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips this save, but its toggles still remain in the in-memory lists of
                // this instance.
                aCache.put("HotelpriceList",priceList);
                aCache.put("HotelstarList",starList);
                // These calls must come before describe, because they rebuild the price and star
                // text it uses.
                String pricetwo=getPrice();
                String startwo=getStar();
                LogUtils.e(pricetwo+"aaaaaaa"+startwo);
                String describe;
                if (pricetwo.equals("0")&&startwo.equals("0,")){
                    describe="不限";
                }else {
                    describe= price+"/"+ star;
                }

                // Listeners on the default EventBus receive the two code strings and the
                // description.
                EventBus.getDefault().post(new EventHotelPrice(pricetwo, startwo, describe));
                dismiss();
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Checks only position i in list and unchecks every other entry.
     */
    private void changeOne(int i, ArrayList<DistrictBean> list) {
        for (int j = 0; j < list.size(); j++) {
            if (j == i) {
                list.get(j).setChecked(true);
            } else {
                list.get(j).setChecked(false);
            }

        }
    }

    /**
     * Tapping 不限 keeps only it. Tapping a grade unchecks 不限 and toggles that grade; if no entry is
     * left checked, 不限 is checked again, so at least one entry is always checked.
     */
    private void changeStar(int i) {
        if (i == 0) {
            changeOne(i, starList);
        } else {
            starList.get(0).setChecked(false);
            if (starList.get(i).isChecked()) {
                starList.get(i).setChecked(false);
            } else {
                starList.get(i).setChecked(true);
            }
            boolean s = false;
            for (DistrictBean Starbean : starList) {
                if (Starbean.isChecked()) {
                    s = true;
                }
            }
            if (!s) {
                starList.get(0).setChecked(true);
            }

        }
    }

    /**
     * Same toggle rule for price bands: from {1, 4}, tapping 4 leaves {1}, and tapping 1 then
     * leaves nothing, so 不限 returns.
     */
    private void changePrcie(int i) {
        if (i == 0) {
            changeOne(i, priceList);
        } else {
            priceList.get(0).setChecked(false);
            if (priceList.get(i).isChecked()) {
                priceList.get(i).setChecked(false);
            } else {
                priceList.get(i).setChecked(true);
            }
            boolean s = false;

            for (DistrictBean PriceBean : priceList) {
                if (PriceBean.isChecked()) {
                    s = true;
                }
            }
            if (!s) {
                priceList.get(0).setChecked(true);
            }
        }
    }

    /**
     * Both lists go back to only 不限 checked, and both grids redraw.
     */
    private void clear() {
        for (DistrictBean Starbean : starList) {
            Starbean.setChecked(false);
        }
        for (DistrictBean PriceBean : priceList) {
            PriceBean.setChecked(false);
        }
        starList.get(0).setChecked(true);
        priceList.get(0).setChecked(true);
        priceAdapter.notifyDataSetChanged();
        starAdapter.notifyDataSetChanged();
    }



    /**
     * Public, and calling it also refills the price field. Each checked band i other than 0 adds
     * "i,", so bands 2 and 5 give "2,5,". If only 不限 is checked, the result is an empty string.
     */
    public String getPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        price = "";
        for (int i = 0; i < priceList.size(); i++) {
            if (priceList.get(i).isChecked()) {
                if (i != 0) {
                    price = price + priceList.get(i).getTitle() + ",";
                    stringBuffer.append(i + ",");
                } else {
                    price = price + priceList.get(i).getTitle() + ",";
                    stringBuffer.append("");
                }
            }

        }
        String s;
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            s = "";
        } else {
            price = price.substring(0, price.length() - 1);
            s = stringBuffer.toString();
        }
        return s;
    }

    /**
     * Each checked grade i is encoded as i + 1, so 二星 at index 1 gives "2,", and 三星 with 五星 gives
     * "3,5,". Titles go into star, which loses its last comma when a specific grade is chosen.
     */
    public String getStar() {
        StringBuffer stringBuffer = new StringBuffer();
        star = "";
        for (int i = 0; i < starList.size(); i++) {
            if (starList.get(i).isChecked()) {
                if (i != 0) {
                    stringBuffer.append(i + 1 + ",");
                    star = star + starList.get(i).getTitle() + ",";
                } else {
                    stringBuffer.append("");
                    star = star + starList.get(i).getTitle() + ",";
                }
            }

        }
        String s;
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            s = "";
        } else {
            star = star.substring(0, star.length() - 1);
            s = stringBuffer.toString();
        }
        return s;
    }
}
