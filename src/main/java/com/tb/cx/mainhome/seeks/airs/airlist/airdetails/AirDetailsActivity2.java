/*
 * Shows one flight's fare rows and lets the user choose a row, add it to the cart, book it, or
 * open its change rules. onCreate reads the FlightData extra and uses BackTime to decide between
 * one-way and round-trip. It then binds the views and requests details through Date or DateBack.
 * Their success callbacks fill the header cards and store every row in airDetailsLists.
 * setListData copies either all rows or only first/business-class rows into list, which the active
 * RecyclerView adapter displays, so click positions index list. Row clicks call DateAddShop or
 * PriceDate depending on the application-wide Change value, and EventBus brings cart-count updates
 * in and sends result events out.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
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
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.tb.cx.mainhome.seek.airorgrog.bean.price.GrogPirce;
import com.tb.cx.mainhome.seeks.air_or_hotle.bean.ChangeAirData;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean.AirBackDetailsHead;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean.AirDetailsData;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean.AirDetailsHead;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean.AirDetailsList;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean.AirbackResult;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.AirEndorsePopup;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.tool.json.AirJson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 航班详情
 */
public class AirDetailsActivity2 extends BaseAppCompatActivity {
    /**
     * Badge drawn over the cart button. It is bound to its target and given a number only in
     * onMessage, so nothing shows until a ShopPostEvent arrives.
     */
    private QBadgeView shop_qb;
    private TextView air_details_hangSiOne, air_details_TimeOneGo, air_details_portOneGo, air_details_TimeOneTo, air_details_portOneTo;
    private TextView air_details_hangSiTwo, air_details_TimeTwoGo, air_details_portTwoGo, air_details_TimeTwoTo, air_details_portTwoTo;
    private TextView air_details_describeOne, air_details_describeTwo;
    private LinearLayout air_details2_ShopCar;
    private ImageView air_details_ivOne, air_details_ivTwo;
    private TabLayout air_details_TabLayout;
    private ViewPager viewPager, air_details_ViewPager;
    private MyPagerAdapter mAdapter;
    /**
     * One plain Fragment per tab title, created in initView. The pager only exists so the
     * TabLayout gets its two tabs; the fare rows themselves live in the RecyclerView below it.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Tab titles "All" and "First/Business class". Index 1 is the premium filter: initData selects
     * it with setCurrentItem(1), and the tab listener treats any position other than 0 as premium.
     * MyPagerAdapter.getCount returns 2 to match this array.
     */
    private final String[] mTitles = {
            "全部", "头等舱/商务舱"
    };
    private RecyclerView air_details_RecyclerView;
    /**
     * Shared Intent field: it first holds the launching intent, and each navigation (cart, login,
     * reservation) later overwrites it.
     */
    private Intent intent;
    /**
     * initData creates only one of these two adapters, chosen by isOneWay, and the other stays
     * null. Any code that notifies an adapter has to branch on isOneWay, as setListData does.
     */
    private AirBackWayDetailsAdapter backWayAdapter;
    private AirOneWayDetailsAdapter oneWayAdapter;
    /**
     * Rows currently shown. initData hands this same instance to whichever adapter it creates, so
     * setListData changes it with clear and addAll. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<AirDetailsList> list;
    /**
     * isOneWay is true when FlightData.BackTime is empty; it selects the adapter, the request, the
     * header layout and the cart parameters. isTouDengCang is true while only first/business-class
     * rows should be listed.
     */
    private boolean isOneWay, isTouDengCang;
    /**
     * Search result passed in by the previous screen. It feeds every request here, and the
     * change-rule clicks write fare, seat and three-letter city codes into it before handing it to
     * AirEndorsePopup.
     */
    private FlightData flightData;
    /**
     * Optional extra that only PriceDate reads. It must be present whenever Change is 1 and the
     * one-way choose button is tapped, because PriceDate dereferences it without a check.
     */
    private ChangeAirData changeAirData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_details2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this); //添加当前Activity
        // Order matters here. beforView must run first because initData reads isOneWay and
        // flightData. initView must come before initData, which sets the pager page and the
        // RecyclerView adapter. setClick comes last, so the tab selected inside initData does not
        // reach the tab listener.
        beforView();
        initView();
        initData();
        setClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新购物车数量
        if (QTCApplication.newInstance().Change == 0) {
            Site.getShopNuber();
        }
    }

    /**
     * The "User" preferences. A non-empty "UserName" entry is treated as logged in by the click
     * handler and is sent as UserAccount in DateAddShop.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Reads the extras and subscribes to EventBus before the views exist. The register call here
     * pairs with the unregister in onDestroy.
     */
    private void beforView() {
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        EventBus.getDefault().register(this);//注册订阅者对象
        intent = getIntent();
        shop_qb = new QBadgeView(this);
        // ChangeAirData may be missing and stays null then. FlightData is a required extra,
        // because flightData is dereferenced just below.
        changeAirData = (ChangeAirData) intent.getSerializableExtra("ChangeAirData");
        flightData = (FlightData) intent.getSerializableExtra("FlightData");
        LogUtils.e(flightData);
        //判定是单程还是往返
        if (TextUtils.isEmpty(flightData.BackTime)) {
            isOneWay = true;
        } else {
            isOneWay = false;
        }
        isShowBacking();
        getToolbarTitle().setText(flightData.SCity + "—" + flightData.ECity);
    }

    private void initView() {
        air_details_hangSiOne = (TextView) findViewById(R.id.air_details_hangSiOne);
        air_details_TimeOneGo = (TextView) findViewById(R.id.air_details_TimeOneGo);
        air_details_portOneGo = (TextView) findViewById(R.id.air_details_portOneGo);
        air_details_TimeOneTo = (TextView) findViewById(R.id.air_details_TimeOneTo);
        air_details_portOneTo = (TextView) findViewById(R.id.air_details_portOneTo);
        air_details_describeOne = (TextView) findViewById(R.id.air_details_describeOne);
//--------------------------------------------------------------------------------------------------
        air_details_hangSiTwo = (TextView) findViewById(R.id.air_details_hangSiTwo);
        air_details_TimeTwoGo = (TextView) findViewById(R.id.air_details_TimeTwoGo);
        air_details_portTwoGo = (TextView) findViewById(R.id.air_details_portTwoGo);
        air_details_TimeTwoTo = (TextView) findViewById(R.id.air_details_TimeTwoTo);
        air_details_portTwoTo = (TextView) findViewById(R.id.air_details_portTwoTo);
        air_details_describeTwo = (TextView) findViewById(R.id.air_details_describeTwo);
//-------------------------------------------------------------------------------------------------
        air_details2_ShopCar = (LinearLayout) findViewById(R.id.air_details2_ShopCar);
        air_details_ivOne = (ImageView) findViewById(R.id.air_details_ivOne);
        air_details_ivTwo = (ImageView) findViewById(R.id.air_details_ivTwo);
        air_details_TabLayout = (TabLayout) findViewById(R.id.air_details_TabLayout);
        air_details_RecyclerView = (RecyclerView) findViewById(R.id.air_details_RecyclerView);
        air_details_ViewPager = (ViewPager) findViewById(R.id.air_details_ViewPager);
        // Fills mFragments with one entry per title, giving MyPagerAdapter.getItem the two entries
        // it indexes.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(new Fragment());
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        air_details_ViewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and the pager page in step. initData relies on this when it moves the pager to page
        // 1.
        air_details_TabLayout.setupWithViewPager(air_details_ViewPager);
        // Any non-zero Change hides the cart button, so the cart is reachable from this page only
        // when Change is 0.
        if (QTCApplication.newInstance().Change != 0) {
            air_details2_ShopCar.setVisibility(View.GONE);
        } else {
            air_details2_ShopCar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every row from the last successful response, unfiltered. It stays null until then, which is
     * why the tab listener checks it before calling setListData.
     */
    private List<AirDetailsList> airDetailsLists;

    private void initData() {
        list = new ArrayList<>();
        // Change 1 or 6 switches the one-way adapter into its change mode, but only Change 6 does
        // so for the round-trip adapter. This matches the click handler, where round-trip choose
        // acts only when Change is 6.
        if (isOneWay) {
            oneWayAdapter = new AirOneWayDetailsAdapter(R.layout.item_air_details_one_way, list);
            if (QTCApplication.newInstance().Change == 1 || QTCApplication.newInstance().Change == 6) {
                oneWayAdapter.setChange(true);
            }
            air_details_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
            air_details_RecyclerView.setAdapter(oneWayAdapter);
        } else {
            backWayAdapter = new AirBackWayDetailsAdapter(R.layout.item_air_details_back_way, list);
            if (QTCApplication.newInstance().Change == 6) {
                backWayAdapter.setChange(true);
            }
            air_details_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
            air_details_RecyclerView.setAdapter(backWayAdapter);
        }
        if (isOneWay) {
            // The one-way premium test is negative: a cabin text that contains neither "经济"
            // (economy) nor "不限" (any) opens on the premium tab. For example, "头等舱" opens premium,
            // while "经济舱" or "不限" opens All.
            if (!flightData.Cangwei.contains("经济") && !flightData.Cangwei.contains("不限")) {
                isTouDengCang = true;
                // Selecting page 1 also selects the second tab through setupWithViewPager. The tab
                // listener is not registered yet, so isTouDengCang has to be set directly.
                air_details_ViewPager.setCurrentItem(1);
            } else {
                isTouDengCang = false;
            }
            // The detail request starts only after isTouDengCang is settled, so the first
            // setListData after the response already uses the right filter.
            Date();
        } else {
            // For a round trip, the premium tab opens only if either leg's cabin contains "头等"
            // (first). For example, "商务舱" on both legs still opens on All.
            if (flightData.Cangwei.contains("头等") || flightData.CangweiBack.contains("头等")) {
                isTouDengCang = true;
                air_details_ViewPager.setCurrentItem(1);
            } else {
                isTouDengCang = false;
            }
            DateBack();
        }
    }

    private void setClick() {
        air_details2_ShopCar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirDetailsActivity2.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // One listener serves the buttons of both row layouts, told apart by view id. position
        // refers to list, the filtered rows, so list.get(position) is the row the user actually
        // sees.
        air_details_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Choose button: Change 1 reprices the pairing through PriceDate, and Change 6
                    // replaces the cart item through DateAddShop with typee "1". Any other Change
                    // value does nothing.
                    case R.id.OneWay_details_chose:
                        if (QTCApplication.newInstance().Change == 1) {
                            PriceDate(position);
                        }
                        if (QTCApplication.newInstance().Change == 6) {
                            DateAddShop(position, "1", sharedPreferences.getString("UserName", ""));
                        }
                        break;
                    // Add-to-cart and book both need a stored UserName; without one the login
                    // screen opens and no request is sent. The typee value picks DateAddShop's
                    // success path: "1" updates the cart, "2" opens ReservationActivity.
                    case R.id.OneWay_details_addShop:
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(position, "1", sharedPreferences.getString("UserName", ""));
                        } else {
                            intent = new Intent(AirDetailsActivity2.this, LonginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.OneWay_details_reservationLayout:
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(position, "2", sharedPreferences.getString("UserName", ""));
                        } else {
                            intent = new Intent(AirDetailsActivity2.this, LonginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    // Prepares flightData for the change-rule popup using the price as text, the
                    // seat code, and the codes split from goandtocity. For example, "PEK-SHA"
                    // gives PEK and SHA, while any split that does not give two parts keeps the
                    // earlier codes. airDetailsHead exists only after Date has succeeded.
                    case R.id.OneWay_details_sandn:
                        flightData.CanweiValue = list.get(position).Fare + "";
                        String[] arr = airDetailsHead.goandtocity.split("-");
                        if (arr.length == 2) {
                            flightData.SCitThreeWord = arr[0];
                            flightData.ECityThreeWord = arr[1];
                        }
                        flightData.Seat = list.get(position).Seatl;
                        AirEndorsePopup popup = new AirEndorsePopup(AirDetailsActivity2.this, flightData);
                        popup.showPopupWindow();
                        break;
                    // Round-trip choose acts only when Change is 6, and then replaces the item
                    // like the one-way path.
                    case R.id.backWay_details_chose:
                        if (QTCApplication.newInstance().Change == 6) {
                            DateAddShop(position, "1", sharedPreferences.getString("UserName", ""));
                        }
                        break;
                    case R.id.backWay_details_addShop:
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(position, "1", sharedPreferences.getString("UserName", ""));
                        } else {
                            intent = new Intent(AirDetailsActivity2.this, LonginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.backWay_details_reservationLayout:
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(position, "2", sharedPreferences.getString("UserName", ""));
                        } else {
                            intent = new Intent(AirDetailsActivity2.this, LonginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    // Works like the one-way case but fills both legs' fare and seat. The
                    // three-letter codes come from the outbound header, backDetailsHead.
                    case R.id.backWay_details_sandn:
                        flightData.CanweiValue = list.get(position).Fare + "";               //价格
                        flightData.CanweiValue2 = list.get(position).Fare2 + "";
                        flightData.Seat = list.get(position).Seatl;
                        flightData.Seat2 = list.get(position).Seatl2;
                        String[] arr2 = backDetailsHead.goandtocity.split("-");
                        if (arr2.length == 2) {
                            flightData.SCitThreeWord = arr2[0];
                            flightData.ECityThreeWord = arr2[1];
                        }
                        AirEndorsePopup popupback = new AirEndorsePopup(AirDetailsActivity2.this, flightData);
                        popupback.showPopupWindow();
                        break;
                }
            }
        });
        air_details_TabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignored until a response has filled airDetailsLists. After that, tab 0 shows all
                // rows and any other tab shows the premium subset, rebuilt through setListData.
                if (airDetailsLists != null) {
                    if (air_details_TabLayout.getSelectedTabPosition() == 0) {
                        isTouDengCang = false;
                    } else {
                        isTouDengCang = true;
                    }
                    setListData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Requests the one-way details. isHome chooses type "5" or "34", and typee is always 0. The
     * success handler stores the rows and the first header, then calls setData.
     */
    private void Date() {
        HttpParams params = new HttpParams();
        if (flightData.isHome) {
            params.put("type", "5", new boolean[0]);
        } else {
            params.put("type", "34", new boolean[0]);
        }
        params.put("time", flightData.GoTime, new boolean[0]);
        params.put("GoCity", flightData.SCity, new boolean[0]);
        params.put("ToCity", flightData.ECity, new boolean[0]);
        params.put("AirCo", flightData.AirCo, new boolean[0]);
        params.put("CityIdGo", flightData.SCityID, new boolean[0]);
        params.put("AreaIDGo", flightData.AreaIDGo, new boolean[0]);
        params.put("CityIdTo", flightData.ECityID, new boolean[0]);
        params.put("AreaIDTo", flightData.AreaIDTo, new boolean[0]);
        params.put("typee", 0, new boolean[0]);
        params.put("FlightNo", flightData.FlightNo, new boolean[0]);
        // NO_CACHE with cacheTime 0 forces a fresh server answer on each visit. tag(this) lets
        // onDestroy cancel the request.
        OkGo.<UserAppResponse<AirDetailsData>>post(Site.AirDetails).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AirDetailsData>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AirDetailsData> appResponse, Call call, Response response) {
                        LogUtils.e(appResponse);
                        // The scroll container is made visible only here and in DateBack's success
                        // handler, so a failed request leaves the body as the layout declares it.
                        findViewById(R.id.ai_details2_scroll).setVisibility(View.VISIBLE);
                        airDetailsLists = appResponse.getAllcalist().All;
                        // The header is the first More entry. The one-way click, cart, JSON and
                        // repricing paths all read airDetailsHead, so they depend on this request
                        // having succeeded.
                        airDetailsHead = appResponse.getAllcalist().More.get(0);
                        setData(appResponse.getAllcalist());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        // Only an IllegalStateException shows the "no matching flight found"
                        // toast. Other failures are left to DialogCallback's own onError.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort("没有查找到相应航班信息");
                        }
                    }
                });
    }


    /**
     * Header of the one-way flight: times, airports, terminals, stop, carrier, image and route
     * codes. Only Date's success handler sets it.
     */
    private AirDetailsHead airDetailsHead;

    /**
     * Requests the round-trip details with type "41". It sends both dates, the shared city and
     * area ids, and each leg's airline and flight number (AirCo/FlightNo outbound,
     * backAirCo/backFlightNo return).
     */
    private void DateBack() {
        HttpParams params = new HttpParams();
        params.put("type", "41", new boolean[0]);
        params.put("totime", flightData.BackTime, new boolean[0]);
        params.put("time", flightData.GoTime, new boolean[0]);
        params.put("GoCity", flightData.SCity, new boolean[0]);
        params.put("ToCity", flightData.ECity, new boolean[0]);
        params.put("CityIDGo", flightData.SCityID, new boolean[0]);
        params.put("AreaIDGo", flightData.AreaIDGo, new boolean[0]);
        params.put("CityIDTo", flightData.ECityID, new boolean[0]);
        params.put("AreaIDTo", flightData.AreaIDTo, new boolean[0]);
        params.put("AirCo", flightData.AirCo, new boolean[0]);
        params.put("FlightNo", flightData.FlightNo, new boolean[0]);
        params.put("backAirCo", flightData.AirCo2, new boolean[0]);
        params.put("backFlightNo", flightData.FlightNo2, new boolean[0]);
        params.put("typee", 0, new boolean[0]);
        OkGo.<UserAppResponse<AirbackResult>>post(Site.AirDetails).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AirbackResult>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AirbackResult> appResponse, Call call, Response response) {
                        LogUtils.e(appResponse);
                        findViewById(R.id.ai_details2_scroll).setVisibility(View.VISIBLE);
                        // More entry 0 is the outbound header and entry 1 is the return header.
                        // The response therefore needs at least two More entries for these reads.
                        backDetailsHead = appResponse.getAllcalist().More.get(0);
                        backDetailsHead2 = appResponse.getAllcalist().More.get(1);
                        setDataBack(appResponse.getAllcalist());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort("没有查找到相应航班信息");
                        }
                    }
                });
    }

    /**
     * backDetailsHead describes the outbound leg and backDetailsHead2 the return leg. Only
     * DateBack sets them, and the round-trip click, cart and JSON paths read them.
     */
    private AirBackDetailsHead backDetailsHead, backDetailsHead2;

    /**
     * Fills the one-way header only when More has exactly one entry, hiding the second flight
     * card. setListData runs whenever More is not null, so the rows update even if the header was
     * skipped.
     */
    private void setData(AirDetailsData airDetailsData) {
        if (airDetailsData.More != null) {
            if (airDetailsData.More.size() == 1) {
                findViewById(R.id.air_details_layout2).setVisibility(View.GONE);
                // StopStatus 1 shows the stop city and hides the plane icon; any other value hides
                // the stop line and shows the plane.
                if (airDetailsHead.StopStatus == 1) {
                    findViewById(R.id.air_details_stopLayoutOne).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) findViewById(R.id.air_details_stopCityOne);
                    textView.setText(airDetailsHead.StopCityName);
                    findViewById(R.id.air_details_planeOne).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.air_details_stopLayoutOne).setVisibility(View.GONE);
                    findViewById(R.id.air_details_planeOne).setVisibility(View.VISIBLE);
                }
                air_details_hangSiOne.setText(airDetailsHead.AirCoandNum);
                air_details_TimeOneGo.setText(airDetailsHead.Take);
                // Removes "国际" from the airport name before appending the terminal. For example,
                // "浦东国际机场" plus "T2" becomes "浦东机场T2".
                air_details_portOneGo.setText(airDetailsHead.Airport.replace("国际", "") + airDetailsHead.STerminal);
                air_details_TimeOneTo.setText(airDetailsHead.Arrive);
                air_details_portOneTo.setText(airDetailsHead.AirportTo.replace("国际", "") + airDetailsHead.ETerminal);
                air_details_describeOne.setText(airDetailsHead.Punctuality);
                Glide.with(this)
                        .load(airDetailsHead.AirImg)
                        .into(air_details_ivOne);
                // IsCarrier 0 hides the operating-carrier line; any other value shows it with
                // ActualAir.
                if (airDetailsHead.IsCarrier == 0) {
                    findViewById(R.id.air_details_carrierLayoutOne).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.air_details_carrierLayoutOne).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) findViewById(R.id.air_details_carrierOne);
                    textView.setText(airDetailsHead.ActualAir);
                }
            }
            setListData();
            oneWayAdapter.notifyDataSetChanged();
        }
    }

    private void setDataBack(AirbackResult airbackResult) {
        if (airbackResult.More != null) {
            // Builds one combined row per index, pairing outbound fields (no suffix) with return
            // fields (suffix 2). The loop runs to Price.size(), so GoAir and BackAir need at least
            // as many entries. For example, with three prices, rows 0 to 2 take GoAir[0..2] and
            // BackAir[0..2] of the first AirBtw entry.
            airDetailsLists = new ArrayList<>();
            for (int i = 0; i < airbackResult.AirBtw.get(0).Price.size(); i++) {
                AirDetailsList bean = new AirDetailsList();
                bean.PoicyStandard = airbackResult.AirBtw.get(0).GoAir.get(i).PoicyStandard;
                bean.Type = airbackResult.AirBtw.get(0).GoAir.get(i).Type;
                bean.SeatLevel = airbackResult.AirBtw.get(0).GoAir.get(i).SeatLevel;
                bean.SeatFare = airbackResult.AirBtw.get(0).GoAir.get(i).SeatFare;
                bean.Fare = airbackResult.AirBtw.get(0).GoAir.get(i).Fare;
                bean.FareYouHui = airbackResult.AirBtw.get(0).GoAir.get(i).FareYouHui;
                bean.SeatNum = airbackResult.AirBtw.get(0).GoAir.get(i).SeatNum;
                bean.SeatNumber = airbackResult.AirBtw.get(0).GoAir.get(i).SeatNumber;
                bean.SandN = airbackResult.AirBtw.get(0).GoAir.get(i).SandN;
                bean.Ruleid = airbackResult.AirBtw.get(0).GoAir.get(i).Ruleid;
                bean.ShopInfo = airbackResult.AirBtw.get(0).GoAir.get(i).ShopInfo;
                bean.Seatl = airbackResult.AirBtw.get(0).GoAir.get(i).Seatl;
                bean.xuanzhe = airbackResult.AirBtw.get(0).GoAir.get(i).xuanzhe;
                bean.PlyID = airbackResult.AirBtw.get(0).GoAir.get(i).PlyID;
                bean.Rebate = airbackResult.AirBtw.get(0).GoAir.get(i).Rebate;
                bean.PolicyStand = airbackResult.AirBtw.get(0).GoAir.get(i).PolicyStand;
                bean.PlyAdder = airbackResult.AirBtw.get(0).GoAir.get(i).PlyAdder;
                bean.Discount = airbackResult.AirBtw.get(0).GoAir.get(i).Discount;
                bean.DiscountS = airbackResult.AirBtw.get(0).GoAir.get(i).DiscountS;
                bean.jj = airbackResult.AirBtw.get(0).GoAir.get(i).jj;
                bean.ry = airbackResult.AirBtw.get(0).GoAir.get(i).ry;
                bean.AirDisVal = airbackResult.AirBtw.get(0).GoAir.get(i).AirDisVal;
                bean.PlyInfo = airbackResult.AirBtw.get(0).GoAir.get(i).PlyInfo;
                bean.NuminSeat = airbackResult.AirBtw.get(0).GoAir.get(i).NuminSeat;

                // Price comes from the parallel Price list; it is the one field not copied from
                // either leg.
                bean.price = airbackResult.AirBtw.get(0).Price.get(i).price;

                //------------------------第二段
                bean.PoicyStandard2 = airbackResult.AirBtw.get(0).BackAir.get(i).PoicyStandard;
                bean.Type2 = airbackResult.AirBtw.get(0).BackAir.get(i).Type;
                bean.SeatLevel2 = airbackResult.AirBtw.get(0).BackAir.get(i).SeatLevel;
                bean.SeatFare2 = airbackResult.AirBtw.get(0).BackAir.get(i).SeatFare;
                bean.Fare2 = airbackResult.AirBtw.get(0).BackAir.get(i).Fare;
                bean.FareYouHui2 = airbackResult.AirBtw.get(0).BackAir.get(i).FareYouHui;
                bean.SeatNum2 = airbackResult.AirBtw.get(0).BackAir.get(i).SeatNum;
                bean.SeatNumber2 = airbackResult.AirBtw.get(0).BackAir.get(i).SeatNumber;
                bean.SandN2 = airbackResult.AirBtw.get(0).BackAir.get(i).SandN;
                bean.Ruleid2 = airbackResult.AirBtw.get(0).BackAir.get(i).Ruleid;
                bean.ShopInfo2 = airbackResult.AirBtw.get(0).BackAir.get(i).ShopInfo;
                bean.Seatl2 = airbackResult.AirBtw.get(0).BackAir.get(i).Seatl;
                bean.xuanzhe2 = airbackResult.AirBtw.get(0).BackAir.get(i).xuanzhe;
                bean.PlyID2 = airbackResult.AirBtw.get(0).BackAir.get(i).PlyID;
                bean.Rebate2 = airbackResult.AirBtw.get(0).BackAir.get(i).Rebate;
                bean.PolicyStand2 = airbackResult.AirBtw.get(0).BackAir.get(i).PolicyStand;
                bean.PlyAdder2 = airbackResult.AirBtw.get(0).BackAir.get(i).PlyAdder;
                bean.Discount2 = airbackResult.AirBtw.get(0).BackAir.get(i).Discount;
                bean.DiscountS2 = airbackResult.AirBtw.get(0).BackAir.get(i).DiscountS;
                bean.jj2 = airbackResult.AirBtw.get(0).BackAir.get(i).jj;
                bean.ry2 = airbackResult.AirBtw.get(0).BackAir.get(i).ry;
                bean.AirDisVal2 = airbackResult.AirBtw.get(0).BackAir.get(i).AirDisVal;
                bean.PlyInfo2 = airbackResult.AirBtw.get(0).BackAir.get(i).PlyInfo;
                bean.NuminSeat2 = airbackResult.AirBtw.get(0).BackAir.get(i).NuminSeat;
                airDetailsLists.add(bean);
            }
            // The two header cards are filled only when More has exactly two entries. Otherwise
            // only the row list below is refreshed.
            if (airbackResult.More.size() == 2) {
                findViewById(R.id.air_details_layout2).setVisibility(View.VISIBLE);
                if (backDetailsHead.StopStatus == 1) {
                    findViewById(R.id.air_details_stopLayoutOne).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) findViewById(R.id.air_details_stopCityOne);
                    textView.setText(backDetailsHead.StopCityName);
                    findViewById(R.id.air_details_planeOne).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.air_details_stopLayoutOne).setVisibility(View.GONE);
                    findViewById(R.id.air_details_planeOne).setVisibility(View.VISIBLE);
                }
                if (backDetailsHead2.StopStatus == 1) {
                    findViewById(R.id.air_details_stopLayoutTwo).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) findViewById(R.id.air_details_stopCityTwo);
                    textView.setText(backDetailsHead2.StopCityName);
                    findViewById(R.id.air_details_planeTwo).setVisibility(View.GONE);
                }else {
                    findViewById(R.id.air_details_stopLayoutTwo).setVisibility(View.GONE);
                    findViewById(R.id.air_details_planeTwo).setVisibility(View.VISIBLE);
                }
                air_details_hangSiOne.setText(backDetailsHead.AirCoandNum);
                air_details_TimeOneGo.setText(backDetailsHead.Take);
                air_details_portOneGo.setText(backDetailsHead.Airport.replace("国际", "") + backDetailsHead.STerminal);
                air_details_TimeOneTo.setText(backDetailsHead.Arrive);
                air_details_portOneTo.setText(backDetailsHead.AirportTo.replace("国际", "") + backDetailsHead.ETerminal);
                air_details_describeOne.setText(backDetailsHead.Punctuality);
                if (backDetailsHead.IsCarrier == 0) {
                    findViewById(R.id.air_details_carrierLayoutOne).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.air_details_carrierLayoutOne).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) findViewById(R.id.air_details_carrierOne);
                    textView.setText(backDetailsHead.ActualAir);
                }
                // The outbound image is read from More.get(0), the same entry that was stored as
                // backDetailsHead.
                Glide.with(this)
                        .load(airbackResult.More.get(0).AirImg)
                        .into(air_details_ivOne);

                if (backDetailsHead2.IsCarrier == 0) {
                    findViewById(R.id.air_details_carrierLayoutBack).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.air_details_carrierLayoutBack).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) findViewById(R.id.air_details_carrierBack);
                    textView.setText(backDetailsHead2.ActualAir);
                }

                air_details_hangSiTwo.setText(backDetailsHead2.AirCoandNum);
                air_details_TimeTwoGo.setText(backDetailsHead2.Take);
                air_details_portTwoGo.setText(backDetailsHead2.Airport.replace("国际", "") + backDetailsHead2.STerminal);
                air_details_TimeTwoTo.setText(backDetailsHead2.Arrive);
                air_details_portTwoTo.setText(backDetailsHead2.AirportTo.replace("国际", "") + backDetailsHead2.ETerminal);
                air_details_describeTwo.setText(backDetailsHead2.Punctuality);
                Glide.with(this)
                        .load(backDetailsHead2.AirImg)
                        .into(air_details_ivTwo);
            }
            setListData();
            backWayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds list from airDetailsLists for the current tab and notifies the active adapter.
     * Callers must have loaded airDetailsLists first, because it is dereferenced without a check.
     */
    private void setListData() {
        if (isTouDengCang) {
            list.clear();
            if (isOneWay) {
                for (int i = 0; i < airDetailsLists.size(); i++) {
                    // One-way rows match only the exact names "头等舱" or "商务舱". Round-trip rows
                    // match the substrings "头等" or "商务" on either leg, so a row that is economy
                    // out and first back is kept.
                    if (airDetailsLists.get(i).SeatLevel.equals("头等舱") || airDetailsLists.get(i).SeatLevel.equals("商务舱")) {
                        list.add(airDetailsLists.get(i));
                    }
                }
            } else {
                for (int i = 0; i < airDetailsLists.size(); i++) {
                    if (airDetailsLists.get(i).SeatLevel.contains("头等") || airDetailsLists.get(i).SeatLevel.contains("商务") || airDetailsLists.get(i).SeatLevel2.contains("头等") || airDetailsLists.get(i).SeatLevel2.contains("商务")) {
                        list.add(airDetailsLists.get(i));
                    }
                }

            }

        } else {
            list.clear();
            list.addAll(airDetailsLists);
        }
        if (isOneWay) {
            oneWayAdapter.notifyDataSetChanged();
        } else {
            backWayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts row i of list to the cart endpoint. type becomes typee and chooses the success path,
     * and name is the account. One-way sends type "11"; round-trip sends "43" with the outbound
     * fields plus "...two" return fields. Under Change 6 it also sends the existing shop ids so
     * the item is replaced.
     */
    private void DateAddShop(final int i, final String type, String name) {
        HttpParams params = new HttpParams();
        params.put("UserAccount", name, new boolean[0]);
        if (isOneWay) {
            if (QTCApplication.newInstance().Change == 6) {
                params.put("shopid", flightData.shopid, new boolean[0]);
            }
            params.put("type", "11", new boolean[0]);
            params.put("RuleId", list.get(i).Ruleid, new boolean[0]);
            params.put("PlyID", list.get(i).PlyID, new boolean[0]);
            LogUtils.e("PlyID " + list.get(i).PlyID);
            params.put("Airprice", list.get(i).SeatFare, new boolean[0]);            //机票价格
            // One-way takes HoteCity from the header. Round-trip uses flightData.SCity for the
            // outbound leg and ECity for the return leg.
            params.put("HoteCity", airDetailsHead.HoteCity, new boolean[0]);
            params.put("goandtocity", airDetailsHead.goandtocity, new boolean[0]);
            params.put("typee", type, new boolean[0]);
            params.put("PlyInfo", list.get(i).PlyInfo, new boolean[0]);
            // ShopInfo is the JSON text built by mAirJson. The round-trip branch sends one such
            // string per leg.
            params.put("ShopInfo", mAirJson(i), new boolean[0]);
            // StopInfo packs five stop fields, each followed by "|". For example, id 1, city 武汉,
            // arrival 10:00, departure 11:00 and duration 1h give "1|武汉|10:00|11:00|1h|". A flight
            // without a stop sends an empty string.
            if (airDetailsHead.StopStatus == 1) {
                params.put("StopInfo", airDetailsHead.StopCityId + "|" + airDetailsHead.StopCityName + "|" + airDetailsHead.StopArriveTime + "|" + airDetailsHead.StopDeparTime + "|" + airDetailsHead.StopTime + "|", new boolean[0]);
            } else {
                params.put("StopInfo", "", new boolean[0]);
            }
        } else {
            if (QTCApplication.newInstance().Change == 6) {
                params.put("shopid", flightData.shopid, new boolean[0]);
                params.put("shopidtwo", flightData.shopidtwo, new boolean[0]);
            }
            params.put("type", "43", new boolean[0]);             //去程
            params.put("RuleId", list.get(i).Ruleid, new boolean[0]);
            params.put("PlyID", list.get(i).PlyID, new boolean[0]);
            params.put("Airprice", list.get(i).SeatFare, new boolean[0]);
            params.put("HoteCity", flightData.SCity, new boolean[0]);
            params.put("goandtocity", backDetailsHead.goandtocity, new boolean[0]);
            params.put("typee", type, new boolean[0]);
            params.put("PlyInfo", list.get(i).PlyInfo, new boolean[0]);
            params.put("ShopInfo", mAirBackJson1(i), new boolean[0]);
            //回程
            params.put("Airpricetwo", list.get(i).SeatFare2, new boolean[0]);//机票价格
            params.put("HoteCitytwo", flightData.ECity, new boolean[0]);
            params.put("PlyIDtwo", list.get(i).PlyID2, new boolean[0]);
            params.put("goandtocitytwo", backDetailsHead2.goandtocity, new boolean[0]);
            params.put("PlyInfotwo", list.get(i).PlyInfo2, new boolean[0]);
            params.put("ShopInfotwo", mAirBackJson2(i), new boolean[0]);

            if (backDetailsHead.StopStatus == 1) {
                params.put("StopInfo", backDetailsHead.StopCityId + "|" + backDetailsHead.StopCityName + "|" + backDetailsHead.StopArriveTime + "|" + backDetailsHead.StopDeparTime + "|" + backDetailsHead.StopTime + "|", new boolean[0]);
            } else {
                params.put("StopInfo", "", new boolean[0]);
            }
            if (backDetailsHead2.StopStatus == 1) {
                params.put("StopInfotwo", backDetailsHead2.StopCityId + "|" + backDetailsHead2.StopCityName + "|" + backDetailsHead2.StopArriveTime + "|" + backDetailsHead2.StopDeparTime + "|" + backDetailsHead2.StopTime + "|", new boolean[0]);
            } else {
                params.put("StopInfotwo", "", new boolean[0]);
            }
        }
        LogUtils.e(params);
        OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> appResponse, Call call, Response response) {
                        // The cart count is refreshed after any successful call, whichever typee
                        // was sent.
                        Site.getShopNuber();
                        LogUtils.e(appResponse);
                        // For typee "1", Change 6 posts a cart update, returns result 222 and
                        // closes with a "replaced" toast. Change 0 posts the update and shows
                        // "added". Both cases set Change back to 0, so later taps behave as in
                        // Change 0.
                        if (type.equals("1")) {
                            if (QTCApplication.newInstance().Change == 6) {
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                setResult(222);
                                finish();
                                ToasUtils.tosasCenterShort("更换成功");
                            } else if (QTCApplication.newInstance().Change == 0) {
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                ToasUtils.tosasCenterShort("添加成功");
                            }
                            QTCApplication.newInstance().Change = 0;
                        }
                        // For typee "2", the created shop id and the AirYanjia and HotelYanjia
                        // values go to ReservationActivity, and this page stays open underneath.
                        if (type.equals("2")) {
                            AOGyuding aoGyuding = new AOGyuding();
                            aoGyuding = appResponse.getAllcalist();
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            intent = new Intent(AirDetailsActivity2.this, ReservationActivity.class);
                            intent.putExtra("shopid", aoGyuding.getIdone() + "");
                            intent.putExtra("AirID", aoGyuding.getAirYanjia());
                            intent.putExtra("HotelID", aoGyuding.getHotelYanjia());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors go to Site.error with this activity as context, unlike the detail
                        // requests, which only toast on IllegalStateException.
                        Site.error(AirDetailsActivity2.this, e);
                    }
                });
    }

    /**
     * Reprices a one-way choice when Change is 1. It sends the original price, DisVal and hotel
     * rule id from changeAirData together with the row's fares and rule id as type "32". On
     * success it builds an AirDetailsEvent from airDetailsHead, row i and the returned price,
     * resets Change, posts the event and finishes with result 111.
     */
    private void PriceDate(final int i) {
        HttpParams params = new HttpParams();
        params.put("yuanPrice", changeAirData.yuanPrice, new boolean[0]);
        params.put("DisVal", changeAirData.DisVal, new boolean[0]);
        params.put("Fare", list.get(i).SeatFare, new boolean[0]);
        params.put("SeatFare", list.get(i).Fare, new boolean[0]);
        params.put("RuleIdHotle", changeAirData.HotelRoleId, new boolean[0]);
        params.put("RuleIdAir", list.get(i).Ruleid, new boolean[0]);
        params.put("type", "32", new boolean[0]);
        OkGo.<UserAppResponse<GrogPirce>>post(Site.PriceDate).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<GrogPirce>>() {
                    @Override
                    public void onSuccess(UserAppResponse<GrogPirce> PriceDate, Call call, Response response) {
                        Site.getShopNuber();
                        AirDetailsEvent airDetailsEvent = new AirDetailsEvent();
                        // Flight fields are copied from the one-way header, fare and cabin fields
                        // from the chosen row, and the combined price from the response.
                        airDetailsEvent.setAirDate(airDetailsHead.AdaptDate);
                        airDetailsEvent.setAirDepTime(airDetailsHead.Take);
                        airDetailsEvent.setAirArrTime(airDetailsHead.Arrive);
                        airDetailsEvent.setAirCode(airDetailsHead.AirNumandCo);
                        airDetailsEvent.setAirType(airDetailsHead.AirType);
                        airDetailsEvent.setHours(airDetailsHead.Houre);
                        airDetailsEvent.setArrterminal(airDetailsHead.STerminal);
                        airDetailsEvent.setDepterminal(airDetailsHead.ETerminal);
                        airDetailsEvent.setDepAirport(airDetailsHead.Airport);
                        airDetailsEvent.setArrAirport(airDetailsHead.AirportTo);
                        airDetailsEvent.setAirName(airDetailsHead.AirName);
                        airDetailsEvent.setAirCo(airDetailsHead.AirCo);
                        airDetailsEvent.setAirNum(airDetailsHead.AirNum);
                        airDetailsEvent.setCapitalPrice(list.get(i).jj + "");
                        airDetailsEvent.setFuelPrice(list.get(i).ry + "");
                        airDetailsEvent.setCabin(list.get(i).SeatLevel);
                        airDetailsEvent.setCabinCode(list.get(i).Seatl);
                        airDetailsEvent.setSeat(list.get(i).Seatl);
                        airDetailsEvent.setRebate(list.get(i).Rebate + "");
                        airDetailsEvent.setPolicyStand(String.valueOf(list.get(i).PolicyStand));
                        airDetailsEvent.setPlyAdder(list.get(i).PlyAdder);
                        airDetailsEvent.setStandPrice(String.valueOf(list.get(i).Fare));
                        airDetailsEvent.setAirprice(String.valueOf(list.get(i).SeatFare));
                        airDetailsEvent.setAirRoleId(list.get(i).Ruleid + "");
                        airDetailsEvent.setFare(list.get(i).Fare + "");
                        airDetailsEvent.setSeatFare(list.get(i).SeatFare + "");
                        airDetailsEvent.setFareYouHui(String.valueOf(list.get(i).FareYouHui));
                        airDetailsEvent.setPlyID(list.get(i).PlyID);
                        airDetailsEvent.setPirce(PriceDate.getAllcalist().getIdone());
                        airDetailsEvent.setComBoPrice(PriceDate.getAllcalist().getPrice() + "");
                        QTCApplication.newInstance().Change = 0;
                        EventBus.getDefault().post(airDetailsEvent);
                        setResult(111);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any failure shows a generic server-error toast and leaves the page open
                        // with Change unchanged.
                        ToasUtils.toasShort("服务器异常");
                    }
                });
    }

    /**
     * Serializes the one-way header and row i into an AirJson string with Gson for the ShopInfo
     * parameter. It reads airDetailsHead and list, so it is only valid after Date has succeeded.
     */
    private String mAirJson(int i) {
        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        airJson.setAirDate(airDetailsHead.AdaptDate);
        airJson.setAirDepTime(airDetailsHead.Take);
        airJson.setAirArrTime(airDetailsHead.Arrive);
        airJson.setAirCode(airDetailsHead.AirNumandCo);
        airJson.setAirType(airDetailsHead.AirType);
        airJson.setCapitalPrice(list.get(i).jj + "");
        airJson.setFuelPrice(list.get(i).ry + "");
        airJson.setChildPrice("");
        airJson.setHours(airDetailsHead.HoureS);
        airJson.setArrterminal(airDetailsHead.STerminal);
        airJson.setDepterminal(airDetailsHead.ETerminal);
        airJson.setDepAirport(airDetailsHead.Airport);
        airJson.setArrAirport(airDetailsHead.AirportTo);
        airJson.setPunctuality(airDetailsHead.Punctuality);
        airJson.setAirCoandNum(airDetailsHead.AirCoandNum);
        airJson.setIsCarrier(String.valueOf(airDetailsHead.IsCarrier));
        airJson.setCarrier(airDetailsHead.Carrier);
        airJson.setCarrierNo(airDetailsHead.CarrierNo);
        airJson.setAirImg(airDetailsHead.AirImg);
        airJson.setIsAirFood("");
        airJson.setCabin(list.get(i).SeatLevel);
        airJson.setCabinCode(list.get(i).Seatl);
        airJson.setCityIDGo(flightData.SCityID);
        airJson.setCityIDTo(flightData.ECityID);
        airJson.setAreaIDGo(flightData.AreaIDGo);
        airJson.setAreaIDTo(flightData.AreaIDTo);
        airJson.setActualPrice(airDetailsHead.IsActualPrice + "");
        // Rebate is written only when it is non-zero, so a zero rebate leaves AirJson's own
        // default. Child price and food flag are always sent as empty strings.
        if (list.get(i).Rebate != 0) {
            if (String.valueOf(list.get(i).Rebate).equals("null") || String.valueOf(list.get(i).Rebate).equals("")) {
                airJson.setRebate("0");
            } else {
                airJson.setRebate(String.valueOf(list.get(i).Rebate));
            }
        }
        airJson.setPolicyStand(list.get(i).PolicyStand + "");
        airJson.setPlyAdder(airDetailsHead.BelongAcount);
        airJson.setStandPrice(list.get(i).Fare + "");
        airJson.setAirDiscount(String.valueOf(list.get(i).FareYouHui));
        String AirInfo = gsons.toJson(airJson);
        LogUtils.e(gsons.toJson(airJson));
        return AirInfo;

    }

    /**
     * Same shape as mAirJson but for the outbound leg of a round trip. It takes the header from
     * backDetailsHead and the row's unsuffixed fields.
     */
    private String mAirBackJson1(int i) {
        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        airJson.setAirDate(backDetailsHead.AdaptDate);
        airJson.setAirDepTime(backDetailsHead.Take);
        airJson.setAirArrTime(backDetailsHead.Arrive);
        airJson.setAirCode(backDetailsHead.AirNumandCo);
        airJson.setAirType(backDetailsHead.AirType);
        airJson.setCapitalPrice(list.get(i).jj + "");
        airJson.setFuelPrice(list.get(i).ry + "");
        airJson.setChildPrice("");
        airJson.setHours(backDetailsHead.HoureS);
        airJson.setArrterminal(backDetailsHead.STerminal);
        airJson.setDepterminal(backDetailsHead.ETerminal);
        airJson.setDepAirport(backDetailsHead.Airport);
        airJson.setArrAirport(backDetailsHead.AirportTo);
        airJson.setIsCarrier(String.valueOf(backDetailsHead.IsCarrier));
        airJson.setCarrier(backDetailsHead.Carrier);
        airJson.setCarrierNo(backDetailsHead.CarrierNo);
        airJson.setAirImg(backDetailsHead.AirImg);
        airJson.setPunctuality(backDetailsHead.Punctuality);
        airJson.setAirCoandNum(backDetailsHead.AirCoandNum);

        airJson.setIsAirFood("");
        airJson.setCabin(list.get(i).SeatLevel);     //舱位
        airJson.setCabinCode(list.get(i).Seatl);
        airJson.setCityIDGo(flightData.SCityID);
        airJson.setCityIDTo(flightData.ECityID);
        airJson.setAreaIDGo(flightData.AreaIDGo);
        airJson.setAreaIDTo(flightData.AreaIDTo);
        airJson.setActualPrice(backDetailsHead.IsActualPrice + "");

        if (list.get(i).Rebate != 0) {
            if (String.valueOf(list.get(i).Rebate).equals("null") || String.valueOf(list.get(i).Rebate).equals("")) {
                airJson.setRebate("0");
            } else {
                airJson.setRebate(String.valueOf(list.get(i).Rebate));
            }
        }
        airJson.setPolicyStand(list.get(i).PolicyStand + "");
        airJson.setPlyAdder(backDetailsHead.BelongAcount);
        airJson.setStandPrice(list.get(i).Fare + "");
        airJson.setAirDiscount(String.valueOf(list.get(i).FareYouHui));
        String AirInfo = gsons.toJson(airJson);
        LogUtils.e(gsons.toJson(airJson));
        return AirInfo;
    }

    /**
     * Return leg of a round trip: it uses backDetailsHead2 and the row's suffix-2 fields. City and
     * area ids are swapped because this leg flies from ECity back to SCity.
     */
    private String mAirBackJson2(int i) {
        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        airJson.setAirDate(backDetailsHead2.AdaptDate);
        airJson.setAirDepTime(backDetailsHead2.Take);
        airJson.setAirArrTime(backDetailsHead2.Arrive);
        airJson.setAirCode(backDetailsHead2.AirNumandCo);
        airJson.setAirType(backDetailsHead2.AirType);
        airJson.setCapitalPrice(list.get(i).jj2 + "");
        airJson.setFuelPrice(list.get(i).ry2 + "");
        airJson.setChildPrice("");
        airJson.setHours(backDetailsHead2.HoureS);
        airJson.setArrterminal(backDetailsHead2.STerminal);
        airJson.setDepterminal(backDetailsHead2.ETerminal);
        airJson.setDepAirport(backDetailsHead2.Airport);
        airJson.setArrAirport(backDetailsHead2.AirportTo);
        airJson.setPunctuality(backDetailsHead2.Punctuality);
        airJson.setAirCoandNum(backDetailsHead2.AirCoandNum);
        airJson.setIsCarrier(String.valueOf(backDetailsHead2.IsCarrier));
        airJson.setCarrier(backDetailsHead2.Carrier);
        airJson.setCarrierNo(backDetailsHead2.CarrierNo);
        airJson.setAirImg(backDetailsHead2.AirImg);
        airJson.setIsAirFood("");
        airJson.setCabin(list.get(i).SeatLevel2);     //舱位
        airJson.setCabinCode(list.get(i).Seatl2);
        airJson.setCityIDGo(flightData.ECityID);   //和上面个区别
        airJson.setCityIDTo(flightData.SCityID);
        airJson.setAreaIDGo(flightData.AreaIDTo);      //和上面的区别
        airJson.setAreaIDTo(flightData.AreaIDGo);
        airJson.setActualPrice(backDetailsHead2.IsActualPrice + "");
        // Uses the return leg's Rebate2 and follows the same non-zero rule as the outbound leg.
        if (list.get(i).Rebate2 != 0) {
            if (String.valueOf(list.get(i).Rebate2).equals("null") || String.valueOf(list.get(i).Rebate2).equals("")) {
                airJson.setRebate("0");
            } else {
                airJson.setRebate(String.valueOf(list.get(i).Rebate2));
            }
        }
        airJson.setPolicyStand(list.get(i).PolicyStand2 + "");
        airJson.setPlyAdder(backDetailsHead2.BelongAcount);
        airJson.setStandPrice(list.get(i).Fare2 + "");
        airJson.setAirDiscount(String.valueOf(list.get(i).FareYouHui2));
        String AirInfo = gsons.toJson(airJson);
        LogUtils.e(gsons.toJson(airJson));
        return AirInfo;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this); //销毁当前Activity
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in beforView. cancelTag drops the requests
        // tagged by Date, DateBack, DateAddShop and PriceDate, so their callbacks no longer reach
        // views after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
        OkGo.getInstance().cancelTag(this);//取消本页请求
        AppManager.getAppManager().finishActivity(this); //销毁当前Activity
    }

    /**
     * POSTING runs the handler on whatever thread posted the event. It binds the badge to the cart
     * layout and shows the count carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(ShopPostEvent event) {
        shop_qb.setBadgeBackgroundColor(getResources().getColor(R.color.C1));
        shop_qb.bindTarget(air_details2_ShopCar);
        shop_qb.setBadgeNumber(event.getNmber());
    }


    /**
     * Serves mFragments and mTitles to the pager. getCount is fixed at 2 and must stay equal to
     * both sizes, or getItem and getPageTitle would index past their ends.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
