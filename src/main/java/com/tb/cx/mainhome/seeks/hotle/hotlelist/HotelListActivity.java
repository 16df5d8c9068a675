/*
 * Shows a paged list of hotels for one city and stay, and lets the user narrow it with four filter
 * popups (sort, level/price, location, brand and facility) plus a search keyword. Each chosen
 * filter becomes a HotelButtonList label held in one of four category lists. buttonLists joins
 * those lists into the removable label row, and the query fields sent with each list request are
 * recomputed from it. Popup choices, keyword changes and date changes arrive as EventBus events,
 * and most of them end in HttpsList or Https, which cancel this activity's tagged requests and
 * query again. The popups' checked state is shared through aCache keys that HotleLevelPopup,
 * getChoseType, LocationDate and SynthesizeDate edit. The global QTCApplication Change value picks
 * where the city and dates come from: 0 reads plain intent extras, 2 reads a ChangeHotelData and 5
 * reads a HotelData.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.air_or_hotle.bean.ChangeHotelData;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.GrogSearchActivity;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListEventi;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.adapter.HotelListAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.adapter.HotelListButtonAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelButtonList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelData;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelListItem;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.ListMore;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.GrogDetailsActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.HotelListLevel;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.HotelListSort;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.HotelListSynthesize;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.HotelListlocation;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.BrandFirstList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.FirstlevelList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.LevelItem;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.PosAndFacItem;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.Position;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupLevel;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupLocation;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupSort;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupSynthesy;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.tool.mymenologys.calendars.MyCalendarActivityS;
import com.tb.cx.tool.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.tb.cx.tool.text.ClearableTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

//*****************************搜索酒店列表
public class HotelListActivity extends BaseAppCompatActivity {
    private RecyclerView hotel_list_recycler;
    private LinearLayout hotel_list_popuo_sort;  //排序弹窗
    private LinearLayout hotel_list_popuo_level;  //等级弹窗
    private LinearLayout hotel_list_popuo_location; //位置弹窗
    private LinearLayout hotel_list_popuo_synthesize; //筛选弹窗
    private LinearLayout hotel_list_brack; //返回
    private LinearLayout hotel_list_time; //入住时间
    private TwinklingRefreshLayout twinklingRefreshLayout; //刷新
    /**
     * Opened on the "User" preferences. A non-empty "UserName" decides whether a tapped hotel is
     * also posted as a browse record.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Result rows backing the main adapter, which holds this same list instance. It is therefore
     * always changed in place (clear/addAll) and followed by notifyDataSetChanged, never replaced.
     * It is cleared on page 1 and appended to on later pages.
     */
    private ArrayList<ListMore> listMores = new ArrayList<>();
    /**
     * Labels shown in the bottom row and backing adapterButton. Each handler rebuilds it by
     * clearing it and then concatenating the four category lists below, so any label that lives
     * only here is lost on the next rebuild.
     */
    private ArrayList<HotelButtonList> buttonLists = new ArrayList<>();

    /**
     * Labels per category, matching HotelButtonList.getType(): sort is 1, level/price is 2,
     * location is 3, and brand/facility is 4. Each list is replaced wholesale by the matching
     * popup event and is the source when buttonLists is rebuilt.
     */
    private ArrayList<HotelButtonList> hotelSortList = new ArrayList<>();
    private ArrayList<HotelButtonList> hotelLevelList = new ArrayList<>();
    private ArrayList<HotelButtonList> hotelLocationList = new ArrayList<>();
    private ArrayList<HotelButtonList> hotelSynthesyList = new ArrayList<>();
    /**
     * Raw filter options from the type 37 request in iniDateScreen. They are converted into
     * DistrictBean trees for the popups and are cleared before each new request.
     */
    private ArrayList<BrandFirstList> brandList = new ArrayList<>();
    private ArrayList<FirstlevelList> facilityList = new ArrayList<>();
    private ArrayList<Position> positionList = new ArrayList<>();
    /**
     * The adapter and listMores share one list, so the request callbacks only need to mutate
     * listMores and notify.
     */
    private HotelListAdapter adapter = new HotelListAdapter(R.layout.item_hotel_list, listMores); //综合展示
    private LinearLayoutManager manager = new LinearLayoutManager(this);

    private RecyclerView hotel_list_buttom_recycler;
    /**
     * Bound to buttonLists for the same reason: handlers edit that list and then call
     * adapterButton.notifyDataSetChanged().
     */
    private HotelListButtonAdapter adapterButton = new HotelListButtonAdapter(R.layout.item_hotel_label, buttonLists);
    private LinearLayoutManager managerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

    /**
     * Page number sent as "count". It is set to 1 for pull-to-refresh, for a date change and by
     * HttpsList. Load-more increments it before iniDate runs.
     */
    private int count = 1;
    /**
     * Price bounds taken from a level label whose priceType is 1 and whose values are "low,high";
     * "0" is the reset value. For example, values "200,500" give startParce "200" and endParce
     * "500". An upper bound of "不限" is turned into "999999" in iniDate.
     */
    private String startParce = "0";
    private String endParce = "0";
    /**
     * Sort order sent as "orderbyp". It is "1" for the default sort, otherwise the values of the
     * last type 1 label.
     */
    private String orDer = "1"; //排序
    /**
     * Level values of priceType 2 labels, each followed by a comma. For example, labels with
     * values "3" and "5" give "3,5,".
     */
    private String hotelStar = ""; //星级
    private String hotelBrand = "";
    private String hotelFacility = "";
    /**
     * Location filter. It is either the current position as longitude|latitude from QTCApplication
     * (when isCitys is set and no location label has values), or the values of location labels
     * each followed by a comma.
     */
    private String hotelLongitude = "";
    /**
     * Free-text keyword, set only when the search event has type "4".
     */
    private String LikeSelect="";
    /**
     * Name of a location label to send as "Address". Labels titled "商圈" or "行政区" do not set it.
     */
    private String Address = "";
    /**
     * Values of a priceType 2 location label plus a trailing comma. Only the last such label
     * counts.
     */
    private String distance = "";
    /**
     * qb1 to qb4 are the counts drawn on the sort, level, location and brand/facility popup
     * buttons, bound in iniView.
     */
    private QBadgeView qb1;
    private QBadgeView qb2;
    private QBadgeView qb3;
    private QBadgeView qb4;
    /**
     * Current search keyword event, or null when there is none. Its getType() picks which query
     * field its content fills: "1" location, "2" brand, "3" facility, "4" free text.
     */
    private HotelListEventi hotelEventi;

    private LinearLayout grog_shopping;
    private QBadgeView shop_qb;  //徽章
    /**
     * City and area identifiers sent with both the option request and the list request.
     */
    private String City, CityID, CityAreaID;
    private Intent intent;
    private String startTime, endTime; //入住时间和离店时间
    private TextView hotel_list_start, hotel_list_end, hotel_list_popuo_levelt;  //入住时间和离店时间
    private ClearableTextView hotel_go_grogsearch;

    /**
     * isCitys comes from the "isCitys" extra and makes the current coordinates the default
     * location filter. isClick stays false until filter options arrive, and every popup button
     * checks it before opening.
     */
    private boolean isCitys, isClick; //看是否是定位城市  筛选是否点击了

    /**
     * Stores the value handed to HotelListSynthesize when the brand/facility popup opens. It
     * defaults to 1.
     */
    public void setType(int type) {
        this.type = type;
    }

    private int type = 1;

    /**
     * These three hold copies of the cached popup trees, read from aCache after options load.
     * getChoseType searches them for the keyword's ProID and writes them back.
     */
    ArrayList<DistrictBean> pingPaiList = new ArrayList<>(); //品牌集合
    ArrayList<DistrictBean> sheShiList = new ArrayList<>(); //设施集合
    ArrayList<DistrictBean> LactionList = new ArrayList<>();  //位置集合
    private ACache aCache;
    private ImageView shop_image_hotel;

    /**
     * Set only in mode 5, from the "HotelData" extra. It is forwarded to the details screen.
     */
    private HotelData hotelData;

    /**
     * Set only in mode 2, from the "ChangeHotelData" extra. It is forwarded to the details screen.
     */
    private ChangeHotelData changeHotelData;  //机加酒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. iniCreate fills startTime, endTime and hotelEventi before iniView
        // reads them; iniClick needs the views that iniView found; Https runs last, once all
        // fields are set.
        super.onCreate(savedInstanceState);
        iniCreate();
        iniView();
        iniClick();
        Https();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart button is only visible in mode 0, so the cart count is only refreshed there.
        // The badge number itself is applied in onMessage(ShopPostEvent).
        if (QTCApplication.newInstance().Change == 0) {
            //获得购物车数量
            Site.getShopNuber();
        }
    }

    //**********************************************获得第一次数据
    private void iniCreate() {
        // Registering with EventBus here is paired with the unregister in onDestroy. All the
        // onMessage handlers below depend on this registration.
        aCache = ACache.get(this);
        AppManager.getAppManager().addActivity(this);
        EventBus.getDefault().register(this);
        shop_qb = new QBadgeView(this);
        qb1 = new QBadgeView(this);
        qb2 = new QBadgeView(this);
        qb3 = new QBadgeView(this);
        qb4 = new QBadgeView(this);
        intent = getIntent();
        //传过来是否是定位
        isCitys = intent.getBooleanExtra("isCitys",false);
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);

        if (isCitys){
            // Stored as longitude|latitude. msgClear and the location handler rebuild the same
            // default.
            hotelLongitude =    QTCApplication.newInstance().getLo()+"|"+ QTCApplication.newInstance().getLa();
        }else {
            hotelLongitude="";
        }

        //酒店
         if (QTCApplication.newInstance().Change == 5) {
            hotelData = (HotelData) intent.getSerializableExtra("HotelData");
             City = hotelData.City;
             CityID = hotelData.CityID;
             CityAreaID = hotelData.CityAreaID;
             startTime = hotelData.StateTime;
             endTime = hotelData.EndTime;
        }

        // Mode 2: the city and stay come from a ChangeHotelData extra. Its area field is named
        // AreaID rather than CityAreaID.
        if (QTCApplication.newInstance().Change == 2) {
            //**********************************************机加酒
            changeHotelData = (ChangeHotelData) intent.getSerializableExtra("ChangeHotelData");
            City = changeHotelData.City;
            CityID = changeHotelData.CityID;
            CityAreaID = changeHotelData.AreaID;
            startTime = changeHotelData.StateTime;
            endTime = changeHotelData.EndTime;
        }
        // Mode 0 also receives preselected labels in "listButton". All of them are placed in
        // hotelLevelList, and only type 2 labels feed the query. For example, a priceType 1 label
        // "100,300" plus priceType 2 labels "3" and "4" give startParce "100", endParce "300" and
        // hotelStar "3,4,".
        if (QTCApplication.newInstance().Change == 0) {
            City = intent.getStringExtra("City");
            CityID = intent.getStringExtra("CityID");
            CityAreaID = intent.getStringExtra("CityAreaID");
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            hotelEventi = (HotelListEventi) intent.getSerializableExtra("HotelListEventi");
            ArrayList<HotelButtonList> arrayList = (ArrayList<HotelButtonList>) intent.getSerializableExtra("listButton");
            hotelLevelList.addAll(arrayList);
            buttonLists.addAll(hotelLevelList);
            // The level badge shows how many labels were passed in.
            qb2.setBadgeNumber(hotelLevelList.size());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < buttonLists.size(); i++) {
                if (buttonLists.get(i).getType() == 2) {
                    if (buttonLists.get(i).getPriceType() == 1) {
                        startParce = buttonLists.get(i).getValues().split(",")[0];
                        endParce = buttonLists.get(i).getValues().split(",")[1];
                    }
                    if (buttonLists.get(i).getPriceType() == 2) {
                        sb.append(buttonLists.get(i).getValues() + ",");
                    }
                }
            }
            hotelStar = sb.toString();
        }
    }

    //////**********************************************basicDate
    private void iniView() {

        shop_image_hotel = (ImageView) findViewById(R.id.shop_image_hotel);
        grog_shopping = (LinearLayout) findViewById(R.id.grog_shoppingx);
        hotel_list_popuo_levelt = (TextView) findViewById(R.id.hotel_list_popuo_levelt);
        hotel_list_recycler = (RecyclerView) findViewById(R.id.hotel_list_recycler);
        hotel_list_buttom_recycler = (RecyclerView) findViewById(R.id.hotel_list_buttom_recycler);
        hotel_list_brack = (LinearLayout) findViewById(R.id.hotel_list_brack);
        hotel_list_popuo_sort = (LinearLayout) findViewById(R.id.hotel_list_popuo_sort);
        hotel_list_popuo_level = (LinearLayout) findViewById(R.id.hotel_list_popuo_level);
        hotel_list_popuo_synthesize = (LinearLayout) findViewById(R.id.hotel_list_popuo_synthesize);
        hotel_list_popuo_location = (LinearLayout) findViewById(R.id.hotel_list_popuo_location);
        twinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.hotel_list_refreshLayout);

        hotel_list_time = (LinearLayout) findViewById(R.id.hotel_list_time);
        hotel_go_grogsearch = (ClearableTextView) findViewById(R.id.hotel_go_grogsearch);
        hotel_list_start = (TextView) findViewById(R.id.hotel_list_start);
        hotel_list_end = (TextView) findViewById(R.id.hotel_list_end);

        // The stay dates shown in the header come from whichever mode supplied startTime and
        // endTime.
        hotel_list_start.setText(Site.getTimes(startTime));
        hotel_list_end.setText(Site.getTimes(endTime));

        //设置不可见  不是从首页搜索过来的
        if (QTCApplication.newInstance().Change != 0) {
            grog_shopping.setVisibility(View.GONE);
        } else {
            grog_shopping.setVisibility(View.VISIBLE);
        }

        //搜索数据
        if (hotelEventi != null) {
            if (!TextUtils.isEmpty(hotelEventi.getTitle())) {
                hotel_go_grogsearch.setTextClearable(hotelEventi.getTitle());
            }
            if (hotelEventi.getType().equals("1")) {
                hotelLongitude = hotelEventi.getContent();
                Address=hotelEventi.getTitle();

            }
            if (hotelEventi.getType().equals("2")) {
                hotelBrand = hotelEventi.getContent();
                Address=hotelEventi.getTitle();
            }
            if (hotelEventi.getType().equals("3")) {
                hotelFacility = hotelEventi.getContent();
                Address=hotelEventi.getTitle();
            }

            if (hotelEventi.getType().equals("4")) {
                LikeSelect=hotelEventi.getTitle();
            }
        }

        hotel_list_recycler.setAdapter(adapter);
        hotel_list_recycler.setLayoutManager(manager);
        ((SimpleItemAnimator) hotel_list_recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.openLoadAnimation(2);

        hotel_list_buttom_recycler.setAdapter(adapterButton);
        hotel_list_buttom_recycler.setLayoutManager(managerButton);

        // Auto load-more is disabled, so the next page is only requested when onLoadMore fires
        // from a pull-up.
        SinaRefreshView headerView = new SinaRefreshView(this);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setHeaderView(headerView);
        twinklingRefreshLayout.setBottomView(loadingView);
        twinklingRefreshLayout.setAutoLoadMore(false);
        twinklingRefreshLayout.setEnableOverScroll(false);

        //绑定View徽章
        qb1.bindTarget(hotel_list_popuo_sort);
        qb2.bindTarget(hotel_list_popuo_level);
        qb3.bindTarget(hotel_list_popuo_location);
        qb4.bindTarget(hotel_list_popuo_synthesize);
    }

    //**********************************************點擊設置
    private void iniClick() {
        //******************************************綜合點擊
        hotel_list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first, so exactly one row ends up marked.
                for (int i = 0; i < listMores.size(); i++) {
                    listMores.get(i).setClick(false);
                }
                listMores.get(position).setClick(true);
                adapter.notifyDataSetChanged();

                //添加至瀏覽記錄
                if (!sharedPreferences.getString("UserName", "").equals("")){
                    // The browse record is a type 35 post built from the tapped row. HotelDescribe
                    // carries the whole row serialized by Gson, so its content follows the
                    // ListMore fields.
                    HttpParams params = new HttpParams();
                    params.put("type", 35);
                    params.put("HotelID", listMores.get(position).getHotelID());
                    params.put("HotelName", listMores.get(position).getHoteName());
                    params.put("HotelScore", listMores.get(position).getGrade());
                    params.put("CommentNum", listMores.get(position).getStatlevel());
                    params.put("HotelStar", listMores.get(position).getHotelStat());
                    params.put("MinPrice",listMores.get(position).getHotelPirce());
                    params.put("HotelRemark", listMores.get(position).getAddressXian());
                    params.put("Image", listMores.get(position).getHoteImg());
                    params.put("UserAccount", sharedPreferences.getString("UserName",""));
                    params.put("HotelLatitude", listMores.get(position).getHotelLatitude());
                    params.put("HotelLongitude", listMores.get(position).getHotelLongitude());
                    params.put("City", listMores.get(position).getCity());
                    params.put("CityID", listMores.get(position).getCityID());
                    params.put("AreaID", listMores.get(position).getAreaID());
                    params.put("AddressXian", listMores.get(position).getAddressXian());
                    params.put("IsPriceF", listMores.get(position).getIsPriceF());
                    params.put("HotelDescribe", new Gson().toJson(listMores.get(position)));
                    addList(params);
                }

                // Reuses the intent field. From here on it no longer holds the launching intent.
                intent = new Intent(HotelListActivity.this, GrogDetailsActivity.class);

                //**********************************************机加酒
                if (QTCApplication.newInstance().Change == 2) {
                    intent.putExtra("ChangeHotelData", changeHotelData);
                }
                if (QTCApplication.newInstance().Change == 5) {
                    intent.putExtra("HotelData",hotelData);
                }

                intent.putExtra("city", City);

                intent.putExtra("ListMore",listMores.get(position));

                LogUtils.e(listMores.get(position).getBulitTime());
                LogUtils.e(listMores.get(position).getLastUpdated());

                LogUtils.e(listMores.get(position));
                startActivity(intent);
            }
        });

        //返回
        hotel_list_brack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        //刷新加载更多
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                count = 1;
                iniDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                count = count + 1;
                iniDate();
            }
        });

        //跳转购物车
        grog_shopping.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(HotelListActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });

        //入住时间时间
        hotel_list_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //**********************************************机加酒
                if (QTCApplication.newInstance().Change == 2) {
                    ToasUtils.toasShort("[]~(￣▽￣)~*机加酒更换酒店不能更换时间哦");
                } else {
                    intent = new Intent(HotelListActivity.this,MyCalendarActivityS.class);//日历
                    startActivity(intent);
                }

            }
        });

        //**********************************************搜索框清楚数据
        hotel_go_grogsearch.setOnTextClearListener(new ClearableTextView.OnTextClearListener() {
            @Override
            public void onTextClear(ClearableTextView v) {
                if (hotelEventi != null) {
                    //如果首次进入
                    if (buttonLists.size() == 0) {
                        if (hotelEventi.getType().equals("1")) {
                            hotelLongitude = "";
                        }
                        if (hotelEventi.getType().equals("2")) {
                            hotelBrand = "";
                        }
                        if (hotelEventi.getType().equals("3")) {
                            hotelFacility = "";
                        }
                        if (hotelEventi.getType().equals("4")) {
                            LikeSelect = "";
                        }
                        HttpsList();
                        EventBus.getDefault().post(new HotelListEventi("", "", "", "", ""));
                    } else {

                        // If several labels share the keyword title, the last one found is
                        // removed.
                        HotelButtonList hotelButtonList = null;
                        for (HotelButtonList bean : buttonLists) {
                            if (bean.getName().equals(hotelEventi.getTitle())) {
                                hotelButtonList = bean;
                            }
                        }
                        if (hotelButtonList != null) {
                            // The cached popup state is reset before removal, so the popup no
                            // longer shows the removed choice as checked.
                            HotleLevelPopup(hotelButtonList);
                            if (hotelButtonList.getType() == 2) {
                                hotelLevelList.remove(hotelButtonList);
                            } else if (hotelButtonList.getType() == 3) {
                                hotelLocationList.remove(hotelButtonList);
                            } else {
                                hotelSynthesyList.remove(hotelButtonList);
                            }
                            buttonLists.remove(hotelButtonList);
                        }
                        adapterButton.notifyDataSetChanged();
                        removeList();
                    }
                }
            }
        });

        //跳转搜索界面
        hotel_go_grogsearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(HotelListActivity.this, GrogSearchActivity.class);
                QTCApplication.newInstance().SearchSeek = 2;
                intent.putExtra("City", City);
                intent.putExtra("CityID", CityID);
                intent.putExtra("CityAreaID", CityAreaID);
                startActivity(intent);
            }
        });

        //**********************************************排序
        hotel_list_popuo_sort.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isClick) {
                    HotelListSort hotelListSort = new HotelListSort(HotelListActivity.this);
                    hotelListSort.showPopupWindow(hotel_list_popuo_sort);
                }
            }
        });

        //**********************************************档次
        hotel_list_popuo_level.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isClick) {
                    HotelListLevel hotelListLevel = new HotelListLevel(HotelListActivity.this);
                    hotelListLevel.showPopupWindow(hotel_list_popuo_level);
                }

            }
        });
        //位置
        hotel_list_popuo_location.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The location popup also needs a non-empty positionList, because it is built from
                // those options.
                if (isClick) {
                    if (positionList != null) {
                        if (!positionList.isEmpty()) {
                            HotelListlocation hotelListlocation = new HotelListlocation(HotelListActivity.this, positionList);
                            hotelListlocation.showPopupWindow(hotel_list_popuo_level);
                        }
                    }

                }
            }
        });

        //筛选
        hotel_list_popuo_synthesize.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The brand/facility popup needs a non-empty brandList and is passed facilityList
                // and the type set by setType.
                if (isClick) {
                    if (brandList != null) {
                        if (!brandList.isEmpty()) {
                            HotelListSynthesize hotelListLevel = new HotelListSynthesize(
                                    HotelListActivity.this, brandList,facilityList,type);
                            hotelListLevel.showPopupWindow(hotel_list_popuo_level);
                        }
                    }
                }
            }
        });
        //**********************************************button点击清楚数据
        hotel_list_buttom_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.list_button_label_im:
                        if (hotelEventi != null) {
                            //如果搜索点击的是本地就清楚
                            if (buttonLists.get(position).getName().equals(hotelEventi.getTitle())) {
                                hotel_go_grogsearch.setTextClearable("");
                                EventBus.getDefault().post(new HotelListEventi("", "", "", "", ""));
                            }
                        }
                        //点击清楚
                        HotleLevelPopup(buttonLists.get(position));
                        // buttonLists.remove(position) returns the removed label, which is then
                        // removed from its category list by equality. Removing a sort label also
                        // puts orDer back to the default "1".
                        if (buttonLists.get(position).getType() == 1) {
                            orDer = "1";
                            hotelSortList.remove(buttonLists.remove(position));
                        } else if (buttonLists.get(position).getType() == 2) {
                            hotelLevelList.remove(buttonLists.remove(position));
                        } else if (buttonLists.get(position).getType() == 3) {
                            hotelLocationList.remove(buttonLists.remove(position));
                        } else {
                            hotelSynthesyList.remove(buttonLists.remove(position));
                        }
                        adapterButton.notifyDataSetChanged();
                        // removeList recomputes every query field and badge from the labels that
                        // remain, then reloads page 1.
                        removeList();
                        break;
                }
            }
        });
    }

    //**********************************************刷新
    private void Https() {
        // getFailView is shown as the empty view while the reload runs. cancelTag drops requests
        // still pending for this activity, so an older option or list response does not land after
        // the new query.
        adapter.setEmptyView(getFailView(null));
        OkGo.getInstance().cancelTag(this);
        //第1次筛选
        iniDateScreen();
        iniDate();
    }

    /**
     * Used after a filter change. It restarts paging at 1 and reloads only the list; the filter
     * options stay as they are.
     */
    private void HttpsList() {
        count = 1;
        adapter.setEmptyView(getFailView(null));
        OkGo.getInstance().cancelTag(this);
        iniDate();
    }

    //**********************************************筛选获得数据
    private void removeList() {
        msgClear();
        StringBuffer sb0 = new StringBuffer();
        StringBuffer sb1 = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        StringBuffer sb3 = new StringBuffer();
        int a1 = 0, a2 = 0, a3 = 0, a4 = 0;
        for (int i = 0; i < buttonLists.size(); i++) {
            if (buttonLists.get(i).getType() == 1) {
                a1++;
                // Single-valued fields such as orDer, the price bounds and distance are
                // overwritten by each matching label, so the last one in the list wins.
                orDer = buttonLists.get(i).getValues();
            }
            if (buttonLists.get(i).getType() == 2) {
                a2++;
                if (buttonLists.get(i).getPriceType() == 1) {
                    startParce = buttonLists.get(i).getValues().split(",")[0];
                    endParce = buttonLists.get(i).getValues().split(",")[1];
                }

                if (buttonLists.get(i).getPriceType() == 2) {
                    sb0.append(buttonLists.get(i).getValues() + ",");
                }
            }
            if (buttonLists.get(i).getType() == 3) {
                a3++;
                if (buttonLists.get(i).getPriceType() == 2) {
                    distance = buttonLists.get(i).getValues() + ",";
                }
                // Location labels of priceType 1 or 3 add their values to the location list. They
                // set Address unless their title is "商圈" or "行政区". A distance label (priceType 2)
                // empties Address instead.
                if (buttonLists.get(i).getPriceType() == 1 || buttonLists.get(i).getPriceType() == 3) {
                    sb1.append(buttonLists.get(i).getValues() + ",");

                    if (!buttonLists.get(i).getTitle().equals("商圈")&&!buttonLists.get(i).getTitle().equals("行政区")){
                        Address=buttonLists.get(i).getName();
                    }
                } else {
                    Address="";
                }
            }
            if (buttonLists.get(i).getType() == 4) {
                a4++;
                // Brand values are joined with commas and facility values with "|", matching the
                // separators used in onMessage(PopupSynthesy).
                if (buttonLists.get(i).getPriceType() == 1) {
                    sb2.append(buttonLists.get(i).getValues() + ",");
                }
                if (buttonLists.get(i).getPriceType() == 2) {
                    sb3.append(buttonLists.get(i).getValues() + "|");
                }
            }
        }
        hotelStar = sb0.toString();
        hotelLongitude = sb1.toString();
        hotelBrand = sb2.toString();
        hotelFacility = sb3.toString();
        qb1.setBadgeNumber(a1);
        qb2.setBadgeNumber(a2);
        qb3.setBadgeNumber(a3);
        qb4.setBadgeNumber(a4);
        HttpsList();
    }

    //**********************************************点击清楚数据
    private void HotleLevelPopup(HotelButtonList bean) {
        // Edits the cached popup selection so that a removed label no longer appears checked the
        // next time its popup opens. Every case reads the cached list, changes the check flags,
        // and writes the list back under the same key.
        switch (bean.getType()) {
            case 1:
                // Sort has no per-item state to edit, so the cache is set back to 1.
                aCache.put("HotelPopupSort", 1);
                break;
            case 2:
                // A label name containing "¥" is a price label, so the level popup's seek bar
                // range is reset to {0, 24}.
                if (bean.getName().contains("¥")) {
                    aCache.put("HotelPopupLevelSeekBar", new float[]{0, 24});
                }
                // After the matching item is unchecked, the first item is checked again if nothing
                // else is. For example, removing the only checked level leaves item 0 checked.
                boolean flag = false;
                ArrayList<LevelItem> list = (ArrayList<LevelItem>) aCache.getAsObject("HotelPopupLevel");
                for (int j = 0; j < list.size(); j++) {
                    if (bean.getName().equals(list.get(j).getName())) {
                        list.get(j).setChecked(false);
                    }
                    if (list.get(j).isChecked()) {
                        flag = true;
                    }
                }
                if (!flag) {
                    list.get(0).setChecked(true);
                }

                aCache.put("HotelPopupLevel", list);
                break;
            case 3:
                ArrayList<DistrictBean> localList = (ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupLocation");
                for (int j = 0; j < localList.size(); j++) {
                    boolean location = false;
                    for (int i = 0; i < localList.get(j).getList().size(); i++) {
                        // Groups titled "地铁" hold lines that contain stations, so the search goes
                        // one level deeper and only unchecks the station. Other groups hold flat
                        // items, and when the scan reaches the last item with none checked, the
                        // group's first item is checked.
                        if (localList.get(j).getTitle().equals("地铁")) {
                            for (int a = 0; a < localList.get(j).getList().get(i).getList().size(); a++) {
                                if (bean.getName().equals(localList.get(j).getList().get(i).getList().get(a).getTitle())) {
                                    localList.get(j).getList().get(i).getList().get(a).setChecked(false);
                                }
                            }
                        } else {
                            if (bean.getName().equals(localList.get(j).getList().get(i).getTitle())) {
                                localList.get(j).getList().get(i).setChecked(false);
                            }
                            if (localList.get(j).getList().get(i).isChecked()) {
                                location = true;
                            }
                            if (i == localList.get(j).getList().size() - 1 && !location) {
                                localList.get(j).getList().get(0).setChecked(true);
                            }
                        }
                    }
                }
                aCache.put("HotelPopupLocation", localList);
                break;
            case 4:
                ArrayList<DistrictBean> dList;
                //设施
                if (bean.getPriceType() == 2) {
                    dList = (ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupSynSheShi");
                    boolean sheShi = false;
                    for (int j = 0; j < dList.size(); j++) {
                        if (bean.getName().equals(dList.get(j).getTitle())) {
                            LogUtils.e(dList.get(j).getTitle());
                            dList.get(j).setChecked(false);
                        }
                        if (dList.get(j).isChecked()) {
                            sheShi= true;
                        }
                    }
                    if (!sheShi) {
                        dList.get(0).setChecked(true);
                    }

                    aCache.put("HotelPopupSynSheShi", dList);
                } else {
                    //品牌
                    dList = (ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupSynPingPai");
                    for (int j = 0; j < dList.size(); j++) {
                        boolean pingPai = false;
                        for (int i = 0; i < dList.get(j).getList().size(); i++) {
                            if (bean.getName().equals(dList.get(j).getList().get(i).getTitle())) {
                                dList.get(j).getList().get(i).setChecked(false);
                                LogUtils.e(dList.get(j).getList().get(i).getTitle());
                                break;
                            }
                            if (dList.get(j).getList().get(i).isChecked()) {
                                pingPai = true;
                            }

                            if (i == dList.get(j).getList().size() - 1 && !pingPai) {
                                dList.get(j).getList().get(0).setChecked(true);
                            }
                        }
                    }
                    aCache.put("HotelPopupSynPingPai", dList);
                }

                break;
        }
    }

    //**********************************************更换时间
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEventS caendarEventS) {
        //获得数据
        startTime = caendarEventS.timeOne;
        endTime = caendarEventS.timeTwo;
        hotel_list_start.setText(Site.getTimes(caendarEventS.timeOne));
        hotel_list_end.setText(Site.getTimes(caendarEventS.timeTwo));
        count = 1;
        Https();
    }

    //**********************************************更改搜索
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(HotelListEventi eventi) {
        // An empty title is the "no keyword" signal posted from several places. It only drops
        // hotelEventi, and the sender reloads on its own.
        if (TextUtils.isEmpty(eventi.getTitle())) {
            hotelEventi = null;
        } else {
            // A new keyword keeps the sort and level labels but drops the location and
            // brand/facility labels and their query fields. The keyword then refills one of those
            // fields according to its type.
            hotelLocationList.clear();
            hotelSynthesyList.clear();
            buttonLists.clear();
            hotelLongitude = "";
            hotelBrand = "";
            hotelFacility = "";
            LikeSelect="";
            LogUtils.e(buttonLists);
            hotelEventi = eventi;
            if (!TextUtils.isEmpty(hotelEventi.getTitle())) {
                hotel_go_grogsearch.setTextClearable(hotelEventi.getTitle());
            }
            if (hotelEventi.getType().equals("1")) {
                hotelLongitude = hotelEventi.getContent();
            }
            if (hotelEventi.getType().equals("2")) {
                hotelBrand = hotelEventi.getContent();
            }
            if (hotelEventi.getType().equals("3")) {
                hotelFacility = hotelEventi.getContent();
            }

            if (hotelEventi.getType().equals("4")) {
                LikeSelect=hotelEventi.getTitle();
            }

            QTCApplication.newInstance().SearchSeek=0;
            HttpsList();

            // The popup caches can be missing if options never loaded, or after onBackPressed or
            // msgACache removed them. getChoseType needs them filled, so they are rebuilt from the
            // current options first.
            if (aCache.getAsObject("HotelPopupLocation")==null){
                //位置
                LocationDate(positionList);
            }

            if (aCache.getAsObject("HotelPopupSynSheShi")==null){
                //筛选
                SynthesizeDate(brandList,facilityList);
            }

            // For type "4" (free text) no label is derived from the search term.
            if (!hotelEventi.getType().equals("4")) {
                // getChoseType matches the keyword's ProID against the options and leaves the
                // match in districtBean. The result 1 adds a brand label, 2 a facility label and 3
                // a location label; with 0, no label is added.
                int chose = getChoseType();
                if (chose == 1) {
                    hotelSynthesyList.add(new HotelButtonList(districtBean.getTitle(), districtBean.getID(), 4, 10, 1));
                } else if (chose == 2) {
                    hotelSynthesyList.add(new HotelButtonList(districtBean.getTitle(), districtBean.getID(), 4, 20, 2));
                } else if (chose == 3) {
                    // A keyword of type name "地铁" becomes a location label with priceType 3 tagged
                    // "地铁". Any other location keyword uses priceType 1 with its own type name as
                    // the title.
                    if (hotelEventi.getTypeName().equals("地铁")) {
                        hotelLocationList.add(new HotelButtonList(districtBean.getTitle(), districtBean.getID(), 3, 10, 3, "地铁"));
                    } else {
                        hotelLocationList.add(new HotelButtonList(districtBean.getTitle(), districtBean.getID(), 3, 10, 1, hotelEventi.getTypeName()));
                    }
                }
            }
            // The label row is rebuilt. Only the location and synthesis badges are refreshed,
            // since only those lists changed here.
            buttonLists.addAll(hotelSortList);
            buttonLists.addAll(hotelLevelList);
            buttonLists.addAll(hotelSynthesyList);
            buttonLists.addAll(hotelLocationList);
            adapterButton.notifyDataSetChanged();
            qb3.setBadgeNumber(hotelLocationList.size());
            qb4.setBadgeNumber(hotelSynthesyList.size());


        }
    }

    //**********************************************筛选排序
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(PopupSort sort) {
        // Replaces the sort label. "推荐排序" is the default sort: it sends orDer "1" and adds no
        // label. Any other choice adds the event's labels, and orDer becomes the values of the
        // last type 1 label. For example, a label with values "3" sends orderbyp "3".
        buttonLists.clear();
        hotelSortList.clear();

        if (sort.getName().equals("推荐排序")) {
            orDer = "1";
        } else {
            orDer = "";
            hotelSortList.addAll(sort.getButtonLists());
        }

        buttonLists.addAll(hotelSortList);
        buttonLists.addAll(hotelLevelList);
        buttonLists.addAll(hotelLocationList);
        buttonLists.addAll(hotelSynthesyList);

        for (int i = 0; i < buttonLists.size(); i++) {
            if (buttonLists.get(i).getType() == 1) {
                orDer = buttonLists.get(i).getValues();
            }
        }
        adapterButton.notifyDataSetChanged();
        qb1.setBadgeNumber(hotelSortList.size());
        HttpsList();
    }

    //**********************************************档次刷新
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(PopupLevel level) {
        // Replaces all level labels and reparses price and stars. The bounds are reset to "0"
        // first, so a price range that is no longer chosen does not stay in the query.
        buttonLists.clear();
        hotelLevelList.clear();
        hotelLevelList.addAll(level.getButtonLists());
        buttonLists.addAll(hotelSortList);
        buttonLists.addAll(hotelLevelList);
        buttonLists.addAll(hotelLocationList);
        buttonLists.addAll(hotelSynthesyList);
        StringBuffer sb = new StringBuffer();
        startParce = "0";
        endParce = "0";
        for (int i = 0; i < buttonLists.size(); i++) {
            if (buttonLists.get(i).getType() == 2) {
                if (buttonLists.get(i).getPriceType() == 1) {
                    startParce = buttonLists.get(i).getValues().split(",")[0];
                    endParce = buttonLists.get(i).getValues().split(",")[1];
                }
                if (buttonLists.get(i).getPriceType() == 2) {
                    sb.append(buttonLists.get(i).getValues() + ",");
                }
            }
        }
        hotelStar = sb.toString();
        adapterButton.notifyDataSetChanged();
        qb2.setBadgeNumber(hotelLevelList.size());
        HttpsList();
    }

    //**********************************************位置刷新
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(PopupLocation location) {
        // Replaces the location labels. keyWordType holds the category of the keyword match found
        // by the last getChoseType call.
        buttonLists.clear();
        hotelLocationList.clear();
        hotelLocationList.addAll(location.getButtonLists());

        // With 0, the keyword matched no option, so any location choice drops the keyword and
        // clears the search box.
        if (keyWordType==0){
            //传位置
            EventBus.getDefault().post(new HotelListEventi("", "", "", "", ""));
            hotel_go_grogsearch.setTextClearable("");  //清楚
            hotelEventi=null;
        }

        // With 3, the keyword was itself a location option. It is kept only while a chosen
        // location label still has the keyword's name.
        if (keyWordType==3) {
          if (hotelEventi != null) {
              boolean isClear = false;
              for (HotelButtonList bean : hotelLocationList) {
                  if (bean.getName().equals(hotelEventi.getTitle())) {
                      isClear = true;
                      break;
                  }
              }
              if (!isClear) {
                  //传位置
                  EventBus.getDefault().post(new HotelListEventi("", "", "", "", ""));
                  hotel_go_grogsearch.setTextClearable("");   //清楚 因为不匹配
                  hotelEventi = null;
              }
          }
        }
        buttonLists.addAll(hotelSortList);
        buttonLists.addAll(hotelLevelList);
        buttonLists.addAll(hotelLocationList);
        buttonLists.addAll(hotelSynthesyList);

        StringBuffer sb = new StringBuffer();
        distance = "";
        Address="";
        // Labels with empty values add nothing and clear Address. If Address is set, it holds the
        // name of the last label that is not "商圈" or "行政区".
        for (int i = 0; i < buttonLists.size(); i++) {
            if (buttonLists.get(i).getType() == 3) {
                if (buttonLists.get(i).getPriceType() == 2) {
                    distance = buttonLists.get(i).getValues() + ",";
                }
                if (buttonLists.get(i).getPriceType() == 1 || buttonLists.get(i).getPriceType() == 3) {
                    if (!"".equals(buttonLists.get(i).getValues())) {
                        sb.append(buttonLists.get(i).getValues() + ",");

                        if (!buttonLists.get(i).getTitle().equals("商圈")&&!buttonLists.get(i).getTitle().equals("行政区")){
                            Address=buttonLists.get(i).getName();
                        }

                    } else {
                        Address="";
                    }
                }
            }
        }

        // When no location label has values, the default applies again: the current coordinates if
        // isCitys is set, otherwise nothing.
        if (sb.length() > 0) {
            hotelLongitude = sb.toString();
        } else {
            if (isCitys){
                hotelLongitude =  QTCApplication.newInstance().getLo()+"|"+ QTCApplication.newInstance().getLa();
            }else {
                hotelLongitude= "";
            }
        }
        adapterButton.notifyDataSetChanged();
        qb3.setBadgeNumber(hotelLocationList.size());
        HttpsList();
    }

    //**********************************************综合刷新
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(PopupSynthesy synthesy) {
        // Replaces the brand/facility labels. The keyword is kept only if it was a brand or
        // facility (keyWordType 1 or 2) and a chosen label still has its name. With keyWordType 0
        // it is always dropped.
        buttonLists.clear();
        hotelSynthesyList.clear();
        hotelSynthesyList.addAll(synthesy.getButtonLists());

        if (keyWordType==0){
            //传位置
            EventBus.getDefault().post(new HotelListEventi("", "", "", "", ""));
            hotel_go_grogsearch.setTextClearable("");  //清楚
            hotelEventi=null;
        }

        if (keyWordType==1||keyWordType==2) {
            if (hotelEventi != null) {
                boolean isClear = false;
                for (HotelButtonList bean : hotelSynthesyList) {
                    if (bean.getName().equals(hotelEventi.getTitle())) {
                        isClear = true;
                        break;
                    }
                }
                if (!isClear) {
                    //传位置
                    EventBus.getDefault().post(new HotelListEventi("", "", "", "", ""));
                    hotel_go_grogsearch.setTextClearable("");   //清楚 因为不匹配
                    hotelEventi = null;
                }
            }
        }

        buttonLists.addAll(hotelSortList);
        buttonLists.addAll(hotelLevelList);
        buttonLists.addAll(hotelLocationList);
        buttonLists.addAll(hotelSynthesyList);

        // Walking backwards removes a label whose name equals the label just before it. Only
        // adjacent repeats go: [A, B, B] becomes [A, B], while [A, B, A] is left unchanged.
        for(int i=buttonLists.size()-1; i > 0;i--) {
            if (buttonLists.get(i).getName().equals(buttonLists.get(i-1).getName()))
            {
                buttonLists.remove(i);
            }
        }

        StringBuffer sb1 = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        hotelBrand = "";
        hotelFacility = "";
        // Rebuilds brand values joined with "," and facility values joined with "|" from the type
        // 4 labels that remain.
        for (int i = 0; i < buttonLists.size(); i++) {
            if (buttonLists.get(i).getType() == 4) {
                if (buttonLists.get(i).getPriceType() == 1) {
                    sb1.append(buttonLists.get(i).getValues() + ",");
                }
                if (buttonLists.get(i).getPriceType() == 2) {
                    sb2.append(buttonLists.get(i).getValues() + "|");
                }
            }
        }
        hotelBrand = sb1.toString();
        hotelFacility = sb2.toString();
        adapterButton.notifyDataSetChanged();
        qb4.setBadgeNumber(hotelSynthesyList.size());
        HttpsList();
    }

    //**********************************************清楚数据
    private void msgClear() {
        // Resets every query field except orDer, and clears the search box text. The label lists
        // are left untouched, so callers rebuild from them or clear them separately.
        hotel_go_grogsearch.setTextClearable("");
        distance = "";
        hotelStar = "";
        Address="";

        if (isCitys){
            hotelLongitude =  QTCApplication.newInstance().getLo()+"|"+ QTCApplication.newInstance().getLa();
        }else {
            hotelLongitude= "";
        }
        hotelBrand = "";
        hotelFacility = "";
        startParce = "0";
        endParce = "0";
        LikeSelect="";
    }

    //**********************************************清楚缓存
    private void msgACache() {
        // Empties the category lists and removes every popup cache key. The next iniDateScreen
        // then finds the keys missing and rebuilds the default trees through LocationDate and
        // SynthesizeDate.
        hotelSortList.clear();
        hotelLevelList.clear();
        hotelLocationList.clear();
        hotelSynthesyList.clear();
        //档次
        aCache.remove("HotelPopupLevel");
        aCache.remove("HotelPopupLevelSeekBar");
        //位置
        aCache.remove("HotelPopupLocation");
        //排序
        aCache.remove("HotelPopupSort");
        //筛选
        aCache.remove("HotelPopupSynSheShi");
        aCache.remove("HotelPopupSynPingPai");
    }

    //*******************************************************************************请求
    //**********************************************第一次獲得筛选数据
    private void iniDateScreen() {
        // isClick blocks the popups until this response arrives. The option lists are cleared
        // before the request, and onSuccess appends the new options.
        isClick = false;
        brandList.clear();
        facilityList.clear();
        positionList.clear();
        HttpParams params = new HttpParams();
        params.put("type", 37);
        params.put("AreaID", CityAreaID);
        params.put("CityID", CityID);
        params.put("City", City);
        OkGo.post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<PosAndFacItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<PosAndFacItem> Date, Call call, Response response) {
                        // Only the first brand group and the first facility group of the response
                        // are used. All positions are taken.
                        brandList.addAll(Date.getAllcalist().getBrandandFacility().getBrand().get(0).getBrandFirstList());
                        facilityList.addAll(Date.getAllcalist().getBrandandFacility().getFacility().get(0).getFirstlevelList());
                        positionList.addAll(Date.getAllcalist().getBrandandFacility().getPosition());
                        isClick = true;
                        // The location and brand/facility labels are rebuilt below from the
                        // keyword, so they are cleared first.
                        buttonLists.clear();
                        hotelLocationList.clear();
                        hotelSynthesyList.clear();
                        //转换为建议类型
                        if (aCache.getAsObject("HotelPopupLocation")==null){
                            //位置
                            LocationDate(positionList);
                        }

                        if (aCache.getAsObject("HotelPopupSynSheShi")==null){
                            //筛选
                            SynthesizeDate(brandList,facilityList);
                        }

                        // Fresh copies of the cached trees go into the fields that getChoseType
                        // searches. getChoseType writes them back with the keyword's option
                        // checked.
                        LactionList.clear();
                        sheShiList.clear();
                        pingPaiList.clear();
                        LactionList.addAll((ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupLocation"));
                        sheShiList.addAll((ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupSynSheShi"));
                        pingPaiList.addAll((ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupSynPingPai"));

                        //传位置
                        if (hotelEventi!=null){
                            if (hotelEventi.getType().equals("4")){
                                LikeSelect=hotelEventi.getTitle();
                            }else {
                                int chose=getChoseType();
                                if (chose==1){
                                    hotelSynthesyList.add(new HotelButtonList(districtBean.getTitle(),districtBean.getID(),4,10,1));
                                }else if (chose==2){
                                    hotelSynthesyList.add(new HotelButtonList(districtBean.getTitle(),districtBean.getID(),4,20,2));
                                }else if (chose==3){
                                    if (hotelEventi.getTypeName().equals("地铁")){
                                        hotelLocationList.add(new HotelButtonList(districtBean.getTitle(),districtBean.getID(),3,10,3,"地铁"));
                                    }else {
                                        hotelLocationList.add(new HotelButtonList(districtBean.getTitle(),districtBean.getID(),3,10,1,hotelEventi.getTypeName()));
                                    }
                                }
                            }
                        }

                        qb3.setBadgeNumber(hotelLocationList.size());
                        qb4.setBadgeNumber(hotelSynthesyList.size());

                        // The label row is rebuilt here from the sort, level, brand/facility and
                        // location lists.
                        buttonLists.addAll(hotelSortList);
                        buttonLists.addAll(hotelLevelList);
                        buttonLists.addAll(hotelSynthesyList);
                        buttonLists.addAll(hotelLocationList);
                        adapterButton.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }

    //*******************************************************************************获得数据
    private void iniDate() {
        // The bounds can be null, presumably from a label's values, so they fall back to "0". "不限"
        // as the upper bound is stored as "999999", so a label "500,不限" sends Sprice 500 and
        // Eprice 999999.
        if (startParce == null) {
            startParce = "0";
        }
        if (endParce == null) {
            endParce = "0";
        }

        if (endParce.equals("不限")) {
            endParce = "999999";
        }
        // Type 10 is the list query. Every filter field is sent on every page, even when empty, so
        // the server gets the full set of current filters on each request.
        HttpParams paramss = new HttpParams();
        paramss.put("type", "10");
        //参数
        paramss.put("City", City);
        paramss.put("CityID", CityID);
        paramss.put("AreaID", CityAreaID);
        //公里
        paramss.put("Distance", distance);
        paramss.put("StateTime", startTime);
        paramss.put("EndTime", endTime);
        //排序
        paramss.put("orderbyp", orDer);
        paramss.put("Sprice", startParce);
        //最高
        paramss.put("Eprice", endParce);
        paramss.put("HotelStarP", hotelStar);
        //经纬度
        paramss.put("HotelLongitude", hotelLongitude);
        //设施
        paramss.put("HotelFacility", hotelFacility);
        //品牌
        paramss.put("HotelBrand", hotelBrand);
        paramss.put("LikeSelect", LikeSelect);
        paramss.put("Address", Address);
        paramss.put("count", count);
        OkGo.post(Site.GrogItem)
                .tag(this)
                .params(paramss)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<HotelListItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<HotelListItem> Date, Call call, Response response) {
                        // Page 1 replaces the rows and later pages append. Both refresh indicators
                        // are finished on success and on error, so whichever gesture started the
                        // request stops spinning.
                        if (count == 1) {
                            if (listMores != null) {
                                listMores.clear();
                            }
                        }
                        listMores.addAll(Date.getAllcalist().getMore());
                        adapter.notifyDataSetChanged();

                        twinklingRefreshLayout.finishLoadmore();
                        twinklingRefreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        twinklingRefreshLayout.finishLoadmore();
                        twinklingRefreshLayout.finishRefreshing();
                        // A missing exception or message shows a generic toast. "没有更多数据了" marks
                        // the end of paging and only shows a toast, leaving the loaded rows in
                        // place.
                        if (e == null) {
                            ToasUtils.toasShort("服务器异常");
                        } else if (e.getMessage() == null) {
                            ToasUtils.toasShort("服务器异常");
                        } else if (e.getMessage().equals("没有更多数据了")) {
                            ToasUtils.toasShort("没有更多数据了");
                        } else {
                            // Any other error clears both the rows and the label row. The empty
                            // view then offers a reset: "没筛选到你想要的数据" or "没有查询到数据" from an
                            // IllegalStateException show their own text, and other exceptions show
                            // "服务器异常".
                            if (listMores != null) {
                                listMores.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (buttonLists != null) {
                                buttonLists.clear();
                                adapterButton.notifyDataSetChanged();
                            }

                            if (e instanceof IllegalStateException) {
                                if (e.getMessage().equals("没筛选到你想要的数据") || e.getMessage().equals("没有查询到数据")) {
                                    adapter.setEmptyView(getEmptyView(e.getMessage(), null, new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            // The reset action drops the keyword, every query
                                            // field, every popup cache and all four badges, then
                                            // reloads options and page 1 through Https.
                                            count = 1;
                                            //清除搜索关键字
                                            EventBus.getDefault().post(new HotelListEventi("", "", "", "", ""));
                                            msgClear();
                                            msgACache();

                                            qb1.setBadgeNumber(0);
                                            qb2.setBadgeNumber(0);
                                            qb3.setBadgeNumber(0);
                                            qb4.setBadgeNumber(0);
                                            Https();
                                        }
                                    }));
                                }
                            } else {
                                adapter.setEmptyView(getEmptyView("服务器异常", null, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        count = 1;
                                        qb1.setBadgeNumber(0);
                                        qb2.setBadgeNumber(0);
                                        qb3.setBadgeNumber(0);
                                        qb4.setBadgeNumber(0);
                                        //清楚本地数据
                                        msgClear();
                                        msgACache();
                                        Https();
                                    }
                                }));
                            }
                        }
                    }
                });
    }

    //浏览记录
    private void addList(HttpParams params) {
        // Posts the browse record built in the row click. The result is only logged, and no error
        // handler is set, so a failed post does not change the screen.
        OkGo.post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new com.lzy.okgo.callback.StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(s);
                    }
                });
    }

    //**********************************************购物车数量徽章
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(ShopPostEvent event) {
        // The badge is bound to the cart button each time an event arrives, then shows the count
        // it carries.
        shop_qb.setBadgeBackgroundColor(ContextCompat.getColor(HotelListActivity.this, R.color.C1));
        shop_qb.bindTarget(grog_shopping);
        LogUtils.e(event.getNmber());
        shop_qb.setBadgeNumber(event.getNmber());
    }

    //**********************************************接口转换
    //转换位置接口
    private void LocationDate(ArrayList<Position> positionList) {
        // Turns the position options into the two- or three-level tree used by the location popup
        // and stores it under "HotelPopupLocation". Each position becomes a group.
        ArrayList<DistrictBean> leftList = new ArrayList<>();
        for (int i = 0; i < positionList.size(); i++) {
            DistrictBean been = new DistrictBean();
            List<DistrictBean> list = new ArrayList<>();
            been.setTitle(positionList.get(i).getPositionName());
            for (int j = 0; j < positionList.get(i).getFirstlevelList().size(); j++) {
                DistrictBean bean = new DistrictBean();
                List<DistrictBean> beanList = new ArrayList<>();
                // "地铁" groups hold one node per line with its stations below it. The first station
                // of each line is checked. Other groups hold flat items, and every group except
                // "商圈" marks its items as alone.
                if (positionList.get(i).getPositionName().equals("地铁")) {
                    for (int a = 0; a < positionList.get(i).getFirstlevelList().get(j).getFirst().size(); a++) {
                        DistrictBean bean1 = new DistrictBean();
                        if (a == 0) {
                            bean1.setChecked(true);
                        }
                        bean1.setAlone(true);
                        bean1.setTitle(positionList.get(i).getFirstlevelList().get(j).getFirst().get(a).getName());
                        bean1.setID(positionList.get(i).getFirstlevelList().get(j).getFirst().get(a).getValue());
                        bean1.setProID(positionList.get(i).getFirstlevelList().get(j).getFirst().get(a).getProID());
                        beanList.add(bean1);
                    }
                    bean.setTitle(positionList.get(i).getFirstlevelList().get(j).getName());
                    bean.setList(beanList);
                } else {
                    if (!positionList.get(i).getPositionName().equals("商圈")){
                        bean.setAlone(true);
                    }
                    bean.setTitle(positionList.get(i).getFirstlevelList().get(j).getName());
                    bean.setID(positionList.get(i).getFirstlevelList().get(j).getValue());     bean.setProID(positionList.get(i).getFirstlevelList().get(j).getProID());
                }
                list.add(bean);
            }
            been.setList(list);
            leftList.add(been);
        }

        // By default the first item of each group and the first group are checked. This assumes at
        // least one group and one item per group.
        for (int i = 0; i < leftList.size(); i++) {
            leftList.get(i).getList().get(0).setChecked(true);
        }
        leftList.get(0).setChecked(true);
        aCache.put("HotelPopupLocation", leftList);
    }

    //接口转换筛选  品牌 和 设施
    private void SynthesizeDate(ArrayList<BrandFirstList> brandFirstList, ArrayList<FirstlevelList> firstlevelLists) {
        //转换品牌
        ArrayList<DistrictBean> pingPaiList = new ArrayList<>();
        //转换设施
        ArrayList<DistrictBean> sheShiList = new ArrayList<>();
        // Brand groups become nodes with their brands below them, and facilities become a flat
        // list. These lists are locals that shadow the fields of the same name, so the fields are
        // only refilled when iniDateScreen reads the cache back.
        for (int i = 0; i < brandFirstList.size(); i++) {
            DistrictBean districtBean = new DistrictBean();
            districtBean.setTitle(brandFirstList.get(i).getSecondlevelName());
            List<DistrictBean> list = new ArrayList<>();
            for (int j = 0; j < brandFirstList.get(i).getBrandSecondlevelList().size(); j++) {
                DistrictBean districtBeans = new DistrictBean();
                districtBeans.setTitle(brandFirstList.get(i).getBrandSecondlevelList().get(j).getName());
                districtBeans.setID(brandFirstList.get(i).getBrandSecondlevelList().get(j).getValue());
                districtBeans.setProID(brandFirstList.get(i).getBrandSecondlevelList().get(j).getProID());
                list.add(districtBeans);
            }
            districtBean.setList(list);
            pingPaiList.add(districtBean);
        }

        //转换设施
        for (int i = 0; i < firstlevelLists.size(); i++) {
            DistrictBean districtBean = new DistrictBean();
            districtBean.setTitle(firstlevelLists.get(i).getName());
            districtBean.setID(firstlevelLists.get(i).getValue());
            districtBean.setProID(firstlevelLists.get(i).getProID());
            sheShiList.add(districtBean);
        }

        // By default the first brand of each group, the first group and the first facility are
        // checked, and both trees are stored for the popups.
        for (int i = 0; i < pingPaiList.size(); i++) {
            pingPaiList.get(i).getList().get(0).setChecked(true);
        }

        sheShiList.get(0).setChecked(true);
        pingPaiList.get(0).setChecked(true);
        aCache.put("HotelPopupSynSheShi", sheShiList);
        aCache.put("HotelPopupSynPingPai", pingPaiList);
    }

    @Override
    public void onBackPressed() {
        // Removes the location, sort, and brand/facility caches so that a new visit builds them
        // again from the server options.
        super.onBackPressed();
        aCache.remove("HotelPopupLocation");
        aCache.remove("HotelPopupSort");
        aCache.remove("HotelPopupSynSheShi");
        aCache.remove("HotelPopupSynPingPai");
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the list ends a hotel change (Change 2 for a package, 5 for the cart), as
        // AirListActivity does for its own mode; a completed package change has already set it back to 0.
        if (QTCApplication.newInstance().Change == 2 || QTCApplication.newInstance().Change == 5) {
            QTCApplication.newInstance().Change = 0;
        }
        // Pairs with the registration in iniCreate, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }
    //如果等于默认值 0   类型
    private int keyWordType;

    /**
     * The option whose ProID matched the keyword in the last getChoseType call. Its title and ID
     * become the keyword's label.
     */
    DistrictBean districtBean;
    /**
     * Checks only the option whose ProID equals the keyword's ProID and unchecks all others in the
     * brand, facility and location trees, then stores the trees so the popups open with that
     * choice. It returns 1 for brand, 2 for facility, 3 for location and 0 for no match. Because
     * the categories are scanned in that order, a later match overrides an earlier one. For
     * example, a ProID found on a "地铁" station returns 3 with that station in districtBean.
     */
    private int getChoseType() {
        keyWordType=0;
        for (int i = 0; i < pingPaiList.size(); i++) {
                for (int j = 0; j < pingPaiList.get(i).getList().size(); j++) {
                    if (pingPaiList.get(i).getList().get(j).getProID().equals(hotelEventi.getProID())) {
                        keyWordType = 1;
                        pingPaiList.get(i).getList().get(j).setChecked(true);
                        districtBean=pingPaiList.get(i).getList().get(j);
                    }else {
                        pingPaiList.get(i).getList().get(j).setChecked(false);
                    }
                }
        }

        for (int i = 0; i < sheShiList.size(); i++) {
            if (sheShiList.get(i).getProID().equals(hotelEventi.getProID())) {
                keyWordType = 2;
                sheShiList.get(i).setChecked(true);
                districtBean=sheShiList.get(i);
            }else {
                sheShiList.get(i).setChecked(false);
            }
        }

        for (int i = 0; i < LactionList.size(); i++) {
            // In "地铁" groups only stations, the third level, are compared and toggled. The line
            // nodes keep their flags.
            if (LactionList.get(i).getTitle().equals("地铁")) {
                for (int j = 0; j < LactionList.get(i).getList().size(); j++) {
                    for (int a = 0; a < LactionList.get(i).getList().get(j).getList().size(); a++) {
                        if (LactionList.get(i).getList().get(j).getList().get(a).getProID().equals(hotelEventi.getProID())) {
                            keyWordType = 3;
                            LactionList.get(i).getList().get(j).getList().get(a).setChecked(true);
                            districtBean=LactionList.get(i).getList().get(j).getList().get(a);
                        }else {
                            LactionList.get(i).getList().get(j).getList().get(a).setChecked(false);
                        }
                    }
                }
            } else {
                for (int j = 0; j < LactionList.get(i).getList().size(); j++) {
                    if (LactionList.get(i).getList().get(j).getProID().equals(hotelEventi.getProID())) {
                        keyWordType = 3;
                        LactionList.get(i).getList().get(j).setChecked(true);
                        districtBean=LactionList.get(i).getList().get(j);
                    }else {
                        LactionList.get(i).getList().get(j).setChecked(false);
                    }
                }
            }
        }

        // Writes all three trees back, including the unchecks, so a popup opened next shows
        // exactly the keyword's option selected.
        aCache.put("HotelPopupSynSheShi", sheShiList);
        aCache.put("HotelPopupSynPingPai", pingPaiList);
        aCache.put("HotelPopupLocation", LactionList);

        return keyWordType;
    }
}
