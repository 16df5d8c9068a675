/*
 * Shows one domestic flight's header and its list of fares, loaded from Site.AirDetails by Date,
 * and lets the user switch between the all-fares and preferred-fares tabs, open a fare's rules
 * screen, or choose a fare. Date fills two shared lists: mores holds the flight header, of which
 * only element 0 is ever read, and alls holds the fare rows that back the adapter. Every row
 * handler indexes into both lists, so a fare can only be acted on after a load has succeeded.
 * Which path a chosen fare takes depends on the launch extras: a non-null AOG sends it through
 * PriceDate, which posts an AirDetailsEvent and closes; otherwise DateAddShop posts it to
 * Site.Shopping, either to add it to the cart or to replace an item (type "1"), or to open a
 * reservation (type "2").
 */
package com.tb.cx.mainhome.seek.air.seekair;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.air.AirSeekActivity;
import com.tb.cx.mainhome.seek.air.seekair.adapter.AirDetailsAdapter;
import com.tb.cx.mainhome.seek.air.seekair.bean.AirDetailsEvent;
import com.tb.cx.mainhome.seek.air.seekair.bean.details.AirDetailsItem;
import com.tb.cx.mainhome.seek.air.seekair.bean.details.All;
import com.tb.cx.mainhome.seek.air.seekair.bean.details.More;
import com.tb.cx.mainhome.seek.air.seekair.bean.event.AirDetailsF5;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.tb.cx.mainhome.seek.airorgrog.bean.price.GrogPirce;
import com.tb.cx.mainjourney.bean.JourneyEvent;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.tool.ListenedScrollViewTwo;
import com.tb.cx.tool.json.AirJson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 国内机票详情
 */
public class AirDetailsActivity extends BaseAppCompatActivity {
    private ListenedScrollViewTwo scrollViewTwo;
    /**
     * Fare rows for the list. The adapter is built with this list object, and Date clears and
     * refills the same object before notifying the adapter, so it must never be reassigned.
     */
    private List<All> alls;
    private All all;
    /**
     * Flight header entries returned by the last successful load; only index 0 is read, by the
     * rules intent, mAirJson, DateAddShop and PriceDate.
     */
    private List<More> mores;
    private More more;
    /**
     * Starts as the launching intent, then every navigation overwrites it; setResult(120, intent)
     * in DateAddShop sends whichever intent was stored last.
     */
    private Intent intent;
    private LinearLayout linearLayout;
    private FrameLayout frameLayout;
    private TextView airDetailsStateY;
    private TextView airDetailsOverY;
    private TextView airDetailsAirport;
    private TextView airDetailsAirportTo;
    private TextView airDetailsAll;
    private TextView airDetailsAdvanced;
    private TextView airDetailsTake;
    private TextView airDetailsArrive;
    private TextView cuowu;
    private TextView aircoandnum;
    private AirDetailsItem airDetailsItem;
    private List<AirDetailsItem> airDetailsItems;
    private RecyclerView recyclerView;
    private AirDetailsAdapter airDetailsAdapter;
    private ImageView airDetailsShopping;
    private SharedPreferences sharedPreferences;
    private Dialog dialog;
    private LinearLayout air_details_layouts;
    /**
     * 0 selects the all-fares tab and 1 the preferred tab; select passes the matching "0" or "1"
     * to Date as typee.
     */
    private int tabIndex = 0;
    /**
     * Failure view inflated in Click; tapping it shows the refresh layout as the adapter's empty
     * view and reloads tab 0.
     */
    private View view;
    private LinearLayout airDetailsReturn;
    private String GoCity;
    private String ToCity;
    private String time;
    private String AirCo;
    private String FlightNo;
    private ImageView aircoimg;
    //添加参数判断一个走哪一个入口
    private String AOG;
    /**
     * Non-null makes Date send request type "5" instead of "34".
     */
    private String HOME;
    private TextView punctuality;
    /**
     * DisVal, yuanPrice and HotelRoleId are sent unchanged from the launch extras in PriceDate's
     * request.
     */
    private String DisVal;//总间夜
    private String Fare;//房价
    private String SeatFare;
    private String HotelRoleId;
    private String AirRoleId;
    private String yuanPrice;
    private String PlyID;
   /**
    * Used as the adapter's third argument only when AOG is null; when non-null, a type "1" success
    * in DateAddShop is reported as a replacement ("更换成功") instead of an addition.
    */
   private   String SHOP;
    /**
     * Consulted only when SHOP is non-null: null returns result 120 to the caller, non-null posts
     * refresh events and closes SeekAirActivity as well.
     */
    private String SHOP2;
    /**
     * Sent as the shopid parameter only when present, and forwarded to the rules screen.
     */
    private String shopid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // The "User" preferences hold the login; an empty "UserName" counts as logged out in every
        // purchase handler.
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        isShowBacking();
        alls = new ArrayList<>();
        mores = new ArrayList<>();
        intent = getIntent();
        GoCity = intent.getStringExtra("GoCity");
        ToCity = intent.getStringExtra("ToCity");
        time = intent.getStringExtra("time");
        AirCo = intent.getStringExtra("AirCo");
        FlightNo = intent.getStringExtra("FlightNo");
        HOME = intent.getStringExtra("HOME");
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
        // Title is "GoCity~ToCity"; a missing extra shows as the text "null" through string
        // concatenation.
        getToolbarTitle().setText(GoCity + "~" + ToCity);
        // Views must be bound before select(0), because Date's callbacks write to them.
        iniView();
        // Initial load of the all-fares tab, same as tapping the first tab.
        select(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_details;
    }

    private void iniView() {
        aircoimg = (ImageView) findViewById(R.id.aircoimg);
        aircoandnum = (TextView) findViewById(R.id.aircoandnum);
        punctuality = (TextView) findViewById(R.id.punctuality);
        airDetailsShopping = (ImageView) findViewById(R.id.air_details_shopping);
        airDetailsStateY = (TextView) findViewById(R.id.air_details_statey);
        airDetailsOverY = (TextView) findViewById(R.id.air_details_overy);
        airDetailsAirport = (TextView) findViewById(R.id.air_details_airprice);
        airDetailsAirportTo = (TextView) findViewById(R.id.air_details_airportto);
        airDetailsTake = (TextView) findViewById(R.id.air_details_take);
        airDetailsArrive = (TextView) findViewById(R.id.air_details_arrive);
        airDetailsReturn = (LinearLayout) findViewById(R.id.air_details_return);
        scrollViewTwo = (ListenedScrollViewTwo) findViewById(R.id.air_details_scroll);
        linearLayout = (LinearLayout) findViewById(R.id.air_details_layout);
        frameLayout = (FrameLayout) findViewById(R.id.air_details_framelayout);
        recyclerView = (RecyclerView) findViewById(R.id.air_details_recyclerview);
        airDetailsAll = (TextView) findViewById(R.id.air_details_all);
        airDetailsAdvanced = (TextView) findViewById(R.id.air_details_advanced);
        air_details_layouts = (LinearLayout) findViewById(R.id.air_details_layouts);
        // AOG takes precedence over SHOP as the adapter's mode argument.
        if (AOG != null) {
            airDetailsAdapter = new AirDetailsAdapter(R.layout.item_air_details, alls, AOG);
        } else {
            airDetailsAdapter = new AirDetailsAdapter(R.layout.item_air_details, alls, SHOP);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setAdapter(airDetailsAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Lets the outer ListenedScrollViewTwo handle the scrolling, so its offsets drive the
        // pinned header below.
        recyclerView.setNestedScrollingEnabled(false);
        Click();
    }

    private void Click() {
        airDetailsShopping.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(AirDetailsActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // Each tab tap reissues the request, even when that tab is already selected.
        airDetailsAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tabIndex = 0;
                select(tabIndex);
            }
        });
        airDetailsAdvanced.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tabIndex = 1;
                select(tabIndex);
            }
        });
        airDetailsReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // Pins linearLayout once the scroll passes frameLayout's top by offsetting it by the
        // excess; e.g. with the frame's top at 400 and t = 550 the bar is placed at Y = 150, and
        // for any t below 400 it is reset to 0.
        scrollViewTwo.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (t >= frameLayout.getTop()) {
                    linearLayout.setY(t - frameLayout.getTop());
                } else {
                    linearLayout.setY(0);
                }
            }

            @Override
            public void onBottomArrived() {

            }

            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState) {

            }
        });
        // i is the tapped row's position and indexes alls; the row's clicked child view id decides
        // the action.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    // Flight-wide values come from mores.get(0) and fare values from row i;
                    // ShopInfo carries the same JSON that the cart request sends.
                    case R.id.air_details_sandn:
                        intent = new Intent(AirDetailsActivity.this, BacktoChangeActivity.class);
                        intent.putExtra("AllTime", "" + mores.get(0).getAllTime());//此处的时间为机票的飞行时长，并非起飞和乘机的时间
                        intent.putExtra("AirCo", "" + mores.get(0).getAirCo());
                        intent.putExtra("Seatl", "" + alls.get(i).getSeatl());
                        intent.putExtra("SeatLevel", "" + alls.get(i).getSeatLevel());
                        intent.putExtra("AOG", AOG);
                        intent.putExtra("SHOP", SHOP);
                        intent.putExtra("SHOP2", SHOP2);
                        intent.putExtra("shopid", shopid);
                        intent.putExtra("UserAccount", sharedPreferences.getString("UserName", ""));
                        intent.putExtra("RuleId", "" + mores.get(0).getRuleId());
                        intent.putExtra("PlyID", "" + alls.get(i).getPlyID());
                        intent.putExtra("Airprice", "" + alls.get(i).getFare());
                        intent.putExtra("HoteCity", "" + mores.get(0).getHoteCity());
                        intent.putExtra("goandtocity", "" + mores.get(0).getGoandtocity());
                        intent.putExtra("Discount", "" + alls.get(i).getDiscount());
                        intent.putExtra("ShopInfo", mAirJson(i));
                        startActivity(intent);
                        break;
                    case R.id.item_air_details_airxuanze:
                        // Logged-in users in AOG mode go to PriceDate; otherwise the fare goes to
                        // the cart as type "1". Each branch ends with its own break, so no case
                        // falls through.
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            if (AOG != null) {
                                LogUtils.e("点击取数据选择");
                                PriceDate(i);
                            } else {
                                DateAddShop(i, "1", sharedPreferences.getString("UserName", ""));
                            }
                            break;
                        } else {
                            // Logged-out users get a warning whose confirm button opens the login
                            // screen; nothing is purchased.
                            new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("未登录").
                                    setContentText("请登录后在购买。").
                                    setConfirmText("确定").
                                    setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(AirDetailsActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    }).show();
                            break;
                        }
                    // Same login check as above, then a type "1" cart request regardless of AOG.
                    case R.id.item_grog_details_buy:
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(i, "1", sharedPreferences.getString("UserName", ""));
                            break;
                        } else {
                            new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("未登录").
                                    setContentText("请登录后在购买。").
                                    setConfirmText("确定").
                                    setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(AirDetailsActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    }).show();
                            break;
                        }
                    // Type "2" request; on success DateAddShop opens ReservationActivity with the
                    // returned id.
                    case R.id.item_grog_details_add:
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            DateAddShop(i, "2", sharedPreferences.getString("UserName", ""));
                            break;
                        } else {
                            new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("未登录").
                                    setContentText("请登录后在购买。").
                                    setConfirmText("确定").
                                    setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            intent = new Intent(AirDetailsActivity.this, LonginActivity.class);
                                            startActivity(intent);
                                            sDialog.dismiss();
                                        }
                                    }).show();
                            break;
                        }
                }
            }
        });
        view = View.inflate(this, R.layout.view_fail, null);
        cuowu = (TextView) view.findViewById(R.id.cuowu);
        // The retry handler always reloads with typee "0", whatever tabIndex currently holds.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airDetailsAdapter.setEmptyView(R.layout.view_f5, recyclerView);
                Date(GoCity, ToCity, time, AirCo, FlightNo, "0");
            }
        });
    }

    /**
     * Posts fare i to Site.Shopping as interface type "11", with type passed through as typee.
     * Requires a loaded header: with mores empty, the get(0) on the first line throws
     * IndexOutOfBoundsException.
     */
    private void DateAddShop(int i, String type, String name) {
        LogUtils.e(mores.get(0).getAirLeve() + "");
        HttpParams params = new HttpParams();
        if(shopid!=null){
            params.put("shopid", shopid);
        }
        params.put("type", "11");//接口类型
        params.put("UserAccount", name);//用户账号
        params.put("RuleId", alls.get(i).getRuleid() + "");//规则id
        LogUtils.e("RuleId " + alls.get(i).getRuleid());
        params.put("PlyID", alls.get(i).getPlyID() + "");//运价id
        // The SeatFare value is sent as Airprice here.
        params.put("Airprice", alls.get(i).getSeatFare());//平台价格
        params.put("HoteCity", mores.get(0).getHoteCity());//出发城市
        params.put("goandtocity", mores.get(0).getGoandtocity());//目的地
        params.put("typee", type);
        params.put("PlyInfo", alls.get(i).getPlyInfo());//运价信息
        params.put("ShopInfo", mAirJson(i));//航班信息
        OkGo.post(Site.Shopping).
                tag(this).
                params(params).cacheTime(0).
                cacheMode(CacheMode.NO_CACHE).
                execute(new DialogCallback<UserAppResponse<AOGyuding>>(AirDetailsActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        // Type "1" has three outcomes: SHOP null shows "添加成功" and stays on the
                        // screen; SHOP set with SHOP2 null returns result 120; SHOP2 set posts
                        // ShopEvent and JourneyEvent and closes the search screen too.
                        if (type.equals("1")) {
                            if (SHOP != null) {
                                if (SHOP2 == null) {
                                    LogUtils.e("SHOP2"+SHOP2);
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                    // Non-cancelable, so the screen can only be left through the
                                    // confirm button, which runs the result or close step.
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.setTitleText("更换成功").
                                            setConfirmText("确定").
                                            setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // The result must be set before onBackPressed
                                                    // finishes the activity, or the caller would not
                                                    // receive code 120.
                                                    setResult(120, intent);
                                                    onBackPressed();
                                                }
                                            }).show();
                                }else{
                                    EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                    EventBus.getDefault().post(new JourneyEvent("行程更新"));
                                    LogUtils.e("SHOP2"+SHOP2);
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.setTitleText("更换成功").
                                            setConfirmText("确定").
                                            setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // Removes SeekAirActivity through AppManager and
                                                    // then this activity.
                                                    AppManager.getAppManager().finishActivity(SeekAirActivity.class);
                                                    finish();
                                                }
                                            }).show();
                                }
                            } else {
                                // Posts ShopEvent so cart listeners reload, then shows a
                                // confirmation; this screen stays open for further choices.
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                new SweetAlertDialog(AirDetailsActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("添加成功").
                                        setConfirmText("确定").
                                        setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        }).show();
                            }
                        }
                        if (type.equals("2")) {
                            AOGyuding aoGyuding = new AOGyuding();
                            // The response's getAllcalist() supplies the id that
                            // ReservationActivity receives as "shopid", prefixed with "" so a null
                            // id becomes the text "null".
                            aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            intent = new Intent(AirDetailsActivity.this, ReservationActivity.class);
                            intent.putExtra("shopid", "" + aoGyuding.getIdone());
                            LogUtils.e(aoGyuding.getIdone() + "asdasdasdas");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After the callback's default handling, the exception is passed to
                        // Site.error with this activity.
                        Site.error(AirDetailsActivity.this, e);
                    }
                });
    }

    /**
     * Loads the flight header and fares. typee is "0" for all fares and "1" for preferred, and
     * HOME decides the interface type. Each call replaces the list contents, so switching tabs
     * shows only the newest response.
     */
    private void Date(String GoCity, String ToCity, String time, String AirCo, String FlightNo,String typee) {
        HttpParams params = new HttpParams();
        if (HOME != null) {
            params.put("type", "5");//接口类型
        } else {
            params.put("type", "34");//接口类型
        }
        params.put("GoCity", GoCity);//出发城市
        params.put("ToCity", ToCity);//目的地
        params.put("time", time);
        params.put("AirCo", AirCo);//航班代码
        params.put("typee",typee);//航班查看类型 0全部 1优选
        params.put("FlightNo", FlightNo);//航班号
        OkGo.post(Site.AirDetails).
                tag(this).
                params(params).cacheTime(0).
                cacheMode(CacheMode.NO_CACHE).
                execute(new DialogCallback<UserAppResponse<AirDetailsItem>>(AirDetailsActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<AirDetailsItem> airDetailsItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(airDetailsItemUserAppResponse);
                        // Clearing first keeps rows from piling up across tab switches and
                        // retries; the header list is cleared separately, further down.
                        if (alls != null) {
                            alls.clear();
                        }
                        // A null header list skips the dismiss call and the header views. An empty
                        // list still shows the layout, but keeps the previous mores and header
                        // text.
                        if (airDetailsItemUserAppResponse.getAllcalist().getMore() != null) {
                            AirDetailsActivity.this.dismiss();
                            air_details_layouts.setVisibility(View.VISIBLE);
                            if (airDetailsItemUserAppResponse.getAllcalist().getMore().size() == 0) {

                            } else {
                                //设置集合
                                mores.clear();
                                // Copies element by element into the shared mores list, then fills
                                // the header views from element 0.
                                for (int i = 0; i < airDetailsItemUserAppResponse.getAllcalist().getMore().size(); i++) {
                                    more = airDetailsItemUserAppResponse.getAllcalist().getMore().get(i);
                                    mores.add(more);
                                }
                                airDetailsStateY.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getStateY());
                                airDetailsOverY.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getOverY());
                                airDetailsAirport.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirport());
                                airDetailsAirportTo.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirportTo());
                                airDetailsTake.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getTake());
                                airDetailsArrive.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getArrive());
                                aircoandnum.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirCoandNum());
                                punctuality.setText(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getPunctuality());
                                // A null or empty image URL shows the cs_negative drawable;
                                // otherwise Glide loads the URL with that same drawable as its
                                // placeholder.
                                if (airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirImg() == null ||
                                        airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirImg().equals("")) {
                                    aircoimg.setImageResource(R.drawable.cs_negative);
                                } else {
                                    Uri uri = Uri.parse(airDetailsItemUserAppResponse.getAllcalist().getMore().get(0).getAirImg());
                                    Glide.with(AirDetailsActivity.this).load(uri).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.cs_negative).into(aircoimg);
                                }
                            }
                        }
                        // Rows are appended only when the fare list is non-null and non-empty;
                        // otherwise alls stays empty after the clear above.
                        if (airDetailsItemUserAppResponse.getAllcalist().getAll() != null) {
                            if (airDetailsItemUserAppResponse.getAllcalist().getAll().size() == 0) {

                            } else {
                                for (int i = 0; i < airDetailsItemUserAppResponse.getAllcalist().getAll().size(); i++) {
                                    all = airDetailsItemUserAppResponse.getAllcalist().getAll().get(i);
                                    LogUtils.e(all);
                                    alls.add(all);
                                }
                            }
                        }
                        // Runs on every success, so an empty or missing fare list still refreshes
                        // the adapter into its empty state.
                        airDetailsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A message containing "无此航班数据" opens a non-cancelable dialog whose button
                        // goes back and posts AirDetailsF5 for listeners. The toast below appears
                        // for every IllegalStateException, including that one.
                        if (e instanceof IllegalStateException) {
                            if (e.getMessage().contains("无此航班数据")) {
                                SweetAlertDialog dialogs = new SweetAlertDialog(AirDetailsActivity.this);
                                dialogs.setTitleText("提示信息");
                                dialogs.setCancelable(false);
                                dialogs.setContentText(e.getMessage());
                                dialogs.setConfirmText("返回");
                                dialogs.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        onBackPressed();
                                        EventBus.getDefault().post(new AirDetailsF5());
                                    }
                                }).show();
                            }
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            // Any other exception type gets only a generic toast.
                            ToasUtils.toasShort("出错了!");
                        }
                    }
                });
    }

    /**
     * 切换全部/优选标签并重新加载航班数据
     *
     * @param tabIndex
     */
    private void select(int tabIndex) {
        // Only 0 and 1 are handled; any other index changes nothing and sends no request.
        if (tabIndex == 0) {
            airDetailsAll.setBackgroundResource(R.drawable.s_tablayout);
            airDetailsAdvanced.setBackgroundResource(R.drawable.s_tablayout_baise);
            Date(GoCity, ToCity, time, AirCo, FlightNo, "0");
        }
        if (tabIndex == 1) {
            airDetailsAdvanced.setBackgroundResource(R.drawable.s_tablayout);
            airDetailsAll.setBackgroundResource(R.drawable.s_tablayout_baise);
            Date(GoCity, ToCity, time, AirCo, FlightNo, "1");
        }
    }

    /**
     * Serializes the header (mores.get(0)) and fare row i into an AirJson string with Gson. Fields
     * built with + "" turn a null getter value into the text "null". Values passed directly, such
     * as CapitalPrice or FuelPrice, stay null, and Gson's default settings drop null fields from
     * the output.
     */
    private String mAirJson(int i) {
        String AirInfo;
        Gson gsons = new Gson();
        AirJson airJson = new AirJson();
        airJson.setAirDate(mores.get(0).getAdaptDate() + "");
        airJson.setAirDepTime(mores.get(0).getTake() + "");
        airJson.setAirArrTime(mores.get(0).getArrive() + "");
        airJson.setAirCode(mores.get(0).getAirNumandCo() + "");
        airJson.setAirType(mores.get(0).getAirType() + "");
        airJson.setCapitalPrice(alls.get(i).getJj());
        airJson.setFuelPrice(alls.get(i).getRy());
        // ChildPrice and IsAirFood are always sent as empty strings.
        airJson.setChildPrice("");
        airJson.setHours(mores.get(0).getHoureS() + "");
        airJson.setArrterminal(mores.get(0).getSTerminal() + "");
        airJson.setDepterminal(mores.get(0).getETerminal() + "");
        airJson.setDepAirport(mores.get(0).getAirport() + "");
        airJson.setArrAirport(mores.get(0).getAirportTo() + "");
        airJson.setIsAirFood("");
        airJson.setCabin(alls.get(i).getSeatLevel() + "");
        airJson.setCabinCode(alls.get(i).getSeatl() + "");
        // A null rebate leaves the field unset; the literal text "null" or an empty value becomes
        // "0", e.g. "" → "0"; anything else is copied as is.
        if (alls.get(i).getRebate() != null) {
            if (alls.get(i).getRebate().equals("null") || alls.get(i).getRebate().equals("")) {
                airJson.setRebate("0");
            } else {
                airJson.setRebate(alls.get(i).getRebate());
            }
        }
        airJson.setPolicyStand(alls.get(i).getPolicyStand() + "");
        airJson.setPlyAdder(mores.get(0).getBelongAcount() + "");
        airJson.setStandPrice(alls.get(i).getFare() + "");
        airJson.setAirDiscount(alls.get(i).getFareYouHui());
        // The same JSON is built twice, once for the return value and once for the log.
        AirInfo = gsons.toJson(airJson);
        LogUtils.e(gsons.toJson(airJson));
        return AirInfo;
    }

    /**
     * Asks Site.PriceDate (type "32") for a combined price built from the hotel totals passed in
     * at launch and fare i's prices. On success, fare and flight data are handed back through an
     * AirDetailsEvent rather than an activity result.
     */
    private void PriceDate(int i) {
        final HttpParams params = new HttpParams();
        params.put("yuanPrice", yuanPrice);//原总间夜价
        params.put("DisVal", DisVal);//总间夜
        params.put("Fare", alls.get(i).getSeatFare());//分给酒店平台价
        params.put("SeatFare", alls.get(i).getFare());//分给机票平台价
        params.put("RuleIdHotle", HotelRoleId);//酒店规则ID
        params.put("RuleIdAir", alls.get(i).getRuleid() + "");//机票id
        params.put("type", "32");
        OkGo.post(Site.PriceDate).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback<UserAppResponse<GrogPirce>>() {
            @Override
            public void onSuccess(UserAppResponse<GrogPirce> PriceDate, Call call, Response response) {
                AirDetailsEvent airDetailsEvent = new AirDetailsEvent();
                airDetailsEvent.setAirDate(mores.get(0).getAdaptDate());//出发日期 String
                airDetailsEvent.setAirDepTime(mores.get(0).getTake());//出行时间 String
                airDetailsEvent.setAirArrTime(mores.get(0).getArrive());//到达时间 String
                airDetailsEvent.setAirCode(mores.get(0).getAirNumandCo());//航班号 String
                airDetailsEvent.setAirType(mores.get(0).getAirType());//机型 String
                airDetailsEvent.setCapitalPrice(alls.get(i).getJj());//基建价格 String
                airDetailsEvent.setFuelPrice(alls.get(i).getRy());//燃油价格 String
                airDetailsEvent.setHours(mores.get(0).getHoure());//飞行时长 String
                airDetailsEvent.setArrterminal(mores.get(0).getSTerminal());//出发航站楼 String
                airDetailsEvent.setDepterminal(mores.get(0).getETerminal());//到达航站楼 String
                airDetailsEvent.setDepAirport(mores.get(0).getAirport());//出发机场 String
                airDetailsEvent.setArrAirport(mores.get(0).getAirportTo());//到达机场 String
                airDetailsEvent.setCabin(alls.get(i).getSeatLevel());//舱位描述 String
                airDetailsEvent.setCabinCode(alls.get(i).getSeatl());//舱位代号 String
                airDetailsEvent.setSeat(alls.get(i).getSeatl());//舱位代号 String
                airDetailsEvent.setRebate(alls.get(i).getRebate());//退改签规则 String
                airDetailsEvent.setPolicyStand(alls.get(i).getPolicyStand());//政策标准 String
                airDetailsEvent.setPlyAdder(alls.get(i).getPlyAdder());//运价位置编号 String
                airDetailsEvent.setStandPrice(alls.get(i).getFare());//全价(标准价) String
                airDetailsEvent.setAirprice(alls.get(i).getSeatFare());//梯度价(供应价) String
                airDetailsEvent.setAirName(mores.get(0).getAirName());//航空公司
                // From the server reply: getIdone is stored as the hotel-share price and getPrice
                // as the combined price; everything else comes from the local lists.
                airDetailsEvent.setPirce(PriceDate.getAllcalist().getIdone());//梯度价供酒店
                airDetailsEvent.setComBoPrice(PriceDate.getAllcalist().getPrice());//组合价格
                airDetailsEvent.setAirRoleId(alls.get(i).getRuleid());//机票规则id
                airDetailsEvent.setFare(alls.get(i).getFare());
                airDetailsEvent.setSeatFare(alls.get(i).getSeatFare());
                airDetailsEvent.setFareYouHui(alls.get(i).getFareYouHui());
                airDetailsEvent.setPlyID(alls.get(i).getPlyID());//为了添加购物车发给机票详情的运价id
                airDetailsEvent.setAirCo(mores.get(0).getAirCo());
                airDetailsEvent.setAirNum(mores.get(0).getAirNum());
                // The event is posted before AirSeekActivity and this screen are closed, so the
                // subscriber receives the chosen fare while both screens are being finished.
                EventBus.getDefault().post(airDetailsEvent);
                AppManager.getAppManager().finishActivity(AirSeekActivity.class);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Any failure here only shows a toast; the screen stays open and the fare can be
                // chosen again.
                ToasUtils.toasShort("网络或服务器异常");
            }
        });
    }


    @Override
    public void onBackPressed() {
        // After the default finish, this activity is removed from AppManager and every pending
        // request tagged with it is cancelled, so no callback updates a closing screen.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(AirDetailsActivity.this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("aaaaaaaaaaaaa");
        // Also removes this activity from AppManager when it finishes by finish() calls that skip
        // onBackPressed, such as the ones after a successful purchase.
        AppManager.getAppManager().finishActivity(AirDetailsActivity.this);
    }

}
