/*
 * Shows a full-screen popup with a flight's refund and change rules, fetched from the server once
 * per leg. The constructor treats an empty BackTime as one way, then iniCreate finds views, builds
 * one adapter over each of two lists, and requests the outbound rules, plus the return rules for a
 * round trip. chose marks the active leg tab. Each response is stored in endorseData or
 * endorseData2 but drawn only if its tab is active, and tab clicks redraw from the stored copy.
 * showRules fills the shared lists and texts, so both legs reuse one set of views.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.bean.EndorBean;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.bean.EndorseData;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainjourney.OverShootInterpolator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

public class AirEndorsePopup extends BasePopupWindow {

    private RelativeLayout dismiss;
    private Activity activity;

    private View view;
    private TextView pop_tui_title1, pop_tui_title2, pop_tui_title3, pop_tui_condition, pop_tui_GoTv, pop_tui_BackTv;
    private ImageView imageView, pop_tui_tuPian1, pop_tui_tuPian2;
    private LinearLayout pop_tui_GoLayout, pop_tui_BackLayout, pop_tui_choseLayout;
    private View pop_tui_GoLine, pop_tui_BackLine;
    private RecyclerView pop_tui_RecyclerView1, pop_tui_RecyclerView2;
    private AirEndorseAdapter adapter, adapter2;
    private List<EndorBean> list, list2;
    private EndorseData endorseData, endorseData2;
    private FlightData flightData;
    private boolean isOneWay;//单程还是往返


    /**
     * Active leg tab: 1 is outbound, 2 is return. One-way popups hide the tabs, so it stays at 1.
     * Both callbacks read it when their response arrives, not when the request is sent.
     */
    private int chose = 1;

    /**
     * flightData is read here and by both requests. iniCreate runs last so isOneWay is already set
     * when it picks the layout and decides whether to ask for the return leg.
     */
    public AirEndorsePopup(Activity context, FlightData flightData) {
        super(context);
        this.activity = context;
        this.flightData = flightData;
        if (TextUtils.isEmpty(flightData.BackTime)) {
            isOneWay = true;
        } else {
            isOneWay = false;
        }

        setPopupWindowFullScreen(true);
        iniCreate();
    }


    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Slides the content panel up from 250 px below its place over 600 ms with an overshoot,
        // while fading from 40% to full opacity in 375 ms. playTogether starts both at once, so
        // entry lasts 600 ms.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1.0f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Exit slides 250 px down over 600 ms while fading to transparent over 800 ms, so the set
        // ends after the longer fade.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1.0f, 0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        // No view Animation is supplied; entrance motion comes from initShowAnimator.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Caches the background layout in dismiss and returns it as the area whose tap closes the
        // popup.
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_air_tui_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with no parent and kept in view. iniCreate and the other overrides look up
        // children in it, so they depend on this having run.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_air_tuigai, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        // Only the content panel is returned, so the animators move that panel and leave the
        // background in place.
        return view.findViewById(R.id.popup_air_tui_neirong);
    }

    private void iniCreate() {
        // If view is still null, nothing is wired and no request is sent.
        if (view != null) {
            pop_tui_title1 = (TextView) view.findViewById(R.id.pop_tui_title1);
            pop_tui_title2 = (TextView) view.findViewById(R.id.pop_tui_title2);
            pop_tui_title3 = (TextView) view.findViewById(R.id.pop_tui_title3);
            pop_tui_condition = (TextView) view.findViewById(R.id.pop_tui_condition);

            imageView = (ImageView) view.findViewById(R.id.pop_tui_close);
            pop_tui_tuPian1 = (ImageView) view.findViewById(R.id.pop_tui_tuPian1);
            pop_tui_tuPian2 = (ImageView) view.findViewById(R.id.pop_tui_tuPian2);

            pop_tui_GoLayout = (LinearLayout) view.findViewById(R.id.pop_tui_GoLayout);
            pop_tui_BackLayout = (LinearLayout) view.findViewById(R.id.pop_tui_BackLayout);

            pop_tui_GoTv = (TextView) view.findViewById(R.id.pop_tui_GoTv);
            pop_tui_BackTv = (TextView) view.findViewById(R.id.pop_tui_BackTv);

            pop_tui_GoLine = view.findViewById(R.id.pop_tui_GoLine);
            pop_tui_BackLine = view.findViewById(R.id.pop_tui_BackLine);

            pop_tui_choseLayout = (LinearLayout) view.findViewById(R.id.pop_tui_choseLayout);

            pop_tui_RecyclerView1 = (RecyclerView) view.findViewById(R.id.pop_tui_RecyclerView1);
            pop_tui_RecyclerView2 = (RecyclerView) view.findViewById(R.id.pop_tui_RecyclerView2);

            // Refund rules go in RecyclerView1 and change rules in RecyclerView2, for whichever
            // leg is shown.
            pop_tui_RecyclerView1.setLayoutManager(new LinearLayoutManager(activity));
            pop_tui_RecyclerView2.setLayoutManager(new LinearLayoutManager(activity));

            list = new ArrayList<>();
            list2 = new ArrayList<>();
            adapter = new AirEndorseAdapter(R.layout.item_air_endorse, list);
            adapter2 = new AirEndorseAdapter(R.layout.item_air_endorse, list2);

            pop_tui_RecyclerView1.setAdapter(adapter);
            pop_tui_RecyclerView2.setAdapter(adapter2);

            iniView();
            iniClick();
            // Outbound rules are always requested. Return rules are requested only for a round
            // trip, since Data2 reads BackTime and the second-segment fields.
            Data();

            if (!isOneWay) {
                Data2();
            }

        }
    }

    /**
     * 判断航班是单程还是往返
     */
    private void iniView() {
        // One way hides the leg tab bar and shows only the first image. A round trip shows the tab
        // bar and swaps in the second image.
        if (isOneWay) {
            pop_tui_choseLayout.setVisibility(View.GONE);
            pop_tui_tuPian1.setVisibility(View.VISIBLE);
            pop_tui_tuPian2.setVisibility(View.GONE);
        } else {
            pop_tui_choseLayout.setVisibility(View.VISIBLE);

            pop_tui_tuPian1.setVisibility(View.GONE);
            pop_tui_tuPian2.setVisibility(View.VISIBLE);
        }
    }

    private void iniClick() {
        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        pop_tui_GoLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This does nothing if outbound is already active. On a switch, chose is set
                // first, then the tab colours change. If outbound data has not arrived yet, Data's
                // callback draws it later because it checks chose on arrival.
                if (chose != 1) {
                    chose = 1;
                    pop_tui_GoTv.setTextColor(Color.parseColor("#2577e3"));
                    pop_tui_BackTv.setTextColor(Color.parseColor("#333333"));
                    pop_tui_GoLine.setBackgroundColor(Color.parseColor("#2577e3"));
                    pop_tui_BackLine.setBackgroundColor(Color.TRANSPARENT);
                    if (endorseData != null) {
                        showRules(endorseData);
                    }
                }
            }
        });


        pop_tui_BackLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Mirrors the outbound tab: switching to return redraws from endorseData2 if it is
                // stored, otherwise Data2's callback draws it on arrival while chose is 2.
                if (chose != 2) {
                    chose = 2;
                    pop_tui_BackTv.setTextColor(Color.parseColor("#2577e3"));
                    pop_tui_GoTv.setTextColor(Color.parseColor("#333333"));
                    pop_tui_BackLine.setBackgroundColor(Color.parseColor("#2577e3"));
                    pop_tui_GoLine.setBackgroundColor(Color.TRANSPARENT);
                    if (endorseData2 != null) {
                        showRules(endorseData2);
                    }
                }
            }
        });
    }

    /**
     * 获取退改签信息
     */
    private void Data() {
        // Outbound request with cabin, carrier, date, city codes, flight number and cabin price
        // from flightData, plus a fixed type of 29 and an empty Discount.
        HttpParams params = new HttpParams();
        params.put("type", "29");
        params.put("CabinCode", flightData.Seat);
        params.put("AirCo", flightData.AirCo);
        params.put("DepartDate", flightData.GoTime);
        params.put("FromCity", flightData.SCitThreeWord);
        params.put("ToCity", flightData.ECityThreeWord);
        params.put("FlightNo", flightData.FlightNo);
        params.put("CabinPrice", flightData.CanweiValue);
        params.put("Discount", "");
        // Tagged with this popup so OkGo can cancel it by tag. NO_CACHE with cacheTime 0 fetches
        // from the server each time the popup is built.
        OkGo.post(Site.BackTo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<EndorseData>>() {
                    @Override
                    public void onSuccess(UserAppResponse<EndorseData> mDate, Call call, Response response) {
                        LogUtils.e(mDate);
                        // Keeps the data so the outbound tab can restore it later, and fills the
                        // views only while the outbound tab is selected.
                        endorseData = mDate.getAllcalist();
                        if (chose != 1) {
                            return;
                        }
                        showRules(endorseData);
                    }
                });
    }

    private void Data2() {
        // Same request for the return leg. From and To codes are swapped relative to Data, the
        // date is BackTime, and cabin, carrier, flight number and price come from the fields
        // suffixed 2.
        HttpParams params = new HttpParams();
        params.put("type", "29");
        params.put("CabinCode", flightData.Seat2);
        params.put("AirCo", flightData.AirCo2);
        params.put("DepartDate", flightData.BackTime);
        params.put("FromCity", flightData.ECityThreeWord);
        params.put("ToCity", flightData.SCitThreeWord);
        params.put("FlightNo", flightData.FlightNo2);
        params.put("CabinPrice", flightData.CanweiValue2);
        params.put("Discount", "");
        OkGo.post(Site.BackTo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<EndorseData>>() {
                    @Override
                    public void onSuccess(UserAppResponse<EndorseData> mDate, Call call, Response response) {
                        LogUtils.e(mDate);
                        // Stores the return rules, and shows them at once if the return tab is
                        // already selected.
                        endorseData2 = mDate.getAllcalist();
                        if (chose == 2) {
                            showRules(endorseData2);
                        }
                    }
                });
    }

    /** Shows one leg's refund and change rules in the popup's lists and texts. */
    private void showRules(EndorseData data) {
        // Both lists are cleared before refilling, so switching legs replaces the rules rather
        // than appending them. Each adapter then redraws its whole list.
        list.clear();
        list2.clear();
        list.addAll(data.Refund);
        list2.addAll(data.Change);
        adapter.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        // An empty refund list hides its RecyclerView and shows the pop_tui_price view instead.
        // The change list below does the same with pop_change_price.
        if (list.size() == 0) {
            findViewById(R.id.pop_tui_price).setVisibility(View.VISIBLE);
            pop_tui_RecyclerView1.setVisibility(View.GONE);
        } else {
            findViewById(R.id.pop_tui_price).setVisibility(View.GONE);
            pop_tui_RecyclerView1.setVisibility(View.VISIBLE);
        }

        if (list2.size() == 0) {
            findViewById(R.id.pop_change_price).setVisibility(View.VISIBLE);
            pop_tui_RecyclerView2.setVisibility(View.GONE);
        } else {
            findViewById(R.id.pop_change_price).setVisibility(View.GONE);
            pop_tui_RecyclerView2.setVisibility(View.VISIBLE);
        }
        pop_tui_title1.setText(data.One);
        pop_tui_title2.setText(data.Two);
        pop_tui_title3.setText(data.Luggage);
        // TextUtils.isEmpty covers both null and "", so a missing Endor falls back to the fixed
        // default condition text.
        if (TextUtils.isEmpty(data.Endor)) {
            pop_tui_condition.setText("按航司规定执行");
        } else {
            pop_tui_condition.setText(data.Endor);
        }
    }
}
