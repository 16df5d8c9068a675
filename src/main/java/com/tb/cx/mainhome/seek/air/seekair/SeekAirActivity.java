/*
 * Shows the flight search results for one route and day, optionally headed by a flight-plus-hotel
 * combo row, and lets the user re-query with filters, sorts, another day or a pull-to-refresh.
 * Every query goes through Date with the current filter fields, and its reply rebuilds airItems,
 * the list behind AirItemAdapter, and refreshes the header texts and day buttons. Popups, the
 * calendar and detail pages report back through EventBus events or activity results. Each handler
 * either updates the filter fields and calls AirDialogShow, or edits the combo row at the saved
 * position and recomputes its prices. Once a user name is stored, the combo row can be added to
 * the cart or reserved at once through DateAddShop.
 */
package com.tb.cx.mainhome.seek.air.seekair;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.air.seekair.adapter.AirItemAdapter;
import com.tb.cx.mainhome.seek.air.seekair.bean.AirDetailsEvent;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.AirItem;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Getairhotel;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Jijiajiutaocanarray;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Jipiaoarray;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Selectinfo;
import com.tb.cx.mainhome.seek.air.seekair.bean.event.AirDetailsF5;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.tb.cx.mainhome.seek.airorgrog.inquire.AirApaceActivity;
import com.tb.cx.mainhome.seek.airorgrog.inquire.GrogFormActivity;
import com.tb.cx.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.tb.cx.mainhome.seek.seekgrogpopup.airpop.AirFilterPopup;
import com.tb.cx.mainhome.seek.seekgrogpopup.airpop.AirSortPopup;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAirSort;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAirTimeSort;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.GrogDetailsEvent;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.tool.json.AirJson;
import com.tb.cx.tool.json.GsogJson;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;
import com.tb.cx.tool.mymenologys.calendar.bean.caendarevent.CalendarEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示机票查询结果的页面
 */

public class SeekAirActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private LinearLayout air_shaixuan, air_time, air_punctuality, grog_price, airReturn, airAdjustment, air_toolbar;
    private TextView viewText, airDajipiaochufariqi, airDajipiaomudibiaoti, airDajipiaochufadabiaoti, airFront, airRear, filterTv, timeTv, punctualityTv, priceTv;
    private ImageView filterIv, timeIv, punctualityIv, priceIv;
    private RecyclerView recyclerView;
    private TwinklingRefreshLayout air_refreshLayout;
    /**
     * Search inputs copied from the launching Intent, plus CHUFA, MUDI and RIQI taken from the
     * last successful reply. AOG and SHOP are non-null only when the page was opened from a combo
     * or cart flow, and their companion values are forwarded to the flight details page only when
     * they are set.
     */
    private String SCity, ECity, shopid, GoTime, AOG, Fare, HotelRoleId, AirRoleId, yuanPrice, CHUFA, MUDI, AirJQ, GsogJQ, PlyID, RIQI, DisVal, SHOP, SHOP2, SeatFare;
    /**
     * position is the row index of the combo row whose hotel or flight is being changed.
     * onActivityResult and the AirDetailsEvent and GrogDetailsEvent handlers edit airItems at that
     * index, so it must be saved before the picker page opens.
     */
    private int count, position, index;

    /**
     * Backing list of the adapter; each reply clears and refills this same instance, so the
     * adapter never needs a new list.
     */
    private List<AirItem> airItems;
    private AirItemAdapter airItemAdapter;
    private List<Jipiaoarray> jipiaoarrays;
    private AirItem airItem;
    private Intent intent;
    private View view;
    private LinearLayout air_start_end_text, airSeekShoppings, air_dibusaxuanlan;
    /**
     * The "User" preferences hold UserName; an empty or missing value is treated as logged out by
     * the cart and reserve buttons.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * newinfo "0" marks a fresh search whose reply replaces selectinfo, and "1" a filtered or
     * sorted query whose reply leaves it alone. TimeType "0" queries GoTime itself, while "1" and
     * "2" ask the server for the day before or after. Only a successful reply or a calendar pick
     * sets TimeType back to "0".
     */
    private String newinfo = "0", TimeType = "0";

    private TextView air_xiantiao;
    /**
     * Cleared when the filter popup is first opened for a search day and when the page closes; the
     * sort handlers write their keys into it.
     */
    private ACache aCache;
    /**
     * Filter options from the last fresh search; they are handed to the filter popup only on its
     * first opening.
     */
    private Selectinfo selectinfo;
    /**
     * Filter and sort values sent with every query, where an empty string means no restriction.
     * The retry view and the previous/next-day buttons reset all of them to empty.
     */
    private String aircabin = "", airco = "", airportend = "", airportsta = "", selectfare = "", selectpunctuality = "", selecttime = "", timeperiod = "";
    /**
     * isFlash is set by the generic error path so that the next pull-to-refresh first swaps the
     * empty view to view_null. isFirst makes the filter popup start from selectinfo; it is
     * re-armed by the previous/next-day buttons and cleared after each opening.
     */
    private boolean isFlash = false, isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mSharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        aCache = ACache.get(this);
        // The registration lasts until onDestroy, so the popup, calendar and detail events below
        // reach this page for its whole life.
        EventBus.getDefault().register(this);
        jipiaoarrays = new ArrayList<>();
        airItems = new ArrayList<>();
        // Any extra may be absent. AOG and SHOP stay null on a plain search, and that later
        // decides whether the day-shift bar is shown and which extras travel to the details page.
        intent = getIntent();
        SCity = intent.getStringExtra("SCity");
        ECity = intent.getStringExtra("ECity");
        GoTime = intent.getStringExtra("GoTime");
        AOG = intent.getStringExtra("AOG");
        DisVal = intent.getStringExtra("DisVal");
        Fare = intent.getStringExtra("Fare");
        SeatFare = intent.getStringExtra("SeatFare");
        HotelRoleId = intent.getStringExtra("HotelRoleId");
        AirRoleId = intent.getStringExtra("AirRoleId");
        yuanPrice = intent.getStringExtra("yuanPrice");
        PlyID = intent.getStringExtra("PlyID");
        SHOP = intent.getStringExtra("SHOP");
        SHOP2 = intent.getStringExtra("SHOP2");
        shopid = intent.getStringExtra("shopid");
        iniView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_air;
    }


    /**
     * Binds the views and the list, sends the first query with empty filters, and only then
     * attaches the listeners in Click.
     */
    private void iniView() {
        air_xiantiao = (TextView) findViewById(R.id.air_xiantiao);
        air_toolbar = (LinearLayout) findViewById(R.id.air_toolbar);
        filterTv = (TextView) findViewById(R.id.air_shaixuanTV);
        timeTv = (TextView) findViewById(R.id.air_timeTV);
        punctualityTv = (TextView) findViewById(R.id.air_punctualityTV);
        priceTv = (TextView) findViewById(R.id.air_priceTV);
        filterIv = (ImageView) findViewById(R.id.air_shaixuanIV);
        timeIv = (ImageView) findViewById(R.id.air_timeIV);
        punctualityIv = (ImageView) findViewById(R.id.air_punctualityIV);
        priceIv = (ImageView) findViewById(R.id.air_priceIV);
        air_dibusaxuanlan = (LinearLayout) findViewById(R.id.air_dibusaxuanlan);
        air_start_end_text = (LinearLayout) findViewById(R.id.air_start_end_text);
        air_refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.air_refreshLayout);
        SinaRefreshView headerView = new SinaRefreshView(this);
        air_refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        air_refreshLayout.setBottomView(loadingView);
        // Only pull-down refresh is used; load-more stays off, so the list always holds the
        // complete reply of a single query.
        air_refreshLayout.setEnableLoadmore(false);
        air_refreshLayout.setAutoLoadMore(false);
        air_refreshLayout.setEnableOverScroll(false);
        air_shaixuan = (LinearLayout) findViewById(R.id.air_shaixuan);
        air_time = (LinearLayout) findViewById(R.id.air_time);
        air_punctuality = (LinearLayout) findViewById(R.id.air_punctuality);
        grog_price = (LinearLayout) findViewById(R.id.air_price);
        air_shaixuan.setOnClickListener(this);
        air_time.setOnClickListener(this);
        air_punctuality.setOnClickListener(this);
        grog_price.setOnClickListener(this);
        airSeekShoppings = (LinearLayout) findViewById(R.id.air_seek_shoppings);
        airDajipiaochufariqi = (TextView) findViewById(R.id.air_dajipiaochufariqi);
        airDajipiaomudibiaoti = (TextView) findViewById(R.id.air_dajipiaomudibiaoti);
        airDajipiaochufadabiaoti = (TextView) findViewById(R.id.air_dajipiaochufadabiaoti);
        airReturn = (LinearLayout) findViewById(R.id.air_return);
        airFront = (TextView) findViewById(R.id.air_front);
        airRear = (TextView) findViewById(R.id.air_rear);
        airAdjustment = (LinearLayout) findViewById(R.id.air_adjustment);
        recyclerView = (RecyclerView) findViewById(R.id.air_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter wraps airItems directly, so every reply reaches the screen by changing that
        // list and calling a notify method.
        airItemAdapter = new AirItemAdapter(airItems);
        airItemAdapter.openLoadAnimation(2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(airItemAdapter);
        // These texts show the requested cities until the first reply overwrites them with the
        // server's titles.
        airDajipiaomudibiaoti.setText(SCity);
        airDajipiaochufadabiaoti.setText(ECity);
        // view_f5 is the empty view shown while the list is still empty, which is the case during
        // the first load.
        airItemAdapter.setEmptyView(R.layout.view_f5, air_refreshLayout);
        // First query: GoTime comes from the Intent, TimeType is "0" and newinfo is "0", so the
        // reply fills selectinfo.
        Date(SCity, ECity, GoTime, TimeType, aircabin, airco, airportend, airportsta, selectfare, selectpunctuality, selecttime, timeperiod, newinfo);

        Click();

    }


    /**
     * Builds the failure view used by Date's error paths and attaches every listener that can
     * start a new query, open another page or leave this one.
     */
    private void Click() {
        // Inflated once and reused as the adapter's empty view by both error paths; viewText is
        // the text line inside it.
        view = View.inflate(this, R.layout.view_fail, null);
        viewText = (TextView) view.findViewById(R.id.cuowu);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the failure view drops all filters and sorts and sets newinfo back to
                // "0", so the retry counts as a fresh search and replaces selectinfo. TimeType is
                // kept as it is.
                newinfo = "0";
                aircabin = "";
                airco = "";
                airportend = "";
                airportsta = "";
                selectfare = "";
                selectpunctuality = "";
                selecttime = "";
                timeperiod = "";
                resetSortLabels();
                // Puts the loading empty view back before the retry, replacing the failure view.
                airItemAdapter.setEmptyView(R.layout.view_f5, air_refreshLayout);
                Date(SCity, ECity, GoTime, TimeType, aircabin, airco, airportend, airportsta, selectfare, selectpunctuality, selecttime, timeperiod, newinfo);
            }
        });

        air_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh repeats the last query with the current filters. After a generic error
                // the empty view is switched to view_null once. Both error paths disable refresh,
                // and onSuccess re-enables it.
                if (isFlash) {
                    airItemAdapter.setEmptyView(R.layout.view_null, air_refreshLayout);
                    isFlash = false;
                }
                Date(SCity, ECity, GoTime, TimeType, aircabin, airco, airportend, airportsta, selectfare, selectpunctuality, selecttime, timeperiod, newinfo);
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {

                // Dispatches on the id of the tapped child view; i indexes airItems.
                switch (view.getId()) {
                    case R.id.air_visibility:
                        // Toggles the row's expanded flag and redraws the whole list.
                        if (airItems.get(i).isAirVisibility()) {
                            airItems.get(i).setAirVisibility(false);
                        } else {
                            airItems.get(i).setAirVisibility(true);
                        }
                        airItemAdapter.notifyDataSetChanged();
                        break;
                    case R.id.air_seek_click:
                        // The bean is cast to Jipiaoarray, so this id must only occur in flight
                        // rows; a combo row here would fail the cast.
                        final Jipiaoarray jipiaoarray = (Jipiaoarray) airItems.get(i).getAirItemBean();
                        LogUtils.e(jipiaoarray);
                        intent = new Intent(SeekAirActivity.this, AirDetailsActivity.class);
                        // CHUFA, MUDI and RIQI are filled by the last successful reply and are
                        // still null before any reply.
                        intent.putExtra("GoCity", CHUFA);
                        intent.putExtra("ToCity", MUDI);
                        intent.putExtra("time", RIQI);
                        intent.putExtra("AirCo", jipiaoarray.getAirCo());
                        intent.putExtra("FlightNo", jipiaoarray.getAirNo());
                        // In combo mode the pricing context from the Intent goes on to the details
                        // page. PlyID goes through string concatenation, so a missing value
                        // becomes the text null.
                        if (AOG != null) {
                            intent.putExtra("AOG", AOG);
                            intent.putExtra("DisVal", DisVal);
                            intent.putExtra("Fare", Fare);
                            intent.putExtra("SeatFare", SeatFare);
                            intent.putExtra("HotelRoleId", HotelRoleId);
                            intent.putExtra("AirRoleId", AirRoleId);
                            intent.putExtra("PlyID", PlyID + "");
                            intent.putExtra("yuanPrice", yuanPrice);
                            LogUtils.e("更换了" + AOG);
                        }
                        // In shop mode the cart identifiers go on to the details page as well.
                        if (SHOP != null) {
                            intent.putExtra("SHOP", SHOP);
                            intent.putExtra("SHOP2", SHOP2);
                            intent.putExtra("shopid", shopid);
                            LogUtils.e("更换了" + SHOP);
                        }
                        startActivity(intent);

                        break;
                    // Opens the hotel search for the destination with GoTime as both start and
                    // end. The saved position lets the GrogDetailsEvent that comes back update
                    // this row.
                    case R.id.aog_seek_changegsogss:
                        position = i;
                        intent = new Intent(SeekAirActivity.this, GrogActivity.class);
                        intent.putExtra("AOG", "AOG");
                        intent.putExtra("City", ECity);
                        intent.putExtra("StateTime", GoTime);
                        intent.putExtra("EndTime", GoTime);
                        startActivity(intent);
                        break;
                    // Opens the room picker for the combo's hotel; its answer arrives in
                    // onActivityResult with result code 100 and is applied to the row at position.
                    case R.id.air_aog_seek_changegsog:
                        position = i;
                        Jijiajiutaocanarray jijiajiutaocanarrayGsog = (Jijiajiutaocanarray) airItems.get(i).getAirItemBean();
                        final Getairhotel getairhotelGsog = jijiajiutaocanarrayGsog.getGetairhotel();
                        intent = new Intent(SeekAirActivity.this, GrogFormActivity.class);
                        intent.putExtra("HotelID", "" + getairhotelGsog.getHotelID());
                        intent.putExtra("StateTime", "" + getairhotelGsog.getCheckTime());
                        intent.putExtra("EndTime", "" + getairhotelGsog.getOutTime());
                        intent.putExtra("Room", "" + getairhotelGsog.getRoomType());
                        intent.putExtra("City", "" + getairhotelGsog.getToCity());
                        intent.putExtra("City1", "" + getairhotelGsog.getGoCity());
                        intent.putExtra("RoomTypeId", "" + getairhotelGsog.getRoomTypeId());
                        startActivityForResult(intent, 100);
                        break;
                    // Opens the cabin picker for the combo's flight; its answer arrives in
                    // onActivityResult with result code 101.
                    case R.id.air_aog_spaceair:
                        position = i;
                        Jijiajiutaocanarray jijiajiutaocanarray = (Jijiajiutaocanarray) airItems.get(i).getAirItemBean();
                        final Getairhotel getairhotel = jijiajiutaocanarray.getGetairhotel();
                        intent = new Intent(SeekAirActivity.this, AirApaceActivity.class);
                        intent.putExtra("GoCity", getairhotel.getGoCity());
                        intent.putExtra("ToCity", getairhotel.getToCity());
                        intent.putExtra("Gotime", getairhotel.getCheckTime());
                        intent.putExtra("Totime", getairhotel.getOutTime());
                        intent.putExtra("hoteid", "" + getairhotel.getHotelID());
                        intent.putExtra("Seat", getairhotel.getSeat());
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.air_add_shop_airorgsog:
                        // With a stored user name the combo is added to the cart (type "1");
                        // otherwise a warning dialog offers the login page.
                        if (!mSharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(i, "1", mSharedPreferences.getString("UserName", ""));
                        } else {
                            new SweetAlertDialog(SeekAirActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(SeekAirActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        break;
                    case R.id.air_reserve_shop_airorgsog:
                        // Same check, but type "2" asks the server to book at once, and the reply
                        // opens the reservation page.
                        if (!mSharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(i, "2", mSharedPreferences.getString("UserName", ""));
                        } else {
                            new SweetAlertDialog(SeekAirActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("未登录")
                                    .setContentText("请登录后在购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(SeekAirActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        break;
                }

            }
        });

        airDajipiaochufariqi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekAirActivity.this, MyCalendarActivity.class);
                // FlightData carries the current route and day to the calendar.
                FlightData flightData = new FlightData();
                flightData.SCity = SCity;
                flightData.ECity = ECity;
                flightData.GoTime = GoTime;
                intent.putExtra("FlightData", flightData);
                // The picked date comes back as a CalendarEvent tagged 8, handled in onMessage.
                intent.putExtra("chose", 8);
                startActivity(intent);
            }
        });

        airSeekShoppings.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(SeekAirActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });

        airFront.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Previous day: drops all filters and sorts and sets newinfo "0" so the reply
                // refreshes selectinfo. TimeType "1" makes the server shift back from the current
                // GoTime, and isFirst makes the filter popup start from the new options.
                aircabin = "";
                airco = "";
                airportend = "";
                airportsta = "";
                selectfare = "";
                selectpunctuality = "";
                selecttime = "";
                timeperiod = "";
                newinfo = "0";
                TimeType = "1";
                resetSortLabels();
                isFirst = true;//点击前后一天当筛选打开时需要重新赋值
                AirDialogShow();

            }
        });
        airRear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Next day: the same reset as the previous-day button, but TimeType "2" asks the
                // server for the following day.
                newinfo = "0";
                aircabin = "";
                airco = "";
                airportend = "";
                airportsta = "";
                selectfare = "";
                selectpunctuality = "";
                selecttime = "";
                timeperiod = "";
                TimeType = "2";
                resetSortLabels();
                isFirst = true;//点击前后一天当筛选打开时需要重新赋值
                AirDialogShow();
            }
        });

        airReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Goes through the onBackPressed override, so pending requests are cancelled and
                // the cache is cleared.
                SeekAirActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Posts one ClickSelectAirTicket query with the type field and all thirteen arguments as form
     * fields. The parameters shadow the fields of the same names, so the request uses the values
     * current at call time. The reply resets the field TimeType through SeekAirActivity.this
     * because the parameter hides it.
     */
    private void Date(String SCity, String ECity, String GoTimes, String TimeType, String aircabin, String airco, String airportend, String airportsta, String selectfare, String selectpunctuality, String selecttime, String timeperiod, final String newinfo) {
        HttpParams params = new HttpParams();
        params.put("type", "ClickSelectAirTicket");
        params.put("SCity", SCity);
        params.put("ECity", ECity);
        params.put("GoTime", GoTimes);
        params.put("TimeType", TimeType);
        params.put("newinfo", newinfo);
        params.put("aircabin", aircabin);
        params.put("airco", airco);
        params.put("airportend", airportend);
        params.put("airportsta", airportsta);
        params.put("selectfare", selectfare);
        params.put("selectpunctuality", selectpunctuality);
        params.put("selecttime", selecttime);
        params.put("timeperiod", timeperiod);
        // Tagged with this activity so that cancelTag in onBackPressed drops it.
        OkGo.<UserAppResponse<AirItem>>post(Site.AirSeek)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<AirItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AirItem> airItemUserAppResponse, Call call, Response response) {
                        // Re-enables pull-to-refresh, which both error paths turn off.
                        air_refreshLayout.setEnableRefresh(true);
                        if (airItems != null)
                            airItems.clear();
                        // The previous/next-day bar is shown only on a plain search, when neither
                        // AOG nor SHOP was passed in.
                        if (AOG == null && SHOP == null)
                            airAdjustment.setVisibility(View.VISIBLE);
                        else
                            airAdjustment.setVisibility(View.GONE);
                        air_dibusaxuanlan.setVisibility(View.VISIBLE);
                        // The server's date becomes GoTime, so a day shift is anchored on the day
                        // returned. With GoTime on day D, the next-day button sends TimeType "2",
                        // the reply returns D+1, GoTime becomes D+1 and TimeType returns to "0",
                        // so a later refresh stays on D+1 rather than shifting again.
                        GoTime = airItemUserAppResponse.getAllcalist().getDajipiaochufariqi();
                        SeekAirActivity.this.TimeType = "0";
                        airRear.setText(airItemUserAppResponse.getAllcalist().getDajipiaohouyitianbiaoti());
                        airDajipiaochufariqi.setText(airItemUserAppResponse.getAllcalist().getDajipiaochufariqi());//出发日期
                        // The departure title goes into airDajipiaomudibiaoti and the destination
                        // into airDajipiaochufadabiaoti, matching the initial SCity and ECity
                        // texts.
                        airDajipiaomudibiaoti.setText(airItemUserAppResponse.getAllcalist().getDajipiaochufadabiaoti());//出发城市
                        airDajipiaochufadabiaoti.setText(airItemUserAppResponse.getAllcalist().getDajipiaomudibiaoti());//目的城市
                        // Kept for the flight details page opened from a flight row.
                        CHUFA = airItemUserAppResponse.getAllcalist().getDajipiaochufadabiaoti();
                        MUDI = airItemUserAppResponse.getAllcalist().getDajipiaomudibiaoti();
                        RIQI = airItemUserAppResponse.getAllcalist().getDajipiaochufariqi();
                        // Only the first combo of the array is shown, always at index 0 ahead of
                        // the flights. The combo handlers cast the row at the saved position to
                        // Jijiajiutaocanarray and depend on this order.
                        if (airItemUserAppResponse.getAllcalist().getJijiajiutaocanarray() != null) {
                            airItem = new AirItem(AirItem.SEEK_AIRGROG);
                            airItem.setAirVisibility(true);
                            airItem.setAirItemBean(airItemUserAppResponse.getAllcalist().getJijiajiutaocanarray().get(0));
                            airItems.add(airItem);
                        }
                        // Each flight becomes an expanded SEEK_AIR row, in the order the server
                        // sent them.
                        for (int i = 0; i < airItemUserAppResponse.getAllcalist().getJipiaoarray().size(); i++) {
                            airItem = new AirItem(AirItem.SEEK_AIR);
                            airItem.setAirVisibility(true);
                            airItem.setAirItemBean(airItemUserAppResponse.getAllcalist().getJipiaoarray().get(i));
                            airItems.add(airItem);
                        }
                        airItemAdapter.notifyDataSetChanged();
                        // Only a fresh search (newinfo "0") replaces the filter options; filtered
                        // and sorted replies keep those of the fresh search.
                        if (newinfo.equals("0")) {
                            selectinfo = airItemUserAppResponse.getAllcalist().getSelectinfo();
                            LogUtils.e(selectinfo + "qqqqqqqqqqq");
                        }


                        // A Nengbunengtiaozhuan of "0" makes the previous-day button unclickable
                        // and grey (C5); any other value makes it clickable in C2. Both branches
                        // set its label.
                        if (airItemUserAppResponse.getAllcalist().getNengbunengtiaozhuan().equals("0")) {
                            LogUtils.e(airItemUserAppResponse.getAllcalist().getNengbunengtiaozhuan());
                            airFront.setClickable(false);
                            airFront.setText(airItemUserAppResponse.getAllcalist().getDajipiaoqianyitianbiaoti());
                            airFront.setTextColor(getResources().getColor(R.color.C5));

                        } else {
                            airFront.setTextColor(getResources().getColor(R.color.C2));
                            airFront.setClickable(true);
                            airFront.setText(airItemUserAppResponse.getAllcalist().getDajipiaoqianyitianbiaoti());
                        }
                        // Stops the refresh animation and closes the loading dialog opened by
                        // AirDialogShow.
                        air_refreshLayout.finishRefreshing();
                        dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Both error paths clear the list, stop the spinner, disable refresh and
                        // show the failure view. Only the exact no-data message writes the
                        // no-tickets text, and only the other path sets isFlash.
                        if (e.getMessage() != null && e.getMessage().equals("没有查到符合条件的数据")) {
                            dismiss();
                            air_refreshLayout.finishRefreshing();
                            viewText.setText("未查询到机票");
                            airItems.clear();
                            airItemAdapter.notifyDataSetChanged();
                            air_refreshLayout.setEnableRefresh(false);
                            airItemAdapter.setEmptyView(view);
                        } else {
                            dismiss();
                            air_refreshLayout.finishRefreshing();
                            airItems.clear();
                            air_refreshLayout.setEnableRefresh(false);
                            airItemAdapter.notifyDataSetChanged();
                            airItemAdapter.setEmptyView(view);
                            isFlash = true;
                        }
                    }
                });
    }

    /**
     * 添加购物车
     */
    private void DateAddShop(int i, final String type, String name) {
        // Casts the row to Jijiajiutaocanarray, so i must point at a combo row, which is index 0
        // whenever the last reply had a combo.
        Jijiajiutaocanarray jijiajiutaocanarray = (Jijiajiutaocanarray) airItems.get(i).getAirItemBean();
        final Getairhotel getairhotel = jijiajiutaocanarray.getGetairhotel();

        // The leading "" + turns every value into a string, so a null becomes the text null in the
        // JSON.
        Gson gson = new Gson();
        GsogJson gsogJson = new GsogJson();
        gsogJson.setHotelID("" + getairhotel.getHotelID());
        gsogJson.setHotelName("" + getairhotel.getHoteName());
        gsogJson.setEnglishHotelName("" + getairhotel.getHoteNameEnglish());
        gsogJson.setStart("" + getairhotel.getHoteStar());
        gsogJson.setSpecialities("");
        gsogJson.setAddress("" + getairhotel.getAddress());
        gsogJson.setProductname("" + getairhotel.getRoomType());
        gsogJson.setRoomTypeName("" + getairhotel.getBadName());
        gsogJson.setIsFood("" + getairhotel.getIsfood());
        gsogJson.setBreakFirstNum("" + getairhotel.getBreakFirstNum());
        gsogJson.setPaymenttype("" + getairhotel.getPaymenttype());
        gsogJson.setCheckIn("" + getairhotel.getCheckTime());
        gsogJson.setCheckOut("" + getairhotel.getOutTime());
        gsogJson.setUrl("" + getairhotel.getHoteImg());
        gsogJson.setPlanId("" + getairhotel.getSaleRuleID());
        gsogJson.setRoomTypeId("" + getairhotel.getRoomTypeId());
        // The hotel half of the combo is flattened to a JSON string and sent as HotelInfo.
        String HotelInfo = gson.toJson(gsogJson);


        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        airJson.setAirDate("" + getairhotel.getAdaptDate());
        airJson.setAirDepTime("" + getairhotel.getTake());
        airJson.setAirArrTime("" + getairhotel.getArrive());
        airJson.setAirCode("" + getairhotel.getAirNumandCo());//航空公司与航班号
        airJson.setAirType("" + getairhotel.getAirType());
        airJson.setCapitalPrice("");
        airJson.setFuelPrice("");
        airJson.setChildPrice("");
        airJson.setHours("" + getairhotel.getHoure());//飞行时间
        // Arrterminal is read from STerminal and Depterminal from ETerminal, the reverse of the
        // AirDetailsEvent handler, so a flight chosen there comes back out unchanged.
        airJson.setArrterminal("" + getairhotel.getSTerminal());
        airJson.setDepterminal("" + getairhotel.getETerminal());
        airJson.setDepAirport("" + getairhotel.getAirport());
        airJson.setArrAirport("" + getairhotel.getAirportTo());
        airJson.setIsAirFood("");
        airJson.setCabin("" + getairhotel.getAirLeve());
        airJson.setCabinCode("" + getairhotel.getSeat());
        airJson.setRebate("" + getairhotel.getRebate());
        airJson.setPolicyStand("" + getairhotel.getPolicyStand());
        airJson.setPlyAdder("" + getairhotel.getPlyAdder());
        // The flight half is flattened the same way and sent as AirInfo.
        String AirInfo = gsons.toJson(airJson);


        // The flight price (Fare) and hotel price (CheckPrice) are sent separately. After a hotel
        // change, CheckPrice already holds the room price minus the discount.
        AirJQ = getairhotel.getFare();//机票价格
        GsogJQ = getairhotel.getCheckPrice();     //酒店价格

        HttpParams params = new HttpParams();
        params.put("type", "12");//添加购物车
        params.put("UserAccount", name);//用户编号
        params.put("HotelInfo", HotelInfo);//传递过来的酒店json
        params.put("AirInfo", AirInfo);
        params.put("Hotelprice", GsogJQ);//总房费
        params.put("Airprice", AirJQ);//总机票费
        params.put("goandtocity", getairhotel.getGoandtocity());//出发到达城市
        params.put("City", getairhotel.getHoteCity());//酒店城市
        params.put("RuleId", getairhotel.getRoleId());
        params.put("FcXmlInfo", getairhotel.getFcXmlInfo());//酒店规则
        params.put("PlyID", getairhotel.getPlyID() + "");//机票政策ID
        params.put("saleruleid", getairhotel.getSaleRuleID());//酒店政策id
        params.put("StartDate", getairhotel.getCheckTime());//开始时间
        params.put("EndDate", getairhotel.getOutTime());//结束时间
        params.put("typee", type);//判断是直接跳转价格预订还是加入购物车 加入购物车的时候传1
        // NO_CACHE, so a cart or booking post is always sent to the server and never answered from
        // the cache.
        OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        // Adding to the cart only confirms, showing the server's reason text.
                        if (type.equals("1")) {
                            new SweetAlertDialog(SeekAirActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("添加成功")
                                    .setContentText(aoGyudingUserAppResponse.getReason())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        // Booking at once passes the returned Idone to ReservationActivity as its
                        // shopid.
                        if (type.equals("2")) {
                            AOGyuding allcalist = new AOGyuding();
                            allcalist = aoGyudingUserAppResponse.getAllcalist();
                            AOGyuding aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                            LogUtils.e(aoGyuding.getIdone());
                            intent = new Intent(SeekAirActivity.this, ReservationActivity.class);
                            intent.putExtra("shopid", "" + aoGyuding.getIdone());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors are handed to Site.error with this activity.
                        Site.error(SeekAirActivity.this, e);
                    }
                });


    }


    /**
     * 接收从另外页面传过来的值更改酒店和机票
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, not requestCode, so the pickers must finish with 100 (room) or
        // 101 (cabin). Any other code, including a cancel, changes nothing. Both branches edit the
        // combo row at the saved position and redraw only that row.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100:
                Jijiajiutaocanarray jijiajiutaocanarray = (Jijiajiutaocanarray) airItems.get(position).getAirItemBean();
                final Getairhotel getairhotelGrog = jijiajiutaocanarray.getGetairhotel();
                // GrogQ and GrogQs play the same roles as Roomprice and Preferprice in the
                // GrogDetailsEvent handler, and AGnumber multiplies GrogQ.
                String GrogQ = data.getStringExtra("GrogQ");
                data.getStringExtra("GrogF");
                String GrogQs = data.getStringExtra("GrogQs");
                String AGnumber = data.getStringExtra("AGnumber");
                String BedType = data.getStringExtra("BedType");
                String Property = data.getStringExtra("Property");
                String ProductId = data.getStringExtra("ProductId");
                String RoomType = data.getStringExtra("RoomType");

                // Integer.parseInt throws NumberFormatException on a missing or non-integer value,
                // so these extras and the row's Price and YuanPrice must be whole-number strings.
                int IntAgnumber = Integer.parseInt(AGnumber);
                int IntGrogQ = Integer.parseInt(GrogQ);
                int IntGrogQs = Integer.parseInt(GrogQs);
                int IntZJ = Integer.parseInt(getairhotelGrog.getPrice());
                // Price removes the old hotel base YuanPrice and adds AGnumber times GrogQ. With
                // Price 1500, YuanPrice 400, GrogQ 300, GrogQs 50 and AGnumber 2: Price = 300 −
                // 400 + 1500 + 300 = 1700, ComBoPrice = 1650, CheckPrice = 250, and YuanPrice =
                // 600 becomes the base for the next change.
                int IntXJ = Integer.parseInt(getairhotelGrog.getYuanPrice());

                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setCheckPrice(String.valueOf(IntGrogQ - IntGrogQs));
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setFavProcetwo(GrogQs + "");
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setPrice(String.valueOf((IntGrogQ - IntXJ + IntZJ) + (IntAgnumber - 1) * IntGrogQ));
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setComBoPrice(String.valueOf((IntGrogQ - IntXJ + IntZJ) + (IntAgnumber - 1) * IntGrogQ - IntGrogQs));
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setYuanPrice(String.valueOf(IntAgnumber * IntGrogQ));
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setBadName(BedType + "");
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setSaleRuleID(Property + "");
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setRoomType(RoomType + "");//room类型
                ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel().setRoomTypeId(ProductId + "");
                // Only the edited row is redrawn.
                airItemAdapter.notifyItemChanged(position);
                break;
            case 101:
                Jijiajiutaocanarray jijiajiutaocanarrayAir = (Jijiajiutaocanarray) airItems.get(position).getAirItemBean();
                final Getairhotel getairhotelAir = jijiajiutaocanarrayAir.getGetairhotel();
                String AirQ = data.getStringExtra("AirQ");
                String PlyID = data.getStringExtra("PlyID");
                String PolicyStand = data.getStringExtra("PolicyStand");
                String Seatl = data.getStringExtra("Seatl");
                String SeatLevel = data.getStringExtra("SeatLevel");
                String Rebate = data.getStringExtra("Rebate");
                String PlyAdder = data.getStringExtra("PlyAdder");

                // Swaps the old flight price AirPicer for AirQ in both totals. With AirQ 800,
                // AirPicer 600, Price 1700 and ComBoPrice 1650: Price becomes 1900, ComBoPrice
                // 1850, and AirPicer becomes 800 for the next swap.
                int IntAirQ = Integer.parseInt(AirQ);
                int IntAirZJ = Integer.parseInt(getairhotelAir.getPrice());
                int IntAirXJ = Integer.parseInt(getairhotelAir.getAirPicer());
                // All four must be whole-number strings, or parseInt throws.
                int IntAirJSJ = Integer.parseInt(getairhotelAir.getComBoPrice());

                // The old values were read above, before any of them is overwritten; reversing
                // this order would cancel out the difference.
                getairhotelAir.setAirPicer(String.valueOf(IntAirQ));
                getairhotelAir.setFare(AirQ);
                getairhotelAir.setPrice(String.valueOf(IntAirQ - IntAirXJ + IntAirZJ));
                getairhotelAir.setComBoPrice(String.valueOf(IntAirQ - IntAirXJ + IntAirJSJ));
                getairhotelAir.setPlyID(PlyID);
                getairhotelAir.setPolicyStand(PolicyStand);
                getairhotelAir.setSeat(Seatl);
                getairhotelAir.setAirLeve(SeatLevel);
                getairhotelAir.setRebate(Rebate);
                getairhotelAir.setPlyAdder(PlyAdder);
                airItemAdapter.notifyItemChanged(position);
                break;

        }
    }

    /**
     * 接收机票详情传过来的机票信息加入方案
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AirDetailsEvent airDetailsEvent) {
        // Edits the combo row at the saved position on the main thread, so position must point at
        // a combo row. The flight fields are copied first, and then the prices are recomputed.
        Getairhotel getairhotel = ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel();
        getairhotel.setAdaptDate(airDetailsEvent.getAirDate());
        getairhotel.setTake(airDetailsEvent.getAirDepTime());
        getairhotel.setArrive(airDetailsEvent.getAirArrTime());
        getairhotel.setAirNumandCo(airDetailsEvent.getAirCode());
        getairhotel.setAirType(airDetailsEvent.getAirType());
        getairhotel.setHoure(airDetailsEvent.getHours());
        // Terminals are stored crosswise (STerminal from Arrterminal, ETerminal from Depterminal),
        // matching the reverse mapping in DateAddShop.
        getairhotel.setSTerminal(airDetailsEvent.getArrterminal());
        getairhotel.setETerminal(airDetailsEvent.getDepterminal());
        getairhotel.setAirport(airDetailsEvent.getDepAirport());
        getairhotel.setAirportTo(airDetailsEvent.getArrAirport());
        getairhotel.setAirLeve(airDetailsEvent.getCabin());
        getairhotel.setSeat(airDetailsEvent.getCabinCode());
        getairhotel.setRebate(airDetailsEvent.getRebate());
        getairhotel.setPolicyStand(airDetailsEvent.getPolicyStand());
        getairhotel.setPlyAdder(airDetailsEvent.getPlyAdder());
        getairhotel.setSeatFare(airDetailsEvent.getStandPrice());
        getairhotel.setGoCity(airDetailsEvent.getGoCity());
        getairhotel.setToCity(airDetailsEvent.getToCity());
        getairhotel.setCheckTime(airDetailsEvent.getGotime());
        getairhotel.setOutTime(airDetailsEvent.getTotime());
        // Seat is set a second time, from getSeat, and this later value is the one kept.
        getairhotel.setSeat(airDetailsEvent.getSeat());
        getairhotel.setFare(airDetailsEvent.getAirprice());

        // Price, AirPicer and ComBoPrice are read before the setters below, so the helpers get the
        // previous flight price. With airprice 900, AirPicer 800, Price 1900 and ComBoPrice 1850,
        // the results are 2000 and 1950.
        int IntAirQ = Integer.parseInt(airDetailsEvent.getAirprice());
        int IntAirZJ = Integer.parseInt(getairhotel.getPrice());
        int IntAirXJ = Integer.parseInt(getairhotel.getAirPicer());
        int IntAirJSJ = Integer.parseInt(getairhotel.getComBoPrice());

        getairhotel.setAirPicer(String.valueOf(AirP(IntAirQ)));
        getairhotel.setPrice(String.valueOf(AirPrice(IntAirZJ, IntAirQ, IntAirXJ)));
        getairhotel.setComBoPrice(String.valueOf(AirComBoPrice(IntAirJSJ, IntAirQ, IntAirXJ)));

        airItemAdapter.notifyItemChanged(position);
    }

    /**
     * 接收酒店详情传过来的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GrogDetailsEvent grogDetailsEvent) {
        // Uses the same saved position as the flight event above. The hotel fields are copied
        // first, then the prices are recomputed from the current total and the yuanPrice base,
        // which then holds the new hotel's price for the next change.
        Getairhotel getairhotel = ((Jijiajiutaocanarray) airItems.get(position).getAirItemBean()).getGetairhotel();
        getairhotel.setHotelID(grogDetailsEvent.getHotelID());
        getairhotel.setHoteName(grogDetailsEvent.getHotelName());//酒店名字
        getairhotel.setHoteNameEnglish("" + grogDetailsEvent.getEnglishHotelName());//酒店名字
        getairhotel.setHoteStar(grogDetailsEvent.getStart());
        getairhotel.setAddress("" + grogDetailsEvent.getAddress());
        getairhotel.setRoomType("" + grogDetailsEvent.getProductname());
        getairhotel.setBadName("" + grogDetailsEvent.getRoomTypeName());
        getairhotel.setIsfood(grogDetailsEvent.getIsFood());
        getairhotel.setBreakFirstNum(grogDetailsEvent.getBreakFirstNum());
        getairhotel.setPaymenttype("" + grogDetailsEvent.getPaymenttype());
        getairhotel.setCheckTime("" + grogDetailsEvent.getCheckIn());//入住时间
        getairhotel.setOutTime("" + grogDetailsEvent.getCheckOut());//出住时间
        getairhotel.setHoteImg("" + grogDetailsEvent.getUrl());//图片链接
        getairhotel.setSaleRuleID("" + grogDetailsEvent.getPlanId());
        getairhotel.setRoomTypeId("" + grogDetailsEvent.getRoomTypeId());
        // This CheckPrice is replaced below by Roomprice minus Preferprice.
        getairhotel.setCheckPrice(grogDetailsEvent.getHotelprice());

        // The count is fixed at 1 here, so Price becomes Price − YuanPrice + Roomprice. With Price
        // 1700, YuanPrice 600, Roomprice 350 and Preferprice 30: Price 1450, ComBoPrice 1420,
        // CheckPrice 320 and YuanPrice 350. All four values must parse as integers.
        int IntAgnumber = 1;
        int IntGrogQ = Integer.parseInt(grogDetailsEvent.getRoomprice());
        int IntGrogQs = Integer.parseInt(grogDetailsEvent.getPreferprice());
        int IntZJ = Integer.parseInt(getairhotel.getPrice());
        int IntXJ = Integer.parseInt(getairhotel.getYuanPrice());
        getairhotel.setCheckPrice(String.valueOf(GrogCheckPrice(IntGrogQ, IntGrogQs)));
        getairhotel.setFavProcetwo("" + GrogFavProcetwo(IntGrogQs));
        getairhotel.setPrice(String.valueOf(GrogPrice(IntAgnumber, IntXJ, IntZJ, IntGrogQ)));
        getairhotel.setComBoPrice(String.valueOf(GrogComBoPrice(IntAgnumber, IntXJ, IntZJ, IntGrogQ, IntGrogQs)));
        getairhotel.setYuanPrice(String.valueOf(IntAgnumber * IntGrogQ));
        airItemAdapter.notifyItemChanged(position);
    }

    /**
     * Returns its argument unchanged, so the new AirPicer is simply the picked flight price.
     */
    private int AirP(int IntAirQ) {
        return IntAirQ;
    }

    /**
     * Restores the filter, time and price labels to their default grey texts; the punctuality
     * label is left as it is.
     */
    private void resetSortLabels() {
        filterTv.setTextColor(getResources().getColor(R.color.C3));
        filterTv.setText("机票筛选");
        timeTv.setTextColor(getResources().getColor(R.color.C3));
        timeTv.setText("时间");
        priceTv.setTextColor(getResources().getColor(R.color.C3));
        priceTv.setText("票价");
    }

    /**
     * Adds the change in flight price to the total: 1900 + (900 − 800) = 2000.
     */
    private int AirPrice(int getPrice, int IntAirQ, int IntAirXJ) {
        int Price = (getPrice + (IntAirQ - IntAirXJ));
        return Price;
    }

    /**
     * Applies the same flight-price change to the combo price: 1850 + (900 − 800) = 1950.
     */
    private int AirComBoPrice(int IntAirJSJ, int IntAirQ, int IntAirXJ) {
        int ComBoPrice = (IntAirJSJ + (IntAirQ - IntAirXJ));
        return ComBoPrice;
    }

    /**
     * Hotel price after the discount, for example 350 − 30 = 320.
     */
    private int GrogCheckPrice(int IntGrogQ, int IntGrogQs) {
        int CheckPrice = IntGrogQ - IntGrogQs;
        return CheckPrice;
    }

    /**
     * Returns its argument unchanged; the discount is stored as FavProcetwo as it came.
     */
    private int GrogFavProcetwo(int IntGrogQs) {
        return IntGrogQs;
    }

    /**
     * Equals count × new room price − old base + old total. For count 1 this reduces to IntZJ −
     * IntXJ + IntGrogQ.
     */
    private int GrogPrice(int IntAgnumber, int IntXJ, int IntZJ, int IntGrogQ) {
        int Price = (IntGrogQ - IntXJ + IntZJ + (IntAgnumber - 1) * IntGrogQ);
        return Price;
    }

    /**
     * GrogPrice with the discount IntGrogQs taken off.
     */
    private int GrogComBoPrice(int IntAgnumber, int IntXJ, int IntZJ, int IntGrogQ, int IntGrogQs) {
        int ComBoPrice = (IntGrogQ - IntXJ + IntZJ + (IntAgnumber - 1) * IntGrogQ - IntGrogQs);
        return ComBoPrice;
    }

    /**
     * 直接返回关闭
     */
    @Override
    public void onBackPressed() {
        // After super, the page is removed from AppManager, the ACache is cleared and every
        // request tagged with this activity is cancelled, both queries and cart posts.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        aCache.clear();
        OkGo.getInstance().cancelTag(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("aaaaaaaaaaaaa");
        // Also runs when the page ends without Back, and is the only place that unregisters from
        // EventBus.
        AppManager.getAppManager().finishActivity(this);
        aCache.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only filter, time and price are handled; air_punctuality is registered for clicks but
        // has no case here, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.air_shaixuan:
                // The first opening for a search day clears the cache and builds the popup from
                // selectinfo. Later openings build it without selectinfo until a day button sets
                // isFirst again.
                if (isFirst) {
                    aCache.clear();
                    AirFilterPopup airFilterPopup = new AirFilterPopup(this, selectinfo);
                    airFilterPopup.showPopupWindow();
                } else {
                    LogUtils.e("ggggggggggg");
                    AirFilterPopup airFilterPopup = new AirFilterPopup(this);
                    airFilterPopup.showPopupWindow();
                }
                isFirst = false;
                break;
            case R.id.air_time:
                // Type 1 opens the time sort and type 2 the price sort; the choice returns as an
                // EventAirTimeSort carrying the same type.
                AirSortPopup timePopup = new AirSortPopup(this,
                        1);
                timePopup.showPopupWindow();
                break;
            case R.id.air_price:
                AirSortPopup pricePopup = new AirSortPopup(this,
                        2);
                pricePopup.showPopupWindow();
                break;
        }
    }

    /**
     * 接收筛选传过来的key进行网络请求
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventAirSort caendarEvent) {
        // POSTING delivery runs this on the posting thread, and it updates views and starts a
        // query. The five values become the filter fields used by every later query until a reset.
        timeperiod = caendarEvent.getAirTime();
        airco = caendarEvent.getAirHansi();
        aircabin = caendarEvent.getAirCangwei();
        airportsta = caendarEvent.getAirGo();
        airportend = caendarEvent.getAirTo();
        // When all five values are empty, the label returns to its grey default.
        if (caendarEvent.getAirTime().equals("") && caendarEvent.getAirHansi().equals("") && caendarEvent.getAirCangwei().equals("") && caendarEvent.getAirGo().equals("") && caendarEvent.getAirTo().equals("")) {
            filterTv.setTextColor(getResources().getColor(R.color.C3));
            filterTv.setText("机票筛选");
        } else {
            filterTv.setTextColor(getResources().getColor(R.color.LanSe));
            // The label is the five values joined with the last character dropped: a joined text
            // of 7 characters shows its first 6. This branch is reached only when some value is
            // non-empty, so the length is at least 1 and the substring end never goes negative.
            filterTv.setText((timeperiod + airco + aircabin + airportsta + airportend).substring(0, ((timeperiod + airco + aircabin + airportsta + airportend).length() - 1)));
        }
        // newinfo "1" keeps the filter options of the fresh search.
        newinfo = "1";
        AirDialogShow();
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventAirTimeSort caendarEvent) {
        // Type 1 is the time sort. A sort value of "3" restores the default label and is sent as
        // "1"; any other value is sent as is, with its text shown in blue.
        if (caendarEvent.getType() == 1) {
            LogUtils.e(caendarEvent.getSort() + caendarEvent.getText() + "1111111111111111111111");
            newinfo = "1";
            selecttime = caendarEvent.getSort();
            if (caendarEvent.getSort().equals("3")) {
                timeTv.setTextColor(getResources().getColor(R.color.C3));
                timeTv.setText("时间");
                selecttime = "1";
            } else {
                timeTv.setTextColor(getResources().getColor(R.color.LanSe));
                timeTv.setText(caendarEvent.getText());
            }
            AirDialogShow();
            // The cached sort2 key is emptied after the query is started.
            aCache.put("sort2", "");
        } else if (caendarEvent.getType() == 2) {
            LogUtils.e(caendarEvent.getSort() + caendarEvent.getText() + "3333333333333333333333");
            // Type 2 is the price sort, with the same "3" to "1" mapping applied to selectfare.
            selectfare = caendarEvent.getSort();
            if (caendarEvent.getSort().equals("3")) {
                priceTv.setTextColor(getResources().getColor(R.color.C3));
                priceTv.setText("票价");
                selectfare = "1";
            } else {
                priceTv.setTextColor(getResources().getColor(R.color.LanSe));
                priceTv.setText(caendarEvent.getText());
            }
            newinfo = "1";
            AirDialogShow();
            aCache.put("sort1", "");
        }
    }

    /**
     * Searches the day picked in the calendar.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent calendarEvent) {
        // Only events tagged 8, as sent by this page's calendar button, change the day. TimeType
        // "0" queries exactly the picked date.
        if (calendarEvent.getChose() == 8) {
            GoTime = calendarEvent.getMsg();
            TimeType = "0";
            AirDialogShow();
        }
    }

    /**
     * 重新刷新页面
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(AirDetailsF5 f5) {
        // Repeats the query with the current day, filters and sorts.
        AirDialogShow();
    }

    /**
     * Shows the loading dialog and queries with the current fields. Both reply paths call dismiss,
     * so the dialog closes whatever the outcome.
     */
    private void AirDialogShow() {
        showDialog(this);
        Date(SCity, ECity, GoTime, TimeType, aircabin, airco, airportend, airportsta, selectfare, selectpunctuality, selecttime, timeperiod, newinfo);

    }
}
