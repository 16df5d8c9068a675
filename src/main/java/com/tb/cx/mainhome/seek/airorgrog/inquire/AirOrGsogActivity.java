/*
 * Shows a paged list of flight-plus-hotel package rows for the route and date passed in a
 * FlightData extra, and lets the user filter, sort, search, change the date, swap a row's flight
 * or hotel, add a row to the cart or book it. onCreate reads the extras, initView wires the views
 * and listeners, and DateCr sends a preliminary request whose success triggers DateOne, the actual
 * search. DateOne fills the shared gettitles list that AOGAdapter renders. Filter popups, the
 * search box and the calendar report back through EventBus events whose subscribers update the
 * query fields and reload from page one. The field position ties a tapped row to later activity
 * results and detail events, so it is set before any child screen is opened, and requests are
 * tagged with the activity so DateCr, onBackPressed and onDestroy can cancel them.
 */
package com.tb.cx.mainhome.seek.airorgrog.inquire;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.basis.shop.ShopPostEvent;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.air.seekair.bean.AirDetailsEvent;
import com.tb.cx.mainhome.seek.airorgrog.adapter.AOGAdapter;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.AOGItem;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.Gettitle;
import com.tb.cx.mainhome.seek.seekgrogpopup.airhoterpop.AirHotelFilterPopup;
import com.tb.cx.mainhome.seek.seekgrogpopup.airhoterpop.AirHotelPricePopup;
import com.tb.cx.mainhome.seek.seekgrogpopup.airhoterpop.AirHotelSortPopup;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHAir;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHHotel;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHSort;
import com.tb.cx.mainhome.seeks.air_or_hotle.air_or_hotel_search.AorHSearchPopup;
import com.tb.cx.mainhome.seeks.air_or_hotle.bean.ChangeAirData;
import com.tb.cx.mainhome.seeks.air_or_hotle.bean.ChangeHotelData;
import com.tb.cx.mainhome.seeks.airs.airlist.AirListActivity;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListsEventi;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.HotelListActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.GrogDetailsEvent;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.mainmine.register.info.CodeInfo;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.tool.json.AirJson;
import com.tb.cx.tool.json.GsogJson;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;
import com.tb.cx.tool.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.tb.cx.tool.text.ClearableTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * The activity is the click listener for the filter-bar views registered in initView; the other
 * listeners are anonymous classes set up in Click and Recycler.
 */
public class AirOrGsogActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private LinearLayout aog_return, aog_dibusaxuanlan, aog_shaixuan, aog_location, aog_price, aog_sort, aog_go_shoplyout, aog_text_time;
    private ClearableTextView aog_go_grogsearch;
    private TextView aog_text_go, aog_text_back, cuowu, cuowu_anniu;
    private TextView shaixuanTv, priceTv, sortTv;
    private RecyclerView recyclerView;
    private AOGAdapter aogAdapter;
    private List<Gettitle> gettitles;
    private ImageView aogShopping;
    private FlightData flightData;
    private TwinklingRefreshLayout refreshLayout;
    private Intent intent;
    /**
     * Search parameters sent by DateOne. orderbyp "1" is the sort value the EventAOHSort
     * subscriber treats as the default, and Clear restores these same starting values. HotelStarP,
     * pircexu, priceMsg and LikeSelect are overwritten from intent extras in onCreate, so they
     * become null when an extra is absent.
     */
    private String OldPeople = "1", HotelStarP = "", pircexu = "", orderbyp = "1", Airhansi = "", AirTime = "", Aircanwei = "", AirGo = "", AirTo = "", Gocity, Tocity, Gotime, priceMsg = "";
    /**
     * The four ID fields are copied from FlightData in onCreate and not reassigned afterwards;
     * they feed the search query, the change-flight and change-hotel screens and the cart payload.
     * LikeSelect holds the free-text search term and is emptied by Clear and by the clear-text
     * listener.
     */
    private String SCityID, ECityID, SCityAreaID, ECityAreaID, LikeSelect = "";
    /**
     * Set after a DateOne failure whose message matches neither fixed server message; the next
     * onRefresh then swaps the empty view back to the plain view_null layout and resets the flag.
     */
    private boolean isFlash = false;
    private View view;
    /**
     * Scratch reference to the row being appended in DateOne's loop.
     */
    private Gettitle gettitle;
    /**
     * Badge drawn over the shopping layout when a ShopPostEvent arrives.
     */
    private QBadgeView qb1;
    /**
     * IntAgnumber is sent as RoomNumber by DateAddShop and is never changed here, so each cart
     * request asks for one room. Size is the page number: 1 for a fresh load, raised by one per
     * load-more; DateOne clears the list only when Size is 1, and its error handler uses it to
     * choose between the failure view on page 1 and a no-more-data toast on later pages.
     */
    private int IntAgnumber = 1, Size = 1;
    /**
     * Index of the row last tapped in the item-child listener. onActivityResult and the
     * AirDetailsEvent and GrogDetailsEvent subscribers all write into gettitles.get(position), so
     * the row at this index is the one updated, whatever the list holds at that moment.
     */
    private int position;
    /**
     * Preferences file "User"; a non-empty UserName stored there is what the cart and booking taps
     * treat as logged in.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Last flight and hotel prices sent by DateAddShop as Airprice and Hotelprice.
     */
    private String AirJQ, GsogJQ;
    /**
     * Gates the three filter popups: DateCr sets it false and a DateOne success with a non-null
     * body sets it true, so the filters open only after a search has returned a body since the
     * last DateCr.
     */
    private boolean  isClick;
    /**
     * Disk cache; onBackPressed removes two keys from it and Clear empties it completely.
     */
    private  ACache aCache;
    private boolean  f5=true;
    /**
     * Booking response from DateAddShop, read for the ids passed to ReservationActivity.
     */
    private AOGyuding aoGyuding;
    /**
     * Values from the first result group's getFromCitySan and getToCitySan, refreshed on each
     * successful DateOne and passed as the three-word city fields when changing a row's flight.
     */
    private String StartSzm,EndSzm;
    //刷新一下小圓點
    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed only while the application-wide Change flag is 0; the flight and
        // hotel swap taps below set it to 1 or 2 before leaving this screen.
        if (QTCApplication.newInstance().Change == 0) {
            Site.getShopNuber();
        }
    }

    /**
     * Requires a FlightData extra: its fields are read at once, so without it flightData is null
     * and the first field read throws. The route, IDs and departure date all come from that one
     * object.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Registered here and unregistered in both onBackPressed and onDestroy.
        EventBus.getDefault().register(this);
        qb1 = new QBadgeView(this);
        // Only UserName is read from this file, as the login check for the cart and booking taps.
        mSharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        aCache=ACache.get(this);
        gettitles = new ArrayList<>();
        intent = getIntent();
        flightData = (FlightData) intent.getSerializableExtra("FlightData");
        Gocity = flightData.SCity;
        Tocity = flightData.ECity;
        SCityID = flightData.SCityID;
        ECityID = flightData.ECityID;
        SCityAreaID = flightData.AreaIDGo;
        ECityAreaID = flightData.AreaIDTo;
        Gotime = flightData.GoTime;
        // These extras carry filter and search state chosen on the previous screen; when absent
        // getStringExtra returns null, and initView treats null and empty alike through
        // TextUtils.isEmpty.
        HotelStarP = intent.getStringExtra("star");
        pircexu = intent.getStringExtra("price");
        priceMsg = intent.getStringExtra("priceMsg");
        LikeSelect = intent.getStringExtra("LikeSelect");
        LogUtils.e(Gotime);
        LogUtils.e(Site.getTime(Gotime));
        // initView must run first: DateCr uses aogAdapter, and its error handler uses the failure
        // view and cuowu, all created there.
        initView();
        DateCr();
    }

    /**
     * Binds the views, applies the initial search text and price label, attaches the adapter to
     * the shared gettitles list, then calls Recycler and Click for the refresh and tap listeners.
     */
    private void initView() {
        aog_go_shoplyout = findViewById(R.id.aog_go_shoplyout);
        aog_return = findViewById(R.id.aog_return);
        aog_go_grogsearch = findViewById(R.id.aog_go_grogsearch);
        aog_text_time = findViewById(R.id.aog_text_time);
        aog_text_go = findViewById(R.id.aog_text_go);
        aog_text_back = findViewById(R.id.aog_text_back);
        aog_dibusaxuanlan = findViewById(R.id.aog_dibusaxuanlan);
        recyclerView = findViewById(R.id.aog_recyclerview);
        aogShopping = findViewById(R.id.aog_shopping);
        refreshLayout = findViewById(R.id.aog_refreshLayout);
        aog_shaixuan = findViewById(R.id.aog_shaixuan);
        aog_location = findViewById(R.id.aog_location);
        aog_price = findViewById(R.id.aog_price);
        aog_sort = findViewById(R.id.aog_sort);
        shaixuanTv = findViewById(R.id.aog_shaixuanTV);
        priceTv = findViewById(R.id.aog_priceTV);
        sortTv = findViewById(R.id.aog_sortTV);
        // Shows the departure date formatted by Site.getTimes; the CalendarEvent subscriber
        // updates it the same way.
        aog_text_go.setText(Site.getTimes(Gotime));
        // A non-empty search term is shown through setTextClearable; otherwise the box is emptied
        // and the placeholder prompt is set, the same pair of calls Clear and the HotelListsEventi
        // subscriber use.
        if (!TextUtils.isEmpty(LikeSelect)) {
            aog_go_grogsearch.setTextClearable(LikeSelect);
        } else {
            aog_go_grogsearch.setTextClearable("");
            aog_go_grogsearch.setText("输入搜索条件");
        }
        // A price/star summary from the previous screen is shown in the highlight colour LanSe;
        // without one the default label and colour C3 are used, matching what the EventAOHHotel
        // subscriber does for an unrestricted choice.
        if (!TextUtils.isEmpty(priceMsg)) {
            priceTv.setText(priceMsg);
            priceTv.setTextColor(getResources().getColor(R.color.LanSe));
        } else {
            priceTv.setText("星级/价格");
            priceTv.setTextColor(getResources().getColor(R.color.C3));
        }
        aog_shaixuan.setOnClickListener(this);
        aog_location.setOnClickListener(this);
        aog_price.setOnClickListener(this);
        aog_sort.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is given gettitles itself, so every clear or add on that list needs a notify
        // call for the screen to match it.
        aogAdapter = new AOGAdapter(R.layout.item_seek_airorgsog_two, gettitles);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(aogAdapter);
        Recycler();
        Click();
    }

    /**
     * Wires the date, search, clear, back and shopping taps, the per-row child-view taps, and the
     * failure view that the error handlers install as the adapter's empty view.
     */
    private void Click() {
        aog_text_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The chose extra 6 identifies this screen; the CalendarEvent subscriber applies
                // only events whose chose is 6.
                intent = new Intent(AirOrGsogActivity.this, MyCalendarActivity.class);
                intent.putExtra("chose", 6);
                startActivity(intent);
            }
        });
        aog_go_grogsearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // SearchSeek is set to 1 while the search popup is in use; the HotelListsEventi
                // subscriber sets it back to 0.
                QTCApplication.newInstance().SearchSeek = 1;
                AorHSearchPopup aorHsearchPopup = new AorHSearchPopup(AirOrGsogActivity.this);
                aorHsearchPopup.showPopupWindow();
            }
        });

        aog_go_grogsearch.setOnTextClearListener(new ClearableTextView.OnTextClearListener() {
            @Override
            public void onTextClear(ClearableTextView v) {
                // Clearing resets LikeSelect and the placeholder, then posts an empty
                // HotelListsEventi. This activity subscribes to that event on the posting thread,
                // so its own subscriber runs synchronously inside the post and calls refreshDate,
                // and the explicit refreshDate after the post runs as well.
                LikeSelect = "";
                aog_go_grogsearch.setText("输入搜索条件");
                EventBus.getDefault().post(new HotelListsEventi("", "", "", ""));
                refreshDate();
            }
        });

        aog_return.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });


        // Dispatches taps on child views of a row by view id; i is the row's index in gettitles.
        // Every branch that opens a row-specific screen first records i in position, which is
        // where results and detail events are later written back.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                switch (view.getId()) {
                    // Both the flight area and the flight name open the seat screen, only for rows
                    // that carry a flight number. Request code 101 is used; onActivityResult
                    // applies the flight fields when the child returns result code 101.
                    case R.id.aog_spaceair1:
                    case R.id.aog_air_names:
                        if (gettitles.get(i).getFlightNo() != null) {
                            position = i;
                            intent = new Intent(AirOrGsogActivity.this, AirApaceActivity.class);
                            intent.putExtra("GoCity", gettitles.get(i).getGoCity());
                            intent.putExtra("ToCity", gettitles.get(i).getToCity());
                            intent.putExtra("CityIdTo", ECityID);
                            intent.putExtra("AreaIDTo", ECityAreaID);
                            intent.putExtra("CityIdGo", SCityID);
                            intent.putExtra("AreaIDGo", SCityAreaID);
                            // The row's check-in time is passed as the flight date.
                            intent.putExtra("Gotime", (gettitles.get(i).getCheckTime()));
                            intent.putExtra("Seat", gettitles.get(i).getSeat());
                            intent.putExtra("AirCo", gettitles.get(i).getAirCo());
                            intent.putExtra("AirNum", gettitles.get(i).getAirNum());
                            // Appending "" passes these values as strings; a null value becomes
                            // the text "null".
                            intent.putExtra("AirPrice", gettitles.get(i).getAirPicer() + "");
                            intent.putExtra("yuanPrice", gettitles.get(i).getYuanPrice() + "");
                            intent.putExtra("DisVal", gettitles.get(i).getDisVal() + "");
                            intent.putExtra("HotelRoleId", gettitles.get(i).getHotelRoleId() + "");
                            startActivityForResult(intent, 101);
                        }
                        break;
                    // Opening the flight list for a swap asks for no result. Change is set to 1,
                    // which stops onResume from refreshing the cart badge while the flag stays 1;
                    // the only path in this class that writes a chosen flight back into the row is
                    // the AirDetailsEvent subscriber, using position.
                    case R.id.aog_spaceair2:
                        position = i;
                        intent = new Intent(AirOrGsogActivity.this, AirListActivity.class);
                        ChangeAirData data = new ChangeAirData();
                        data.SCity = gettitles.get(i).getGoCity();
                        data.ECity = gettitles.get(i).getToCity();
                        data.GoTime = gettitles.get(i).getCheckTime();
                        data.AirLeve = gettitles.get(i).getAirLeve();
                        data.DisVal = gettitles.get(i).getDisVal();
                        data.PlyID = gettitles.get(i).getPlyID();
                        data.Fare = gettitles.get(i).getFare() + "";
                        data.SeatFare = gettitles.get(i).getSeatFare() + "";
                        data.yuanPrice = gettitles.get(i).getYuanPrice() + "";
                        data.HotelRoleId = gettitles.get(i).getHotelRoleId();
                        data.AirRoleId = gettitles.get(i).getAirRoleId();
                        data.SCityID = SCityID;
                        data.ECityID = ECityID;
                        // The three-word codes are the ones DateOne read from the first result
                        // group; both airport fields are sent empty.
                        data.SCitThreeWord = StartSzm;
                        data.ECityThreeWord = EndSzm;
                        LogUtils.e(StartSzm);
                        LogUtils.e(EndSzm);
                        data.AirPortGo = "";
                        data.AirPortTo = "";
                        QTCApplication.newInstance().Change = 1;
                        intent.putExtra("ChangeAirData", data);
                        startActivity(intent);
                        break;
                    // Add to cart (typee "1") and book now (typee "2") share DateAddShop; a blank
                    // UserName sends the user to the login screen instead, and the tap is not
                    // repeated after login.
                    case R.id.add_shop_airorgsog:
                        if(!mSharedPreferences.getString("UserName","").equals("")){
                            DateAddShop(i, "1",mSharedPreferences.getString("UserName",""));
                        }else{
                            intent=new Intent(AirOrGsogActivity.this, LonginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.reserve_shop_airorgsog:
                        if(!mSharedPreferences.getString("UserName","").equals("")){
                            DateAddShop(i, "2",mSharedPreferences.getString("UserName",""));
                        }else{
                            intent=new Intent(AirOrGsogActivity.this, LonginActivity.class);
                            startActivity(intent);
                        }

                        break;
                    // The hotel name and the change-room button open the same room screen with the
                    // same extras, only when the row has a check-in time, and use request code
                    // 100; onActivityResult applies the hotel fields for result code 100.
                    case R.id.aog_hotle_names:
                        if(gettitles.get(i).getCheckTime()!=null){
                        position = i;
                        intent = new Intent(AirOrGsogActivity.this, GrogFormActivity.class);
                            intent.putExtra("HotelID", gettitles.get(i).getHotelID());
                            intent.putExtra("StateTime", gettitles.get(i).getCheckTime());
                            intent.putExtra("EndTime", gettitles.get(i).getOutTime());
                            intent.putExtra("Room", gettitles.get(i).getRoomType());
                            intent.putExtra("City", gettitles.get(i).getToCity());
                            intent.putExtra("City1", gettitles.get(i).getGoCity());
                            intent.putExtra("CityIdTo", ECityID);
                            intent.putExtra("AreaIDTo", ECityAreaID);
                            intent.putExtra("RoomTypeId", gettitles.get(i).getRoomTypeId());
                            intent.putExtra("yuanPrice", gettitles.get(i).getYuanPrice());
                            intent.putExtra("PlyID", gettitles.get(i).getPlyID());
                            intent.putExtra("DisVal", gettitles.get(i).getDisVal());
                            intent.putExtra("Fare", gettitles.get(i).getFare());
                            intent.putExtra("SeatFare", gettitles.get(i).getSeatFare());
                            intent.putExtra("HotelRoleId", gettitles.get(i).getHotelRoleId());
                            intent.putExtra("AirRoleId", gettitles.get(i).getAirRoleId());

                        startActivityForResult(intent, 100);
                        }
                        break;
                    // Swapping the whole hotel clears the shared hotel list state through
                    // Site.ClearHotelList, sets Change to 2 and passes the row's stay dates and
                    // pricing ids in ChangeHotelData; the only path in this class that writes the
                    // chosen hotel back is the GrogDetailsEvent subscriber, using position.
                    case R.id.aog_seek_changegsog2:
                        position = i;
                        Site.ClearHotelList();
                        intent = new Intent(AirOrGsogActivity.this, HotelListActivity.class);
                        ChangeHotelData hdata = new ChangeHotelData();
                        hdata.City = gettitles.get(i).getToCity();
                        hdata.CityID = ECityID;
                        hdata.AreaID = ECityAreaID;
                        hdata.StateTime = gettitles.get(i).getCheckTime();
                        hdata.EndTime = gettitles.get(i).getOutTime();
                        hdata.DisVal = gettitles.get(i).getDisVal();
                        hdata.PlyID = gettitles.get(i).getPlyID();
                        hdata.Fare = gettitles.get(i).getFare() + "";
                        hdata.SeatFare = gettitles.get(i).getSeatFare() + "";
                        hdata.yuanPrice = gettitles.get(i).getYuanPrice() + "";
                        hdata.HotelRoleId = gettitles.get(i).getHotelRoleId();
                        hdata.AirRoleId = gettitles.get(i).getAirRoleId();
                        QTCApplication.newInstance().Change = 2;
                        intent.putExtra("ChangeHotelData", hdata);
                        startActivity(intent);
                        break;
                    case R.id.aog_seek_changegsog:
                        if(gettitles.get(i).getCheckTime()!=null){
                        position = i;
                        intent = new Intent(AirOrGsogActivity.this, GrogFormActivity.class);
                        intent.putExtra("HotelID", gettitles.get(i).getHotelID());
                        intent.putExtra("StateTime", gettitles.get(i).getCheckTime());
                        intent.putExtra("EndTime", gettitles.get(i).getOutTime());
                        intent.putExtra("Room", gettitles.get(i).getRoomType());
                        intent.putExtra("City", gettitles.get(i).getToCity());
                        intent.putExtra("City1", gettitles.get(i).getGoCity());
                        intent.putExtra("CityIdTo", ECityID);
                        intent.putExtra("AreaIDTo", ECityAreaID);
                        intent.putExtra("RoomTypeId", gettitles.get(i).getRoomTypeId());
                        intent.putExtra("yuanPrice", gettitles.get(i).getYuanPrice());
                        intent.putExtra("PlyID", gettitles.get(i).getPlyID());
                        intent.putExtra("DisVal", gettitles.get(i).getDisVal());
                        intent.putExtra("Fare", gettitles.get(i).getFare());
                        intent.putExtra("SeatFare", gettitles.get(i).getSeatFare());
                        intent.putExtra("HotelRoleId", gettitles.get(i).getHotelRoleId());
                        intent.putExtra("AirRoleId", gettitles.get(i).getAirRoleId());
                        startActivityForResult(intent, 100);
                        }
                        break;
                    default:
                        break;
                }
            }


        });
        // Opens the cart screen; no state is passed.
        aogShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(AirOrGsogActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // The failure view is inflated once; the error handlers set its message in cuowu and
        // install it as the empty view. Tapping anywhere on it calls Clear, which drops every
        // filter and starts over with DateCr.
        view = View.inflate(this, R.layout.view_fails, null);
        cuowu = view.findViewById(R.id.cuowu);
        cuowu_anniu = view.findViewById(R.id.cuowu_anniu);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clear();
            }
        });
    }

    /**
     * Sets the pull-to-refresh header and load-more footer. Automatic load-more is off, so a new
     * page is requested only by the user's load-more gesture.
     */
    private void Recycler() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // isFlash is consumed here: after a generic load error, the next pull swaps the
                // empty view back to view_null before reloading.
                if (isFlash) {
                    aogAdapter.setEmptyView(R.layout.view_null, AirOrGsogActivity.this.refreshLayout);
                    isFlash = false;
                }
                // A refresh always restarts at page 1, which makes DateOne's success handler clear
                // the list before appending.
                Size = 1;
                DateOne();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more raises the page number before the request; the success handler then
                // appends the new rows after the existing ones.
                Size = Size + 1;
                DateOne();
            }
        });
    }


    /**
     * Serialises the hotel half and the flight half of row Number into two JSON strings with Gson,
     * posts them with the row's pricing ids to Site.Shopping, and on success either updates the
     * cart (type "1") or opens the booking screen (type "2"). Number must be a valid index into
     * gettitles.
     */
    private void DateAddShop(int Number, final String type, final String UserName) {
        Gson gson = new Gson();
        GsogJson gsogJson = new GsogJson();
        gsogJson.setHotelID(gettitles.get(Number).getHotelID());
        gsogJson.setHotelName(gettitles.get(Number).getHoteName());
        gsogJson.setEnglishHotelName(gettitles.get(Number).getHoteNameEnglish());
        gsogJson.setStart(gettitles.get(Number).getHoteStar());
        gsogJson.setSpecialities("");
        gsogJson.setAddress(gettitles.get(Number).getAddress());
        gsogJson.setProductname(gettitles.get(Number).getRoomType());
        // An empty or null bed name is sent as an empty string.
        if (TextUtils.isEmpty(gettitles.get(Number).getBadName())) {
            gsogJson.setRoomTypeName("");
        } else {
            gsogJson.setRoomTypeName(gettitles.get(Number).getBadName());
        }
        gsogJson.setIsFood(gettitles.get(Number).getIsfood());
        gsogJson.setBreakFirstNum(gettitles.get(Number).getBreakFirstNum());
        gsogJson.setPaymenttype(gettitles.get(Number).getPaymenttype());
        gsogJson.setCheckIn(gettitles.get(Number).getCheckTime());
        LogUtils.e(gettitles.get(Number).getCheckTime());
        LogUtils.e(gettitles.get(Number).getOutTime());
        gsogJson.setCheckOut(gettitles.get(Number).getOutTime());
        gsogJson.setUrl(gettitles.get(Number).getHoteImg());
        gsogJson.setPlanId(gettitles.get(Number).getSaleRuleID());
        gsogJson.setRoomTypeId(gettitles.get(Number).getRoomTypeId());
        gsogJson.setPerson(gettitles.get(Number).getPerson());
        gsogJson.setHoteImg(gettitles.get(Number).getHoteImg());
        // These hotel fields have no source on the row and are sent as fixed values: a placeholder
        // description, null facilities, an empty specialities string and a maximum room count of
        // 9.
        gsogJson.setJiudianmiaoshu("无描述");
        gsogJson.setFacilitiesimg(null);
        gsogJson.setBedCode(gettitles.get(Number).getBedCode());
        gsogJson.setHoteldiacount(gettitles.get(Number).getHotelDisVal());
        // City and area are this search's arrival ids, not values from the row.
        gsogJson.setCityID(ECityID);
        gsogJson.setAreaID(ECityAreaID);
        gsogJson.setMaxRoomNum("9");
        String HotelInfo = gson.toJson(gsogJson);
        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        airJson.setAirDate(gettitles.get(Number).getAdaptDate());
        airJson.setAirDepTime(gettitles.get(Number).getTake());
        airJson.setAirArrTime(gettitles.get(Number).getArrive());
        airJson.setAirCode(gettitles.get(Number).getAirNumandCo());
        airJson.setAirType(gettitles.get(Number).getAirType());
        airJson.setCapitalPrice(gettitles.get(Number).getJj());
        airJson.setFuelPrice(gettitles.get(Number).getRy());
        airJson.setChildPrice("");
        airJson.setHours(gettitles.get(Number).getHoureS());
        airJson.setArrterminal(gettitles.get(Number).getSTerminal());
        airJson.setDepterminal(gettitles.get(Number).getETerminal());
        airJson.setDepAirport(gettitles.get(Number).getAirport());
        airJson.setArrAirport(gettitles.get(Number).getAirportTo());
        airJson.setIsAirFood("");
        airJson.setCabin(gettitles.get(Number).getAirLeve());
        airJson.setCabinCode(gettitles.get(Number).getSeat());
        // The boolean actual-price flag is sent as its text form, "true" or "false".
        airJson.setActualPrice(gettitles.get(Number).isActualPrice() + "");
        LogUtils.e("机票" + gettitles.get(Number).isActualPrice());
        // Rebate handling: a null rebate leaves the field unset; the text "null" or an empty
        // string is sent as "0"; any other value is copied as is.
        if (gettitles.get(Number).getRebate() != null) {
            if (!gettitles.get(Number).getRebate().equals("null") && !gettitles.get(Number).getRebate().equals("")) {
                airJson.setRebate(gettitles.get(Number).getRebate());
            } else {
                airJson.setRebate("0");
            }
        }
        // Display text built from the airline name, the flight code and the getStateY value,
        // joined with single spaces.
        airJson.setAirCoandNum(gettitles.get(Number).getAirName() + " " + gettitles.get(Number).getAirNumandCo() + " " + gettitles.get(Number).getStateY());
        airJson.setPolicyStand(gettitles.get(Number).getPolicyStand());
        airJson.setPlyAdder(gettitles.get(Number).getBelongAcount());
        airJson.setStandPrice(gettitles.get(Number).getSeatFare());
        airJson.setAirDiscount(gettitles.get(Number).getAirDisVal());
        airJson.setCityIDGo(SCityID);
        airJson.setCityIDTo(ECityID);
        String AirInfo = gsons.toJson(airJson);
        // The row's flight price and yuanPrice are kept in fields and sent as the unit prices.
        AirJQ = gettitles.get(Number).getAirPicer();
        GsogJQ = gettitles.get(Number).getYuanPrice();
        HttpParams params = new HttpParams();
        params.put("type", "12");
        params.put("UserAccount", UserName);//用户账号
        params.put("HotelInfo", HotelInfo);//酒店信息
        params.put("AirInfo", AirInfo);//机票信息
        params.put("Hotelprice", GsogJQ);//酒店价格(单价)
        params.put("Airprice", AirJQ);//机票价格(单价)
        params.put("HotelID", gettitles.get(Number).getHotelID());//酒店ID
        params.put("goandtocity", gettitles.get(Number).getGoandtocity());
        params.put("City", gettitles.get(Number).getHoteCity());//产品所在城市
        params.put("PlyID", gettitles.get(Number).getPlyID());
        params.put("FcXmlInfo", gettitles.get(Number).getFcXmlInfo());
        params.put("saleruleid", gettitles.get(Number).getSaleRuleID());//产品标识
        params.put("StartDate", gettitles.get(Number).getCheckTime());//搜索入住日期
        params.put("EndDate", gettitles.get(Number).getOutTime());//搜索退房日期
        // RoomNumber comes from IntAgnumber, which stays 1.
        params.put("RoomNumber", IntAgnumber);//房间数量
        params.put("PlyInfo", gettitles.get(Number).getPlyInfo());
        params.put("RoomtypeId", gettitles.get(Number).getRoomTypeId());
        params.put("productId", gettitles.get(Number).getProductId());//产品标识
        params.put("HotelRoleId", gettitles.get(Number).getHotelRoleId());
        params.put("AirRoleId", gettitles.get(Number).getAirRoleId());
        params.put("HotelCityId", gettitles.get(Number).getCityID());
        params.put("typee", type);//1 加入购物车，2 直接预订
        // Caching is disabled so the cart request always goes to the server.
        OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        // Adding to the cart notifies other screens with a ShopEvent, refreshes
                        // the badge count when Change is 0 and shows a centred confirmation toast.
                        if (type.equals("1")) {
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));

                            if (QTCApplication.newInstance().Change == 0) {//刷新一下小圓點
                                Site.getShopNuber();
                            }
                            ToasUtils.tosasCenterShort("添加成功");
                        }
                        // Booking also refreshes the badge and posts ShopEvent, then reads the new
                        // entry from getAllcalist and opens ReservationActivity with its getIdone,
                        // getAirYanjia and getHotelYanjia values.
                        if (type.equals("2")) {
                            if (QTCApplication.newInstance().Change == 0) {
                                Site.getShopNuber();
                            }
                            aoGyuding = new AOGyuding();
                            aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            intent = new Intent(AirOrGsogActivity.this, ReservationActivity.class);
                            intent.putExtra("shopid", aoGyuding.getIdone());
                            intent.putExtra("AirID", aoGyuding.getAirYanjia());
                            intent.putExtra("HotelID", aoGyuding.getHotelYanjia());
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors are handed to Site.error; the row is left unchanged.
                        super.onError(call, response, e);
                        Site.error(AirOrGsogActivity.this, e);
                    }
                });
    }

    /**
     * Starts a fresh load: marks the filters unavailable, empties the list, cancels this
     * activity's pending requests, then sends a type "23" request to Site.GrogItem whose success
     * continues with DateOne using the current query fields.
     */
    private void DateCr() {
        isClick = false;
        gettitles.clear();
        // getFailView(null) is the empty view shown while the list is empty and no response has
        // arrived.
        aogAdapter.setEmptyView(getFailView(null));
        aogAdapter.notifyDataSetChanged();
        // Cancellation runs before the new request is tagged, so only older requests are
        // cancelled, not the one sent next.
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        params.put("type", "23");
        OkGo.<UserAppResponse<CodeInfo>>post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<CodeInfo>>() {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                        // Only the success of this request is used as the trigger for the search;
                        // its CodeInfo body is not read.
                        DateOne();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the search is not sent: the list is emptied, the failure view
                        // shows the network message, and both refresh and load-more are disabled,
                        // so the pull gestures cannot retry; tapping the failure view calls Clear,
                        // which starts over with DateCr.
                        super.onError(call, response, e);
                        gettitles.clear();
                        cuowu.setText("网络或服务器异常!");
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.setEnableLoadmore(false);
                        aogAdapter.setEmptyView(view);
                        aogAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends the full search query, including the page number Size, to Site.AirOrGsog and merges
     * the result into gettitles. Called by DateCr on success, by the refresh and load-more
     * listeners, and by refreshDate after any filter, sort, date or search change.
     */
    private void DateOne() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("Gocity", Gocity);
        params.put("Tocity", Tocity);
        params.put("CityIdGo", SCityID);
        params.put("CityIdTo", ECityID);
        params.put("AreaIDGo", SCityAreaID);
        params.put("AreaIDTo", ECityAreaID);
        params.put("Gotime", Gotime);
        params.put("OldPeople", OldPeople);
        params.put("HotelStarP", HotelStarP);
        params.put("pircexu", pircexu);
        params.put("orderbyp", orderbyp);
        params.put("AirTime", AirTime);
        params.put("Airhansi", Airhansi);
        params.put("Aircanwei", Aircanwei);
        params.put("AirGo", AirGo);
        params.put("AirTo", AirTo);
        params.put("Size", Size);
        params.put("LikeSelect", LikeSelect);
        OkGo.<UserAppResponse<AOGItem>>post(Site.AirOrGsog)
                .tag(this)
                .params(params)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<AOGItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AOGItem> aogItemUserAppResponse, Call call, Response response) {
                        // Any success re-enables both gestures, undoing a disable left by an
                        // earlier error.
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadmore(true);
                        // A null body leaves the list and isClick as they were, but the item
                        // refresh and the finish calls below still run.
                        if (aogItemUserAppResponse != null) {
                            aog_dibusaxuanlan.setVisibility(View.VISIBLE);
                                // Page 1 replaces the list; later pages append. Example: a refresh
                                // with 10 rows shown sets Size 1, so the list is cleared and the
                                // new rows added; a load-more after that sends Size 2 and its rows
                                // are added after those already shown.
                                if (Size == 1) {
                                    if(gettitles != null) {
                                        gettitles.clear();
                                    }
                                }
                                // Only group 0 of getGetairHotelList is read, both for the city
                                // codes here and for the rows below; the outer loop runs once with
                                // i = 0.
                                StartSzm=aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(0).getFromCitySan();
                                EndSzm=aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(0).getToCitySan();
                                for (int i = 0; i < 1; i++) {
                                // Each row of that group is appended in the order the server
                                // returned it.
                                for (int j = 0; j < aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(i).getGettitle().size(); j++) {
                                    gettitle = aogItemUserAppResponse.getAllcalist().getGetairHotelList().get(i).getGettitle().get(j);
                                    // Freshly loaded rows get GENGHUANBIAOSHI "0"; every handler
                                    // in this class that rewrites a row's flight or hotel sets it
                                    // to "1".
                                    gettitle.setGENGHUANBIAOSHI("0");
                                    gettitles.add(gettitle);
                                }
                            }
                            // Filters become available only once a body has arrived.
                            isClick = true;
                        }
                        // Runs for null bodies too, so both refresh animations always end on
                        // success.
                        aogAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        LogUtils.e("进来了");
                        dismiss();
                       // The error branch is chosen by the exception's message text, compared
                       // against two fixed server messages; a null message falls through to the
                       // generic network branch.
                       if(e.getMessage()!=null) {
                           // First fixed message (no data found): on page 1 the list is emptied
                           // and the failure view shows the no-data text with both gestures
                           // disabled; on a later page only a no-more-data toast appears and the
                           // rows already loaded stay.
                           if (e.getMessage().equals("没有查询到数据")) {
                               if (Size == 1) {
                                   gettitles.clear();
                                   aogAdapter.notifyDataSetChanged();
                                   cuowu.setText("未查询到数据");
                                   aogAdapter.setEmptyView(view);
                                   refreshLayout.setEnableRefresh(false);
                                   refreshLayout.setEnableLoadmore(false);
                               } else {
                                   ToasUtils.toasShort("没有更多数据了");
                               }
                           } else if (e.getMessage().equals("没有查到符合条件的数据")) {
                               // Second fixed message (nothing matches the filters): same split by
                               // page, but the failure view's button text becomes a reset-filter
                               // prompt; tapping the view calls Clear, which resets those filters.
                               if (Size == 1) {
                                   gettitles.clear();
                                   cuowu.setText("没筛选到你想要的数据");
                                   cuowu_anniu.setText("重置筛选");
                                   aogAdapter.setEmptyView(view);
                                   aogAdapter.notifyDataSetChanged();
                                   refreshLayout.setEnableRefresh(false);
                                   refreshLayout.setEnableLoadmore(false);
                               } else {
                                   ToasUtils.toasShort("没有更多数据了");
                               }
                           } else {
                               // Any other message is treated as a network or server failure, like
                               // a null message below; isFlash is set so that the next onRefresh
                               // restores the plain empty layout first.
                               gettitles.clear();
                               cuowu.setText("网络或服务器异常!");
                               refreshLayout.setEnableRefresh(false);
                               refreshLayout.setEnableLoadmore(false);
                               aogAdapter.setEmptyView(view);
                               aogAdapter.notifyDataSetChanged();
                               isFlash = true;
                           }
                       }else{
                           gettitles.clear();
                           cuowu.setText("网络或服务器异常!");
                           refreshLayout.setEnableRefresh(false);
                           refreshLayout.setEnableLoadmore(false);
                           aogAdapter.setEmptyView(view);
                           aogAdapter.notifyDataSetChanged();
                           isFlash = true;
                       }

                    }

                });
    }

    /**
     * The branch is selected by the result code set by the child screen, not by the request code:
     * 100 carries a new room for the row at position, 101 a new seat. Each branch overwrites that
     * row's pricing and ids, marks it "1" and redraws only that item.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100:
                String pirce = data.getStringExtra("pirce");
                String ComBoPrice = data.getStringExtra("ComBoPrice");
                String YuanPrice = data.getStringExtra("CheckPrice");
                LogUtils.e(pirce);
                // YuanPrice is taken from the CheckPrice extra, which is also stored as the row's
                // check price.
                gettitles.get(position).setYuanPrice(YuanPrice);
                gettitles.get(position).setPrice(pirce);
                gettitles.get(position).setComBoPrice(ComBoPrice);
                gettitles.get(position).setRoomTypeId(data.getStringExtra("Roomtypeid"));
                gettitles.get(position).setProductId(data.getStringExtra("productId"));
                gettitles.get(position).setSaleRuleID(data.getStringExtra("SaleRuleID"));
                gettitles.get(position).setHoteCity(data.getStringExtra("HotelCity"));
                gettitles.get(position).setCheckPrice(data.getStringExtra("CheckPrice"));
                gettitles.get(position).setPlyID(data.getStringExtra("PlyID"));
                gettitles.get(position).setPerson(data.getStringExtra("Person"));
                gettitles.get(position).setHotelRoleId(data.getStringExtra("HotelRoleId"));
                gettitles.get(position).setGENGHUANBIAOSHI("1");
                aogAdapter.notifyItemChanged(position);
                break;
            // The flight price shown by the row is set from the SeatFare extra, the same value
            // stored as SeatFare.
            case 101:
                data.getStringExtra("AirQ");
                String PlyID = data.getStringExtra("PlyID");
                String PolicyStand = data.getStringExtra("PolicyStand");
                String Seatl = data.getStringExtra("Seatl");
                String SeatLevel = data.getStringExtra("SeatLevel");
                String Rebate = data.getStringExtra("Rebate");
                String PlyAdder = data.getStringExtra("PlyAdder");
                String pircew = data.getStringExtra("pirce");
                String ComBoPricew = data.getStringExtra("ComBoPrice");
                String CabinCode = data.getStringExtra("CabinCode");
                String SeatFare = data.getStringExtra("SeatFare");
                String Fare = data.getStringExtra("Fare");
                String AirRoleId = data.getStringExtra("AirRoleId");
                String FareYouHui = data.getStringExtra("FareYouHui");
                String AirNumandCo = data.getStringExtra("AirNumandCo");
                gettitles.get(position).setAirPicer(SeatFare);
                gettitles.get(position).setPrice(pircew);
                gettitles.get(position).setComBoPrice(ComBoPricew);
                gettitles.get(position).setSeat(CabinCode);
                gettitles.get(position).setSeatFare(SeatFare);
                gettitles.get(position).setFare(Fare);
                gettitles.get(position).setAirRoleId(AirRoleId);
                gettitles.get(position).setAirDisVal(FareYouHui);
                gettitles.get(position).setPlyID(PlyID);
                gettitles.get(position).setPolicyStand(PolicyStand);
                // setSeat is called twice in this branch; the Seatl value set here is the one
                // kept, replacing CabinCode.
                gettitles.get(position).setSeat(Seatl);
                gettitles.get(position).setAirLeve(SeatLevel);
                gettitles.get(position).setRebate(Rebate);
                gettitles.get(position).setPlyAdder(PlyAdder);
                gettitles.get(position).setAirNumandCo(AirNumandCo);
                gettitles.get(position).setGENGHUANBIAOSHI("1");
                LogUtils.e(ComBoPricew + "ComBoPricewComBoPricew");
                aogAdapter.notifyItemChanged(position);
                break;
            default:
                break;
        }


    }

    /**
     * Applies a flight chosen elsewhere to the row at position: timing, airports, terminals,
     * cabin, policy and pricing are copied from the event, the row is marked "1" and only that
     * item is redrawn. MAIN thread mode makes it run on the main thread, where the adapter can be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AirDetailsEvent airDetailsEvent) {
        gettitles.get(position).setAdaptDate(airDetailsEvent.getAirDate());
        gettitles.get(position).setTake(airDetailsEvent.getAirDepTime());
        gettitles.get(position).setArrive(airDetailsEvent.getAirArrTime());
        gettitles.get(position).setAirNumandCo(airDetailsEvent.getAirCode());
        gettitles.get(position).setAirType(airDetailsEvent.getAirType());
        gettitles.get(position).setHoure(airDetailsEvent.getHours());
        // The event's arrival terminal is stored through setSTerminal and its departure terminal
        // through setETerminal, the same pairing DateAddShop reads back when filling AirJson.
        gettitles.get(position).setSTerminal(airDetailsEvent.getArrterminal());
        gettitles.get(position).setETerminal(airDetailsEvent.getDepterminal());
        gettitles.get(position).setAirport(airDetailsEvent.getDepAirport());
        gettitles.get(position).setAirportTo(airDetailsEvent.getArrAirport());
        gettitles.get(position).setAirLeve(airDetailsEvent.getCabin());
        gettitles.get(position).setSeat(airDetailsEvent.getCabinCode());
        gettitles.get(position).setRebate(airDetailsEvent.getRebate());
        gettitles.get(position).setPolicyStand(airDetailsEvent.getPolicyStand());
        gettitles.get(position).setPlyAdder(airDetailsEvent.getPlyAdder());
        gettitles.get(position).setSeatFare(airDetailsEvent.getStandPrice());
        // Seat and fare are each set twice in this method; the later calls win, so the row keeps
        // getSeat and getFare rather than getCabinCode and getAirprice.
        gettitles.get(position).setSeat(airDetailsEvent.getSeat());
        gettitles.get(position).setFare(airDetailsEvent.getAirprice());
        gettitles.get(position).setAirName(airDetailsEvent.getAirName());
        gettitles.get(position).setAirDisVal(airDetailsEvent.getFareYouHui());
        String Pirce = airDetailsEvent.getPirce();
        String ComBoPrice = airDetailsEvent.getComBoPrice();
        String Fare = airDetailsEvent.getFare();
        String SeatFare = airDetailsEvent.getSeatFare();
        String AirRoleId = airDetailsEvent.getAirRoleId();

        gettitles.get(position).setFare(Fare);
        gettitles.get(position).setSeatFare(SeatFare);
        gettitles.get(position).setPrice(Pirce);
        gettitles.get(position).setComBoPrice(ComBoPrice);
        gettitles.get(position).setAirRoleId(AirRoleId);
        // AirPicer mirrors SeatFare, as in the result-code 101 branch of onActivityResult, so
        // DateAddShop sends the seat fare as the flight price.
        gettitles.get(position).setAirPicer(SeatFare);
        gettitles.get(position).setPlyID(airDetailsEvent.getPlyID());
        gettitles.get(position).setAirNum(airDetailsEvent.getAirNum());
        gettitles.get(position).setAirCo(airDetailsEvent.getAirCo());

        gettitles.get(position).setGENGHUANBIAOSHI("1");
        aogAdapter.notifyItemChanged(position);

    }

    /**
     * Applies a hotel chosen elsewhere to the row at position and redraws only that item. Many
     * values are appended to "", so a null from the event is stored as the text "null" rather than
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GrogDetailsEvent grogDetailsEvent) {
        gettitles.get(position).setHotelID(grogDetailsEvent.getHotelID());
        gettitles.get(position).setHoteName(grogDetailsEvent.getHotelName());
        gettitles.get(position).setHoteNameEnglish(grogDetailsEvent.getEnglishHotelName() + "");
        gettitles.get(position).setHoteStar(grogDetailsEvent.getStart());
        gettitles.get(position).setHotelStarName(grogDetailsEvent.HotelStarName);
        gettitles.get(position).setAddress(grogDetailsEvent.getAddress() + "");
        gettitles.get(position).setRoomType(grogDetailsEvent.getProductname() + "");
        gettitles.get(position).setBadName(grogDetailsEvent.getRoomTypeName() + "");
        gettitles.get(position).setIsfood(grogDetailsEvent.getIsFood());
        gettitles.get(position).setBreakFirstNum(grogDetailsEvent.getBreakFirstNum());
        gettitles.get(position).setPaymenttype(grogDetailsEvent.getPaymenttype()+"");
        gettitles.get(position).setHoteImg(grogDetailsEvent.getUrl()+"");
        gettitles.get(position).setSaleRuleID(grogDetailsEvent.getPlanId()+"");
        gettitles.get(position).setRoomTypeId(grogDetailsEvent.getRoomTypeId()+"");
        gettitles.get(position).setCityID(grogDetailsEvent.getCityID()+"");
        // CheckPrice comes from getHotelprice while YuanPrice comes from getYuanPirce; in the
        // result-code 100 path both came from the same extra.
        gettitles.get(position).setCheckPrice(grogDetailsEvent.getHotelprice());
        String Pirce = grogDetailsEvent.getPirce();
        String ComBoPrice = grogDetailsEvent.getComBoPrice();
        String YuanPrice = grogDetailsEvent.getYuanPirce();
        String HotelRoleId = grogDetailsEvent.getHotelRoleId();
        gettitles.get(position).setPerson(grogDetailsEvent.getPerson());
        gettitles.get(position).setYuanPrice(YuanPrice);
        gettitles.get(position).setPrice(Pirce);
        gettitles.get(position).setComBoPrice(ComBoPrice);
        gettitles.get(position).setHotelRoleId(HotelRoleId);
        gettitles.get(position).setProductId(grogDetailsEvent.getProductId());
        gettitles.get(position).setPlyID(grogDetailsEvent.getPlyID());
        gettitles.get(position).setGENGHUANBIAOSHI("1");
        gettitles.get(position).setScore(grogDetailsEvent.Score);
        gettitles.get(position).setComment(grogDetailsEvent.Comment);
        aogAdapter.notifyItemChanged(position);
    }

    /**
     * Returns (GrogQ - XJ + ZJ) + GrogQ * (AgNumber - 1) - GrogQs in int arithmetic. Example:
     * AgNumber 2, XJ 100, ZJ 150, GrogQ 300, GrogQs 50 gives 350 + 300 - 50 = 600; with AgNumber 1
     * the middle term is 0, giving 350 - 50 = 300.
     */
    private int GrogComBoPrice(int AgNumber, int XJ, int ZJ, int GrogQ, int GrogQs) {
        int ComBoPrice = (GrogQ - XJ + ZJ) + (GrogQ * (AgNumber - 1)) - GrogQs;
        return ComBoPrice;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_or_gsog;
    }

    /**
     * Removes the airHotelList and aogSotr cache entries, then removes the activity from
     * AppManager, cancels its tagged requests and unregisters from EventBus; onDestroy repeats
     * those last three steps.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        aCache.remove("airHotelList");
        aCache.remove("aogSotr");
        AppManager.getAppManager().finishActivity(this);
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs the same cleanup on every exit path, including ones that never pass through
     * onBackPressed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * Each popup is shown anchored to the tapped view, and only when isClick is true; the
     * EventAOHAir, EventAOHHotel and EventAOHSort subscribers below apply filter changes and
     * reload.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aog_shaixuan:
                if(isClick) {
                    AirHotelFilterPopup airHotelFilterPopup = new AirHotelFilterPopup(this);
                    airHotelFilterPopup.showPopupWindow(aog_shaixuan);
                }
                break;
            case R.id.aog_price:
                if(isClick) {
                    AirHotelPricePopup pricePopup = new AirHotelPricePopup(this);
                    pricePopup.showPopupWindow(aog_price);
                }
                break;
            case R.id.aog_sort:
                if(isClick) {
                    AirHotelSortPopup airHotelSortPopup = new AirHotelSortPopup(this);
                    airHotelSortPopup.showPopupWindow(aog_sort);
                }
                break;
        }
    }


    /**
     * Reloads from page 1 with the current query fields, without DateCr's list clearing or request
     * cancellation; the old rows stay visible until a successful response clears and refills the
     * list.
     */
    private void refreshDate() {
        Size = 1;
        DateOne();
    }

    /**
     * Stores the five flight filters, relabels the filter button and reloads page 1. POSTING mode
     * runs it on the poster's thread, and it updates views, so it needs to be posted from the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventAOHAir eventAOHAir) {
        AirTime = eventAOHAir.getAirTime();
        Airhansi = eventAOHAir.getAirHansi();
        Aircanwei = eventAOHAir.getAirCangwei();
        AirGo = eventAOHAir.getAirGo();
        AirTo = eventAOHAir.getAirTo();
        LogUtils.e(AirTime, Airhansi, Aircanwei, AirGo, AirTo);
        // All five empty means no flight filter: default label in C4. Otherwise the label is the
        // five strings joined with the final character dropped; parts joining to "abc" show "ab".
        if (eventAOHAir.getAirTime().equals("") && eventAOHAir.getAirHansi().equals("") && eventAOHAir.getAirCangwei().equals("") && eventAOHAir.getAirGo().equals("") && eventAOHAir.getAirTo().equals("")) {
            shaixuanTv.setTextColor(getResources().getColor(R.color.C4));
            shaixuanTv.setText("机票筛选");
        } else {
            shaixuanTv.setTextColor(getResources().getColor(R.color.LanSe));
            shaixuanTv.setText((AirTime + Airhansi + Aircanwei + AirGo + AirTo).substring(0, (AirTime + Airhansi + Aircanwei + AirGo + AirTo).length() - 1));
        }
        refreshDate();
    }

    /**
     * Stores the star and price filters and reloads page 1. Any description containing the
     * unrestricted/unrestricted marker restores the default label; anything else is shown in the
     * highlight colour. Clear posts such an event, so this handler also runs during Clear.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventAOHHotel eventAOHHotel) {
        HotelStarP = eventAOHHotel.getStar();
        pircexu = eventAOHHotel.getPrcie();
        if (eventAOHHotel.getDescribe().contains("不限/不限")) {
            priceTv.setText("星级/价格");
            priceTv.setTextColor(getResources().getColor(R.color.C3));
        } else {
            priceTv.setText(eventAOHHotel.getDescribe());
            priceTv.setTextColor(getResources().getColor(R.color.LanSe));
        }
        refreshDate();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventAOHSort eventAOHSort) {
        orderbyp = eventAOHSort.getSort();
        LogUtils.e(orderbyp);
        // "1" is the default sort, shown with the plain label; any other value shows the option
        // text from the event.
        if (eventAOHSort.getSort().equals("1")) {
            sortTv.setTextColor(getResources().getColor(R.color.C4));
            sortTv.setText("排序");
        } else {
            sortTv.setText(eventAOHSort.getText());
            sortTv.setTextColor(getResources().getColor(R.color.LanSe));
        }
        refreshDate();
    }

    /**
     * Only date picks made from this screen's date button (chose 6) apply. A new date resets the
     * page and, through Clear, every filter before reloading.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent calendarEvent) {
        if (calendarEvent.getChose() == 6) {
            aog_text_go.setText(Site.getTimes(calendarEvent.getMsg()));
            Size = 1;
            Gotime=calendarEvent.getMsg();
            Clear();
        }

    }

    /**
     * A non-empty term becomes LikeSelect and is shown in the search box; an empty one clears
     * both. SearchSeek returns to 0 either way before the reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(HotelListsEventi searchEventI) {
        if (!TextUtils.isEmpty(searchEventI.getMsg())) {
            aog_go_grogsearch.setTextClearable(searchEventI.getMsg());
            LikeSelect = searchEventI.getMsg();
        } else {
            aog_go_grogsearch.setTextClearable("");
            aog_go_grogsearch.setText("输入搜索条件");
            LikeSelect = "";
        }
        QTCApplication.newInstance().SearchSeek = 0;
        refreshDate();
    }

    /**
     * Shows the event's count on a badge over the shopping layout; bindTarget is called again on
     * each event with the same target.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(ShopPostEvent event) {
        qb1.setBadgeBackgroundColor(getResources().getColor(R.color.C1));
        qb1.bindTarget(aog_go_shoplyout);
        qb1.setBadgeNumber(event.getNmber());

    }
    /**
     * Resets the search text, every filter and sort value and their labels, empties the whole
     * ACache, and starts over with DateCr.
     */
    private void Clear(){
        aog_go_grogsearch.setTextClearable("");
        aog_go_grogsearch.setText("输入搜索条件");
        LikeSelect = "";
        f5=false;
        aCache.clear();
        orderbyp = "1";
        HotelStarP = "";
        pircexu = "";
        AirTime = "";
        Airhansi = "";
        Aircanwei = "";
        AirGo = "";
        AirTo = "";
        shaixuanTv.setTextColor(getResources().getColor(R.color.C3));
        shaixuanTv.setText("机票筛选");
        priceTv.setText("价格/星级");
        priceTv.setTextColor(getResources().getColor(R.color.C3));
        sortTv.setTextColor(getResources().getColor(R.color.C3));
        sortTv.setText("排序");
        // This activity's own EventAOHHotel subscriber receives the post synchronously: it stores
        // the event's star and price values, replaces the price label set just above with its
        // default text and calls refreshDate; DateCr below then cancels that request and sends its
        // own.
        EventBus.getDefault().post(new EventAOHHotel("", "", "不限/不限"));
        gettitles.clear();
        aogAdapter.notifyDataSetChanged();
        // The empty view set here is replaced right away by getFailView(null) inside DateCr.
        aogAdapter.setEmptyView(R.layout.view_null, refreshLayout);
        DateCr();
    }



}
