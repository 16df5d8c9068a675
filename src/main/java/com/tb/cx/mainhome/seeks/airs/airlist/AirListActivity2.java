/*
 * Shows the return-leg flight list for a round trip, with a horizontal strip of nearby return
 * dates above it. onCreate reads the outbound FlightData from the Intent, fetches the date strip
 * (DateRiLi) and the return flights (DateList), and keeps the full server result in
 * airListBeanList. Sort copies the entries that pass the filter fields into the displayed list and
 * orders them by price or by departure time. Sort runs after every fetch, after every sort-button
 * tap and after each EventAirSort. Date taps, CalendarEvent posts and pull-to-refresh change
 * flightData.BackTime and fetch again. EventBus is registered in beforView and unregistered in
 * onDestroy, and the subscribers update the filters, the return date and the cart badge.
 */
package com.tb.cx.mainhome.seeks.airs.airlist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.basis.shop.ShopPostEvent;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAirSort;
import com.tb.cx.mainhome.seeks.airs.airlist.adapter.AirAdapter;
import com.tb.cx.mainhome.seeks.airs.airlist.adapter.AirRiLiAdapter;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.AirDetailsActivity2;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirFillteData;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirListBean;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirListResult2;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.DayBean;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.RiLiData2;
import com.tb.cx.mainhome.seeks.airs.airlist.pop.AirFilterPopupS;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;
import com.tb.cx.tool.mymenologys.calendar.bean.caendarevent.CalendarEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class AirListActivity2 extends BaseAppCompatActivity {
    private RecyclerView riLiRecyclerView, airListRecyclerView;
    private TextView priceRili;
    private Intent intent;
    /**
     * Filtered and sorted flights that the list adapter shows. It is rebuilt in place by Sort,
     * because the adapter holds this same list object.
     */
    private List<AirListBean> list = new ArrayList<>();
    private FlightData flightData;
    private boolean isFirst = true;
    private AirAdapter airAdapter;
    private AirRiLiAdapter airRiLiAdapter;
    /**
     * airRiLiBeanList holds every calendar day returned by the server. airRiLiBeanList2 is the
     * window of days around BackTime that the strip adapter shows, and it is rebuilt in place
     * whenever the return date changes.
     */
    private List<DayBean> airRiLiBeanList, airRiLiBeanList2;
    /**
     * Unfiltered return flights from the last successful DateList call. Sort reads from it and
     * fills list.
     */
    private List<AirListBean> airListBeanList;
    private TwinklingRefreshLayout air_list2_refreshLayout;
    private SharedPreferences sp;
    private ACache aCache;
    /**
     * SCity and ECity keep the city names as received, before beforView trims them. AitTime,
     * Gongsi, AirGo, AirTo and Cangwei are the filter values that Sort matches against. listTime
     * is the departure bucket computed for the flight being checked.
     */
    private String SCity, GoTime, ECity, AirCo, FlightNo, AitTime, Gongsi, Cangwei, AirGo, AirTo, listTime;
    private String seatlevel;
    private AirFillteData fillteData;
    /**
     * Index in airRiLiBeanList2 of the selected return date. A tap on this same index is ignored.
     */
    private int count = 0;
    private AirListBean bean;
    /**
     * Gate for date-strip and flight-list taps. It is false until a DateList response (success or
     * error) arrives, and a date tap sets it false again, so further taps are ignored while a
     * fetch is pending.
     */
    private boolean isChangDay;
    /**
     * True only after a successful DateList call, because the filter popup needs fillteData from
     * that response.
     */
    private boolean isOnclicFillter;
    private LinearLayout air_list2_OneWayLayout;//单程航班title
    private TextView air_list2_OneWayTime, air_list2_OneWayDate, air_list2_OneWayFlightNo;

    /**
     * Order matters here. beforView reads the Intent and SharedPreferences that initView and
     * initData use, and the adapters must exist before either fetch fills their lists. The
     * calendar fetch is skipped when Change equals 1, but the flight fetch always runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforView();
        initView();
        initData();
        setClick();
        if (QTCApplication.newInstance().Change != 1) {
            DateRiLi();
        }
        DateList();
    }

    /**
     * Direction Sort applies when sorting by price: 2 means ascending (ComparatorImp3) and 1 means
     * descending (ComparatorImp4). A price tap flips it. With nothing saved, the first price tap
     * sorts ascending.
     */
    private int priceSort = 2;
    /**
     * Direction Sort applies when sorting by time: 2 means ascending (ComparatorImp1), 1 means
     * descending (ComparatorImp2) and 0 means no time sort.
     */
    private int timeSprt = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_list2;
    }

    /**
     * Sets up the activity-wide collaborators and reads the outbound FlightData. A null FlightData
     * extra would fail on the first field read.
     */
    private void beforView() {
        AppManager.getAppManager().addActivity(this);
        sp = getSharedPreferences("User", Context.MODE_PRIVATE);
        EventBus.getDefault().register(this);
        aCache = ACache.get(AirListActivity2.this);
        isShowBacking();
        shop_qb = new QBadgeView(AirListActivity2.this);
        intent = getIntent();
        flightData = (FlightData) intent.getSerializableExtra("FlightData");
        bean= (AirListBean) intent.getSerializableExtra("AirListBean");
        LogUtils.e(flightData+"aaaaaaaaa");
        // These fields are copied before the trimming below, so DateList sends the names exactly
        // as received. The title and DateRiLi read flightData after trimming.
        SCity = flightData.SCity;
        ECity = flightData.ECity;
        GoTime = flightData.GoTime;
        AirCo = flightData.AirCo;
        FlightNo = flightData.FlightNo;
        Cangwei = flightData.CangweiBack;
        LogUtils.e(flightData);
        String s = flightData.SCity;
        String s1 = flightData.ECity;
        // Any city name containing 北京 or 上海 is cut down to just that name. For example, a value
        // made of "北京" plus more characters becomes "北京".
        if (flightData.SCity.contains("北京")) {
            flightData.SCity = "北京";
        }
        if (flightData.SCity.contains("上海")) {
            flightData.SCity = "上海";
        }
        if (flightData.ECity.contains("北京")) {
            flightData.ECity = "北京";
        }
        if (flightData.ECity.contains("上海")) {
            flightData.ECity = "上海";
        }
        // The title shows the route reversed, ECity to SCity, because this screen lists the return
        // leg.
        getToolbarTitle().setText("选返程：" + flightData.ECity + "—" + flightData.SCity);
    }

    private TextView air_list2_priceTV, air_list2_timeTV, air_list2_filterTV;
    private LinearLayout air_list2_priceLayout, air_list2_timeLayout, air_list2_filterLayout, air_list2_ShopCar;
    private LinearLayout air_list2_BottomVIew;

    /**
     * Binds the views, sets up pull-to-refresh and restores the sort choice saved under the "sort"
     * preference key.
     */
    private void initView() {
        riLiRecyclerView = (RecyclerView) findViewById(R.id.air_rili_RecyclerView);
        airListRecyclerView = (RecyclerView) findViewById(R.id.air_list2_RecyclerView);
        priceRili = (TextView) findViewById(R.id.air2_dijiarili);
        priceRili.setText("低价\n日历");
        air_list2_priceTV = (TextView) findViewById(R.id.air_list2_priceTV);
        air_list2_timeTV = (TextView) findViewById(R.id.air_list2_timeTV);
        air_list2_filterTV = (TextView) findViewById(R.id.air_list2_filterTV);
        air_list2_priceLayout = (LinearLayout) findViewById(R.id.air_list2_priceLayout);
        air_list2_timeLayout = (LinearLayout) findViewById(R.id.air_list2_timeLayout);
        air_list2_filterLayout = (LinearLayout) findViewById(R.id.air_list2_filterLayout);
        air_list2_refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.air_list2_refreshLayout);
        air_list2_BottomVIew = (LinearLayout) findViewById(R.id.air_list2_BottomVIew);
        air_list2_ShopCar = (LinearLayout) findViewById(R.id.air_list2_ShopCar);
        air_list2_OneWayDate = (TextView) findViewById(R.id.air_list2_OneWayDate);
        air_list2_OneWayTime = (TextView) findViewById(R.id.air_list2_OneWayTime);
        air_list2_OneWayFlightNo = (TextView) findViewById(R.id.air_list2_OneWayFlightNo);
        // Only pull-down refresh is used. Each pull runs DateList again for the current BackTime.
        air_list2_refreshLayout.setEnableLoadmore(false);
        SinaRefreshView headerView = new SinaRefreshView(this);
        air_list2_refreshLayout.setHeaderView(headerView);
        air_list2_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                DateList();
            }
        });
        // The cart button is shown only when Change is 0. onResume and the result handling branch
        // on the same value.
        if (QTCApplication.newInstance().Change != 0) {
            air_list2_ShopCar.setVisibility(View.GONE);
        } else {
            air_list2_ShopCar.setVisibility(View.VISIBLE);
        }


        // Saved values 1 to 4 map to price ascending, price descending, time ascending and time
        // descending. Any other value leaves the defaults and the neutral labels from the layout.
        if (sp.getInt("sort", 0) == 1) {
            priceSort = 2;
            timeSprt = 0;
            air_list2_timeTV.setText("时间排序");
            air_list2_priceTV.setText("价格 低→高");
        } else if (sp.getInt("sort", 0) == 2) {
            priceSort = 1;
            timeSprt = 0;
            air_list2_timeTV.setText("时间排序");
            air_list2_priceTV.setText("价格 高→低");
        } else if (sp.getInt("sort", 0) == 3) {
            priceSort = 0;
            timeSprt = 2;
            air_list2_timeTV.setText("时间 早→晚");
            air_list2_priceTV.setText("价格排序");
        } else if (sp.getInt("sort", 0) == 4) {
            priceSort = 0;
            timeSprt = 1;
            air_list2_timeTV.setText("时间 晚→早");
            air_list2_priceTV.setText("价格排序");
        }
        // A saved price order (1 or 2) is applied by price.
        isPrice = sp.getInt("sort", 0) == 1 || sp.getInt("sort", 0) == 2;
    }

    /**
     * Fills the outbound summary row and creates the adapters over the shared lists.
     */
    private void initData() {
        // Characters 5 to 9 of GoTime are taken, which assumes a "YYYY-MM-DD…" layout. "MM-DD"
        // then becomes "MM月DD日".
        air_list2_OneWayDate.setText(flightData.GoTime.substring(5, 10).replace("-", "月") + "日");
        air_list2_OneWayTime.setText(flightData.timeGo + "-" + flightData.timeTo);
        air_list2_OneWayFlightNo.setText(flightData.hangSi + flightData.AirCo + flightData.FlightNo);
        airRiLiBeanList = new ArrayList<>();
        airRiLiBeanList2 = new ArrayList<>();
        airListBeanList = new ArrayList<>();
        airAdapter = new AirAdapter(R.layout.item_air_list, list);
        // The strip adapter gets airRiLiBeanList2 itself, so clearing and refilling that list
        // followed by notifyDataSetChanged redraws the strip.
        airRiLiAdapter = new AirRiLiAdapter(R.layout.item_air_rili, airRiLiBeanList2);

        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        riLiRecyclerView.setLayoutManager(manager1);
        airListRecyclerView.setLayoutManager(manager2);
        riLiRecyclerView.setAdapter(airRiLiAdapter);
        airListRecyclerView.setAdapter(airAdapter);
    }

    /**
     * Wires the calendar button, both sort buttons, the filter popup, the cart, and item taps on
     * both RecyclerViews.
     */
    private void setClick() {
        priceRili.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirListActivity2.this, MyCalendarActivity.class);
                intent.putExtra("FlightData", flightData);
                // The calendar screen receives chose 4, and onMessage(CalendarEvent) acts only on
                // events that carry that same value.
                intent.putExtra("chose", 4);
                startActivity(intent);
            }
        });
        air_list2_priceLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                isPrice = true;
                if (priceSort == 0) {
                    priceSort = 1;
                }
                // The two ifs run in sequence. A priceSort of 0 is first turned into 1, so that
                // tap takes the ascending branch. Example: priceSort 1 shows "低→高", saves 1 and
                // leaves priceSort at 2, which Sort reads as ascending.
                if (priceSort == 1) {
                    air_list2_priceTV.setText("价格 低→高");
                    priceSort = 2;
                    sp.edit().putInt("sort", 1).commit();
                } else if (priceSort == 2) {
                    air_list2_priceTV.setText("价格 高→低");
                    priceSort = 1;
                    sp.edit().putInt("sort", 2).commit();
                }
                // Setting timeSprt to 1 makes the next time tap start ascending. Setting priceSort
                // to 1 in the time handler does the same for the next price tap.
                timeSprt = 1;
                air_list2_timeTV.setText("时间排序");
                Sort();
            }
        });

        air_list2_timeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Works like the price handler but on timeSprt, saving 3 for ascending and 4 for
                // descending.
                isPrice = false;
                if (timeSprt == 0) {
                    timeSprt = 1;
                }
                if (timeSprt == 1) {
                    air_list2_timeTV.setText("时间 早→晚");
                    timeSprt = 2;
                    sp.edit().putInt("sort", 3).commit();
                } else if (timeSprt == 2) {
                    air_list2_timeTV.setText("时间 晚→早");
                    timeSprt = 1;
                    sp.edit().putInt("sort", 4).commit();
                }
                priceSort = 1;
                air_list2_priceTV.setText("价格排序");
                Sort();
            }
        });
        air_list2_filterLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup opens only after a successful fetch has set fillteData and the
                // departure and arrival airport filters.
                if (isOnclicFillter) {
                    AirFilterPopupS airFilterPopupS = new AirFilterPopupS(AirListActivity2.this, fillteData, 2, flightData.CangweiBack, AirGo, AirTo);
                    airFilterPopupS.showPopupWindow();
                }
            }
        });
        air_list2_ShopCar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirListActivity2.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // A tap on a strip day other than the selected one changes the return date. The tap is
        // ignored while isChangDay is false.
        riLiRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (isChangDay && position != count) {
                    // Site.dateTotime is applied to both the tapped day and GoTime. A negative
                    // difference means the return date would come before the outbound date, so a
                    // warning dialog is shown and nothing else changes.
                    if (Site.dateTotime(airRiLiBeanList2.get(position).nianyuerizhou) - Site.dateTotime(flightData.GoTime) < 0) {
                        new SweetAlertDialog(AirListActivity2.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("选择日期错误")
                                .setContentText("返程时间不能早于去程时间。")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // Closing the gate here blocks more taps until the DateList started below
                        // responds.
                        isChangDay = false;
                        flightData.BackTime = airRiLiBeanList2.get(position).nianyuerizhou;
                        airRiLiBeanList2.clear();
                        // Rebuilds the visible window around the new BackTime. A day is kept when
                        // Site.timeInterval returns empty for it, or when the interval it returns
                        // is under 8 in magnitude.
                        for (int i = 0; i < airRiLiBeanList.size(); i++) {
                            if (TextUtils.isEmpty(Site.timeInterval(airRiLiBeanList.get(i).nianyuerizhou, flightData.BackTime))) {
                                airRiLiBeanList2.add(airRiLiBeanList.get(i));
                            } else {
                                if (Math.abs(Double.parseDouble(Site.timeInterval(airRiLiBeanList.get(i).nianyuerizhou, flightData.BackTime))) < 8) {
                                    airRiLiBeanList2.add(airRiLiBeanList.get(i));
                                }
                            }
                        }
                        // Because the window is rebuilt, the selected day can sit at a new index.
                        // count is updated to that index, and every other day is unchecked.
                        for (int i = 0; i < airRiLiBeanList2.size(); i++) {
                            if (airRiLiBeanList2.get(i).nianyuerizhou.equals(flightData.BackTime)) {
                                airRiLiBeanList2.get(i).isChecked = true;
                                count = i;
                            } else {
                                airRiLiBeanList2.get(i).isChecked = false;
                            }
                        }
                        airRiLiAdapter.notifyDataSetChanged();
                        // The fetch and the scroll run 500 ms later, after the strip has redrawn.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DateList();
                                // The scroll keeps a margin of two items on the side the selection
                                // moved toward. Example: moving from index 5 to index 3 scrolls to
                                // 1. Any count of 2 or less scrolls to 0.
                                if (oldPosintion > count && count > 2) {
                                    riLiRecyclerView.scrollToPosition(count - 2);
                                } else {
                                    riLiRecyclerView.scrollToPosition(count + 2);
                                }
                                if (count <= 2) {
                                    riLiRecyclerView.scrollToPosition(0);
                                }
                                oldPosintion = count;
                            }
                        }, 500);
                        // Drops the cached filter entry so that the filter state does not carry
                        // over to the new date.
                        aCache.remove("AirFilterList2");
                    }
                }

            }
        });

        // A flight tap checks only that row and passes the chosen airline code and flight number
        // on in flightData as AirCo2 and FlightNo2.
        airListRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (isChangDay) {
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            list.get(i).isChecked = true;
                        } else {
                            list.get(i).isChecked = false;
                        }
                    }
                    airAdapter.notifyDataSetChanged();
                    intent = new Intent(AirListActivity2.this, AirDetailsActivity2.class);
                    flightData.AirCo2 = list.get(position).AirCo;
                    flightData.FlightNo2 = list.get(position).AirNo;
                    intent.putExtra("FlightData", flightData);
                    // When Change is not 0, the details screen is started for a result, and a
                    // result code of 222 finishes this screen too, in onActivityResult.
                    if (QTCApplication.newInstance().Change != 0) {
                        startActivityForResult(intent, 222);
                    } else {
                        startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Requests the return flights for the outbound flight and for flightData.BackTime. The
     * response is not cached, so every call reaches the server.
     */
    private void DateList() {
        HttpParams params = new HttpParams();
        params.put("type", "SelectAirTicketWangfang");
        params.put("AirCo", AirCo);
        params.put("FlightNo", FlightNo);
        // ToTime is read from flightData on each call, so any code that changes BackTime before
        // calling this method decides which day is fetched.
        params.put("ToTime", flightData.BackTime);
        params.put("SCity", SCity);
        params.put("ECity", ECity);
        params.put("GoTime", GoTime);
        params.put("seatlevel", seatlevel);
        params.put("TimeType", 0);
        params.put("newinfo", 0);
        params.put("CityIdGo", flightData.SCityID);
        params.put("AreaIDGo", flightData.AreaIDGo);
        params.put("CityIdTo", flightData.ECityID);
        params.put("AreaIDTo", flightData.AreaIDTo);
        ((PostRequest) OkGo.post(Site.AirSeek)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new DialogCallback<UserAppResponse<AirListResult2>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AirListResult2> appResponse, Call call, Response response) {
                        LogUtils.e(appResponse);
                        air_list2_BottomVIew.setVisibility(View.VISIBLE);
                        if (airListBeanList != null) {
                            airListBeanList.clear();
                            list.clear();
                        }
                        airListRecyclerView.setVisibility(View.VISIBLE);
                        air_list2_refreshLayout.finishRefreshing();
                        airListBeanList.addAll(appResponse.getAllcalist().jipiaoarrayBack);
                        fillteData = appResponse.getAllcalist().selectinfo;
                        isChangDay = true;
                        isOnclicFillter = true;
                        // For the return leg, the default departure-airport filter is the outbound
                        // arrival airport, and the default arrival-airport filter is the outbound
                        // departure airport.
                        AirGo = flightData.AirPortTo;
                        AirTo = flightData.AirPortGo;
                        boolean isShanAirPort = false;
                        // If no returned flight's departure airport name appears inside AirGo,
                        // AirGo becomes 不限 so that Sort does not filter every row out. The next
                        // loop does the same for AirTo.
                        for (int a = 0; a < airListBeanList.size(); a++) {
                            if (AirGo.contains(airListBeanList.get(a).jipiaochaxunchufajichangName)) {
                                isShanAirPort = true;
                                break;
                            }
                        }
                        if (!isShanAirPort) {
                            AirGo = "不限";
                        }
                        isShanAirPort = false;
                        for (int a = 0; a < airListBeanList.size(); a++) {
                            if (AirTo.contains(airListBeanList.get(a).jipiaochaxundaodajichangName)) {
                                isShanAirPort = true;
                                break;
                            }
                        }
                        if (!isShanAirPort) {
                            AirTo = "不限";
                        }
                        Sort();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        isChangDay = true;
                        isOnclicFillter = false;
                        air_list2_BottomVIew.setVisibility(View.GONE);
                        airListBeanList.clear();
                        list.clear();
                        air_list2_refreshLayout.finishRefreshing();
                        airAdapter.notifyDataSetChanged();
                        // Only this exact server message gets a toast. Other errors are left to
                        // DialogCallback's own onError.
                        if (e.getMessage() != null && e.getMessage().equals("没有查到符合条件的数据")) {
                            dismiss();
                            air_list2_refreshLayout.finishRefreshing();
                            ToasUtils.toasShort("没有查到符合条件的数据");
                        }
                    }
                });
    }

    /**
     * Loads the calendar days for the strip. The window around BackTime and the initial selection
     * are built from them.
     */
    private void DateRiLi() {
        HttpParams params = new HttpParams();
        // gocity and endcity are filled from ECity and SCity, the reverse of the outbound
        // direction. Both values have already been trimmed by beforView.
        params.put("gocity", flightData.ECity);
        params.put("endcity", flightData.SCity);
        params.put("CityIDGo", flightData.SCitThreeWord);
        params.put("CityIDTo", flightData.ECityThreeWord);
        params.put("type", "AirTicketCalendarsTwo");
        params.put("time", "");
        ((PostRequest) OkGo.post(Site.CALENDAR)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new DialogCallback<UserAppResponse<RiLiData2>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<RiLiData2> appResponse, Call call, Response response) {
                        // The days are appended without clearing, so this method assumes it runs
                        // once per screen, as it does from onCreate.
                        if (appResponse.getAllcalist().AirTicketCal != null) {
                            airRiLiBeanList.addAll(appResponse.getAllcalist().AirTicketCal);
                            for (int i = 0; i < airRiLiBeanList.size(); i++) {
                                if (TextUtils.isEmpty(Site.timeInterval(airRiLiBeanList.get(i).nianyuerizhou, flightData.BackTime))) {
                                    airRiLiBeanList2.add(airRiLiBeanList.get(i));
                                } else {
                                    if (Math.abs(Double.parseDouble(Site.timeInterval(airRiLiBeanList.get(i).nianyuerizhou, flightData.BackTime))) < 8) {
                                        airRiLiBeanList2.add(airRiLiBeanList.get(i));
                                    }
                                }
                            }
                            // Only the first day that matches BackTime is checked, and its index
                            // starts both count and oldPosintion.
                            for (int i = 0; i < airRiLiBeanList2.size(); i++) {
                                if (airRiLiBeanList2.get(i).nianyuerizhou.equals(flightData.BackTime)) {
                                    airRiLiBeanList2.get(i).isChecked = true;
                                    oldPosintion = i;
                                    count = i;
                                    break;
                                }
                            }
                            airRiLiAdapter.notifyDataSetChanged();
                            // When the selection lies past index 2, the strip is scrolled 500 ms
                            // later to two items beyond it, so that it is not at the edge.
                            if (oldPosintion > 2) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        riLiRecyclerView.scrollToPosition(oldPosintion + 2);
                                    }
                                }, 500);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        list.clear();
                        airListBeanList.clear();
                        airAdapter.notifyDataSetChanged();
                        LogUtils.e(e);
                        // Two known messages carried by an IllegalStateException are shown as they
                        // are, and any other exception type shows a generic network message. An
                        // IllegalStateException with a different message leaves the empty view
                        // unchanged.
                        if (e != null) {
                            if (e instanceof IllegalStateException) {
                                if (e.getMessage().equals("没筛选到你想要的数据") || e.getMessage().equals("没有查询到数据")) {
                                    airAdapter.setEmptyView(getEmptyView(e.getMessage(), null, new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            DateList();
                                        }
                                    }));
                                }
                            } else {
                                airAdapter.setEmptyView(getEmptyView("网络加载异常", null, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        DateList();
                                    }
                                }));
                            }
                        }
                    }
                });
    }

    /**
     * Chooses which key Sort applies: true for price, false for time.
     */
    private boolean isPrice;

    /**
     * Receives the filter popup's choices. Events of type 1 are ignored, and any other type
     * replaces all five filter values and runs Sort again without a new fetch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventAirSort airSort) {
        LogUtils.e(airSort);
        if (airSort.getType() != 1) {
            AitTime = airSort.getAirTime();
            Gongsi = airSort.getAirHansi();
            AirGo = airSort.getAirGo();
            AirTo = airSort.getAirTo();
            Cangwei = airSort.getAirCangwei();
            // The cabin choice is also written back to flightData, so the next popup opens with
            // it.
            flightData.CangweiBack = Cangwei;
            LogUtils.e(AitTime + "aaaaaaaaaa");
            LogUtils.e(Gongsi + "bbbbbbbb");
            LogUtils.e(Cangwei + "ccccccc");
            LogUtils.e(AirGo + "ddddddd");
            LogUtils.e(AirTo + "zzzzzzz");
            Sort();
        }
    }

    /**
     * Rebuilds list from airListBeanList by applying the filters, setting each kept flight's
     * displayed price for the chosen cabin, and then ordering by the active key.
     */
    private void Sort() {
        list.clear();
        // A cabin value containing 经济 or 不限 takes the economy price path. Any other value takes
        // the other cabin price and tells the adapter which mode it is in.
        if (Cangwei.contains("经济") || Cangwei.contains("不限")) {
            airAdapter.setIsTouDengCang(false);
        } else {
            airAdapter.setIsTouDengCang(true);
        }
        for (int a = 0; a < airListBeanList.size(); a++) {
            int time = Integer.parseInt(airListBeanList.get(a).jipiaochaxunchufashijians);
            // Departure times are parsed as integers and grouped in steps of 600. Example: 750 is
            // at least 600 and below 1200, so it falls in bucket "2". The time filter then matches
            // by substring against this bucket number.
            if ((time < 600 * 1)) {
                listTime = "1";
            } else if (time >= 600 * 1 && time < 600 * 2) {
                listTime = "2";
            } else if (time >= 600 * 2 && time < 600 * 3) {
                listTime = "3";
            } else if (time >= 600 * 3 && time < 600 * 4) {
                listTime = "4";
            }
            // Each filter passes when it is empty or 不限 (AitTime passes on "0"). Otherwise it must
            // contain the flight's value: the bucket, the airline name, or the departure or
            // arrival airport name.
            if ((TextUtils.isEmpty(AitTime) || AitTime.contains("0") || AitTime.contains(listTime)) &&
                    (TextUtils.isEmpty(Gongsi) || Gongsi.contains("不限") || Gongsi.contains(airListBeanList.get(a).jipiaochaxunzibiaotiCaName) || TextUtils.isEmpty(Gongsi)) &&
                    (TextUtils.isEmpty(AirGo) || AirGo.contains("不限") || AirGo.contains(airListBeanList.get(a).jipiaochaxunchufajichangName) || TextUtils.isEmpty(AirGo)) &&
                    (TextUtils.isEmpty(AirTo) || AirTo.contains("不限") || AirTo.contains(airListBeanList.get(a).jipiaochaxundaodajichangName) || TextUtils.isEmpty(AirTo))) {
                // The chosen price is written into jipiaochaxunjiaqian on the shared bean before
                // sorting, because the price comparators read that field. Non-economy mode drops
                // flights whose AirPrice is 0 or less.
                if (Cangwei.contains("经济") || Cangwei.contains("不限")) {
                    airListBeanList.get(a).jipiaochaxunjiaqian = airListBeanList.get(a).AirPriceEconomics;
                    list.add(airListBeanList.get(a));
                } else {
                    if (airListBeanList.get(a).AirPrice>0) {
                        airListBeanList.get(a).jipiaochaxunjiaqian =  airListBeanList.get(a).AirPrice;
                        list.add(airListBeanList.get(a));
                    }
                }
            }


        }


        // Only one key is applied, picked by whichever button was tapped last, or before any tap
        // by the restored order; with none restored the server's order stays.
        // Collections.sort is stable, so equal keys keep the server's order.
        if (isPrice) {
            if (priceSort == 1) {
                Collections.sort(list, new ComparatorImp4());
            } else if (priceSort == 2) {
                Collections.sort(list, new ComparatorImp3());
            }
        } else {
            if (timeSprt == 1) {
                Collections.sort(list, new ComparatorImp2());
            } else if (timeSprt == 2) {
                Collections.sort(list, new ComparatorImp1());
            }
        }

        // An empty result only shows a toast. The adapter is still notified, so the list goes
        // blank.
        if (list.size() == 0) {
            ToasUtils.toasShort("没有筛选到符合条件的数据,请更换筛选条件。");
        }
        LogUtils.e(list);
        airAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by the displayed price in descending order: a lower price returns 1 and goes after a
     * higher one.
     */
    public class ComparatorImp4 implements Comparator<AirListBean> {
        @Override
        public int compare(AirListBean lhs, AirListBean rhs) {
            int a = lhs.jipiaochaxunjiaqian;
            int b = rhs.jipiaochaxunjiaqian;
            return (a < b ? 1 : (a == b ? 0 : -1));
        }
    }

    /**
     * Sorts by the displayed price in ascending order.
     */
    public class ComparatorImp3 implements Comparator<AirListBean> {
        @Override
        public int compare(AirListBean lhs, AirListBean rhs) {
            int a = lhs.jipiaochaxunjiaqian;
            int b = rhs.jipiaochaxunjiaqian;
            return (a > b ? 1 : (a == b ? 0 : -1));
        }
    }

    /**
     * Sorts by departure time in descending order. The time strings are parsed on every
     * comparison, so a value that is not numeric throws during the sort.
     */
    public class ComparatorImp2 implements Comparator<AirListBean> {
        @Override
        public int compare(AirListBean lhs, AirListBean rhs) {
            int a = Integer.parseInt(lhs.jipiaochaxunchufashijians);
            int b = Integer.parseInt(rhs.jipiaochaxunchufashijians);
            return (a < b ? 1 : (a == b ? 0 : -1));
        }
    }

    /**
     * Sorts by departure time in ascending order.
     */
    public class ComparatorImp1 implements Comparator<AirListBean> {
        @Override
        public int compare(AirListBean lhs, AirListBean rhs) {
            int a = Integer.parseInt(lhs.jipiaochaxunchufashijians);
            int b = Integer.parseInt(rhs.jipiaochaxunchufashijians);
            return (a > b ? 1 : (a == b ? 0 : -1));
        }
    }

    /**
     * Index of the previous strip selection. The date-tap scroll uses it to tell which way the
     * selection moved.
     */
    private int oldPosintion = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Site.getShopNuber is called only in the mode where the cart button is visible.
        if (QTCApplication.newInstance().Change == 0) {
            Site.getShopNuber();
        }
    }

    /**
     * Receives a return date picked on the calendar screen. The event is used only when its chose
     * value is 4, the value this screen sends.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent calendarEvent) {
        if (calendarEvent.getChose() == 4) {
            flightData.BackTime = calendarEvent.getMsg();
            // Rebuilds the strip window with the same rule as a date tap. Unlike a date tap, there
            // is no check here against GoTime, and DateList runs at once instead of after a delay.
            airRiLiBeanList2.clear();
            for (int i = 0; i < airRiLiBeanList.size(); i++) {
                if (TextUtils.isEmpty(Site.timeInterval(airRiLiBeanList.get(i).nianyuerizhou, flightData.BackTime))) {
                    airRiLiBeanList2.add(airRiLiBeanList.get(i));
                } else {
                    if (Math.abs(Double.parseDouble(Site.timeInterval(airRiLiBeanList.get(i).nianyuerizhou, flightData.BackTime))) < 8) {
                        airRiLiBeanList2.add(airRiLiBeanList.get(i));
                    }
                }
            }
            // Every matching day is checked, and the last match sets both oldPosintion and count.
            for (int i = 0; i < airRiLiBeanList2.size(); i++) {
                if (airRiLiBeanList2.get(i).nianyuerizhou.equals(flightData.BackTime)) {
                    airRiLiBeanList2.get(i).isChecked = true;
                    oldPosintion = i;
                    count = i;
                } else {
                    airRiLiBeanList2.get(i).isChecked = false;
                }
            }
            airRiLiAdapter.notifyDataSetChanged();
            DateList();
            if (oldPosintion > 2) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        riLiRecyclerView.scrollToPosition(oldPosintion + 2);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * The cached filter entry is dropped and EventBus is unregistered here, which pairs with the
     * register call in beforView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        aCache.remove("AirFilterList2");
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    private TextView item_air_timeGo, item_air_timeTo, item_air_portGo, item_air_portTo, item_air_AirName, item_air_Discount, item_air_TicketPrice, item_air_SeatCount, item_air_add;
    private ImageView item_air_iv;

    /**
     * Fills the single flight row in the layout from the AirListBean passed in the Intent. It also
     * gives its views transition names, which shared-element animations match views by.
     */
    private void setItem() {
        air_list2_OneWayLayout = (LinearLayout) findViewById(R.id.air_list2_OneWayLayout);
        item_air_timeGo = (TextView) findViewById(R.id.item_air_timeGo);
        item_air_timeTo = (TextView) findViewById(R.id.item_air_timeTo);
        item_air_portGo = (TextView) findViewById(R.id.item_air_portGo);
        item_air_portTo = (TextView) findViewById(R.id.item_air_portTo);
        item_air_AirName = (TextView) findViewById(R.id.item_air_AirName);
        item_air_Discount = (TextView) findViewById(R.id.item_air_Discount);
        item_air_TicketPrice = (TextView) findViewById(R.id.item_air_TicketPrice);
        item_air_SeatCount = (TextView) findViewById(R.id.item_air_SeatCount);
        item_air_add = (TextView) findViewById(R.id.item_air_add);
        item_air_iv = (ImageView) findViewById(R.id.item_air_iv);
        ViewCompat.setTransitionName(findViewById(R.id.item_air_timeGo), "item_air_timeGo");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_timeTo), "item_air_timeTo");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_portGo), "item_air_portGo");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_portTo), "item_air_portTo");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_AirName), "item_air_AirName");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_Discount), "item_air_Discount");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_TicketPrice), "item_air_TicketPrice");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_SeatCount), "item_air_SeatCount");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_add), "item_air_add");
        ViewCompat.setTransitionName(findViewById(R.id.item_air_iv), "item_air_iv");

        item_air_timeGo.setText(bean.jipiaochaxunchufashijian);
        item_air_timeTo.setText(bean.jipiaochaxundaodashijian);
        item_air_portGo.setText(bean.jipiaochaxunchufajichang);
        item_air_portTo.setText(bean.jipiaochaxundaodajichang);
        item_air_AirName.setText(bean.jipiaochaxunzibiaoti);
        item_air_Discount.setText(bean.jipiaochaxundazhe);
        item_air_TicketPrice.setText(bean.jipiaochaxunjiaqian+"");
        // The seat-count label is visible only when jipiaoshuliang equals 少量. INVISIBLE is used
        // instead of GONE, so the label still takes up its space.
        if (bean.jipiaoshuliang.equals("少量")) {
            item_air_SeatCount.setVisibility(View.VISIBLE);
        } else {
            item_air_SeatCount.setVisibility(View.INVISIBLE);
        }
        // With no cross-day value the label is hidden. Otherwise it shows that value followed by
        // 天.
        if (TextUtils.isEmpty(bean.shifoukuatian)) {
            item_air_add.setText("+1天");
            item_air_add.setVisibility(View.INVISIBLE);
        } else {
            item_air_add.setVisibility(View.VISIBLE);
            item_air_add.setText(bean.shifoukuatian+"天");
        }
        // The logo loads only on API levels above 20, and only when a shared-element enter
        // transition exists.
        if (Build.VERSION.SDK_INT > 20) {
            if (addTransitionListener()) {
                Uri uri = Uri.parse(bean.aircoimg);
                Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.logo).centerCrop().into(item_air_iv);
            }
        }
    }

    /**
     * Returns true only when the window has a shared-element enter transition. When that
     * transition ends, the listener swaps the single-row header for the one-way summary and the
     * list.
     */
    private boolean addTransitionListener() {
        boolean load = false;
        Transition transition = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transition = getWindow().getSharedElementEnterTransition();
        }

        if (transition != null) {
            load = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                transition.addListener(new Transition.TransitionListener() {

                    @Override
                    public void onTransitionStart(Transition transition) {

                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // These views change only at the end of the transition, so the row stays
                        // visible while it animates.
                        air_list2_OneWayLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.item_air_layout).setVisibility(View.GONE);
                        air_list2_refreshLayout.setVisibility(View.VISIBLE);
                        // The listener removes itself on end and on cancel, so it runs once per
                        // transition.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) transition.removeListener(this);
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) transition.removeListener(this);
                    }

                    @Override
                    public void onTransitionPause(Transition transition) {

                    }

                    @Override
                    public void onTransitionResume(Transition transition) {

                    }
                });
            }
        }
        return load;
    }

    private QBadgeView shop_qb;

    /**
     * Binds the badge to the cart button and shows the count carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(ShopPostEvent event) {
        shop_qb.setBadgeBackgroundColor(getResources().getColor(R.color.C1));
        shop_qb.bindTarget(air_list2_ShopCar);
        shop_qb.setBadgeNumber(event.getNmber());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen reacts to result code 222 whatever the request code was. It passes 111 back
        // to its own caller and closes.
        if (resultCode == 222) {
            setResult(111);
            this.finish();
        }
    }
}
