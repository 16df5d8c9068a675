/*
 * Shows one hotel's details screen: header facts, facility images, bookable rooms grouped by room
 * type, and a list of nearby hot hotels, plus filter chips and a layout that stays pinned while
 * the page scrolls. iniCreate builds the shared listMore and the stay dates from whichever extra
 * arrived, iniView binds views and adapters, and RequsetDate then fires three independent OkGo
 * posts: Date2 for room groups, Date3 for nearby hotels, Date4 for the image count. fillter
 * rebuilds the visible multiItemEntities from allList using the filter fields that onClick,
 * changYanse and setFillterData change. Row taps go through params, Dates or PriceDate, whose
 * paths depend on QTCApplication's Change value. EventBus delivers date changes and cart counts.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.tb.cx.basis.shop.ShopNmber;
import com.tb.cx.basis.shop.ShopPostEvent;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.tb.cx.mainhome.seek.airorgrog.bean.price.GrogPirce;
import com.tb.cx.mainhome.seeks.air_or_hotle.bean.ChangeHotelData;
import com.tb.cx.mainhome.seeks.hotelmap.HotelMapActivity;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean.Hotellistmodle;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.HotelListActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelData;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.ListMore;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter.GrogDetailsAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter.GrogDetailsImageAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter.HotelDetailsHotAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Facilitiesimg;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.GrogDetailsEvent;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.GrogDetailsItem;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Jiudianxiangqingarray;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Jiudianxqziarray;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.hotelbutton.HotelBtItem;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.hotelbutton.HotelHOT;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.GrogImageActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.GrogImageListActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean.Room;
import com.tb.cx.mainjourney.bean.JourneyEvent;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.tool.ListenedScrollViewTwo;
import com.tb.cx.tool.json.GsogJson;
import com.tb.cx.tool.mymenologys.calendars.MyCalendarActivityS;
import com.tb.cx.tool.mymenologys.calendars.bean.caendarevent.CaendarEventS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 酒店详情
 */
public class GrogDetailsActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private RelativeLayout frameLayout;
    private LinearLayout linearLayout;
    private ListenedScrollViewTwo scrollViewTwo;//滚动
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewImage;//设施RE
    private TextView grogDetailsHotelname;//基本信息
    private TextView grogDetailsToupingfenshu;//基本信息
    private TextView grogDetailsJiudianruzhushijian;//基本信息
    private TextView grogDetailsJiudianlidianshijian;//基本信息
    private ImageView grogDetailsImage;//基本信息
    //查询框
    private LinearLayout grog_details_screening;//控制点击
    private LinearLayout buttonlayout;
    /**
     * Reused for every navigation: iniCreate first reads the launching intent from it, and each
     * click handler later overwrites it with the intent it starts.
     */
    private Intent intent;
    /**
     * Read only when Change is 5; its shopid is copied into the shopid field and later sent by
     * params.
     */
    private HotelData hotelData;
    /**
     * Read only when Change is 2; PriceDate reads its DisVal, Fare, SeatFare, AirRoleId and PlyID,
     * and the nearby-hotel paths forward it.
     */
    private ChangeHotelData changeHotelData;//更换酒店条目
    /**
     * Header data for the hotel on screen; every request reads its hotel id, and tapping a nearby
     * hotel replaces it with a new instance.
     */
    private ListMore listMore;
    private GrogDetailsAdapter grogDetailsAdapter;
    /**
     * Shared with grogDetailsImageAdapter and refilled in place by setHeadData; params also sends
     * it as the facility list.
     */
    private List<Facilitiesimg> images = new ArrayList<Facilitiesimg>();
    private LinearLayoutManager linearLayoutManager;
    //二级数据
    private List<MultiItemEntity> multiItemEntities = new ArrayList<>();
    /**
     * Scratch field overwritten by Date2, fillter, params, PriceDate and the header tap; after any
     * of them it holds only the last group written.
     */
    private Jiudianxiangqingarray jiudianxiangqingarray;
    /**
     * Scratch field overwritten by Date2, fillter, params and the row handlers; the room handlers
     * read it right after setting it.
     */
    private Jiudianxqziarray jiudianxqziarray;
    /**
     * Unfiltered groups from the latest Date2 response; fillter always rebuilds the visible list
     * from here.
     */
    private List<Jiudianxiangqingarray> allList = new ArrayList<>();
    //头部数据
    private GrogDetailsImageAdapter grogDetailsImageAdapter = new GrogDetailsImageAdapter(R.layout.item_grog_details_image, images);
    private GrogDetailsItem grogDetailsItem = new GrogDetailsItem();
    /**
     * Date strings passed to Site.getTime and Site.timeInterval; set from extras or listMore in
     * iniCreate and replaced by onMessage(CaendarEventS).
     */
    private String startTime, endTime;//开始 结束 时间
    private TextView grog_details_recyclerview_null;//tv空数据
    private TextView hotel_details_zongjian;//图片总计
    private TextView hotel_details_zhuangxiu;//装修时间
    private TextView grog_details_titles;//TitleTv
    private TextView grog_details_map;//查看地图
    private TextView grog_details_dizhi;//地址
    private TextView toupinglunshu;//评分次数
    private TextView grogDetailsJianjiesheshi;//简介设施
    private LinearLayout grog_details_jiwan;//住多久
    private TextView grog_details_days;
    private LinearLayout grog_details_shoppingx;//跳转到购物车
    private TextView grog_details_fujin;//附近热卖酒店
    private LinearLayout grog_details_fujin_lyout;//附近热卖酒店布局
    private RecyclerView grog_details_fujinre;//附近热卖酒店列表
    private RelativeLayout grog_details_fujinre_lyout;
    private SharedPreferences sharedPreferences;
    /**
     * Backs hotAdapter for the inline nearby list; Date3(0) clears and refills it.
     */
    private List<HotelHOT> hotList = new ArrayList<>();
    /**
     * Full nearby list from Date3(1), kept so later taps on the nearby link reuse it with count;
     * cleared when another hotel is picked.
     */
    private ArrayList<HotelHOT> hotListHot = new ArrayList<>();
    private String city;//城市名称
    private String cityId;
    private HotelDetailsHotAdapter hotAdapter = new HotelDetailsHotAdapter(R.layout.item_hotel_hot, hotList);
    private LinearLayoutManager hotManager;
    /**
     * Badge bound to the cart button when a ShopPostEvent arrives.
     */
    private QBadgeView shop_qb;
    /**
     * Non-null only in Change 5, when it comes from HotelData; otherwise params leaves shopid out.
     */
    private String shopid;
    /**
     * Empty view installed by fillter when no room passes; its button clears every filter.
     */
    private View SearchEmpty;
    private TextView details_cuowu_anniu;
    private TextView grog_details_bigBed;
    private TextView grog_details_doubleBed;
    private TextView grog_details_breadfast;
    private OptionsPickerView pickerView;
    private List<String> selects = new ArrayList<>();
    /**
     * Room count sent as RoomNumber after removeAllSpace strips 间; defaults to "1".
     */
    private String tx="1";//间数
    /**
     * Empty for no bed filter, or one of the two bed strings, matched as a substring of the room
     * type name.
     */
    private String bed="";
    private String  pay="";
    private String wifi="";
    /**
     * False while Date2 is loading or after it failed; onClick ignores the filter chips until
     * rooms have arrived.
     */
    private boolean isClick;
    /**
     * Empty for no filter; the breakfast chip sets it to "12", and fillter keeps rooms whose
     * IsFood value is contained in it.
     */
    private String IsFood="";
    /**
     * True while the pinned layout sits at its natural position; the scroll listener flips it, and
     * the header tap only scrolls when it is true.
     */
    private boolean isSroll=true;
    /**
     * Measured after first layout by the post in iniView; only logged.
     */
    private int getHeight;
    //价钱区间
    private int minPrice;
    private int maxPrice=24;
    private String CityAreaID;
    //取消原则
    private String UnsubscribeRule="";
    /**
     * Per-group flag inside fillter: set when at least one room of the current group passes.
     */
    boolean isJiaRu;
    /**
     * Exclusive lower price bound derived by changYanse; a room needs a price strictly greater
     * than it.
     */
    private int MinP=0;
    /**
     * Night count text from Site.timeInterval; Date2 stamps it onto each room, and it stays "1"
     * until a non-empty interval is seen.
     */
    private String HotelDay="1";
    /**
     * Total from the last Date3(1) response, forwarded when HotelHotActivity is reopened from the
     * cached hotListHot.
     */
    int count=0;
    /**
     * Exclusive upper price bound; Integer.MAX_VALUE means no limit, and Date2 treats any other
     * value as an active filter.
     */
    private int MaxP=Integer.MAX_VALUE;
    private TextView grog_details_cancel;
    /**
     * iniCreate must run before iniView, because setHeadData inside iniView reads listMore,
     * startTime and endTime that iniCreate fills.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniCreate();
        iniView();
        // Loads run only when iniCreate ended with a listMore.
        if (listMore!=null){
            RequsetDate();//发送网络请求
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_grog_details;
    }
    @Override public void onResume() {
        super.onResume();
        //判断设施回调
        if (QTCApplication.newInstance().isFacility) {
            // Expands the group at adapter position 0 with animation, using BaseQuickAdapter's
            // expandable support.
            grogDetailsAdapter.expand(0, true);
            int[] location = new int[2];
            linearLayout.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // Scrolls only when the layout's top is still below the screen's top edge; the 500 ms
            // delay runs before a 1000 ms scroll to the layout's top.
            if (y > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        scrollViewTwo.smoothScrollToSlow(0, linearLayout.getTop(), 1000);
                    }
                }, 500);
            }
            QTCApplication.newInstance().isFacility = false;
        }
        // The cart count is refreshed only when Change is 0, the only mode in which iniView shows
        // the cart button.
        if (QTCApplication.newInstance().Change == 0) {
            Site.getShopNuber();
        }
    }
    /**
     * Registers this activity with AppManager and EventBus, reads the mode-specific extras, then
     * takes the hotel from a ListMore extra, else a Hotellistmodle, else a HotelHOT.
     */
    private void iniCreate() {
        AppManager.getAppManager().addActivity(this);
        EventBus.getDefault().register(this);
        getToolbarTitle().setText("");
        isShowBacking();
        shop_qb = new QBadgeView(this);
        sharedPreferences = this.getSharedPreferences("User", MODE_PRIVATE);
        intent = getIntent();
        // Change 2 brings the ChangeHotelData that PriceDate needs later.
        if (QTCApplication.newInstance().Change == 2) {
            changeHotelData = (ChangeHotelData) intent.getSerializableExtra("ChangeHotelData");
        }
        // Change 5 needs a HotelData extra, since its shopid is read at once.
        if (QTCApplication.newInstance().Change == 5) {
            hotelData = (HotelData) intent.getSerializableExtra("HotelData");
            LogUtils.e(hotelData);
            shopid = hotelData.shopid;
        }
        listMore = (ListMore) intent.getSerializableExtra("ListMore");
        Hotellistmodle hotellistmodle = (Hotellistmodle) intent.getSerializableExtra("Hotellistmodle");
        HotelHOT hotelHOT = (HotelHOT) intent.getSerializableExtra("HotelHOT");
        // No ListMore extra: the header data is built from one of the other two extras.
        if (listMore == null) {
            LogUtils.e(listMore);
            if (hotellistmodle == null) {
                // HotelHOT path: fields are copied one by one, the grade gets 分 appended (score
                // 4.5 gives "4.5分"), and city, ids and dates come from plain string extras.
                listMore = new ListMore();
                listMore.setHotelID(hotelHOT.getHotelID());//酒店id
                listMore.setHoteName(hotelHOT.getHotelName());//酒店名称
                listMore.setHotelStat(hotelHOT.getHotelStar());//酒店星级
                listMore.setAddressXian(hotelHOT.getAddressLine());
                listMore.setHoteImg(hotelHOT.getFistrImg()); //酒店图片
                listMore.setHotelLatitude(hotelHOT.getLatitude());//纬度
                listMore.setHotelLongitude(hotelHOT.getLongitude());//经度
                listMore.setHotelPirce(hotelHOT.getMinprice());//酒店价钱
                listMore.setGrade(hotelHOT.getScore() + "分");//评分
                listMore.setStatlevel(hotelHOT.getComment());//点评人数
                listMore.setLastUpdated(hotelHOT.getLastUpdated());//装修时间
                listMore.setBulitTime(hotelHOT.getWhenBuilt());//建造时间
                city=intent.getStringExtra("city");
                cityId=intent.getStringExtra("cityId");
                CityAreaID=intent.getStringExtra("CityAreaID");
                startTime = intent.getStringExtra("startTime");
                endTime = intent.getStringExtra("endTime");
                LogUtils.e("酒店城市ID"+cityId);
                LogUtils.e("酒店城市小ID"+CityAreaID);
            } else {
                // Hotellistmodle path: listMore is parsed by Gson from its HotelDescribe JSON,
                // city and dates come from the record, and the city and area ids from the parsed
                // listMore.
                Hotellistmodle hotellistmodle1 = (Hotellistmodle) intent.getSerializableExtra("Hotellistmodle");
                listMore = new Gson().fromJson(hotellistmodle1.getHotelDescribe(), ListMore.class);
                city = hotellistmodle1.getCity();
                startTime = hotellistmodle1.getGoTime();
                endTime = hotellistmodle1.getToTime();
                cityId=listMore.getCityID();
                CityAreaID=listMore.getAreaID();
            }
        } else {
            // ListMore path: dates and ids come from listMore itself; only the city name comes
            // from a separate extra.
            city = intent.getStringExtra("city");
            startTime = listMore.getCheckTime();
            endTime = listMore.getOutTime();
            cityId=listMore.getCityID();
            CityAreaID=listMore.getAreaID();
        }
    }
    /**
     * Binds every view, wires the four chips to onClick, sets up both RecyclerViews and the
     * header, and finally registers the remaining listeners in Click.
     */
    private void iniView() {
        buttonlayout = (LinearLayout) findViewById(R.id.grog_details_buttonlayout);
        grog_details_fujinre_lyout = (RelativeLayout) findViewById(R.id.grog_details_fujinre_lyout);
        grog_details_fujin_lyout = (LinearLayout) findViewById(R.id.grog_details_fujin_lyout);
        grog_details_jiwan = (LinearLayout) findViewById(R.id.grog_details_jiwan);
        grog_details_titles = (TextView) findViewById(R.id.grog_details_titles);
        grog_details_recyclerview_null = (TextView) findViewById(R.id.grog_details_recyclerview_null);
        hotel_details_zongjian = (TextView) findViewById(R.id.hotel_details_zongjian);
        grog_details_fujin = (TextView) findViewById(R.id.grog_details_fujin);
        grog_details_fujinre = (RecyclerView) findViewById(R.id.grog_details_fujinre);
        hotel_details_zhuangxiu = (TextView) findViewById(R.id.hotel_details_zhuangxiu);
        grog_details_screening = (LinearLayout) findViewById(R.id.grog_details_screening);
        grog_details_map = (TextView) findViewById(R.id.grog_details_map);
        grog_details_shoppingx = (LinearLayout) findViewById(R.id.grog_details_shoppingx);
        grog_details_days = (TextView) findViewById(R.id.grog_details_days);
        grog_details_dizhi = (TextView) findViewById(R.id.grog_details_dizhi);
        toupinglunshu = (TextView) findViewById(R.id.toupinglunshu);
        grogDetailsJianjiesheshi = (TextView) findViewById(R.id.grog_details_jianjiesheshi);
        recyclerViewImage = (RecyclerView) findViewById(R.id.grog_details_recyclerview_image);
        grogDetailsHotelname = (TextView) findViewById(R.id.grog_details_hotelname);
        grogDetailsToupingfenshu = (TextView) findViewById(R.id.grog_details_toupingfenshu);
        grogDetailsJiudianruzhushijian = (TextView) findViewById(R.id.grog_details_jiudianruzhushijian);
        grogDetailsJiudianlidianshijian = (TextView) findViewById(R.id.grog_details_jiudianlidianshijian);
        grogDetailsImage = (ImageView) findViewById(R.id.grog_details_touimageurl);
        recyclerView = (RecyclerView) findViewById(R.id.grog_details_recyclerview);
        linearLayout = (LinearLayout) findViewById(R.id.grog_details_layout);
        frameLayout = (RelativeLayout) findViewById(R.id.grog_details_framelayout);
        scrollViewTwo = (ListenedScrollViewTwo) findViewById(R.id.grog_details_scroll);
        grog_details_cancel = (TextView) findViewById(R.id.grog_details_cancel);
        grog_details_bigBed = (TextView) findViewById(R.id.grog_details_bigBed);
        grog_details_doubleBed = (TextView) findViewById(R.id.grog_details_doubleBed);
        grog_details_breadfast = (TextView) findViewById(R.id.grog_details_breadfast);
        // Inflated without a parent and kept, so fillter can install the same view as the empty
        // view each time.
        SearchEmpty = View.inflate(this, R.layout.view_details_empty, null);
        // The button inside SearchEmpty; its listener is set in Click.
        details_cuowu_anniu = (TextView) SearchEmpty.findViewById(R.id.details_cuowu_anniu);
        grog_details_cancel.setOnClickListener(this);
        grog_details_bigBed.setOnClickListener(this);
        grog_details_doubleBed.setOnClickListener(this);
        grog_details_breadfast.setOnClickListener(this);
        grog_details_titles.setText("酒店详情");
        // Posted so the height is read after layout, when it is no longer 0.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {
                getHeight = linearLayout.getHeight();
            }
        });
        // The cart button shows only in Change 0.
        if (QTCApplication.newInstance().Change != 0) {
            grog_details_shoppingx.setVisibility(View.GONE);
        } else {
            grog_details_shoppingx.setVisibility(View.VISIBLE);
        }
        grogDetailsAdapter = new GrogDetailsAdapter(multiItemEntities);
        // Modes 2 and 5 turn on the adapter's setClick flag.
        if (QTCApplication.newInstance().Change == 2 || QTCApplication.newInstance().Change == 5) {
            grogDetailsAdapter.setClick(true);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(grogDetailsAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Nested scrolling is off so the outer ListenedScrollViewTwo scrolls the room list along
        // with the whole page.
        recyclerView.setNestedScrollingEnabled(false);
        // Header data is applied here once; the nearby-hotel tap calls it again after replacing
        // listMore.
        setHeadData();
        // hotAdapter was built over hotList at field creation, so Date3 only has to change hotList
        // and notify.
        grog_details_fujinre.setAdapter(hotAdapter);
        hotManager = new LinearLayoutManager(this);
        grog_details_fujinre.setLayoutManager(hotManager);
        grog_details_fujinre.setNestedScrollingEnabled(false);
        Click();
    }

    /**
     * Each chip toggles its filter field and its look, then refilters; while isClick is false
     * every case returns early, so nothing changes before rooms arrive.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grog_details_cancel:
                if (isClick) {
                    // The cancel chip toggles UnsubscribeRule between "" and 免费取消; fillter keeps
                    // rooms whose rule text contains the chosen value.
                    if (!UnsubscribeRule.equals("免费取消")) {
                        UnsubscribeRule = "免费取消";
                        grog_details_cancel.setBackgroundResource(R.drawable.shape_fillter2);
                        grog_details_cancel.setTextColor(Color.parseColor("#2577e3"));
                    } else {
                        UnsubscribeRule = "";
                        grog_details_cancel.setBackgroundResource(R.drawable.shape_button);
                        grog_details_cancel.setTextColor(Color.parseColor("#666666"));
                    }
                } else {
                    return;
                }
                break;
            // The two bed chips exclude each other: tapping big then double leaves bed as 双床 and
            // puts the big-bed chip back to grey.
            case R.id.grog_details_bigBed:
                if (isClick) {
                    if (!bed.equals("大床")) {
                        bed = "大床";
                        grog_details_bigBed.setBackgroundResource(R.drawable.shape_fillter2);
                        grog_details_bigBed.setTextColor(Color.parseColor("#2577e3"));
                    } else {
                        bed = "";
                        grog_details_bigBed.setBackgroundResource(R.drawable.shape_button);
                        grog_details_bigBed.setTextColor(Color.parseColor("#666666"));
                    }
                    // The other bed chip is reset in both branches, so at most one bed chip looks
                    // selected.
                    grog_details_doubleBed.setBackgroundResource(R.drawable.shape_button);
                    grog_details_doubleBed.setTextColor(Color.parseColor("#666666"));
                } else {
                    return;
                }
                break;
            case R.id.grog_details_doubleBed:
                if (isClick) {
                    if (!bed.equals("双床")) {
                        bed = "双床";
                        grog_details_doubleBed.setBackgroundResource(R.drawable.shape_fillter2);
                        grog_details_doubleBed.setTextColor(Color.parseColor("#2577e3"));
                    } else {
                        bed = "";
                        grog_details_doubleBed.setBackgroundResource(R.drawable.shape_button);
                        grog_details_doubleBed.setTextColor(Color.parseColor("#666666"));
                    }
                    grog_details_bigBed.setBackgroundResource(R.drawable.shape_button);
                    grog_details_bigBed.setTextColor(Color.parseColor("#666666"));
                } else {
                    return;
                }
                break;
            case R.id.grog_details_breadfast:
                if (isClick) {
                    // Breakfast toggles IsFood between "" and "12"; the look follows the value.
                    if (!IsFood.equals("")) {
                        IsFood = "";
                        grog_details_breadfast.setBackgroundResource(R.drawable.shape_button);
                        grog_details_breadfast.setTextColor(Color.parseColor("#666666"));
                    } else {
                        IsFood = "12";
                        grog_details_breadfast.setBackgroundResource(R.drawable.shape_fillter2);
                        grog_details_breadfast.setTextColor(Color.parseColor("#2577e3"));
                    }
                } else {
                    return;
                }
                break;
        }
        // Reached after any chip change while isClick is true.
        fillter();
    }

    /**
     * Registers every remaining listener; each handler reads listMore and the date and city fields
     * at tap time, so they follow a hotel switch.
     */
    private void Click() {
        grog_details_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Map screen gets type 1, the name, address and coordinates of the current
                // listMore.
                intent = new Intent(GrogDetailsActivity.this, HotelMapActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("hotelName", listMore.getHoteName());
                intent.putExtra("hotelarrs", listMore.getAddressXian());
                intent.putExtra("Lon", listMore.getHotelLongitude());
                intent.putExtra("Lat", listMore.getHotelLatitude());
                startActivity(intent);
            }
        });

        grogDetailsJianjiesheshi.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                // The facility page gets the whole current listMore.
                intent = new Intent(GrogDetailsActivity.this, HotleFacilityActivity.class);
                intent.putExtra("ListMore", listMore);
                startActivity(intent);
            }
        });
        grog_details_jiwan.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                // Dates cannot change in Change 2; a toast shows instead, and in other modes the
                // calendar opens and changes are applied in onMessage(CaendarEventS).
                if (QTCApplication.newInstance().Change == 2) {
                    ToasUtils.toasShort("[]~(￣▽￣)~*机加酒更换酒店不能更换时间哦");
                } else {
                    intent = new Intent(GrogDetailsActivity.this, MyCalendarActivityS.class);
                    startActivity(intent);
                }
            }
        });
        grog_details_fujin.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                // A filled hotListHot is reused with the stored count; otherwise Date3(1) fetches
                // the full list and opens the page itself when it returns.
                if (hotListHot != null && hotListHot.size() > 0) {
                    intent = new Intent(GrogDetailsActivity.this, HotelHotActivity.class);
                    intent.putExtra("hotListHot", hotListHot);
                    intent.putExtra("count",count);
                    intent.putExtra("city",city);
                    intent.putExtra("startTime",startTime);
                    intent.putExtra("endTime",endTime);
                    intent.putExtra("cityId",cityId);
                    intent.putExtra("CityAreaID",CityAreaID);
                    // Mode-specific extras are forwarded so the next screen has the same change
                    // data this one has.
                    if (QTCApplication.newInstance().Change == 2) {
                        intent.putExtra("ChangeHotelData", changeHotelData);
                    }
                    if (QTCApplication.newInstance().Change == 5) {
                        intent.putExtra("HotelData", hotelData);
                    }
                    startActivity(intent);
                } else {
                    Date3(1);
                }
            }
        });
        grog_details_shoppingx.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                intent = new Intent(GrogDetailsActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // Clears the cancel rule and passes 0 and 24, which changYanse maps to MinP 0 and MaxP
        // Integer.MAX_VALUE, then refilters.
        details_cuowu_anniu.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                UnsubscribeRule = "";
                grog_details_cancel.setBackgroundResource(R.drawable.shape_button);
                grog_details_cancel.setTextColor(getResources().getColor(R.color.C3));
                setFillterData("", "", "", "", 0, 24);
            }
        });
        // i is an adapter position into multiItemEntities, which mixes groups and rooms, so each
        // case casts the entry by which child view was clicked.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.asdasdasdasd:
                        int[] location = new int[2];
                        linearLayout.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        LogUtils.e(y);
                        LogUtils.e(getHeight);
                        // Scrolls only when the layout is not already pinned.
                        if (isSroll) {
                            scrollViewTwo.smoothScrollToSlow(0, linearLayout.getTop(), 1000);
                        }
                        // This stores the tapped group; params() and PriceDate() take the group of
                        // their own row.
                        jiudianxiangqingarray = (Jiudianxiangqingarray) multiItemEntities.get(i);
                        break;
                    case R.id.item_grog_details_roomimage:
                        // Each image URL of the group is wrapped in a Room and sent as one
                        // Serializable list; a null or empty list shows a toast instead.
                        Jiudianxiangqingarray jiudian = (Jiudianxiangqingarray) multiItemEntities.get(i);
                        if (jiudian.getRoomImageList() != null&&!jiudian.getRoomImageList().isEmpty()) {
                            List<Room> roomList = new ArrayList<>();
                            for (int j = 0; j < jiudian.getRoomImageList().size(); j++) {
                                    roomList.add(new Room(jiudian.getRoomImageList().get(j)));
                            }
                            intent = new Intent(GrogDetailsActivity.this, GrogImageActivity.class);
                            intent.putExtra("Images", (Serializable) roomList);
                            intent.putExtra("name", "");
                            startActivity(intent);
                        } else {
                            ToasUtils.toasShort("暂无该房型预览图片");
                        }
                        break;
                    case R.id.hotel_details_lyout:
                        // Builds type "2" params for row i and hands them, with the room, to the
                        // description screen; nothing is posted from here.
                        HttpParams params = params(i, "2",sharedPreferences.getString("UserName", ""));
                        jiudianxqziarray = (Jiudianxqziarray) multiItemEntities.get(i);
                        intent = new Intent(GrogDetailsActivity.this, HotleRoomDescripActivity.class);
                        intent.putExtra("params", params);
                        intent.putExtra("jiudianxqziarray",jiudianxqziarray);
                        startActivity(intent);
                        break;
                    case R.id.item_grog_details_three_add:
                        // Adding needs a saved UserName; with none the login screen opens,
                        // otherwise Dates posts with type "1".
                        jiudianxqziarray = (Jiudianxqziarray) multiItemEntities.get(i);
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            Dates(params(i, "1",sharedPreferences.getString("UserName", "")), "1");
                        } else {
                            intent = new Intent(GrogDetailsActivity.this, LonginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.item_grog_details_three_buy:
                        // Buying follows the same login check and posts with type "2", which leads
                        // to the reservation screen.
                        if (!sharedPreferences.getString("UserName", "").equals("")) {
                            Dates(params(i,"2",sharedPreferences.getString("UserName", "")), "2");
                        } else {
                            intent = new Intent(GrogDetailsActivity.this, LonginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.item_grog_details_three_xuanze:
                        // Change 2 asks PriceDate for a price; Change 5 with a user posts type
                        // "1"; any other mode with a user does nothing; without a user the login
                        // screen opens.
                        if (QTCApplication.newInstance().Change == 2) {
                            PriceDate(i);
                        } else {
                            if (!sharedPreferences.getString("UserName", "").equals("")) {
                                if (QTCApplication.newInstance().Change == 5) {
                                    Dates(params(i, "1", sharedPreferences.getString("UserName", "")), "1");
                                }
                            } else {
                                intent = new Intent(GrogDetailsActivity.this, LonginActivity.class);
                                startActivity(intent);
                                return;
                            }
                        }
                        break;
                }
            }
        });
        grog_details_fujinre.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching hotel resets every filter to defaults first, so the coming Date2
                // response is shown unfiltered; changYanse is used instead of fillter because
                // allList is about to be replaced.
                changYanse("", "", "", "", 0, 24);
                UnsubscribeRule = "";
                grog_details_cancel.setBackgroundResource(R.drawable.shape_button);
                grog_details_cancel.setTextColor(getResources().getColor(R.color.C3));
                HotelHOT hotelHOT = hotList.get(position);
                listMore = new ListMore();
                listMore.setHotelID(hotelHOT.getHotelID());
                listMore.setHoteName(hotelHOT.getHotelName());
                listMore.setHotelStat(hotelHOT.getHotelStar());
                listMore.setAddressXian(hotelHOT.getAddressLine());
                listMore.setHoteImg(hotelHOT.getFistrImg());
                listMore.setHotelLatitude(hotelHOT.getLatitude());
                listMore.setHotelLongitude(hotelHOT.getLongitude());
                listMore.setHotelPirce(hotelHOT.getMinprice());
                listMore.setGrade(hotelHOT.getScore() + "分");
                listMore.setStatlevel(hotelHOT.getComment());
                listMore.setLastUpdated(hotelHOT.getLastUpdated());
                listMore.setBulitTime(hotelHOT.getWhenBuilt());
                // Facility images are copied from the HotelHOT entries into Facilitiesimg objects
                // for setHeadData.
                List<Facilitiesimg> facilitiesimgList=new ArrayList<>();
                for (int i=0;i<hotelHOT.getImggg().size();i++){
                    Facilitiesimg facilitiesimg=new Facilitiesimg();
                    facilitiesimg.setImageName(hotelHOT.getImggg().get(i).getImageName());
                    facilitiesimg.setImageUrl(hotelHOT.getImggg().get(i).getImageUrl());
                    facilitiesimgList.add(facilitiesimg);
                }
                listMore.setImggg(facilitiesimgList);
                // Clearing the cache makes the nearby link fetch again for the new hotel.
                hotListHot.clear();
                // Dates, city and area ids are kept; only the hotel-specific data and requests
                // change.
                setHeadData();
                RequsetDate();
                // Returns the page to the top once the new hotel's requests are sent.
                scrollViewTwo.smoothScrollToSlow(0, 0, 1000);
            }
        });
        grogDetailsImage.setOnClickListener(new NoDoubleClickListener() { //跳转图片页面
            @Override protected void onNoDoubleClick(View v) {
                intent = new Intent(GrogDetailsActivity.this, GrogImageListActivity.class);
                // The image list screen gets only the hotel id.
                intent.putExtra("id", listMore.getHotelID());
                startActivity(intent);
            }
        });
        //监听滚动条
        scrollViewTwo.setOnScrollListener(new ListenedScrollViewTwo.OnScrollListener() {
            @Override
            public void onBottomArrived() {

            }

            @Override
            public void onScrollStateChanged(ListenedScrollViewTwo view, int scrollState) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Pins the layout: once the scroll offset t reaches its natural top, setY(t) moves
                // it down with the scroll, e.g. top 800 and t 1000 put it at y 1000; below that it
                // returns to its top.
                if (t >= linearLayout.getTop()) {
                    linearLayout.setY(t);
                    isSroll = false;
                } else {
                    linearLayout.setY(linearLayout.getTop());
                    isSroll = true;
                }
            }
        });
        //查询
        grog_details_screening.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                // The popup receives the current bed, breakfast, pay, wifi and price values.
                HotelDetailsPopup detailsPopup = new HotelDetailsPopup(GrogDetailsActivity.this, bed, IsFood, pay, wifi, minPrice, maxPrice);
                detailsPopup.showPopupWindow();
            }
        });


    }

    //执行添加操作
    private void Dates(HttpParams params, final String type) {
        // Posts params to Site.Shopping with caching off, through a DialogCallback built with this
        // activity; type "1" adds to the cart and type "2" goes on to the reservation screen.
        OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                        // The cart count is refreshed after every successful post.
                        Site.getShopNuber();
                        if (type.equals("1")) {
                            // In Change 5 success posts the cart and journey events and then
                            // closes every HotelListActivity, HotelHotActivity and
                            // GrogDetailsActivity through AppManager.
                            if (QTCApplication.newInstance().Change == 5) {
                                ToasUtils.tosasCenterShort("更换成功");
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                EventBus.getDefault().post(new JourneyEvent("行程更新"));
                                AppManager.getAppManager().finishActivityAll(HotelListActivity.class);
                                AppManager.getAppManager().finishActivityAll(HotelHotActivity.class);
                                AppManager.getAppManager().finishActivityAll(GrogDetailsActivity.class);
                            }
                            // In Change 0 the screen stays open and only the cart event is posted.
                            if (QTCApplication.newInstance().Change == 0) {
                                ToasUtils.tosasCenterShort("添加成功");
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            }
                        }
                        if (type.equals("2")) {
                            // The new AOGyuding is replaced at once by the response; its Idone,
                            // AirYanjia and HotelYanjia go out as shopid, AirID and HotelID.
                            AOGyuding aoGyuding = new AOGyuding();
                            aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            intent = new Intent(GrogDetailsActivity.this, ReservationActivity.class);
                            intent.putExtra("shopid", aoGyuding.getIdone());
                            intent.putExtra("AirID", aoGyuding.getAirYanjia());
                            intent.putExtra("HotelID", aoGyuding.getHotelYanjia());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Failures are passed to Site.error with this activity.
                        Site.error(GrogDetailsActivity.this, e);
                    }
                });
    }

    //添加设置Json数据
    private HttpParams params(int i, String type,String name) {
        // Row i must be a room, not a group, or this cast throws; the field is set here so callers
        // see the room just used.
        jiudianxqziarray = (Jiudianxqziarray) multiItemEntities.get(i);
        // GsogJson mixes room fields with listMore header fields; values built with + "" turn a
        // null into the text null.
        Gson gson = new Gson();
        GsogJson gsogJson = new GsogJson();
        gsogJson.setHotelID(jiudianxqziarray.getHotelID() + "");//酒店ID
        gsogJson.setHotelName(listMore.getHoteName());//酒店名称
        gsogJson.setEnglishHotelName(jiudianxqziarray.getEnglishHotelName() + "");//酒店英文名称
        gsogJson.setStart(jiudianxqziarray.getStart() + "");//酒店星级
        gsogJson.setSpecialities(jiudianxqziarray.getSpecialities() + "");//酒店特色描述
        gsogJson.setAddress(listMore.getAddressXian());//酒店地址
        gsogJson.setProductname(jiudianxqziarray.getProductname() + "");//产品名称
        // A null or empty room type name is sent as "".
        if (TextUtils.isEmpty(jiudianxqziarray.getRoomTypeName())) {
            gsogJson.setRoomTypeName("");//房间型号
        } else {
            gsogJson.setRoomTypeName(jiudianxqziarray.getRoomTypeName());//房间型号
        }
        gsogJson.setIsFood(jiudianxqziarray.getIsFood() + "");//酒店早餐
        gsogJson.setBreakFirstNum(jiudianxqziarray.getBreakFirstNum() + "");//酒店早餐个数
        gsogJson.setPaymenttype(jiudianxqziarray.getPaymenttype() + "");//付款方式
        gsogJson.setCheckIn(jiudianxqziarray.getCheckIn());//入住时间
        gsogJson.setCheckOut(jiudianxqziarray.getCheckOut());//离店时间
        gsogJson.setUrl(listMore.getHoteImg());//图片地址
        gsogJson.setPlanId(jiudianxqziarray.getSaleRuleID() + "");//计划内码
        gsogJson.setRoomTypeId(jiudianxqziarray.getRoomTypeId() + "");//酒店RoomTypeId
        gsogJson.setBedCode(jiudianxqziarray.getBedCode() + "");//酒店床型
        gsogJson.setHoteldiacount(jiudianxqziarray.getHotelDisVal() + "");//酒店扣点
        gsogJson.setPerson(jiudianxqziarray.getPerson() + "");//酒店入住人数
        gsogJson.setRatePlanCategory(jiudianxqziarray.getRatePlanCategory() + "");
        gsogJson.setHoteImg(listMore.getHoteImg());//酒店封面图片
        gsogJson.setJiudianmiaoshu(listMore.getAddress());//酒店描述
        gsogJson.setUnsubscribeRule(jiudianxqziarray.getUnsubscribeRule());//退改签规则
        // Sends the facility list currently shown in the header.
        gsogJson.setFacilitiesimg(images);
        // The maximum room count is a fixed "9".
        gsogJson.setMaxRoomNum("9");
        gsogJson.setCityID(cityId);
        gsogJson.setAreaID(CityAreaID);
        LogUtils.e("酒店城市ID"+cityId);
        LogUtils.e("酒店城市小ID"+CityAreaID);
        String HotelInfo = gson.toJson(gsogJson);
        LogUtils.e(HotelInfo);
        HttpParams params = new HttpParams();
        // shopid is sent only in Change 5, the only case where it is set.
        if (shopid != null) {
            params.put("shopid", shopid);
        }
        params.put("type", "17");
        // RuleId is the room type that row i belongs to, whichever header was tapped last.
        jiudianxiangqingarray = Site.groupOf(multiItemEntities, i, Jiudianxiangqingarray.class);
        params.put("RuleId", jiudianxiangqingarray.getRuleId());//Hotel产品ID
        params.put("HotelInfo", HotelInfo);
        // HotelPopup carries the whole room serialized by Gson.
        params.put("HotelPopup", gson.toJson(jiudianxqziarray));//二级数据酒店数据json
        params.put("price", jiudianxqziarray.getJiudianjiaqian());//酒店价钱
        params.put("goandtocity", "");
        params.put("UserAccount", name);//用户账号
        params.put("HotelID", jiudianxqziarray.getHotelID() + "");//HotelID
        params.put("RoomTypeId", jiudianxqziarray.getRoomTypeId() + "");//RoomTypeId
        params.put("FcXmlInfo", jiudianxqziarray.getFcList() + "");//退改签规则
        params.put("HoteCity", jiudianxqziarray.getHotelCity());//酒店所在城市
        params.put("saleruleid", jiudianxqziarray.getSaleRuleID());//Hotel子产品ID
        params.put("StartDate", jiudianxqziarray.getCheckIn());//入住时间
        params.put("EndDate", jiudianxqziarray.getCheckOut());//离店时间
        // tx with 间 removed, e.g. "2间" gives "2"; the default is "1".
        params.put("RoomNumber", removeAllSpace(tx));//房间数量
        params.put("typee", type);//1,添加购物车 2：加入订单
        return params;
    }

    //二级数据
    private void Date2() {
        // Starts each load from nothing: chips stop responding, both lists are cleared and
        // getFailView(null) becomes the empty view until a response arrives.
        isClick = false;
        allList.clear();
        multiItemEntities.clear();
        grogDetailsAdapter.setEmptyView(getFailView(null));
        grogDetailsAdapter.notifyDataSetChanged();
        HttpParams params = new HttpParams();
        params.put("type", "HotelListInformation");
        // Sends the hotel id, the current stay dates and the city and area ids.
        params.put("id", listMore.getHotelID());
        params.put("starttime", startTime);
        params.put("endtime", endTime);
        params.put("CityID", cityId);
        params.put("CityAreaID", CityAreaID);
        OkGo.<UserAppResponse<GrogDetailsItem>>post(Site.GrogDetails)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<GrogDetailsItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<GrogDetailsItem> grogDetailsItemUserAppResponse, Call call, Response response) {
                        isClick = true;
                        // Each group receives its rooms as sub items, each stamped with HotelDay;
                        // a group with no rooms is still added.
                        if (grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray()!=null&&grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray().size()!=0) {
                            allList.addAll(grogDetailsItemUserAppResponse.getAllcalist().getJiudianxiangqingarray());
                            for (int j = 0; j < allList.size(); j++) {
                                jiudianxiangqingarray = allList.get(j);
                                if (allList.get(j).getJiudianxqziarray() != null && allList.get(j).getJiudianxqziarray().size() > 0) {
                                    for (int k = 0; k < allList.get(j).getJiudianxqziarray().size(); k++) {
                                        jiudianxqziarray = allList.get(j).getJiudianxqziarray().get(k);
                                        jiudianxqziarray.setHotelDay(HotelDay);
                                        jiudianxiangqingarray.addSubItem(jiudianxqziarray);
                                    }
                                }
                                multiItemEntities.add(jiudianxiangqingarray);
                            }
                        }
                        // If any filter is active (a non-empty string, MinP above 0 or MaxP below
                        // Integer.MAX_VALUE), fillter reapplies it, so a date change keeps the
                        // chosen filters.
                        if (!TextUtils.isEmpty(UnsubscribeRule) || !TextUtils.isEmpty(bed) || !TextUtils.isEmpty(IsFood)
                                || !TextUtils.isEmpty(pay) || !TextUtils.isEmpty(wifi) || MinP > 0 || MaxP != Integer.MAX_VALUE) {
                            fillter();
                        } else {
                            grogDetailsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e.getMessage());
                        isClick = false;
                        multiItemEntities.clear();
                        // An IllegalStateException shows its message in the details empty view,
                        // any other error a generic text; both retry buttons clear the list and
                        // call Date2 again.
                        if (e instanceof IllegalStateException) {
                            grogDetailsAdapter.setEmptyView(getDetailsEmptyView(e.getMessage(), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    multiItemEntities.clear();
                                    grogDetailsAdapter.setEmptyView(getFailView(null));
                                    Date2();
                                }
                            }));
                            grogDetailsAdapter.notifyDataSetChanged();
                        } else {
                            grogDetailsAdapter.setEmptyView(getEmptyView("网络或服务器异常", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    multiItemEntities.clear();
                                    grogDetailsAdapter.setEmptyView(getFailView(null));
                                    Date2();
                                }
                            }));
                            grogDetailsAdapter.notifyDataSetChanged();
                        }
                    }


                });
    }

    //请求附近热门酒店
    private void Date3(final int IsAll) {
        // Only the full fetch shows a blocking dialog; the inline preview loads quietly.
        if (IsAll == 1) {
            showDialog(this);
        }
        HttpParams params = new HttpParams();
        // Asks for hot hotels near the current one, using its id, star level, coordinates and the
        // check-in date.
        params.put("type", "GetHotHotel");
        params.put("HotelId", listMore.getHotelID());
        params.put("datatime", startTime);
        params.put("CityID", cityId);
        params.put("AreaID",CityAreaID);
        params.put("hotelStar", listMore.getHotelStat());
        params.put("Longitude", listMore.getHotelLongitude());
        params.put("Latitude", listMore.getHotelLatitude());
        params.put("IsAll", IsAll);//1 获取全部
        OkGo.<UserAppResponse<HotelBtItem>>post(Site.GrogDetails)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<HotelBtItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<HotelBtItem> Date, Call call, Response response) {
                        LogUtils.e("附近热卖酒店"+Date.getAllcalist().getCount()+"家");
                        // The full list (IsAll 1) goes to hotListHot; the inline list stays as shown.
                        if (hotList != null && IsAll == 0) {
                            hotList.clear();
                        }
                        if (IsAll == 0) {
                            grog_details_fujin_lyout.setVisibility(View.VISIBLE);
                            // The link text carries the server's count, e.g. 12 gives 附近有12家热门酒店.
                            grog_details_fujin.setText("附近有" + Date.getAllcalist().getCount() + "家热门酒店");
                            hotList.addAll(Date.getAllcalist().getHotelHOT());
                            hotAdapter.notifyDataSetChanged();
                        }
                        if (IsAll == 1) {
                            dismiss();
                            // Appends to hotListHot, which the nearby link only lets through here
                            // when it is empty.
                            hotListHot.addAll(Date.getAllcalist().getHotelHOT());
                            intent = new Intent(GrogDetailsActivity.this, HotelHotActivity.class);
                            intent.putExtra("hotListHot", hotListHot);
                            // The count is parsed once, sent with the intent and kept in count for
                            // later reopenings.
                            intent.putExtra("count",Integer.parseInt(Date.getAllcalist().getCount()));
                            count=Integer.parseInt(Date.getAllcalist().getCount());
                            intent.putExtra("city",city);
                            intent.putExtra("startTime",startTime);
                            intent.putExtra("endTime",endTime);
                            intent.putExtra("cityId",cityId);
                            intent.putExtra("CityAreaID",CityAreaID);

                            if (QTCApplication.newInstance().Change == 2) {
                                intent.putExtra("ChangeHotelData", changeHotelData);
                            }
                            if (QTCApplication.newInstance().Change == 5) {
                                intent.putExtra("HotelData", hotelData);
                            }
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed full fetch just closes the dialog and keeps the preview as it
                        // is.
                        if (IsAll == 1) {
                            dismiss();
                            return;
                        }
                        hotList.clear();
                        hotAdapter.notifyDataSetChanged();
                        // When the preview fails, the whole nearby-hotels section is hidden rather
                        // than shown empty.
                        grog_details_fujin_lyout.setVisibility(View.GONE);
                    }
                });
    }

    //更换酒店时请求价格
    private void PriceDate(final int i) {
        // A local copy of the room, final so the callback reads this row even if the shared field
        // changes before the response.
        final Jiudianxqziarray jiudianxqziarray = (Jiudianxqziarray) multiItemEntities.get(i);
        HttpParams params = new HttpParams();
        params.put("yuanPrice", jiudianxqziarray.getJiudianjiaqian());//酒店原价
        // Needs changeHotelData, which exists only in Change 2, the only mode that calls this.
        params.put("DisVal", changeHotelData.DisVal);//DisVal
        params.put("Fare", changeHotelData.Fare);//Fare
        params.put("SeatFare", changeHotelData.SeatFare);//SeatFare
        // As in params: the hotel RuleId is that of the room type that row i belongs to.
        jiudianxiangqingarray = Site.groupOf(multiItemEntities, i, Jiudianxiangqingarray.class);
        // A final snapshot of the group, so the callback sets the RuleID of this row's group and
        // not of whatever the shared field holds later.
        final Jiudianxiangqingarray hotelGroup = jiudianxiangqingarray;
        params.put("RuleIdHotle", jiudianxiangqingarray.getRuleId());//酒店RuleID
        params.put("RuleIdAir", changeHotelData.AirRoleId);//机票RuleID
        params.put("type", "32");
        OkGo.<UserAppResponse<GrogPirce>>post(Site.PriceDate)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<GrogPirce>>() {
                    @Override

                    public void onSuccess(UserAppResponse<GrogPirce> PriceDate, Call call, Response response) {

                        // The event combines room fields, header fields from listMore, and the
                        // response's Idone and Price, sent as Pirce and ComBoPrice.
                        GrogDetailsEvent grogDetailsEvent = new GrogDetailsEvent();
                        grogDetailsEvent.setHotelID(jiudianxqziarray.getHotelID() + "");//酒店ID
                        grogDetailsEvent.setHotelName(listMore.getHoteName());//酒店名称
                        grogDetailsEvent.setEnglishHotelName(jiudianxqziarray.getEnglishHotelName() + "");//酒店英文名称
                        grogDetailsEvent.setStart(jiudianxqziarray.getStart() + "");//酒店星级
                        grogDetailsEvent.HotelStarName = listMore.getHotelStat();//酒店星级名称
                        grogDetailsEvent.setSpecialities(jiudianxqziarray.getSpecialities() + "");//酒店特色描述
                        grogDetailsEvent.setAddress(listMore.getAddressXian());//酒店地址
                        grogDetailsEvent.setProductname(jiudianxqziarray.getProductname() + "");//产品名称
                        grogDetailsEvent.setRoomTypeName(jiudianxqziarray.getRoomTypeName() + "");//房间型号
                        grogDetailsEvent.setIsFood(jiudianxqziarray.getIsFood() + "");//酒店早餐
                        grogDetailsEvent.setBreakFirstNum(jiudianxqziarray.getBreakFirstNum() + "");//酒店早餐个数
                        grogDetailsEvent.setPaymenttype(jiudianxqziarray.getPaymenttype() + "");//付款方式
                        grogDetailsEvent.setUrl(listMore.getHoteImg());//图片地址
                        grogDetailsEvent.setPlanId(jiudianxqziarray.getSaleRuleID() + "");//计划内码
                        grogDetailsEvent.setRoomTypeId(jiudianxqziarray.getRoomTypeId() + "");//酒店RoomTypeId
                        grogDetailsEvent.setHotelprice(jiudianxqziarray.getJiudianjiaqian() + "");//原价
                        grogDetailsEvent.setPreferprice(String.valueOf(jiudianxqziarray.getPreferprice()));
                        grogDetailsEvent.setRoomprice(jiudianxqziarray.getJiudianjiaqian() + "");//房价
                        grogDetailsEvent.setPirce(PriceDate.getAllcalist().getIdone() + "");
                        grogDetailsEvent.setComBoPrice(PriceDate.getAllcalist().getPrice() + "");//套餐价格
                        grogDetailsEvent.setYuanPirce(jiudianxqziarray.getJiudianjiaqian() + "");//酒店备份原价  切换不丢失
                        grogDetailsEvent.setHotelRoleId(hotelGroup.getRuleId());//酒店RuleID
                        grogDetailsEvent.setProductId(jiudianxqziarray.getPlanId());//产品id
                        // PlyID comes from the change data that opened this screen.
                        grogDetailsEvent.setPlyID(changeHotelData.PlyID + "");//更换的ply
                        grogDetailsEvent.setPerson(jiudianxqziarray.getPerson() + "");//人数
                        grogDetailsEvent.setCityID(cityId);//酒店城市ID
                        grogDetailsEvent.Comment = listMore.getStatlevel();
                        grogDetailsEvent.Score = listMore.getGrade();
                        // Change is reset to 0 before posting the event and closing every hotel
                        // list, hot hotel and details screen, this one included.
                        QTCApplication.newInstance().Change = 0;
                        LogUtils.e("回传机加酒");
                        EventBus.getDefault().post(grogDetailsEvent);
                        AppManager.getAppManager().finishActivityAll(HotelListActivity.class);
                        AppManager.getAppManager().finishActivityAll(HotelHotActivity.class);
                        AppManager.getAppManager().finishActivityAll(GrogDetailsActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToasUtils.toasShort("网络或服务器异常");
                    }
                });
    }

    //图片总数
    private void Date4() {
        // Loads the hotel's image count for the header, shown as the number followed by 张.
        HttpParams params = new HttpParams();
        params.put("type", "ImageCount");
        params.put("id", listMore.getHotelID());
        OkGo.<UserAppResponse<ShopNmber>>post(Site.GrogDetails)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<ShopNmber>>() {
                    @Override

                    public void onSuccess(UserAppResponse<ShopNmber> Date, Call call, Response response) {
                        // No onError is overridden here, so a failure leaves the label untouched.
                        hotel_details_zongjian.setText(Date.getAllcalist().getIdone() + "张");
                    }
                });
    }

    private void Options() { //酒店间数
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tx = selects.get(options1);
            }
        })

                .setTitleText("选择间数")
                .setSubCalSize(18)//确定和取消文字大小
                .setContentTextSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .build();
        pickerView.setPicker(selects);
    }

    /**
     * Returns str with every 间 removed, e.g. "3间" gives "3"; str must not be null.
     */
    public String removeAllSpace(String str) {

        String tmpstr = str.replace("间", "");
        return tmpstr;
    }

    //接受日期变更
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEventS caendarEventS) {
        // Applies the new dates to the header, then reloads all three requests for them.
        grogDetailsJiudianruzhushijian.setText(Site.getTime(caendarEventS.timeOne));
        grogDetailsJiudianlidianshijian.setText(Site.getTime(caendarEventS.timeTwo));
        startTime = caendarEventS.timeOne;
        endTime = caendarEventS.timeTwo;
        // The gap count is shown first and replaced below by the interval text or 当天.
        grog_details_days.setText(Site.getGapCount(caendarEventS.timeOne, caendarEventS.timeTwo) + "");
        if (Site.timeInterval(startTime,endTime)!="") {
            grog_details_days.setText(Site.timeInterval(startTime, endTime));
            // HotelDay changes only when the interval is non-empty; otherwise it keeps its
            // previous value.
            HotelDay = Site.timeInterval(startTime, endTime);
        }else{
            grog_details_days.setText("当天");
        }
        RequsetDate();//发送网络请求;
    }

    /**
     * The three requests run independently; their responses can arrive in any order and touch
     * separate views.
     */
    private void RequsetDate() {
        Date2();//请求二级数据
        Date3(0);//请求热门酒店
        Date4();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels in-flight OkGo requests tagged with this activity before it is removed from
        // AppManager.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        // Guarded because onBackPressed may already have unregistered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Public entry to replace every filter at once; in this file the empty view's reset button
     * calls it with defaults.
     */
    public void setFillterData(String bed, String IsFood, String pay, String wifi, int minPrice, int maxPrice) {
        changYanse(bed, IsFood, pay, wifi, minPrice, maxPrice);
        fillter();
    }

    /**
     * Stores the filters, derives the price bounds and updates the chip looks, without
     * refiltering.
     */
    private void changYanse(String bed, String IsFood, String pay, String wifi, int minPrice, int maxPrice) {
        this.bed = bed;
        this.IsFood = IsFood;
        this.pay = pay;
        this.wifi = wifi;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        // minPrice below 18 becomes minPrice times 50, so 5 gives 250; 18 or more gives 900.
        if (minPrice<18) {
            MinP = minPrice * 50;
        }else{
            MinP = 900;
        }
        // maxPrice above 20 means no upper limit; otherwise maxPrice times 50, so 10 gives 500.
        if (maxPrice >20){
            MaxP = Integer.MAX_VALUE;
        }else {
            MaxP = maxPrice * 50;
        }
        LogUtils.e(bed + "bed");
        LogUtils.e(IsFood + "IsFood");
        LogUtils.e(pay + "pay");
        LogUtils.e(wifi + " wifi");
        LogUtils.e(minPrice + "minPrice");
        LogUtils.e(maxPrice + "maxPrice");
        // The bed chips show whichever value was passed; any other value, "" included, greys both.
        if (bed.equals("大床")) {
            grog_details_bigBed.setBackgroundResource(R.drawable.shape_fillter2);
            grog_details_bigBed.setTextColor(Color.parseColor("#2577e3"));
            grog_details_doubleBed.setBackgroundResource(R.drawable.shape_button);
            grog_details_doubleBed.setTextColor(Color.parseColor("#666666"));
        } else if (bed.equals("双床")) {
            grog_details_bigBed.setBackgroundResource(R.drawable.shape_button);
            grog_details_bigBed.setTextColor(Color.parseColor("#666666"));
            grog_details_doubleBed.setBackgroundResource(R.drawable.shape_fillter2);
            grog_details_doubleBed.setTextColor(Color.parseColor("#2577e3"));
        } else {
            grog_details_doubleBed.setBackgroundResource(R.drawable.shape_button);
            grog_details_doubleBed.setTextColor(Color.parseColor("#666666"));
            grog_details_bigBed.setBackgroundResource(R.drawable.shape_button);
            grog_details_bigBed.setTextColor(Color.parseColor("#666666"));
        }
        // The breakfast chip is selected for any non-empty IsFood; pay and wifi have no chips
        // here.
        if (TextUtils.isEmpty(IsFood)) {
            grog_details_breadfast.setBackgroundResource(R.drawable.shape_button);
            grog_details_breadfast.setTextColor(Color.parseColor("#666666"));
        } else {
            grog_details_breadfast.setBackgroundResource(R.drawable.shape_fillter2);
            grog_details_breadfast.setTextColor(Color.parseColor("#2577e3"));
        }
    }

    /**
     * Rebuilds the visible groups from allList: each group's children are dropped and re-added
     * only for rooms that pass every filter.
     */
    public void fillter() {
        multiItemEntities.clear();
        for (int j = 0; j < allList.size(); j++) {
            isJiaRu = false;
            jiudianxiangqingarray = allList.get(j);
            // Clearing sub items first keeps rooms from an earlier pass from staying in the group.
            jiudianxiangqingarray.setSubItems(null);
            for (int k = 0; allList.get(j).getJiudianxqziarray() != null && k < allList.get(j).getJiudianxqziarray().size(); k++) {
                // A room passes when the rule is empty or contained in its rule, its room type
                // name is non-null even with no bed filter, bed is empty or in that name, its
                // IsFood is contained in IsFood, pay is empty or in its payment text, and wifi is
                // empty or its WIFI is null or contains it.
                jiudianxqziarray = allList.get(j).getJiudianxqziarray().get(k);
                //筛选条件
                if (
                        (TextUtils.isEmpty(UnsubscribeRule)||jiudianxqziarray.getUnsubscribeRule().contains(UnsubscribeRule))
                                && jiudianxqziarray.getRoomTypeName() != null
                                && (TextUtils.isEmpty(bed) ||(jiudianxqziarray.getRoomTypeName().contains(bed)))
                                && (TextUtils.isEmpty(IsFood) || (IsFood.contains(jiudianxqziarray.getIsFood())))
                                && (TextUtils.isEmpty(pay) || (jiudianxqziarray.getFukuanfangshi().contains(pay)))
                                && (TextUtils.isEmpty(wifi) || jiudianxqziarray.getWIFI()==null||(jiudianxqziarray.getWIFI().contains(wifi)))) {
                    // A price containing 暂无 is never shown; others are parsed and truncated, e.g.
                    // "299.9" gives 299, and a parse failure leaves 0.
                    int price=0;
                    if (!jiudianxqziarray.getJiudianjiaqian().contains("暂无")){
                        try {
                            price=(int)Double.parseDouble(jiudianxqziarray.getJiudianjiaqian());
                        }catch (Exception e){}
                        // Both bounds are strict: with MinP 200 a 200 room is dropped, and with
                        // defaults a room priced 0 is dropped too.
                        if (price>MinP&&price<MaxP){
                            jiudianxiangqingarray.addSubItem(jiudianxqziarray);
                            isJiaRu = true;
                        }
                    }
                }
            }
            // A group is shown only if at least one of its rooms passed.
            if (isJiaRu) {
                LogUtils.e(jiudianxiangqingarray);
                multiItemEntities.add(jiudianxiangqingarray);
            }
        }
        if (multiItemEntities.size() == 0) {
            // The SearchEmpty view, whose button clears the filters, replaces the empty view when
            // nothing passes.
            grogDetailsAdapter.setEmptyView(SearchEmpty);
        }
        LogUtils.e(multiItemEntities);
        grogDetailsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(ShopPostEvent event) {
        // The badge is bound to the cart button each time and shows the event's number.
        shop_qb.setBadgeBackgroundColor(getResources().getColor(R.color.C1));
        shop_qb.bindTarget(grog_details_shoppingx);
        shop_qb.setBadgeNumber(event.getNmber());
    }
    //设置头部数据
    void setHeadData() {
        // Called from iniView and again after a nearby hotel replaces listMore.
        LogUtils.e(listMore);
        // Shows the first four characters of LastUpdated, e.g. "2015-06-01" gives 2015年装修; values
        // of three characters or fewer, or containing 0001, leave the label as it was.
        if (!TextUtils.isEmpty(listMore.getLastUpdated()) && listMore.getLastUpdated().length() > 3 && !listMore.getLastUpdated().contains("0001")) {
            hotel_details_zhuangxiu.setText(listMore.getLastUpdated().substring(0, 4) + "年装修");
        }
        grogDetailsHotelname.setText(listMore.getHoteName());
        grog_details_titles.setText(listMore.getHoteName());
        grogDetailsToupingfenshu.setText(listMore.getGrade());
        grogDetailsJiudianruzhushijian.setText(Site.getTime(startTime));
        grogDetailsJiudianlidianshijian.setText(Site.getTime(endTime));
        // Same night-count rule as onMessage(CaendarEventS): a non-empty interval sets both the
        // label and HotelDay, otherwise the label shows 当天.
        if (Site.timeInterval(startTime,endTime)!="") {
            grog_details_days.setText(Site.timeInterval(startTime, endTime));
            HotelDay = Site.timeInterval(startTime, endTime);
        }else{
            grog_details_days.setText("当天");
        }
        toupinglunshu.setText(listMore.getStatlevel());
        grog_details_dizhi.setText(listMore.getAddressXian());
        if (listMore != null) {
            // Glide loads the cover image with a placeholder and caches the decoded result on
            // disk.
            Uri uri = Uri.parse(listMore.getHoteImg());
            Glide.with(this)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.x9_beijing_1) //图片未展示之前的 占位图片
                    .into(grogDetailsImage);

        } else {
            grogDetailsImage.setImageResource(R.drawable.x9_beijing_1);
        }
        // A new horizontal layout manager is set on every call, with the same adapter.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewImage.setLayoutManager(manager);
        recyclerViewImage.setAdapter(grogDetailsImageAdapter);
        recyclerViewImage.setNestedScrollingEnabled(false);
        // images is refilled in place so the adapter that shares it sees the new hotel's
        // facilities; with none, a no-facility text is shown.
        images.clear();
        if (listMore.getImggg() != null && listMore.getImggg().size() > 0) {
            images.addAll(listMore.getImggg());
        } else {
            grog_details_recyclerview_null.setText("暂无酒店设施信息");
        }
        grogDetailsImageAdapter.notifyDataSetChanged();
    }

}
