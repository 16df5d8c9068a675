/*
 * Builds the home screen: a search entry, a city label, a row of option cards, an image banner, a
 * horizontal list of flight deals and a two-column list of flight-and-hotel packages. It fills all
 * of these from one POST request in Date(), which sends the current City and CityID and rebuilds
 * every list from the response on success. City and CityID start from the application's air city
 * and change either through the city picker (onActivityResult) or through MapLocation events
 * delivered by EventBus (onMessage). Each change updates the label and calls Date() again. On a
 * failed request, a failure view is shown in place of the content, and tapping it retries.
 */
package com.tb.cx.mainhome;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.MapLocation;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.CustomProgressDialog3;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.homeadapter.HomeCityAdapter;
import com.tb.cx.mainhome.homeadapter.HomeRecommendAdapter;
import com.tb.cx.mainhome.homeadapter.HomeSeekAdapter;
import com.tb.cx.mainhome.homeadapter.LocalImageHolderView;
import com.tb.cx.mainhome.homeinfo.BannerItem;
import com.tb.cx.mainhome.homeinfo.HomeCityItem;
import com.tb.cx.mainhome.homeinfo.HomeItem;
import com.tb.cx.mainhome.homeinfo.HomeRecommendItem;
import com.tb.cx.mainhome.homeinfo.HomeSeekItem;
import com.tb.cx.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.tb.cx.mainhome.seeks.air_or_hotle.AirHotelSearchActivity;
import com.tb.cx.mainhome.seeks.airs.AirSearchActivity;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.AirDetailsActivity2;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.hotle.HotlesActivity;
import com.tb.cx.tool.ListenedScrollViewTwo;
import com.tb.cx.tool.city.bean.City;
import com.zaaach.citypicker.CityPickerActivity;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页-主要分 搜索框/轮播图/特价机票/大牌酒店
 */
public class HomeFragment extends LazyFragment {
    /**
     * Request code passed to PermissionGen on both the pull-to-refresh and the retry-tap location
     * permission requests.
     */
    private static final int refresh = 509;
    private Gson gson;
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerViewSeek;
    private HomeSeekItem homeSeekItem;
    /**
     * Backs homeSeekAdapter. It is cleared and refilled in place on each successful load, so the
     * adapter keeps seeing the same list object.
     */
    private List<HomeSeekItem> homeSeekItems;
    private HomeSeekAdapter homeSeekAdapter;
    private ListenedScrollViewTwo scrollView;
    private LinearLayout homeToolbar;
    private LinearLayout home_chengshi;
    private RecyclerView recyclerViewRecommend;
    private ConvenientBanner convenientBanner;
    private BannerItem bannerItem;
    private List<BannerItem> bannerItems;
    /**
     * Failure view, inflated once in Click(). onError installs it as the empty view of
     * emptyAdapter, and tapping it reloads the page.
     */
    private View view;
    private TextView cuowus;
    private Dialog dialog;
    private CustomProgressDialog3 dialog3;
    private RecyclerView recyclerViewCity;
    private HomeCityAdapter homeCityAdapter;
    private HomeCityItem homeCityItem;
    /**
     * Points to the flight-deal list used by homeCityAdapter and the click handler. iniView first
     * assigns a separate list to emptyAdapter and then reassigns this field, so emptyAdapter keeps
     * a list that nothing fills.
     */
    private List<HomeCityItem> homeCityItems;
    private TextView sousuoguanjianzi;
    private HomeRecommendAdapter homeRecommendAdapter;
    private HomeRecommendItem homeRecommendItem;
    /**
     * Backs homeRecommendAdapter and the package click handler. Both read it by the clicked
     * position, so it must stay in step with the adapter.
     */
    private List<HomeRecommendItem> homeRecommendItems;
    private SinaRefreshView headerView;
    private Intent intent;
    /**
     * One shared FlightData that the package click handler overwrites on every click before
     * putting it into the intent. The flight-deal handler uses its own local instance instead.
     */
    private FlightData flightData = new FlightData();
    private ACache aCache;
    /**
     * City name sent as the "city" parameter by Date() and shown in dingweichengshi. It is
     * replaced only when the picker finds a match or when a location event shows a different air
     * city.
     */
    private String City;
    /**
     * City id sent as "CityIdGo" by Date(). It is always set together with City, so the two stay
     * as a pair.
     */
    private String CityID;
    private boolean isFirst = true;
    private TextView dingweichengshi;
    /**
     * Request code for the city picker started from home_chengshi and matched in onActivityResult.
     */
    private static final int CITY1 = 105;
    private RelativeLayout search_layout;
    private SharedPreferences sp;
    private AutoFrameLayout autoFrameLayout;
    private RecyclerView emptyRecyclerView;
    private HomeCityAdapter emptyAdapter;
    /**
     * Set to true once the user picks a city in the picker. After that, onMessage ignores location
     * events, so a manual choice is not replaced by the located city.
     */
    private boolean isCity;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // Inflates the layout, registers with EventBus and reads the starting city before building
        // views. iniView needs the layout, and Date() needs City and CityID, so the order matters.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // Registered here and unregistered in onDestroy, so onMessage receives MapLocation events
        // for the whole life of the fragment.
        EventBus.getDefault().register(this);
        aCache = ACache.get(getActivity());
        City = QTCApplication.newInstance().getAirCity();
        CityID = QTCApplication.newInstance().getAirCityId();
        iniView();
        Date();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Calls Site.gaoDeDingWei on every lazy start, so each return to the fragment can produce
        // a new MapLocation event for onMessage.
        Site.gaoDeDingWei(getActivity());
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    /**
     * Finds every view, then sets each list up with its adapter and layout manager, then calls
     * Click() to attach listeners. The adapters start with empty lists that Date() fills later.
     */
    private void iniView() {
        home_chengshi = (LinearLayout) findViewById(R.id.home_chengshi);
        sousuoguanjianzi = (TextView) findViewById(R.id.sousuoguanjianzi);
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);//搜索框
        dingweichengshi = (TextView) findViewById(R.id.dingweichengshi);//显示定位城市的View
        recyclerViewSeek = (RecyclerView) findViewById(R.id.home_seek);//顶部选项View
        scrollView = (ListenedScrollViewTwo) findViewById(R.id.home_scrollview);// 监听滑动的ScrollView
        homeToolbar = (LinearLayout) findViewById(R.id.home_toolbar);//标题-主页
        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);//轮播图
        recyclerViewCity = (RecyclerView) findViewById(R.id.home_city);//特价机票View
        recyclerViewRecommend = (RecyclerView) findViewById(R.id.home_recommend);//大牌酒店View
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);//下拉刷新
        // Shows the starting city before any network data arrives.
        dingweichengshi.setText(City);//赋值正在显示城市
        //顶部选项View
        homeSeekItems = new ArrayList<>();
        homeSeekAdapter = new HomeSeekAdapter(R.layout.item_home_card_one, homeSeekItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerViewSeek.setLayoutManager(gridLayoutManager);
        recyclerViewSeek.setAdapter(homeSeekAdapter);
        // Turns off nested scrolling so the outer ListenedScrollViewTwo handles the scroll, and
        // its offset drives the toolbar fade in Click().
        recyclerViewSeek.setNestedScrollingEnabled(false);
        //加载失败时显示的空View
        homeCityItems = new ArrayList<>();
        emptyRecyclerView = (RecyclerView) findViewById(R.id.EmptyRecyclerView);
        emptyAdapter = new HomeCityAdapter(R.layout.item_home_city, homeCityItems);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
        emptyRecyclerView.setLayoutManager(gridLayoutManager2);
        autoFrameLayout = (AutoFrameLayout) findViewById(R.id.parent);
        emptyRecyclerView.setAdapter(emptyAdapter);
        // Until a response arrives, emptyAdapter shows the view_f5 layout over autoFrameLayout.
        // onError swaps it for the failure view, and the retry tap puts view_f5 back.
        emptyAdapter.setEmptyView(R.layout.view_f5, autoFrameLayout);
        //特价机票View
        homeCityItems = new ArrayList<>();
        homeCityAdapter = new HomeCityAdapter(R.layout.item_home_city, homeCityItems);
        // Three rows that scroll horizontally, so the deals flow sideways across the screen rather
        // than down the page.
        StaggeredGridLayoutManager staggeredGridLayoutManagers = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL); // 横向瀑布流
        recyclerViewCity.setLayoutManager(staggeredGridLayoutManagers);
        recyclerViewCity.setAdapter(homeCityAdapter);
        //大牌酒店View
        homeRecommendItems = new ArrayList<>();
        homeRecommendAdapter = new HomeRecommendAdapter(homeRecommendItems);
        // Two columns that scroll vertically. Its nested scrolling is also disabled, so it scrolls
        // with the page.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL); // 纵向瀑布流
        recyclerViewRecommend.setLayoutManager(staggeredGridLayoutManager);
        recyclerViewRecommend.setAdapter(homeRecommendAdapter);
        recyclerViewRecommend.setNestedScrollingEnabled(false);
        Click();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    /**
     * Wires the refresh header and listeners, the scroll-driven toolbar background, navigation
     * taps on the search box, the city area and the three lists, and the retry tap on the failure
     * view.
     */
    private void Click() {
        headerView = new SinaRefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);
        //关闭越界回弹
        refreshLayout.setEnableOverScroll(false);
        //关闭上拉加载
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Asks for the location and wifi permissions with code refresh, then reloads
                // straight away. Date() runs without waiting for the permission result and uses
                // whatever City and CityID hold now.
                PermissionGen.with(HomeFragment.this)
                        .addRequestCode(refresh)
                        .permissions(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CHANGE_WIFI_STATE
                        )
                        .request();
                Date();
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
                // Hides the toolbar while the header is pulled down. It comes back either when the
                // release fraction drops below 0.1 or after a successful load in Date().
                homeToolbar.setVisibility(View.GONE);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullDownReleasing(refreshLayout, fraction);
                if (fraction < 0.1) {
                    homeToolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        scrollView.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // 标题栏背景随滑动距离渐变
                if (t <= 0) {
                    // At or above the top (t <= 0), the toolbar background is fully transparent
                    // white.
                    homeToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (t > 0 && t <= 400) {
                    // Between 1 and 400 px, alpha grows linearly up to 230. For example, t = 200
                    // gives scale 0.5 and alpha 115, and t = 400 gives 230.
                    float scale = (float) t / 400;
                    float alpha = (230 * scale);
                    float alphas = (100 * scale);
                    homeToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Past 400 px, the alpha is fixed at 235.
                    homeToolbar.setBackgroundColor(Color.argb((int) 235, 255, 255, 255));
                }
            }

            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState) {

            }

            @Override
            public void onBottomArrived() {

            }
        });
        homeToolbar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });
        search_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens HomeSearchActivity. NoDoubleClickListener wraps every tap handler here, so
                // a quick repeat tap is dropped by that class rather than handled twice.
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
            }
        });
        home_chengshi.setOnClickListener(new NoDoubleClickListener() { //选择城市
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the city picker. The result comes back through onActivityResult with
                // requestCode CITY1.
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), CITY1);
            }
        });
        recyclerViewSeek.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The option card's type picks the screen: 1 opens flight search, 2 opens hotels,
                // 3 opens flight plus hotel. Any other type does nothing.
                if (homeSeekItems.get(i).getType() == 1) {
                    intent = new Intent(getActivity(), AirSearchActivity.class);
                    startActivity(intent);
                }
                if (homeSeekItems.get(i).getType() == 3) {
                    intent = new Intent(getActivity(), AirHotelSearchActivity.class);
                    startActivity(intent);
                }
                if (homeSeekItems.get(i).getType() == 2) {
                    intent = new Intent(getActivity(), HotlesActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerViewRecommend.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens the package only when getGu() is not the empty string. A null value also
                // passes this check, because "".equals(null) is false.
                if (!"".equals(homeRecommendItems.get(i).getGu())) {
                    intent = new Intent(getActivity(), AirOrGsogActivity.class);
                    flightData.SCity = homeRecommendItems.get(i).getStartCity();
                    flightData.ECity = homeRecommendItems.get(i).getArriveCity();
                    flightData.SCityID = homeRecommendItems.get(i).getGoCityID();
                    flightData.ECityID = homeRecommendItems.get(i).getToCityID();
                    // The area ids are blanked on each click, because the shared flightData may
                    // still hold values set elsewhere.
                    flightData.AreaIDGo = "";
                    flightData.AreaIDTo = "";
                    // The week-labelled check-in and check-out times are sent as the travel dates,
                    // not the plain CheckTime and OutTime fields.
                    flightData.GoTime = homeRecommendItems.get(i).getCheckTimeWeek();
                    flightData.BackTime = homeRecommendItems.get(i).getOutTimeWeek();
                    intent.putExtra("FlightData", flightData);
                    startActivity(intent);
                }
            }
        });
        recyclerViewCity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Builds a fresh FlightData for each flight-deal tap. isHome is set to true, the
                // airports are cleared and the cabin gets a fixed value, then AirDetailsActivity2
                // opens with it.
                intent = new Intent(getActivity(), AirDetailsActivity2.class);
                FlightData flightData = new FlightData();
                flightData.isHome = true;
                flightData.SCity = homeCityItems.get(i).getFromCityName();
                flightData.ECity = homeCityItems.get(i).getToCityName();
                flightData.SCityID = homeCityItems.get(i).getFromCityID();
                flightData.ECityID = homeCityItems.get(i).getToCityId();
                flightData.AirPortGo = "";
                flightData.AirPortTo = "";
                flightData.GoTime = homeCityItems.get(i).getCangTime();
                flightData.AirCo = homeCityItems.get(i).getAirCo();
                flightData.FlightNo = homeCityItems.get(i).getFlightNo();
                flightData.Cangwei = "不限";
                intent.putExtra("FlightData", flightData);
                startActivity(intent);
            }
        });
        view = View.inflate(getActivity(), R.layout.view_fails, null);
        cuowus = (TextView) view.findViewById(R.id.cuowu);
        // Retry tap: shows view_f5 again, repeats the permission request, then reloads with the
        // current City and CityID.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                emptyAdapter.setEmptyView(R.layout.view_f5, autoFrameLayout);
                LogUtils.e(QTCApplication.newInstance().getCity());
                PermissionGen.with(HomeFragment.this)
                        .addRequestCode(refresh)
                        .permissions(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CHANGE_WIFI_STATE
                        )
                        .request();
                Date();
            }
        });
    }

    /**
     * Posts the city, its id and type "2" to Site.Home, with caching turned off, so every call
     * reaches the server. The request is tagged with this fragment.
     */
    private void Date() {
        LogUtils.e(City);
        HttpParams params = new HttpParams();
        params.put("city", City);
        params.put("CityIdGo", CityID);
        params.put("type", "2");
        OkGo.post(Site.Home)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<HomeItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<HomeItem> homeItemUserAppResponse, Call call, Response response) {
                        // A successful load hides the empty-state list and turns pull-to-refresh
                        // back on, undoing what onError did.
                        emptyRecyclerView.setVisibility(View.GONE);
                        refreshLayout.setEnableRefresh(true);
                        //轮播图
                        bannerItems = new ArrayList<>();
                        for (int i = 0; i < homeItemUserAppResponse.getAllcalist().getPhList().size(); i++) {
                            bannerItem = new BannerItem();
                            bannerItem.setImageUls(homeItemUserAppResponse.getAllcalist().getPhList().get(i).getImageurl());
                            bannerItems.add(bannerItem);
                        }
                        BannerDate(convenientBanner, bannerItems);
                        //顶部选项
                        homeSeekItems.clear();
                        for (int i = 0; i < homeItemUserAppResponse.getAllcalist().getNavList().size(); i++) {
                            homeSeekItem = new HomeSeekItem();
                            homeSeekItem.setImageurl(homeItemUserAppResponse.getAllcalist().getNavList().get(i).getImageurl());
                            homeSeekItem.setName(homeItemUserAppResponse.getAllcalist().getNavList().get(i).getName());
                            homeSeekItem.setType(homeItemUserAppResponse.getAllcalist().getNavList().get(i).getType());
                            homeSeekItems.add(homeSeekItem);
                        }
                        homeSeekAdapter.notifyDataSetChanged();
                        //大牌酒店
                        if (homeRecommendItems != null) {
                            homeRecommendItems.clear();
                        }
                        for (int i = 0; i < homeItemUserAppResponse.getAllcalist().getPlaneHotelList().size(); i++) {
                            // The first package item is built with the arguments (0, 2) and every
                            // later one with (1, 1). The adapter therefore treats the first entry
                            // differently from the rest.
                            if (i == 0) {
                                homeRecommendItem = new HomeRecommendItem(0, 2);
                            } else {
                                homeRecommendItem = new HomeRecommendItem(1, 1);
                            }
                            homeRecommendItem.setGu(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getGu());
                            homeRecommendItem.setTotalPrice(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getTotalPrice());
                            homeRecommendItem.setImg(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getImg());
                            homeRecommendItem.setMergeCity(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getMergeCity());
                            homeRecommendItem.setPackageName(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getPackageName());
                            homeRecommendItem.setCheckTime(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getCheckTime());
                            homeRecommendItem.setOutTime(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getOutTime());
                            homeRecommendItem.setStartCity(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getStartCity());
                            homeRecommendItem.setArriveCity(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getArriveCity());
                            homeRecommendItem.setCheckTimeWeek(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getCheckTimeWeek());
                            homeRecommendItem.setOutTimeWeek(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getOutTimeWeek());
                            homeRecommendItem.setGoCityID(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getGoCityID());
                            homeRecommendItem.setToCityID(homeItemUserAppResponse.getAllcalist().getPlaneHotelList().get(i).getToCityID());
                            homeRecommendItems.add(homeRecommendItem);
                        }
                        homeRecommendAdapter.notifyDataSetChanged();
                        //特价机票
                        if (homeCityItems != null) {
                            homeCityItems.clear();
                        }
                        for (int i = 0; i < homeItemUserAppResponse.getAllcalist().getPlaneAirli().size(); i++) {
                            homeCityItem = new HomeCityItem();
                            homeCityItem.setGu(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getGu());
                            // The fare is turned into a string by concatenating it with "",
                            // because HomeCityItem stores it as text.
                            homeCityItem.setFare(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getFare() + "");
                            homeCityItem.setAirUrl(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getAirUrl());
                            homeCityItem.setFromCityName(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getFromCityName());
                            homeCityItem.setToCityName(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getToCityName());
                            homeCityItem.setCangTime(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getCangTime());
                            homeCityItem.setAirCo(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getAirCo());
                            homeCityItem.setFlightNo(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getFlightNo());
                            homeCityItem.setFromCityID(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getFromCityID());
                            homeCityItem.setToCityId(homeItemUserAppResponse.getAllcalist().getPlaneAirli().get(i).getToCityId());
                            homeCityItems.add(homeCityItem);
                        }
                        homeCityAdapter.notifyDataSetChanged();
                        // Refreshing ends only after every list has been refilled. The toolbar is
                        // then shown again in case a pull hid it.
                        refreshLayout.finishRefreshing();
                        if (homeToolbar.getVisibility() == View.GONE) {
                            homeToolbar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshLayout.finishRefreshing();
                        refreshLayout.setEnableRefresh(false);
                        if (e instanceof IllegalStateException) {
                            emptyRecyclerView.setVisibility(View.VISIBLE);
                            emptyAdapter.setEmptyView(view);
                        } else {
                            ToasUtils.toasShort("没有连接到网络!");
                            emptyRecyclerView.setVisibility(View.VISIBLE);
                            emptyAdapter.setEmptyView(view);
                        }
                    }
                });
    }

    /**
     * Resets the banner pages with the new list and then tells the banner its data changed. Date()
     * calls this after each successful load.
     */
    private void BannerDate(ConvenientBanner convenientBanner, List<BannerItem> bannerItems) {
        Banner(convenientBanner, bannerItems);
        convenientBanner.notifyDataSetChanged();
    }

    /**
     * Uses LocalImageHolderView for each page, shows a centred two-drawable indicator, turns pages
     * automatically every 5000 ms and also allows swiping. The list is raw, so any element type is
     * accepted here.
     */
    public void Banner(ConvenientBanner convenientBanner, List list) {
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000)
                .setManualPageable(true);//允许手动翻页
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MapLocation cardName) {
        LogUtils.e("判断定位成功或者失败");
        if (!isCity) {
            // The page reloads only when the shown label differs from the application's air city.
            // This avoids a request for every location event. Date then sends the located city.
            if (!dingweichengshi.getText().toString().equals(QTCApplication.newInstance().getAirCity())) {
                City = QTCApplication.newInstance().getAirCity();
                CityID = QTCApplication.newInstance().getAirCityId();
                Date();
                // The label is set after Date() is called. Both use the same air city, so the next
                // event with an unchanged city is skipped.
                dingweichengshi.setText(QTCApplication.newInstance().getAirCity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only CITY1 is handled. Other request codes, and results that are cancelled or have no
        // data, leave the city unchanged.
        switch (requestCode) {
            case CITY1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Set before the match check, so even a picked name with no match stops later
                    // location events from reloading.
                    isCity = true;
                    // The picked name is matched against AirList by exact city name. If nothing
                    // matches, City and CityID keep their old values, and the label and the
                    // reload both use those old values.
                    String city = data.getStringExtra("picked_city");
                    ArrayList<City> cities = QTCApplication.newInstance().AirList;
                    for (int i = 0; i < cities.size(); i++) {
                        if (city.equals(cities.get(i).getCityname())) {
                            City = cities.get(i).getCityname();
                            CityID = cities.get(i).getCityid();
                            break;
                        }
                    }
                    dingweichengshi.setText(City);
                    LogUtils.e(City, CityID);
                    // Reloads for the chosen city. If the picked name had no match, this reloads
                    // the previous city again.
                    Date();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateViewLazy, so events stop reaching the fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
