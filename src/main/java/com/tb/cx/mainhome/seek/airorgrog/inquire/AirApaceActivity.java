/*
 * Screen that shows the cabin options for one flight and hands the chosen cabin back to the
 * activity that opened it. onCreate copies the search criteria from the starting intent into
 * fields, binds the views and runs TabView(0). TabView highlights a tab and calls Date, which
 * posts the query and refills the header, the shared `more` and `mores`, and the list `alls`
 * behind the adapter. Tapping a row's detail view opens an AirEndorsePopup built from that row and
 * `more`. Tapping its select view calls PriceDate, whose success returns result code 101 with
 * price and cabin extras and finishes. Requests are tagged with the activity so onBackPressed and
 * onDestroy can cancel them.
 */
package com.tb.cx.mainhome.seek.airorgrog.inquire;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.airorgrog.adapter.AApAdapter;
import com.tb.cx.mainhome.seek.airorgrog.bean.airapace.AApItem;
import com.tb.cx.mainhome.seek.airorgrog.bean.airapace.All;
import com.tb.cx.mainhome.seek.airorgrog.bean.airapace.More;
import com.tb.cx.mainhome.seek.airorgrog.bean.price.GrogPirce;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.AirEndorsePopup;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.tool.ListenedScrollViewTwo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 机票更换舱位
 */
public class AirApaceActivity extends BaseAppCompatActivity {

    
    /**
     * Header views; the success callback in Date fills them from entry 0 of the response's More
     * list.
     */
    private TextView airApaceStateY;  //起飞时间
    private TextView airApaceOverY;
    private TextView airApaceHoure;
    private TextView airApaceAirport;
    private TextView airApaceAirportTo;
    private TextView airApaceTake;
    private TextView airApaceArrive;
    private TextView airApaceAirPicer;
    private TextView airApaceAirCoandNum;
    /**
     * Opens ShoppingActivity when tapped.
     */
    private ImageView airApaceShopping;
    /**
     * Container shown after each successful query and hidden when a query fails.
     */
    private LinearLayout airApaceAlls;
    private TextView airApaceAll;
    /**
     * Lists `alls` through aApAdapter; nested scrolling is turned off in iniView so the outer
     * scroll view moves the whole page.
     */
    private RecyclerView airRecyclerView;
    private TextView airApaceFirst;
    /**
     * Tab bar that the scroll listener shifts with setY so it stays pinned at the top while the
     * page scrolls.
     */
    private LinearLayout airLayout;
    /**
     * Its top edge is the scroll offset at which the tab bar starts to stick.
     */
    private FrameLayout airApaceFramelayout;
    private ListenedScrollViewTwo listenedScrollView;
    

    /**
     * Holds 0 for the "all" tab or 1 for the second tab, and is sent as the `typee` query value.
     */
    private int tabIndex; // 标惜颜色的设置
    //查询是需要的条件
    private String GoCity;

    /**
     * Like GoCity, these are read once from the starting intent and sent unchanged with every
     * query; any of them is null if its extra was absent.
     */
    private String ToCity;
    private String CityIdGo;
    private String CityIdTo;
    private String AreaIDGo;
    private String AreaIDTo;
    private String Gotime;
    private String Seat;//仓位
    private String DisVal;//预订率
    private String HotelRoleId;//协议内标惜
    private String yuanPrice;//账单原价
    private String AirNum;//回显
    private String AirCo;
    /**
     * The only criterion that Date null-checks before adding it to the query.
     */
    private String AirPrice;//航班价格

    /**
     * Reused: first the starting intent, then the shopping intent or the result intent, so the
     * original extras are not available after a replacement.
     */
    private Intent intent;
    /**
     * Last All row read in the most recent response.
     */
    private All all;
    /**
     * Ends up as the last More entry of the most recent non-empty response, while the header shows
     * entry 0; stays null until such a response arrives, and the detail popup depends on it.
     */
    private More more;

    /**
     * Copy of the latest non-empty More list; PriceDate reads entry 0 of it for the AirNumandCo
     * extra.
     */
    private List<More> mores = new ArrayList<More>();
    /**
     * Backing list handed to the adapter once; it is only cleared and refilled in place so the
     * adapter keeps seeing the same object.
     */
    private List<All> alls = new ArrayList<All>();
    private AApAdapter aApAdapter;


    /**
     * The fields must be read from the intent before TabView(0) runs, because that call posts the
     * first query with them at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with AppManager here and removed again in onBackPressed and onDestroy.
        AppManager.getAppManager().addActivity(AirApaceActivity.this);
        getToolbarTitle().setText("更换舱位");
        isShowBacking();
        intent = getIntent();
        //去程城市
        GoCity = intent.getStringExtra("GoCity");
        //到达城市
        ToCity = intent.getStringExtra("ToCity");
        CityIdTo = intent.getStringExtra("CityIdTo");
        AreaIDTo = intent.getStringExtra("AreaIDTo");
        AreaIDGo = intent.getStringExtra("AreaIDGo");
        CityIdGo = intent.getStringExtra("CityIdGo");
        //机票日期
        Gotime = intent.getStringExtra("Gotime");
        //选择的仓位
        Seat = intent.getStringExtra("Seat");
        //默认预订率
        DisVal = intent.getStringExtra("DisVal");
        //默认协议内标惜
        HotelRoleId = intent.getStringExtra("HotelRoleId");
        //账单原价
        yuanPrice = intent.getStringExtra("yuanPrice");
        //回显航班号
        AirNum = intent.getStringExtra("AirNum");
        //航空公司
        AirCo = intent.getStringExtra("AirCo");
        //航班价格
        AirPrice = intent.getStringExtra("AirPrice");
        iniView();
        //默认显示
        TabView(0);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_apace;
    }


    /**
     * Binds the views, builds the adapter over `alls` and attaches the listeners; it must run
     * before TabView because the query callbacks write into these views.
     */
    private void iniView() {

        airApaceStateY=(TextView)findViewById(R.id.air_apace_statey);
        airApaceOverY=(TextView)findViewById(R.id.air_apace_overy);
        airApaceHoure=(TextView)findViewById(R.id.air_apace_houre);
        airApaceAirport=(TextView)findViewById(R.id.air_apace_airprice);
        airApaceAirportTo=(TextView)findViewById(R.id.air_apace_airportto);
        airApaceTake=(TextView)findViewById(R.id.air_apace_take);
        airApaceArrive=(TextView)findViewById(R.id.air_apace_arrive);
        airApaceAirPicer=(TextView)findViewById(R.id.air_apace_airpicer);
        airApaceAirCoandNum=(TextView)findViewById(R.id.air_apace_aircoandnum);
        airApaceAlls=(LinearLayout)findViewById(R.id.air_apace_alls);
        airApaceAll=(TextView)findViewById(R.id.air_apace_all);
        airApaceFirst=(TextView)findViewById(R.id.air_apace_first);
        airApaceFramelayout=(FrameLayout)findViewById(R.id.air_apace_framelayout);

        listenedScrollView=(ListenedScrollViewTwo)findViewById(R.id.air_apace_scroll);
        // Passing false lets the parents of the scroll view intercept touch events again.
        listenedScrollView.requestDisallowInterceptTouchEvent(false);
        airLayout=(LinearLayout)findViewById(R.id.air_apace_tab);
        airRecyclerView=(RecyclerView)findViewById(R.id.air_apace_viewpager);

        airApaceShopping=(ImageView)findViewById(R.id.air_apace_shopping);
        //布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        airRecyclerView.setLayoutManager(linearLayoutManager);
        aApAdapter = new AApAdapter(R.layout.item_airapace_one, alls);
        // With nested scrolling off, the list does not scroll on its own inside the scroll view.
        airRecyclerView.setNestedScrollingEnabled(false);
        airRecyclerView.setAdapter(aApAdapter);
        Click();

    }

    private void Click() {

        /* 购物车点击 */
        airApaceShopping.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirApaceActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });

        /* 舱位点击事件 */
        airRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Only the two child ids below act; any other child click falls through to
                // default.
                switch (view.getId()){

                    //点击跳转
                    case R.id.air_apace_sandn:
                        // Built for the endorse popup, with the price and cabin from the tapped
                        // row and the flight details from `more`.
                        FlightData flightData = new FlightData();
                        //总价  机票
                        flightData.CanweiValue = "" +alls.get(i).getFare();
                        //去程城市
                        if (more == null) {
                            // No popup until a query has delivered a non-empty More list, because
                            // `more` is null until then.
                            break;
                        }
                        String   airFlightGo = more.getGoandtocity();
                        // Expects "origin-destination", e.g. "AAA-BBB" splits into "AAA" and
                        // "BBB".
                        String[] arr = airFlightGo.split("-");
                        // Any other shape, such as no dash or two dashes, leaves both city fields
                        // unset, but the popup still opens.
                        if (arr.length == 2) {
                            flightData.SCitThreeWord = arr[0] ;//去程起点
                            flightData.ECityThreeWord = arr[1]; //终点
                        }
                        //去程日期
                        flightData.GoTime= Gotime;
                        //舱位
                        flightData.Seat=alls.get(i).getSeatl();
                        //航空公司
                        flightData.AirCo=more.getAirCo();
                        //航班号
                        flightData.FlightNo=more.getAirNum();
                        AirEndorsePopup endorsePopup = new AirEndorsePopup(AirApaceActivity.this, flightData);
                        endorsePopup.showPopupWindow();
                        break;
                    //选择
                    case R.id.airxuanze:
                        // The position i indexes `alls`, the same list the adapter shows.
                        PriceDate(i);
                        break;
                    default:
                        break;
                }
            }
        });

        //点击查询全部
        airApaceAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Switching tabs always re-queries, even when the tab is already selected.
                tabIndex = 0;
                TabView(tabIndex);
            }
        });


        //点击第二个标签
        airApaceFirst.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tabIndex = 1;
                TabView(tabIndex);
            }
        });



        //标签栏随滚动停靠在顶部
        listenedScrollView.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {
            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState) {
            }

            @Override
            public void onBottomArrived() {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Past the frame's top the bar is pushed down by the excess, e.g. frame top 400
                // and t 450 gives setY(50); above that the else branch sets Y to 0.
                if (t >= airApaceFramelayout.getTop()) {
                    airLayout.setY(t - airApaceFramelayout.getTop());
                } else
                    airLayout.setY(airApaceFramelayout.getTop() - airApaceFramelayout.getTop());
            }
        });

    }

    /**
     * Only index 0 or 1 does anything: it highlights its own tab, dims the other and re-queries
     * with the index as `typee`; any other value changes nothing.
     */
    private  void TabView(int index) {
        if(index == 0){
            //全部
            airApaceAll.setBackgroundResource(R.drawable.s_tablayout);
            airApaceFirst.setBackgroundResource(R.drawable.s_tablayout_baise);
            Date(GoCity,ToCity,Gotime,Seat,AirCo,AirNum,""+index);
        }

        if(index == 1){
            airApaceFirst.setBackgroundResource(R.drawable.s_tablayout);
            airApaceAll.setBackgroundResource(R.drawable.s_tablayout_baise);
            Date(GoCity,ToCity,Gotime,Seat,AirCo,AirNum,""+index);
        }
    }

    /**
     * The parameters share names with the fields and take precedence inside the method, whereas
     * CityIdGo, CityIdTo, AreaIDGo, AreaIDTo and AirPrice come straight from the fields.
     */
    private void Date(String GoCity, String ToCity, String Gotime, String Seat, String AirCo, String AirNum, String tabType) {
        HttpParams params = new HttpParams();
        params.put("type", "18");
        params.put("GoCity", GoCity);
        params.put("ToCity", ToCity);
        params.put("CityIdGo", CityIdGo);
        params.put("CityIdTo", CityIdTo);
        params.put("AreaIDGo", AreaIDGo);
        params.put("AreaIDTo", AreaIDTo);
        params.put("Seat", Seat);
        params.put("time", Gotime);
        params.put("AirCo", AirCo);
        params.put("FlightNo", AirNum);
        // When AirPrice is null the request simply has no AirPrice key.
        if(AirPrice != null) {
            params.put("AirPrice", AirPrice);
        }
        params.put("typee",tabType);
        // Tagged with this activity so that cancelTag in onBackPressed and onDestroy can cancel
        // it.
        OkGo.post(Site.AirApace)
                .tag(this)//
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new DialogCallback<UserAppResponse<AApItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AApItem> aApItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(aApItemUserAppResponse.getAllcalist().getAll());
                        if (alls != null) {
                            // Clears the previous query's rows so that results from two tabs never
                            // mix.
                            alls.clear();
                        }
                        //头部信息
                        if(aApItemUserAppResponse.getAllcalist().getMore() != null) {
                            // The scroll view is shown whenever the More list is present, even if
                            // it is empty.
                            listenedScrollView.setVisibility(View.VISIBLE);
                            if(aApItemUserAppResponse.getAllcalist().getMore().size() != 0) {
                                // An empty or missing More list keeps the previous header, `mores`
                                // and `more` unchanged.
                                mores.clear();
                                for (int i = 0; i < aApItemUserAppResponse.getAllcalist().getMore().size(); i++) {
                                    // Each pass overwrites `more`, so it ends as the last entry.
                                    more = aApItemUserAppResponse.getAllcalist().getMore().get(i);
                                    mores.add(more);
                                }

                                // Removes any "0:00:00" and turns slashes into dashes, so "Y/M/D
                                // 0:00:00" becomes "Y-M-D " with a trailing space left in place.
                                airApaceStateY.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getStateY().replace("0:00:00", "").replace("/", "-"));
                                airApaceOverY.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getOverY().replace("0:00:00", "").replace("/", "-"));
                                airApaceHoure.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getHoure());
                                airApaceAirport.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getAirport());
                                airApaceAirportTo.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getAirportTo());
                                airApaceTake.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getTake());
                                airApaceArrive.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getArrive());
                                airApaceAirPicer.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getAirPicer());
                                airApaceAirCoandNum.setText(aApItemUserAppResponse.getAllcalist().getMore().get(0).getAirCoandNum());
                            }
                        }

                        // Rows are appended in response order; an empty All list leaves `alls`
                        // empty, since it was already cleared above.
                        if(aApItemUserAppResponse.getAllcalist().getAll().size() != 0) {
                            for (int i = 0; i < aApItemUserAppResponse.getAllcalist().getAll().size(); i++) {
                                all = aApItemUserAppResponse.getAllcalist().getAll().get(i);
                                LogUtils.e(all);
                                alls.add(all);
                            }
                        }else {
                            alls.clear();
                        }

                        // The list was changed in place, so the adapter has to be told to redraw
                        // it.
                        aApAdapter.notifyDataSetChanged();
                        airApaceAlls.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException has its own message shown; any other error gets
                        // the generic network or server text.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("网络或服务器异常");
                        }
                        // Hides the list area so that the previous results are not shown after a
                        // failure.
                        airApaceAlls.setVisibility(View.GONE);
                    }
                });
    }



    /**
     * Posts the fare and rule data of row i. On success it returns the new price and cabin fields
     * with result code 101 and closes. The callback uses row i as it was when the request was
     * sent.
     */
    private void PriceDate(int i) {
        HttpParams params = new HttpParams();
        params.put("yuanPrice", yuanPrice);
        // Captured in a final local so the anonymous callback can read it.
        final All row = alls.get(i);
        params.put("DisVal", DisVal);

        // The parameter named Fare is filled from the row's getSeatFare, and SeatFare below from
        // getFare.
        params.put("Fare", alls.get(i).getSeatFare());
        LogUtils.e(alls.get(i).getSeatFare());

        params.put("SeatFare", alls.get(i).getFare());
        LogUtils.e(alls.get(i).getFare());


        params.put("RuleIdHotle", HotelRoleId);
        // String concatenation turns a null rule id into the text "null"; the extras below follow
        // the same "" + value pattern.
        params.put("RuleIdAir", "" + alls.get(i).getRuleid());
        params.put("type", "32");
        // Not cached, so every tap on a select view fetches a fresh price.
        OkGo.post(Site.PriceDate)
                .tag(this)//
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<GrogPirce>>() {
                    @Override
                    public void onSuccess(UserAppResponse<GrogPirce> PriceDate, Call call, Response response) {
                        LogUtils.e(PriceDate);
                        // Replaces whichever intent the field held before with a new result
                        // intent.
                        intent = new Intent();
                        //返回总计 账单UI
                        intent.putExtra("pirce", "" + PriceDate.getAllcalist().getIdone());
                        //返回价格
                        intent.putExtra("ComBoPrice", "" + PriceDate.getAllcalist().getPrice());
                        //返回舱位
                        intent.putExtra("CabinCode", "" + row.getSeatl());
                        intent.putExtra("SeatFare", "" + row.getSeatFare());
                        intent.putExtra("Fare", "" + row.getFare());
                        intent.putExtra("AirRoleId", "" + row.getRuleid());
                        // AirQ carries the same value as the SeatFare extra.
                        intent.putExtra("AirQ", "" + row.getSeatFare());
                        intent.putExtra("PlyID", "" + row.getPlyID());
                        intent.putExtra("PolicyStand", "" + row.getPolicyStand());
                        intent.putExtra("Seatl", "" + row.getSeatl());
                        intent.putExtra("SeatLevel", "" + row.getSeatLevel());
                        intent.putExtra("Rebate", "" + row.getRebate());
                        intent.putExtra("PlyAdder", "" + row.getPlyAdder());
                        intent.putExtra("FareYouHui", "" + row.getFareYouHui());
                        //回显
                        intent.putExtra("AirNumandCo", "" + mores.get(0).getAirNumandCo());
                        LogUtils.e(row.getAirDisVal());
                        // Requires `mores` to be non-empty for the AirNumandCo extra above; code
                        // 101 and these extras go back to the caller, and then the screen closes.
                        setResult(101, intent);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Price failures only show a toast; the screen stays open so another cabin
                        // can be picked.
                        ToasUtils.toasShort("服务器异常");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; afterwards it is removed from AppManager and its requests
        // are cancelled.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(AirApaceActivity.this);
        OkGo.getInstance().cancelTag(this);
    }
    @Override
    protected void onDestroy() {
        // Cancels the tagged requests before teardown so that their callbacks no longer update
        // this screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        AppManager.getAppManager().finishActivity(AirApaceActivity.this);
    }

}
