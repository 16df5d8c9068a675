/*
 * Shows a popup that slides down, where the user picks hotel price bands and star grades from two
 * grids and then publishes the choice. The constructor binds the views, loads the two DistrictBean
 * lists from ACache or builds defaults, and wires the click handlers. Taps change the checked
 * flags in place and redraw the adapters. Confirm saves both lists back under the same cache keys,
 * turns the checked entries into code strings and display text through getPrice and getStar, posts
 * an EventHotelPrice on the default EventBus and dismisses. Entry 0 of each list means no limit
 * and is never checked together with the other entries of that list.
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
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.AirHotelCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.HotelFilterCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.PriceAdapter;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventHotelPrice;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 *   价格星级筛选
 */

public class HotelPricePopup extends BasePopupWindow {
    /**
     * Root view inflated in onCreatePopupView; the view lookups, the dismiss target and the
     * animated view all come from it.
     */
    private View popupView;
    private RecyclerView star_RecyclerView,price_RecyclerView;
    private AutoLinearLayout clearView;
    private TextView cancleView, sureView;
    private PriceAdapter priceAdapter, starAdapter;
    /**
     * Backing lists for the two adapters; the same objects are toggled, cached and read on
     * confirm, so their checked flags hold the popup's whole selection.
     */
    private ArrayList<DistrictBean> priceList, starList;
    /**
     * Display text filled as a side effect of getPrice and getStar, and read right after them by
     * the confirm handler to build the description.
     */
    private String price = "", star = "";
    private HotelFilterCallBack callBack;
    private AirHotelCallBack airHotelCallBack;
    /**
     * HotelSearchPopup reads and writes the same two keys, so a selection saved by one popup is
     * loaded by the other.
     */
    private ACache aCache ;

    /**
     * Closing with the back key is disabled and a touch outside the popup dismisses it, then the
     * base class shows it.
     */
    public void showPopupWindow(View v) {
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Moves the animated view from 350dp above its resting place down into place over 450 ms;
        // tension 1 gives a slight overshoot at the end.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: moves up by 350dp over the same 450 ms, with tension -4
        // on the interpolator.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this view close the popup.
        return popupView.findViewById(R.id.popup_price_guanbi);
    }


    public HotelPricePopup(Activity context) {
        super(context);
        // The cache must exist before bindEvent, because Date reads the saved lists from it.
        aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_price, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Only this child runs the show and exit animations, not the whole popup root.
        return popupView.findViewById(R.id.popup_price_anima);
    }

    private void bindEvent() {
        // Binding runs only if onCreatePopupView has already set popupView; otherwise no views,
        // lists or listeners are set up.
        if (popupView != null) {
            //初始化view控件
            price_RecyclerView = (RecyclerView) popupView.findViewById(R.id.popup_price_RecyclerView);
            star_RecyclerView = (RecyclerView) popupView.findViewById(R.id.popup_star_RecyclerView);
            cancleView = (TextView) findViewById(R.id.popup_price_cancle);
            clearView = (AutoLinearLayout) popupView.findViewById(R.id.popup_price_clear);
            sureView = (TextView) popupView.findViewById(R.id.popup_price_sure);

            Date();
            Click();
        }
    }

    private void Date() {
        // A cached price list is taken to mean both lists were saved, because the clear and
        // confirm handlers always write them as a pair.
        if (aCache.getAsObject("HotelpriceList")!=null){
            priceList = (ArrayList<DistrictBean>) aCache.getAsObject("HotelpriceList");
            starList = (ArrayList<DistrictBean>) aCache.getAsObject("HotelstarList");
        }else {
            // Defaults: six price bands and five star grades, with entry 0 (不限) checked in each,
            // so exactly one item per list starts selected.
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


        // The price grid puts 4 items per row, so its six entries take two rows; the star grid
        // puts 3 per row for its five entries.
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
                // Flags change first, then the whole grid redraws, because one tap can change
                // several items, such as unchecking 不限 and checking a band.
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
                // Clearing returns both lists to 不限 and saves them at once, but posts no event and
                // leaves the popup open.
                clear();
                aCache.put("HotelpriceList",priceList);
                aCache.put("HotelstarList",starList);
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm and clear write the cache; cancel does not, though its toggles stay
                // in this popup's in-memory lists.
                aCache.put("HotelpriceList",priceList);
                aCache.put("HotelstarList",starList);
                // getPrice and getStar also refill the price and star fields, so both must run
                // before describe is built.
                String pricetwo=getPrice();
                String startwo=getStar();
                LogUtils.e(pricetwo+"aaaaaaa"+startwo);
                String describe;
                if (pricetwo.equals("0")&&startwo.equals("0,")){
                    describe="不限";
                }else {
                    describe= price+"/"+ star;
                }

                // Subscribers receive the two code strings and the display text; the popup then
                // closes.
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
     * Makes the item at i the only checked one in list. It is used when 不限 is tapped, so every
     * specific choice is dropped.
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
     * Keeps the star list in one of two shapes: only entry 0 checked, or one or more grades
     * checked with entry 0 unchecked. Tapping a grade unchecks 不限 and toggles that grade. If that
     * leaves nothing checked, as when the last grade is unticked, 不限 is checked again.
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
     * Same rule as changeStar, applied to price bands. Tapping band 2 while only 不限 is checked
     * gives {2}; tapping 2 again empties the set, so 不限 is checked again.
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
     * Restores the default state with only 不限 checked in each list, then redraws both grids.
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


    public void setCallBack(HotelFilterCallBack callBack) {
        this.callBack = callBack;
    }
    public void setCallBack2(AirHotelCallBack callBack) {
        airHotelCallBack = callBack;
    }

    /**
     * Each checked band i other than 0 adds "i," to the code string, and each checked band, 不限
     * included, adds its title to price. With bands 1 and 3 checked it returns "1,3," and price
     * becomes "¥400以下,¥801-1200". When only 不限 is checked nothing is added to the codes, so the
     * result is empty.
     */
    private String getPrice() {
        price = "";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < priceList.size(); i++) {
            if (priceList.get(i).isChecked()) {
                if (i != 0) {
                    stringBuffer.append(i + ",");
                    price = price + priceList.get(i).getTitle() + ",";
                } else {
                    stringBuffer.append("");
                    price = price + priceList.get(i).getTitle() + ",";
                }
            }

        }
        String s;
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            s = "";
        } else {
            price = price.substring(0, price.length() - 1);
            stringBuffer.substring(0, stringBuffer.length() - 1);
            s = stringBuffer.toString();
        }
        return s;
    }

    /**
     * Works like getPrice, but each checked grade i is sent as i + 1. 三星 at index 2 becomes "3,",
     * and 四星 with 五星 gives "4,5,". star collects the matching titles, and its last comma is
     * dropped only when a specific grade is chosen.
     */
    private String getStar() {
        star = "";
        StringBuffer stringBuffer = new StringBuffer();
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
            stringBuffer.substring(0, stringBuffer.length() - 1);
            s = stringBuffer.toString();
        }
        return s;
    }
}
