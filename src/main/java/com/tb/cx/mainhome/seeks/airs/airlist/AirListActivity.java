/*
 * Shows the outbound flight list for one city pair and date, with a strip of nearby days, price or
 * departure-time ordering and a filter popup. On create, the search is read from the launching
 * intent according to the global QTCApplication.Change mode; the day strip is then fetched (except
 * in mode 1) and so are the flights, and Sort() builds the shown list from the raw server list
 * using the filter fields and the order saved under "sort" in the "User" preferences. Day taps,
 * calendar events and pull-to-refresh change flightData and call DateList() again, while
 * EventAirSort events only re-run Sort(). Tapping a flight opens the details screen for a one-way
 * trip or AirListActivity2 for a round trip, and isChangDay holds taps back until a load has
 * finished.
 */
package com.tb.cx.mainhome.seeks.airs.airlist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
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
import com.tb.cx.mainhome.seeks.air_or_hotle.bean.ChangeAirData;
import com.tb.cx.mainhome.seeks.airs.airlist.adapter.AirAdapter;
import com.tb.cx.mainhome.seeks.airs.airlist.adapter.AirRiLiAdapter;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.AirDetailsActivity2;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirFillteData;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirListBean;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirListResult;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.DayBean;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.RiLiData2;
import com.tb.cx.mainhome.seeks.airs.airlist.pop.AirFilterPopupS;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;
import com.tb.cx.tool.mymenologys.calendar.bean.caendarevent.CalendarEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class AirListActivity extends BaseAppCompatActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_list;

    }

    private LinearLayout air_rili_lyout;
    private RecyclerView riLiRecyclerView, airListRecyclerView;
    private AirRiLiAdapter airRiLiAdapter;
    private AirAdapter airAdapter;
    private LinearLayout air_list_priceLayout, air_list_timeLayout, air_list_filterLayout, air_list_ShopCar;
    /**
     * airRiLiBeanList keeps every day returned by the calendar fetch; airRiLiBeanList2 is the
     * window of those days near flightData.GoTime and is the list the day strip adapter shows, so
     * it is rebuilt each time GoTime changes.
     */
    private List<DayBean> airRiLiBeanList, airRiLiBeanList2;
    /**
     * Flights that pass the current filters, in display order; the flight adapter holds this same
     * list object, so it is cleared and refilled in place and never reassigned.
     */
    private List<AirListBean> list = new ArrayList<>();
    /**
     * Raw flights from the last successful DateList() call; Sort() reads it every time, so filter
     * and order changes need no new request.
     */
    private List<AirListBean> airListBeanList;
    private Intent intent;
    /**
     * Search criteria read by both requests and handed to the next screen; day taps and calendar
     * events overwrite GoTime and BackTime on this object.
     */
    private FlightData flightData;
    private ChangeAirData changeAirData;
    private TextView priceRili;
    /**
     * True when flightData has no BackTime; it decides whether ToTime is sent, which title is
     * shown and whether a flight tap opens the details screen or AirListActivity2.
     */
    private boolean isOneWay = true;
    private TextView air_list_priceTV, air_list_timeTV, air_list_filterTV;
    private ImageView air_list_priceIV, air_list_timeIV, air_list_filterIV;
    private TwinklingRefreshLayout air_list_refreshLayout;
    /**
     * Becomes true only after a successful flight load, which also supplies fillteData; until then
     * the filter button does nothing.
     */
    private boolean isOnclicFillter;
    private AirFillteData fillteData;
    private LinearLayout air_list_BottomVIew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // beforView() must run first because it sets sp, aCache and flightData, which initView(),
        // the listeners and both requests read; initData() must run before DateList() because the
        // callbacks fill the lists and adapters it creates.
        beforView();
        initView();
        initData();
        setClick();
        // Mode 1 skips the calendar fetch, so the day strip stays empty in that mode.
        if (QTCApplication.newInstance().Change != 1) {
            DateRiLi();
        }

        DateList();

    }

    private String Cangwei, AitTime, Gongsi, AirGo, AirTo;// 舱位,时间,公司,出发机场,到达机场

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is refreshed only in mode 0, the same mode in which initView() shows the
        // cart button.
        if (QTCApplication.newInstance().Change == 0) {
            Site.getShopNuber();
        }

    }

    /**
     * Badge for the cart button; it is bound to air_list_ShopCar when a ShopPostEvent arrives.
     */
    private QBadgeView shop_qb;

    //全局变量初始化
    private void beforView() {
        AppManager.getAppManager().addActivity(this);
        sp = getSharedPreferences("User", Context.MODE_PRIVATE);
        // Registered here and unregistered in onDestroy(), so the three onMessage handlers receive
        // events for the whole life of the screen.
        EventBus.getDefault().register(this);
        aCache = ACache.get(this);
        isShowBacking();
        shop_qb = new QBadgeView(this);
        intent = getIntent();
        // Modes 0 and 6 read a FlightData extra, and a non-empty BackTime marks a round trip.
        if (QTCApplication.newInstance().Change == 0) {
            flightData = (FlightData) intent.getSerializableExtra("FlightData");
            if (TextUtils.isEmpty(flightData.BackTime)) {
                isOneWay = true;
            } else {
                isOneWay = false;
            }
            Cangwei = flightData.Cangwei;
        }
        // Mode 6 reads its extra the same way as mode 0; the two differ later in the cart button,
        // in onResume() and in how a flight tap starts the next screen.
        if (QTCApplication.newInstance().Change == 6) {
            flightData = (FlightData) intent.getSerializableExtra("FlightData");
            if (TextUtils.isEmpty(flightData.BackTime)) {
                isOneWay = true;
            } else {
                isOneWay = false;
            }
            Cangwei = flightData.Cangwei;
        }
        if (QTCApplication.newInstance().Change == 1) { // 从改签跳到查询
            // Mode 1 builds a fresh FlightData from the ChangeAirData extra; that extra is also
            // forwarded to the details screen when a one-way flight is tapped.
            changeAirData = (ChangeAirData) intent.getSerializableExtra("ChangeAirData");
            flightData = new FlightData();
            flightData.SCity = changeAirData.SCity;
            flightData.ECity = changeAirData.ECity;
            flightData.GoTime = changeAirData.GoTime;
            flightData.Cangwei = changeAirData.AirLeve;
            flightData.SCityID = changeAirData.SCityID;
            flightData.ECityID = changeAirData.ECityID;
            flightData.AirPortGo = changeAirData.AirPortGo;
            flightData.AirPortTo = changeAirData.AirPortTo;
            flightData.ECityThreeWord = changeAirData.ECityThreeWord;
            flightData.SCitThreeWord = changeAirData.SCitThreeWord;
            if (TextUtils.isEmpty(flightData.BackTime)) {
                isOneWay = true;
            } else {
                isOneWay = false;
            }
        }
        // This runs for every mode, so Cangwei starts as the search's cabin class whichever extra
        // supplied it; the filter popup may replace it later.
        Cangwei = flightData.Cangwei;
        // A city name containing 北京 or 上海 is cut down to that bare name before it appears in the
        // title and is sent as SCity or ECity in both requests.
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
        // A round-trip title carries the 选去程 prefix, since this list picks the outbound flight and
        // AirListActivity2 is opened after it.
        if (isOneWay) {
            getToolbarTitle().setText(flightData.SCity + "—" + flightData.ECity);
        } else {
            getToolbarTitle().setText("选去程：" + flightData.SCity + "—" + flightData.ECity);
        }
    }

    private ACache aCache;
    private SharedPreferences sp;


    private void initView() {
        air_rili_lyout = (LinearLayout) findViewById(R.id.air_rili_lyout);
        riLiRecyclerView = (RecyclerView) findViewById(R.id.air_rili_RecyclerView);
        airListRecyclerView = (RecyclerView) findViewById(R.id.air_list_RecyclerView);
        priceRili = (TextView) findViewById(R.id.air_dijiarili);
        priceRili.setText("低价\n日历");

        air_list_priceTV = (TextView) findViewById(R.id.air_list_priceTV);
        air_list_timeTV = (TextView) findViewById(R.id.air_list_timeTV);
        air_list_filterTV = (TextView) findViewById(R.id.air_list_filterTV);

        air_list_priceIV = (ImageView) findViewById(R.id.air_list_priceIV);
        air_list_timeIV = (ImageView) findViewById(R.id.air_list_timeIV);
        air_list_filterIV = (ImageView) findViewById(R.id.air_list_filterIV);

        air_list_priceLayout = (LinearLayout) findViewById(R.id.air_list_priceLayout);
        air_list_timeLayout = (LinearLayout) findViewById(R.id.air_list_timeLayout);
        air_list_filterLayout = (LinearLayout) findViewById(R.id.air_list_filterLayout);
        air_list_refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.air_list_refreshLayout);
        SinaRefreshView headerView = new SinaRefreshView(this);
        air_list_refreshLayout.setHeaderView(headerView);
        // Only pull-to-refresh is used; DateList() sends no paging parameters, so load-more is
        // turned off.
        air_list_refreshLayout.setEnableLoadmore(false);
        air_list_BottomVIew = (LinearLayout) findViewById(R.id.air_list_BottomVIew);
        air_list_ShopCar = (LinearLayout) findViewById(R.id.air_list_ShopCar);


        // The cart entry is visible only in mode 0; the other modes also skip the cart count
        // refresh in onResume().
        if (QTCApplication.newInstance().Change != 0) {
            air_list_ShopCar.setVisibility(View.GONE);
        } else {
            air_list_ShopCar.setVisibility(View.VISIBLE);
        }

        // Restores the last saved order: 1 means ascending price, 2 descending price, 3 earliest
        // departure first and 4 latest first. priceSort and timeSprt store the order being applied
        // (2 ascending, 1 descending) and the label names it. With no saved value (0) no branch
        // runs and the field defaults give ascending price.
        if (sp.getInt("sort", 0) == 1) {
            priceSort = 2;
            timeSprt = 0;
            air_list_timeTV.setText("时间排序");
            air_list_priceTV.setText("价格 低→高");
        } else if (sp.getInt("sort", 0) == 2) {
            priceSort = 1;
            timeSprt = 0;
            air_list_timeTV.setText("时间排序");
            air_list_priceTV.setText("价格 高→低");
        } else if (sp.getInt("sort", 0) == 3) {
            priceSort = 0;
            timeSprt = 2;
            air_list_timeTV.setText("时间 早→晚");
            air_list_priceTV.setText("价格排序");
        } else if (sp.getInt("sort", 0) == 4) {
            priceSort = 0;
            timeSprt = 1;
            air_list_timeTV.setText("时间 晚→早");
            air_list_priceTV.setText("价格排序");
        }
        // A saved time order (3 or 4) is applied by time, not by price.
        isPrice = sp.getInt("sort", 0) < 3;


    }

    //数据初始化
    private void initData() {
        // The adapters keep references to list and airRiLiBeanList2, so later code changes those
        // lists in place and calls notifyDataSetChanged() instead of assigning new lists.
        airListBeanList = new ArrayList<>();
        airRiLiBeanList = new ArrayList<>();
        airRiLiBeanList2 = new ArrayList<>();
        airAdapter = new AirAdapter(R.layout.item_air_list, list);
        airRiLiAdapter = new AirRiLiAdapter(R.layout.item_air_rili, airRiLiBeanList2);

        // The day strip scrolls horizontally and the flight list vertically.
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);

        riLiRecyclerView.setLayoutManager(manager1);
        airListRecyclerView.setLayoutManager(manager2);
        riLiRecyclerView.setAdapter(airRiLiAdapter);
        airListRecyclerView.setAdapter(airAdapter);


    }

    /**
     * isPrice picks whether Sort() applies priceSort or timeSprt. isChangDay starts false and
     * becomes true only when a DateList() call returns, by success or error, so day and flight
     * taps are ignored from start-up until the first load ends and again after each day tap until
     * its reload ends.
     */
    private boolean isPrice = true;
    private boolean isChangDay;

    private void setClick() {
        priceRili.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the calendar with chose 2 for a one-way trip or 3 for a round trip;
                // onMessage(CalendarEvent) acts only on those two values and moves BackTime only
                // for 3.
                intent = new Intent(AirListActivity.this, MyCalendarActivity.class);
                intent.putExtra("FlightData", flightData);
                if (isOneWay) {
                    intent.putExtra("chose", 2);
                } else {
                    intent.putExtra("chose", 3);
                }
                startActivity(intent);

            }
        });

        // 价格排序
        air_list_priceLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Each tap flips the price order and applies it: priceSort 1 becomes 2 (ascending,
                // label 低→高, saved as 1) and 2 becomes 1 (descending, label 高→低, saved as 2). A 0
                // is first turned into 1, so the first tap from that state gives ascending.
                // timeSprt is set to 1 so that the next time tap starts with earliest first.
                isPrice = true;
                if (priceSort == 0) {
                    priceSort = 1;
                }
                if (priceSort == 1) {
                    air_list_priceTV.setText("价格 低→高");
                    priceSort = 2;
                    sp.edit().putInt("sort", 1).commit();
                } else if (priceSort == 2) {
                    air_list_priceTV.setText("价格 高→低");
                    priceSort = 1;
                    sp.edit().putInt("sort", 2).commit();
                }
                timeSprt = 1;
                air_list_timeTV.setText("时间排序");
                Sort();
            }
        });

        // 时间排序
        air_list_timeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Mirrors the price toggle for departure time: timeSprt 1 becomes 2 (earliest
                // first, saved as 3) and 2 becomes 1 (latest first, saved as 4). priceSort is set
                // to 1 so that the next price tap gives ascending price.
                isPrice = false;
                if (timeSprt == 0) {
                    timeSprt = 1;
                }
                if (timeSprt == 1) {
                    air_list_timeTV.setText("时间 早→晚");
                    timeSprt = 2;
                    sp.edit().putInt("sort", 3).commit();
                } else if (timeSprt == 2) {
                    air_list_timeTV.setText("时间 晚→早");
                    timeSprt = 1;
                    sp.edit().putInt("sort", 4).commit();
                }
                priceSort = 1;
                air_list_priceTV.setText("价格排序");
                Sort();

            }
        });

        // 筛选
        air_list_filterLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The popup takes fillteData and the current airports, which are filled only by a
                // successful load; filter values are applied in onMessage(EventAirSort).
                if (isOnclicFillter) {
                    AirFilterPopupS airFilterPopupS = new AirFilterPopupS(AirListActivity.this, fillteData, 1, flightData.Cangwei, AirGo, AirTo);
                    airFilterPopupS.showPopupWindow();
                }

            }
        });

        air_list_ShopCar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                intent = new Intent(AirListActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // The time, airline and cabin filters survive a refresh because DateList() ends in Sort(),
        // but onSuccess resets AirGo and AirTo from flightData; both callbacks stop the spinner.
        air_list_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                DateList();


            }
        });
        riLiRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // The tap is ignored while a reload is pending and when the already checked day,
                // at index count, is tapped again.
                if (isChangDay) {
                    if (position != count) {
                        isChangDay = false;

                        // The tapped day becomes the search date and the window is rebuilt from
                        // the full calendar list around it, so the strip recentres on that day and
                        // its index usually changes.
                        flightData.GoTime = airRiLiBeanList2.get(position).nianyuerizhou;
                        airRiLiBeanList2.clear();


                        // A day is kept when Site.timeInterval for it and GoTime is empty or
                        // parses to a number whose absolute value is below 8; for example "-5" is
                        // kept and "9" is dropped. A non-empty result that is not a number makes
                        // Double.parseDouble throw.
                        for (int a = 0; a < airRiLiBeanList.size(); a++) {
                            if (TextUtils.isEmpty(Site.timeInterval(airRiLiBeanList.get(a).nianyuerizhou, flightData.GoTime))) {
                                airRiLiBeanList2.add(airRiLiBeanList.get(a));
                            } else {
                                if (Math.abs(Double.parseDouble(Site.timeInterval(airRiLiBeanList.get(a).nianyuerizhou, flightData.GoTime)))
                                        < 8) {
                                    airRiLiBeanList2.add(airRiLiBeanList.get(a));
                                }
                            }
                        }


                        // Clears every other day's isChecked and moves count to the new index of
                        // the chosen day.
                        for (int b = 0; b < airRiLiBeanList2.size(); b++) {
                            if (airRiLiBeanList2.get(b).nianyuerizhou.equals(flightData.GoTime)) {
                                airRiLiBeanList2.get(b).isChecked = true;
                                count = b;
                            } else {
                                airRiLiBeanList2.get(b).isChecked = false;
                            }


                        }


                        airRiLiAdapter.notifyDataSetChanged();

                        // The reload and scrolling run 500 ms later; the BackTime change below
                        // runs first, so the delayed DateList() already sends the corrected
                        // ToTime.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                DateList();
                                LogUtils.e(position + "positionposition");
                                LogUtils.e(count + "countcountcount");
                                // oldPosintion still holds the previous index: moving left scrolls
                                // to two days before the new one, otherwise to two after, and a
                                // count of 0 to 2 returns to the start. For example previous 6 and
                                // new 5 scrolls to 3, and previous 3 and new 5 scrolls to 7.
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

                        // Drops the "AirFilterList" cache entry when the date changes, as
                        // onDestroy() does when the screen closes.
                        aCache.remove("AirFilterList");

                        // On a round trip, a BackTime on or before the new outbound day moves to
                        // the next day in the window, or to the same day when the outbound day is
                        // last; with the outbound day at index 4 of 15, BackTime becomes the date
                        // at index 5.
                        if (!isOneWay) {
                            if (Site.dateTotime(flightData.BackTime) - Site.dateTotime(airRiLiBeanList2.get(count).nianyuerizhou) <= 0) {
                                if (count < airRiLiBeanList2.size() - 1) {
                                    flightData.BackTime = airRiLiBeanList2.get(count + 1).nianyuerizhou;
                                } else if (count == airRiLiBeanList2.size() - 1) {
                                    flightData.BackTime = airRiLiBeanList2.get(count).nianyuerizhou;
                                }

                            }
                            LogUtils.e(flightData.BackTime);
                        }

                    }
                }

            }
        });


        airListRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flight taps act only after a load has finished, and the tapped row becomes the
                // single checked row before the next screen opens.
                if (isChangDay) {
                    if (isOneWay) {
                        for (int a = 0; a < list.size(); a++) {
                            if (position == a) {
                                list.get(a).isChecked = true;
                            } else {
                                list.get(a).isChecked = false;
                            }
                        }
                        airAdapter.notifyDataSetChanged();
                        // One-way: the chosen airline code and flight number travel to the details
                        // screen inside flightData.
                        intent = new Intent(AirListActivity.this, AirDetailsActivity2.class);
                        flightData.AirCo = list.get(position).AirCo;
                        flightData.FlightNo = list.get(position).AirNo;
                        intent.putExtra("FlightData", flightData);
                        if (QTCApplication.newInstance().Change == 1) {
                            intent.putExtra("ChangeAirData", changeAirData);
                        }


                        // In every mode except 0 the next screen is started for a result with
                        // request code 111, so onActivityResult() can close this list when that
                        // screen returns result 111 or 222.
                        if (QTCApplication.newInstance().Change != 0) {

                            startActivityForResult(intent, 111);

                        } else {

                            startActivity(intent);

                        }
                    } else {
                        for (int a = 0; a < list.size(); a++) {
                            if (position == a) {
                                list.get(a).isChecked = true;
                            } else {
                                list.get(a).isChecked = false;
                            }
                        }
                        airAdapter.notifyDataSetChanged();

                        // Round trip: the outbound flight's departure and arrival times, airline
                        // name, code and number are stored in flightData before it is passed to
                        // AirListActivity2.
                        flightData.timeGo = list.get(position).jipiaochaxunchufashijian;
                        flightData.timeTo = list.get(position).jipiaochaxundaodashijian;
                        flightData.hangSi = list.get(position).jipiaochaxunzibiaotiCaName;
                        flightData.AirCo = list.get(position).AirCo;
                        flightData.FlightNo = list.get(position).AirNo;

                        intent = new Intent(AirListActivity.this, AirListActivity2.class);
                        intent.putExtra("FlightData", flightData);

                        if (QTCApplication.newInstance().Change != 0) {

                            startActivityForResult(intent, 111);

                        } else {

                            startActivity(intent);

                        }

                    }
                }
            }
        });

    }

    // 列表
    private void DateList() {
        // Builds the flight search from flightData; ToTime is sent only for round trips, and
        // seatlevel is always empty, while the cabin choice is applied locally in Sort() by
        // choosing AirPriceEconomics or AirPrice.
        HttpParams params = new HttpParams();
        params.put("CityIdGo", flightData.SCityID);
        params.put("AreaIDGo", flightData.AreaIDGo);
        params.put("CityIdTo", flightData.ECityID);
        params.put("AreaIDTo", flightData.AreaIDTo);
        if (!isOneWay) {
            params.put("ToTime", flightData.BackTime);
        }
        params.put("type", "SelectAirTicketSecnd");
        params.put("SCity", flightData.SCity);
        params.put("ECity", flightData.ECity);
        params.put("GoTime", flightData.GoTime);
        params.put("seatlevel", "");
        params.put("TimeType", 0);
        params.put("newinfo", 0);
        // Caching is off, so every call, pull-to-refresh included, goes to the network.
        OkGo.post(Site.AirSeek)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AirListResult>>(this) {

                    @Override
                    public void onSuccess(UserAppResponse<AirListResult> appResponse, Call call, Response response) {
                        // A successful load enables the filter button, shows the bottom bar and
                        // reopens day and flight taps.
                        isOnclicFillter = true;
                        air_list_BottomVIew.setVisibility(View.VISIBLE);
                        if (airListBeanList != null) {
                            airListBeanList.clear();
                            list.clear();
                        }
                        air_list_refreshLayout.finishRefreshing();
                        // airListBeanList is filled from jipiaoarray; list was emptied above and
                        // is rebuilt only by the Sort() call at the end.
                        airListBeanList.addAll(appResponse.getAllcalist().jipiaoarray);
                        fillteData = appResponse.getAllcalist().selectinfo;

                        isChangDay = true;
                        // Airport filters restart from the searched airports. If no returned
                        // flight leaves from an airport whose name is contained in AirGo, AirGo
                        // becomes 不限, so an airport absent from the results cannot empty the list;
                        // AirTo is checked the same way against arrival airports. With no flights
                        // returned, both become 不限.
                        AirGo = flightData.AirPortGo;
                        AirTo = flightData.AirPortTo;

                        boolean isShanAirPort = false;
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
                        // On failure the bottom bar is hidden and the filter disabled, yet taps
                        // are reopened and the list emptied; a toast appears only for the
                        // 没有查到符合条件的数据 message.
                        super.onError(call, response, e);
                        air_list_BottomVIew.setVisibility(View.GONE);
                        isChangDay = true;
                        isOnclicFillter = false;
                        airListBeanList.clear();
                        list.clear();
                        air_list_refreshLayout.finishRefreshing();
                        airAdapter.notifyDataSetChanged();
                        if (e.getMessage() != null && e.getMessage().equals("没有查到符合条件的数据")) {
                            air_list_refreshLayout.finishRefreshing();
                            ToasUtils.toasShort("没有查到符合条件的数据");
                        }

                    }
                });

    }
    //日历
    private void DateRiLi() {
        // Fetches the per-day calendar for the day strip, sending both city names and codes; time
        // is always empty.
        HttpParams params = new HttpParams();
        params.put("gocity", flightData.SCity);
        params.put("endcity", flightData.ECity);
        params.put("CityIDGo", flightData.SCitThreeWord); // 三字码
        params.put("CityIDTo", flightData.ECityThreeWord);
        params.put("type", "AirTicketCalendarsTwo");
        params.put("time", "");
        OkGo.post(Site.CALENDAR)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<RiLiData2>>(this) {

                    @Override
                    public void onSuccess(UserAppResponse<RiLiData2> appResponse, Call call, Response response) {

                        // A null AirTicketCal leaves the strip empty. Entries are appended to
                        // airRiLiBeanList without clearing, so each call adds to what is there;
                        // onCreate() makes this call once.
                        if (appResponse.getAllcalist().AirTicketCal != null) {
                            airRiLiBeanList.addAll(appResponse.getAllcalist().AirTicketCal);

                            // The window rule is the same as for a day tap: a day is kept when the
                            // interval is empty or its absolute value is below 8.
                            for (int a = 0; a < airRiLiBeanList.size(); a++) {
                                if (TextUtils.isEmpty(Site.timeInterval(airRiLiBeanList.get(a).nianyuerizhou, flightData.GoTime))) {
                                    airRiLiBeanList2.add(airRiLiBeanList.get(a));
                                } else {
                                    if (Math.abs(Double.parseDouble(Site.timeInterval(airRiLiBeanList.get(a).nianyuerizhou, flightData.GoTime)))
                                            < 8) {
                                        airRiLiBeanList2.add(airRiLiBeanList.get(a));
                                    }
                                }
                            }

                            // This loop stops at the first match and clears no other flags,
                            // because nothing is checked before the first load; oldPosintion and
                            // count both start at the searched day, and if no day matches they
                            // keep their previous values, 0 on the first call.
                            for (int b = 0; b < airRiLiBeanList2.size(); b++) {
                                if (airRiLiBeanList2.get(b).nianyuerizhou.equals(flightData.GoTime)) {
                                    airRiLiBeanList2.get(b).isChecked = true;
                                    oldPosintion = b;
                                    count = b;
                                    break;
                                }
                            }


                            airRiLiAdapter.notifyDataSetChanged();

                            // When the selected day is past index 2, the strip scrolls to two days
                            // beyond it after 500 ms; at index 3 that is position 5.
                            if (oldPosintion > 2) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                        riLiRecyclerView.scrollToPosition(oldPosintion + 2);


                                    }
                                }, 500);
                            }
                            return;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A calendar failure also empties the flight list and sets its empty view
                        // with a retry button that calls DateList(); an IllegalStateException with
                        // any other message leaves the empty view as it was.
                        super.onError(call, response, e);
                        list.clear();
                        airListBeanList.clear();
                        airAdapter.notifyDataSetChanged();
                        LogUtils.e(e);


                        if (e != null) {
                            if (e instanceof IllegalStateException) {
                                if (e.getMessage().equals("没筛选到你想要的数据") || e.getMessage().equals("没有查询到数据")) {
                                    airAdapter.setEmptyView(getEmptyView(e.getMessage(), null, new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            DateList();
                                        }
                                    }));
                                }
                            } else {
                                airAdapter.setEmptyView(getEmptyView("网络加载异常", null, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        DateList();
                                    }
                                }));
                            }
                        }

                    }
                });
    }

    /**
     * Opens AirListActivity2 for one row with shared-element transitions from the row view v,
     * passing the row bean as the AirListBean extra beside flightData. The shared views depend on
     * two row fields: item_air_SeatCount joins when jipiaoshuliang is 少量, and item_air_add joins
     * when shifoukuatian is non-empty, which gives the four branches below.
     */
    private void satr(View v, int position) {
        flightData.timeGo = list.get(position).jipiaochaxunchufashijian;
        flightData.timeTo = list.get(position).jipiaochaxundaodashijian;
        flightData.hangSi = list.get(position).jipiaochaxunzibiaotiCaName;
        flightData.AirCo = list.get(position).AirCo;
        flightData.FlightNo = list.get(position).AirNo;
        intent = new Intent(AirListActivity.this, AirListActivity2.class);
        intent.putExtra("AirListBean", list.get(position));
        intent.putExtra("FlightData", flightData);

        List<Pair<View, String>> pairList = new ArrayList<>();
        pairList.add(new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_timeGo"));
        pairList.add(new Pair<View, String>(v.findViewById(R.id.item_air_timeTo), "item_air_timeTo"));
        pairList.add(new Pair<View, String>(v.findViewById(R.id.item_air_portTo), "item_air_portTo"));
        pairList.add(new Pair<View, String>(v.findViewById(R.id.item_air_AirName), "item_air_AirName"));
        pairList.add(new Pair<View, String>(v.findViewById(R.id.item_air_Discount), "item_air_Discount"));
        pairList.add(new Pair<View, String>(v.findViewById(R.id.item_air_TicketPrice), "item_air_TicketPrice"));

        if (list.get(position).jipiaoshuliang.equals("少量") && TextUtils.isEmpty(list.get(position).shifoukuatian)) {

            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_timeGo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeTo), "item_air_timeTo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_portGo), "item_air_portGo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_portTo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_AirName), "item_air_AirName"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_Discount), "item_air_Discount"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_TicketPrice), "item_air_TicketPrice"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_SeatCount), "item_air_SeatCount"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_iv), "item_air_iv")
            );
            ActivityCompat.startActivity(AirListActivity.this, intent, activityOptions.toBundle());
        } else if (!list.get(position).jipiaoshuliang.equals("少量") && !TextUtils.isEmpty(list.get(position).shifoukuatian)) {
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_timeGo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeTo), "item_air_timeTo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_portGo), "item_air_portGo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_portTo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_AirName), "item_air_AirName"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_Discount), "item_air_Discount"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_TicketPrice), "item_air_TicketPrice"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_add), "item_air_add"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_iv), "item_air_iv")
            );
            ActivityCompat.startActivity(AirListActivity.this, intent, activityOptions.toBundle());

        } else if (list.get(position).jipiaoshuliang.equals("少量") && !TextUtils.isEmpty(list.get(position).shifoukuatian)) {
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_timeGo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeTo), "item_air_timeTo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_portGo), "item_air_portGo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_portTo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_AirName), "item_air_AirName"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_Discount), "item_air_Discount"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_TicketPrice), "item_air_TicketPrice"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_SeatCount), "item_air_SeatCount"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_add), "item_air_add"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_iv), "item_air_iv")
            );
            ActivityCompat.startActivity(AirListActivity.this, intent, activityOptions.toBundle());

        } else {
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_timeGo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeTo), "item_air_timeTo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_portGo), "item_air_portGo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_timeGo), "item_air_portTo"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_AirName), "item_air_AirName"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_Discount), "item_air_Discount"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_TicketPrice), "item_air_TicketPrice"),
                    new Pair<View, String>(v.findViewById(R.id.item_air_iv), "item_air_iv")
            );
            ActivityCompat.startActivity(AirListActivity.this, intent, activityOptions.toBundle());

        }
    }

    // 排序
    private int priceSort = 2;
    /**
     * priceSort (declared above) and timeSprt hold the order Sort() applies when isPrice selects
     * one of them: 2 means ascending and 1 descending for both, while 0 runs no comparator and
     * leaves the server order.
     */
    private int timeSprt = 0;
    /**
     * Time bucket of the flight Sort() is checking; because it is a field, a departure value of
     * 2400 or more matches no branch and reuses the previous flight's bucket.
     */
    private String listTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 111 and 222 from the next screen close this list as well; any other result
        // leaves it open.
        if (resultCode == 222 || resultCode == 111) {
            finish();

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(AirListActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the global mode back to 0 when this screen is destroyed, so the mode chosen for
        // this search does not stay set after it closes.
        QTCApplication.newInstance().Change = 0;
        aCache.remove("AirFilterList");
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(AirListActivity.this);
    }

    /**
     * Index of the previously selected day in the strip; a day tap compares it with count to
     * choose the scroll direction.
     */
    int oldPosintion = 0;

    /**
     * Handles a date picked in the calendar: for chose 2 or 3 it recentres the window on the new
     * GoTime as a day tap does, but DateList() runs at once and for any chose value, and
     * isChangDay is not cleared.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent event) {

        if (event.getChose() == 2 || event.getChose() == 3) {
            flightData.GoTime = event.getMsg();
            airRiLiBeanList2.clear();
            for (int a = 0; a < airRiLiBeanList.size(); a++) {


                if (TextUtils.isEmpty(Site.timeInterval(airRiLiBeanList.get(a).nianyuerizhou, flightData.GoTime))) {
                    airRiLiBeanList2.add(airRiLiBeanList.get(a));
                } else {
                    if (Math.abs(Double.parseDouble(Site.timeInterval(airRiLiBeanList.get(a).nianyuerizhou, flightData.GoTime)))
                            < 8) {
                        airRiLiBeanList2.add(airRiLiBeanList.get(a));
                    }
                }
            }


            // oldPosintion and count both move to the matching index, so the next day tap treats
            // this day as the previous one; when no day matches, both keep their old values.
            for (int a = 0; a < airRiLiBeanList2.size(); a++) {
                if (airRiLiBeanList2.get(a).nianyuerizhou.equals(flightData.GoTime)) {
                    airRiLiBeanList2.get(a).isChecked = true;
                    oldPosintion = a;
                    count = a;
                } else {
                    airRiLiBeanList2.get(a).isChecked = false;
                }
            }

            airRiLiAdapter.notifyDataSetChanged();


            // The equality check skips a stale oldPosintion when the picked date lies outside the
            // window; only on a match is BackTime moved, by the same rule as a day tap.
            if (event.getChose() == 3 && oldPosintion < airRiLiBeanList2.size()
                    && airRiLiBeanList2.get(oldPosintion).nianyuerizhou.equals(flightData.GoTime)) {
                if (Site.dateTotime(flightData.BackTime) - Site.dateTotime(airRiLiBeanList2.get(oldPosintion).nianyuerizhou) <= 0) {
                    if (oldPosintion < airRiLiBeanList2.size() - 1) {
                        flightData.BackTime = airRiLiBeanList2.get(oldPosintion + 1).nianyuerizhou;
                    } else if (oldPosintion == airRiLiBeanList2.size() - 1) {
                        flightData.BackTime = airRiLiBeanList2.get(oldPosintion).nianyuerizhou;
                    }

                }
            }
            LogUtils.e(flightData.BackTime);
        }
        DateList();

        // Same delayed scroll as after the first calendar load, using the index found above.
        if (oldPosintion > 2) {
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    riLiRecyclerView.scrollToPosition(oldPosintion + 2);


                }
            }, 500);
        }

    }

    // 两个日期相差的毫秒数，解析失败返回 -1
    public long compareDate(String s, String e) {

        // The pattern is date-only, so both values are midnight, and two dates one day apart with
        // no clock change between them give 86400000; the result is e minus s, so it is negative
        // when e is earlier, and a parse failure of either string leaves -1.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long m = -1;
        try {
            Date s1 = format.parse(s);
            Date s2 = format.parse(e);
            m = (s2.getTime() - s1.getTime());
        } catch (Exception e1) {
        }
        return m;
    }

    /**
     * Index of the checked day in airRiLiBeanList2; a tap on this index is ignored, and the
     * round-trip BackTime rule reads the day stored there.
     */
    int count = 0;

    /**
     * Applies the filter values and re-sorts without a new request; events with type 2 are
     * ignored. The cabin is also written to flightData.Cangwei, so the next popup and the next
     * screen receive it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(final EventAirSort airSort) {
        LogUtils.e(airSort);


        if (airSort.getType() != 2) {

            AitTime = airSort.getAirTime();
            Gongsi = airSort.getAirHansi();
            Cangwei = airSort.getAirCangwei();

            AirGo = airSort.getAirGo();
            AirTo = airSort.getAirTo();

            flightData.Cangwei = Cangwei;
            Sort();


        }


    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(ShopPostEvent event) {
        // The badge is bound to the cart button again on every event and shows the number the
        // event carries.
        shop_qb.setBadgeBackgroundColor(getResources().getColor(R.color.C1)).bindTarget(air_list_ShopCar);
        shop_qb.setBadgeNumber(event.getNmber());

    }

    /**
     * Orders by jipiaochaxunjiaqian from highest to lowest, used for priceSort 1; Sort() first
     * copies the chosen cabin's price into that field.
     */
    public class ComparatorImp4 implements Comparator<AirListBean> {
        @Override
        public int compare(AirListBean s1, AirListBean s2) {
            int ss1 = s1.jipiaochaxunjiaqian;
            int ss2 = s2.jipiaochaxunjiaqian;
            return ss1 < ss2 ? 1 : ss1 == ss2 ? 0 : -1;
        }
    }

    /**
     * Orders by price from lowest to highest, used for priceSort 2.
     */
    public class ComparatorImp3 implements Comparator<AirListBean> {
        @Override
        public int compare(AirListBean s1, AirListBean s2) {
            int ss1 = s1.jipiaochaxunjiaqian;
            int ss2 = s2.jipiaochaxunjiaqian;
            return ss1 > ss2 ? 1 : ss1 == ss2 ? 0 : -1;
        }
    }

    /**
     * Orders by jipiaochaxunchufashijians parsed as an int, highest first, used for timeSprt 1; a
     * value that does not parse makes Integer.parseInt throw during the sort.
     */
    public class ComparatorImp2 implements Comparator<AirListBean> {
        @Override
        public int compare(AirListBean s1, AirListBean s2) {
            int ss1 = Integer.parseInt(s1.jipiaochaxunchufashijians);
            int ss2 = Integer.parseInt(s2.jipiaochaxunchufashijians);
            return ss1 < ss2 ? 1 : ss1 == ss2 ? 0 : -1;
        }
    }

    /**
     * Orders by the same departure value lowest first, used for timeSprt 2; for example 730 sorts
     * before 1415.
     */
    public class ComparatorImp1 implements Comparator<AirListBean> {
        @Override
        public int compare(AirListBean s1, AirListBean s2) {
            int ss1 = Integer.parseInt(s1.jipiaochaxunchufashijians);
            int ss2 = Integer.parseInt(s2.jipiaochaxunchufashijians);
            return ss1 > ss2 ? 1 : ss1 == ss2 ? 0 : -1;
        }
    }

    /**
     * Rebuilds list from airListBeanList with the current filters and then orders it; it makes no
     * request, so filter and order changes redraw at once.
     */
    private void Sort() {
        LogUtils.e(AitTime + "aaaaaaaaaa");
        LogUtils.e(Gongsi + "bbbbbbbb");
        LogUtils.e(Cangwei + "ccccccc");
        LogUtils.e(AirGo + "ddddddd");
        LogUtils.e(AirTo + "zzzzzzz");
        list.clear();

        // Passes false to the adapter when Cangwei contains 经济 or 不限, and true for any other
        // cabin.
        if (Cangwei.contains("经济")||Cangwei.contains("不限")) {
            airAdapter.setIsTouDengCang(false);
        }else{
            airAdapter.setIsTouDengCang(true);
        }


        for (int a = 0; a < airListBeanList.size(); a++) {
            // Departure values fall into buckets: "1" below 600, "2" for 600 to 1199, "3" for 1200
            // to 1799 and "4" for 1800 to 2399; for example 1345 gives "3".
            int time = Integer.parseInt(airListBeanList.get(a).jipiaochaxunchufashijians);
            if (time < 10 * 60) {
                listTime = "1";
            } else if (time >= 10 * 60 && time < 20 * 60) {
                listTime = "2";
            } else if (time >= 20 * 60 && time < 30 * 60) {
                listTime = "3";
            } else if (time >= 30 * 60 && time < 40 * 60) {
                listTime = "4";
            }

            // A flight passes when every filter is empty, a wildcard, or contains the flight's
            // value as a substring: AitTime passes on "0" or the bucket digit, Gongsi on 不限 or the
            // airline name, and AirGo and AirTo on 不限 or the departure and arrival airport names.
            // These are substring tests, so an AitTime of "13" accepts buckets 1 and 3.
            if ((TextUtils.isEmpty(AitTime) || AitTime.contains("0") || AitTime.contains(listTime))
                    && (TextUtils.isEmpty(Gongsi) || Gongsi.contains("不限") || Gongsi.contains(airListBeanList.get(a).jipiaochaxunzibiaotiCaName) || TextUtils.isEmpty(Gongsi))
                    && ((TextUtils.isEmpty(AirGo) || AirGo.contains("不限") || AirGo.contains(airListBeanList.get(a).jipiaochaxunchufajichangName) || TextUtils.isEmpty(AirGo))
                    && (TextUtils.isEmpty(AirTo) || AirTo.contains("不限") || AirTo.contains(airListBeanList.get(a).jipiaochaxundaodajichangName) || TextUtils.isEmpty(AirTo)))) {
                // The price field is overwritten with the chosen cabin's price, so the price
                // comparators sort on that value; for a non-economy cabin, flights whose AirPrice
                // is 0 or less are left out.
                if (Cangwei.contains("经济") || Cangwei.contains("不限")) {
                    airListBeanList.get(a).jipiaochaxunjiaqian = airListBeanList.get(a).AirPriceEconomics;
                    list.add(airListBeanList.get(a));
                } else {
                    if (airListBeanList.get(a).AirPrice > 0) {
                        airListBeanList.get(a).jipiaochaxunjiaqian = airListBeanList.get(a).AirPrice;
                        list.add(airListBeanList.get(a));
                    }

                }
            }
        }


        // 排序

        if (isPrice) {


            // Only the order chosen by isPrice is applied; the other sort state is ignored here.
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
        // An empty result after filtering shows a hint to change the filters, and the adapter is
        // still notified so that the old rows disappear.
        if (list.size() == 0) {
            ToasUtils.toasShort("没有查到符合条件的数据，请更换筛选条件。");
        }
        airAdapter.notifyDataSetChanged();
    }

}
