/*
 * Shows a paged list of hotels for one city and stay date range, with filter, sort, search and
 * date controls that each reload the list from its first page. The first search criteria come from
 * the launching Intent, and later ones come from EventBus events or from an activity result. Each
 * criterion is kept in a String field, and every reload passes all of them into Date. Date posts
 * the query and fills the list shared with GrogAdapter, or picks an empty, failure or reset-dialog
 * view when it fails. After the first successful list load, onDate fetches the room and facility
 * options that the filter popup shows. The mileage and member extras hide the date picker and are
 * forwarded to the hotel details screen.
 */
package com.tb.cx.mainhome.seek.grogshop.seekgorg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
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
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.grogshop.adapter.GrogAdapter;
import com.tb.cx.mainhome.seek.grogshop.bean.groglist.GrogItem;
import com.tb.cx.mainhome.seek.grogshop.bean.groglist.More;
import com.tb.cx.mainhome.seek.grogshop.seekgorg.bean.beans.InfoHotelfaFilitiesOne;
import com.tb.cx.mainhome.seek.grogshop.seekgorg.bean.beans.InfoHotelfaFilitiesTwo;
import com.tb.cx.mainhome.seek.grogshop.seekgorg.bean.beans.SearchItem;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventHotelPrice;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventHotelPriceSort;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventHotelType;
import com.tb.cx.mainhome.seek.seekgrogpopup.hotelpop.HotelPricePopup;
import com.tb.cx.mainhome.seek.seekgrogpopup.hotelpop.RoomPopup;
import com.tb.cx.mainhome.seek.seekgrogpopup.hotelpop.SortPopup;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.GrogSearchActivity;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.SearchEventI;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.ListMore;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.GrogDetailsActivity;
import com.tb.cx.mainmine.register.info.CodeInfo;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.tool.mymenologys.calendars.MyCalendarActivityS;
import com.tb.cx.tool.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.tb.cx.tool.popupbean.DistrictBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Subscribes itself to EventBus in onCreate, so the popups, the search screen and the calendar can
 * hand their choices back through the onMessage handlers. The subscription is dropped in
 * onBackPressed and onDestroy, together with any pending OkGo requests tagged with this activity.
 */
public class GrogActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private TwinklingRefreshLayout twinklingRefreshLayout;//刷新
    private RecyclerView recyclerView;//RecyclerView
    private GrogAdapter grogAdapter;
    /**
     * The same list instance is given to GrogAdapter, so the request callbacks change it in place
     * and then call notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<More> mores;

    private LinearLayout grog_shaixuan;//筛选
    private LinearLayout grog_price;//价格
    private LinearLayout grog_popularity;//人气
    private LinearLayout grog_text_time;//时间选择
    private LinearLayout grog_dibusaxuanlan;//底部筛选条

    private LinearLayout grog_toubusaxuanlan;//头部的筛选条

    private TextView grog_popularityTV;//人气
    private TextView grog_priceTV;//价格
    private TextView grog_shaixuanTV;//筛选

    private TextView grog_breakfast;//包含早餐
    private TextView grog_cancellation;//免费取消

    private LinearLayout grogReturn;//返回
    private ImageView grogShopping;//购物车

    private TextView grog_text_go;//住
    private TextView grog_text_back;//离

    private TextView grog_go_grogsearch;//回退搜索
    private ImageView grog_go_chacha;//叉叉
    private ProgressDialog dialogs;//搜素窗口

    private ACache aCache;

    private Intent intent;

    /**
     * Set to true when a failure has replaced the list and pull gestures are off. The next
     * pull-to-refresh swaps in the plain empty view again before it reloads.
     */
    private boolean isFlash = false;

    /**
     * Stays true until the filter options request succeeds. Until then, each successful list load
     * starts onDate again.
     */
    private boolean isHttp = true;

    /**
     * The filter fields below are passed unchanged as request parameters on every reload. The
     * reset dialog in Date puts them back to these starting values, and a sort of "1" is the one
     * shown as the default sort label.
     */
    private String bedTypes = "";//床型
    private String facilitys = "";//设施
    private String prices = "";//价格
    private String prcieSorts = "1";//价格排序
    private String HotelStarP = "";//星级排序

    private String HotelLongitude = "";//经纬度筛选
    private String HotelLatitude = "";//附近区域筛选
    /**
     * Built as breakOne + breakTwo. For example, turning on both toggles gives "1,2,", and turning
     * on only free cancellation gives "2,".
     */
    private String breakfast = "";//早餐

    private String breakOne = "";
    private String breakTwo = "";

    /**
     * Page number sent as "count". It is set back to 1 for every refresh or filter change and goes
     * up by one for each load-more.
     */
    private int count = 1;

    private String City;//城市
    private String StateTime;//开始时间
    private String EndTime;//结束时间

    private ArrayList<DistrictBean> roomList;
    private ArrayList<DistrictBean> facilitiesList;
    private ArrayList<DistrictBean> priceList;
    private ArrayList<DistrictBean> starList;

    /**
     * Failure view, inflated in Click and reused by onError. onError sets the text of its cuowu
     * TextView before showing it.
     */
    private View view;//列表为空或者加载失败

    private More more;
    private String prcieTEXT = "";

    //里程
    private String AOG, DisVal, Fare, SeatFare, HotelRoleId, AirRoleId, yuanPrice, PlyID, SHOP, SHOP2, shopid;

    private String LikeSelect = "";
    /**
     * ID is a value picked in search. IDS decides which request parameter ID is sent under in
     * Date: "1", "2" or "3". Any other value sends no ID parameter.
     */
    private String ID = "";
    private String IDS = "";

    private String MSG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Registration comes before iniView, because the popups and the calendar report back only
        // through the @Subscribe handlers.
        EventBus.getDefault().register(this);
        aCache = ACache.get(this);
        mores = new ArrayList<>();
        intent = getIntent();
        // Any of these extras may be absent and so null. The price label text is applied in
        // iniView only when it is non-null.
        prcieTEXT = intent.getStringExtra("text");
        prices = intent.getStringExtra("price");
        HotelStarP = intent.getStringExtra("star");
        City = intent.getStringExtra("City");
        StateTime = intent.getStringExtra("StateTime");
        EndTime = intent.getStringExtra("EndTime");
        //里程
        AOG = intent.getStringExtra("AOG");
        DisVal = intent.getStringExtra("DisVal");
        Fare = intent.getStringExtra("Fare");
        SeatFare = intent.getStringExtra("SeatFare");
        HotelRoleId = intent.getStringExtra("HotelRoleId");
        AirRoleId = intent.getStringExtra("AirRoleId");
        yuanPrice = intent.getStringExtra("yuanPrice");
        PlyID = intent.getStringExtra("PlyID");

        SHOP = intent.getStringExtra("SHOP");//会员
        SHOP2 = intent.getStringExtra("SHOP2");//会员
        shopid = intent.getStringExtra("shopid");//会员


        ID = intent.getStringExtra("ID");
        IDS = intent.getStringExtra("IDS");
        LikeSelect = intent.getStringExtra("LikeSelect");

        MSG = intent.getStringExtra("MSG");//传递过来的文字搜索
        // Binds the views, so it has to run before the date labels below are set. It also sends
        // the first list request.
        iniView();
        LogUtils.e(StateTime);
        LogUtils.e(EndTime);
        grog_text_go.setText("住" + Site.getTime(StateTime));
        grog_text_back.setText("离" + Site.getTime(EndTime));

        // When the caller passed search text, it is shown in the search box, and the clear icon is
        // shown so the user can drop it.
        if (!TextUtils.isEmpty(MSG)) {
            grog_go_grogsearch.setText(MSG);
            grog_go_chacha.setVisibility(View.VISIBLE);
        }

        // A caller that passed mileage or member data gets a fixed stay. The date picker is
        // hidden, so StateTime and EndTime keep their Intent values.
        if (!TextUtils.isEmpty(AOG) || !TextUtils.isEmpty(SHOP)) {
            grog_text_time.setVisibility(View.GONE);
        } else {
            grog_text_time.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog;
    }


    /**
     * Binds the views, sets up the pull-to-refresh header and footer, and attaches the adapter
     * before the first load. Click is called last to register the remaining listeners.
     */
    private void iniView() {
        grog_go_chacha = (ImageView) findViewById(R.id.grog_go_chacha);
        grog_popularityTV = (TextView) findViewById(R.id.grog_popularityTV);
        grog_priceTV = (TextView) findViewById(R.id.grog_priceTV);
        grog_shaixuanTV = (TextView) findViewById(R.id.grog_shaixuanTV);
        grog_text_back = (TextView) findViewById(R.id.grog_text_back);
        grog_text_go = (TextView) findViewById(R.id.grog_text_go);
        grog_text_time = (LinearLayout) findViewById(R.id.grog_text_time);
        grog_dibusaxuanlan = (LinearLayout) findViewById(R.id.grog_dibusaxuanlan);
        grog_go_grogsearch = (TextView) findViewById(R.id.grog_go_grogsearch);

        grog_shaixuan = (LinearLayout) findViewById(R.id.grog_shaixuan);
        grog_price = (LinearLayout) findViewById(R.id.grog_price);
        grog_popularity = (LinearLayout) findViewById(R.id.grog_popularity);
        grog_shaixuan.setOnClickListener(this);
        grog_price.setOnClickListener(this);
        grog_popularity.setOnClickListener(this);

        grog_breakfast = (TextView) findViewById(R.id.grog_breakfast);
        grog_cancellation = (TextView) findViewById(R.id.grog_cancellation);
        grogShopping = (ImageView) findViewById(R.id.grog_shoppings);

        twinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.grog_refreshLayout);
        SinaRefreshView headerView = new SinaRefreshView(this);
        twinklingRefreshLayout.setHeaderView(headerView);//头部
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // bottom.
        twinklingRefreshLayout.setAutoLoadMore(false);//是否自动加载更多
        twinklingRefreshLayout.setEnableOverScroll(false);//是否过度滚动

        grogReturn = (LinearLayout) findViewById(R.id.grog_return);

        recyclerView = (RecyclerView) findViewById(R.id.grog_recyclerview);
        // A price text from the Intent marks the price tab as active by showing the text in the
        // highlight colour.
        if (prcieTEXT != null) {
            grog_priceTV.setText(prcieTEXT);
            grog_priceTV.setTextColor(getResources().getColor(R.color.LanSe));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        grogAdapter = new GrogAdapter(R.layout.item_grog, mores);//适配器
        grogAdapter.openLoadAnimation(2);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(grogAdapter);
        // view_f5 stands in for the list while the first request is pending. Later reloads swap it
        // for view_null or for the failure view.
        grogAdapter.setEmptyView(R.layout.view_f5, twinklingRefreshLayout);//没有数据的时候显示

        // Loads page 1 with the Intent criteria. The breakfast, bed type and facility filters
        // still have their empty starting values at this point.
        Date(City, StateTime, EndTime, breakfast, count, bedTypes, facilitys, prices, prcieSorts, LikeSelect, HotelStarP, ID, IDS);
        Click();
    }


    private void Click() {

        // Clears only the location, brand or facility choice made in search. The LikeSelect text
        // query is kept, and the list then reloads from page 1.
        grog_go_chacha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grog_go_grogsearch.setText("输入搜索条件");
                HotelLatitude="";
                ID="";
                IDS="";
                grog_go_chacha.setVisibility(View.GONE);
                GrogDialogShow();
            }
        });
        //早餐
        grog_breakfast.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (breakOne.equals("")) {
                    grog_breakfast.setBackgroundResource(R.drawable.s_text_frame_two);
                    breakOne = "1,";
                    breakfast = breakOne + breakTwo;
                    GrogDialogShow();
                } else if (breakOne.equals("1,")) {
                    grog_breakfast.setBackgroundResource(R.drawable.s_text_frame);
                    breakOne = "";
                    breakfast = breakOne + breakTwo;
                    GrogDialogShow();
                }
            }
        });
        //日历时间点击

        grog_text_time.setOnClickListener(new NoDoubleClickListener() {
            // The calendar screen sends the chosen dates back as a CaendarEventS event, which is
            // handled by onMessage further down.
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(GrogActivity.this, MyCalendarActivityS.class);
                startActivity(intent);
            }
        });


        //免责取消
        grog_cancellation.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Works like the breakfast toggle, but with the "2," part. Because breakfast is
                // rebuilt from both parts, each toggle keeps the other one's choice.
                if (breakTwo.equals("")) {
                    grog_cancellation.setBackgroundResource(R.drawable.s_text_frame_two);
                    breakTwo = "2,";
                    breakfast = breakOne + breakTwo;
                    GrogDialogShow();
                } else if (breakTwo.equals("2,")) {
                    grog_cancellation.setBackgroundResource(R.drawable.s_text_frame);
                    breakTwo = "";
                    breakfast = breakOne + breakTwo;

                    GrogDialogShow();
                }

            }
        });

        grogShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(GrogActivity.this, ShoppingActivity.class);
                startActivity(intent);
            }
        });
        // Pull-down reloads page 1, so onSuccess replaces the list. Pull-up asks for the next
        // page, so onSuccess appends to it.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After a failure the refresh layout holds the failure view. Swapping in view_null
                // first means that view does not stay on screen once data comes back.
                if (isFlash == true) {
                    grogAdapter.setEmptyView(R.layout.view_null, twinklingRefreshLayout);
                    isFlash = false;
                }
                count = 1;
                Date(City, StateTime, EndTime, breakfast, count, bedTypes, facilitys, prices, prcieSorts, LikeSelect, HotelStarP, ID, IDS);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The page number is raised before the request. Because count is not 1, the
                // success callback appends rather than clears.
                count = count + 1;
                Date(City, StateTime, EndTime, breakfast, count, bedTypes, facilitys, prices, prcieSorts, LikeSelect, HotelStarP, ID, IDS);

            }
        });
        //设置点击事件
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                intent = new Intent(GrogActivity.this, GrogDetailsActivity.class);
                // The details screen reads the hotel and its dates from a ListMore.
                ListMore listMore = new ListMore();
                listMore.setHotelID("" + mores.get(i).getHotelID());
                listMore.setHoteName(mores.get(i).getHoteName());
                listMore.setHotelStat(mores.get(i).getHotelStat());
                listMore.setAddressXian(mores.get(i).getAddressXian());
                listMore.setAddress(mores.get(i).getAddress());
                listMore.setCityID(mores.get(i).getCityID());
                listMore.setAreaID(mores.get(i).getAreaID());
                listMore.setLastUpdated(mores.get(i).getLastUpdated());
                listMore.setBulitTime(mores.get(i).getBulitTime());
                listMore.setHotelLatitude(mores.get(i).getHotelLatitude());
                listMore.setHotelLongitude(mores.get(i).getHotelLongitude());
                listMore.setHoteImg(mores.get(i).getHoteImg());
                listMore.setGrade(mores.get(i).getGrade());
                listMore.setStatlevel(mores.get(i).getStatlevel());
                listMore.setCheckTime(mores.get(i).getCheckTime());//开始时间
                listMore.setOutTime(mores.get(i).getOutTime());//结束时间
                intent.putExtra("ListMore", listMore);
                intent.putExtra("city", City);
                //里程
                if (AOG != null) {
                    intent.putExtra("AOG", AOG);
                    intent.putExtra("DisVal", DisVal);
                    intent.putExtra("Fare", Fare);
                    intent.putExtra("SeatFare", SeatFare);
                    intent.putExtra("HotelRoleId", HotelRoleId);
                    intent.putExtra("AirRoleId", AirRoleId);
                    intent.putExtra("yuanPrice", yuanPrice);
                    intent.putExtra("PlyID", PlyID + "");//航班
                    LogUtils.e("更换了" + AOG);
                } else {
                    LogUtils.e("没有更换");
                }
                // The member extras are forwarded on the same rule, keyed on whether SHOP is
                // non-null.
                if (SHOP != null) {
                    intent.putExtra("SHOP", SHOP);
                    intent.putExtra("SHOP2", SHOP2);
                    intent.putExtra("shopid", shopid);
                    LogUtils.e("更换了" + SHOP);
                } else {
                    LogUtils.e("没有更换");
                }
                startActivity(intent);
            }
        });
        //返回按钮
        grogReturn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        //搜索框
        grog_go_grogsearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(GrogActivity.this, GrogSearchActivity.class);
                intent.putExtra("Seek", "SeekI");
                intent.putExtra("City", City);
                startActivityForResult(intent, 200);
            }
        });
        //重置列表
        view = View.inflate(this, R.layout.view_fail, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grogAdapter.setEmptyView(R.layout.view_f5, twinklingRefreshLayout);
                // Retries from page 1 with the current filters. It shows the loading empty view
                // first, because the failure view would otherwise stay visible.
                count = 1;
                Date(City, StateTime, EndTime, breakfast, count, bedTypes, facilitys, prices, prcieSorts, LikeSelect, HotelStarP, ID, IDS);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so the request uses the values passed
     * in. The callbacks, however, read and reset the fields. count and IDSs are final so the
     * callbacks can use them.
     */
    private void Date(String City, String StateTime, String EndTime, String breakfast, final int count, String bedType, String
            Facility, String pircexu, String orderbyp, String LikeSelects, String HotelStarPs, String IDs, final String IDSs) {
        // Cancels every request tagged with this activity before sending a new one, so a slower
        // older page cannot land in the list. The filter options request uses the same tag and is
        // cancelled too.
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        // "type" selects the server operation on the shared Site.GrogItem endpoint. It is "10"
        // here for the list and "33" in onDate for the filter options.
        params.put("type", "10", new boolean[0]);
        params.put("City", City, new boolean[0]);

        params.put("StateTime", StateTime, new boolean[0]);
        params.put("EndTime", EndTime, new boolean[0]);

        params.put("breakfast", breakfast, new boolean[0]);
        params.put("BedType", bedType, new boolean[0]);
        params.put("Facility", Facility, new boolean[0]);
        params.put("pircexu", pircexu, new boolean[0]);//价格
        params.put("orderbyp", orderbyp, new boolean[0]);//评分
        params.put("LikeSelect", LikeSelects, new boolean[0]);//模糊查询
        params.put("count", count, new boolean[0]);
        params.put("HotelStarP", HotelStarPs, new boolean[0]);//星级

        // Adds at most one extra parameter, chosen by IDSs. For example, with IDs "5": IDSs "1"
        // sends HotelLongitude "5,", IDSs "2" sends HotelBrand "5,", and IDSs "3" sends
        // HotelFacility "5|".
        if (IDSs != null) {
            //会有空指针

            //商业
            if (IDSs.equals("1")) {
                params.put("HotelLongitude", IDs + ",", new boolean[0]);//经纬度坐标
            }
            //品牌
            if (IDSs.equals("2")) {
                params.put("HotelBrand", IDs + ",", new boolean[0]);
            }
            //搜索
            if (IDSs.equals("3")) {
                params.put("HotelFacility", IDs + "|", new boolean[0]);
            }
        }


        PostRequest request = OkGo.post(Site.GrogItem).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new StringCallback<UserAppResponse<GrogItem>>() {
            @Override
            public void onSuccess(UserAppResponse<GrogItem> grogItemUserAppResponse, Call call, Response response) {
                // Turns the pull gestures back on, because a failed page-1 load turns them off.
                twinklingRefreshLayout.setEnableRefresh(true);
                twinklingRefreshLayout.setEnableLoadmore(true);
                // Page 1 replaces the list and later pages append to it. For example, two pages of
                // 10 hotels give 20 rows after the second load.
                if (count == 1 && mores != null) mores.clear();
                LogUtils.e(grogItemUserAppResponse);
                // The bottom filter bar becomes visible once at least one list response has
                // arrived.
                grog_dibusaxuanlan.setVisibility(View.VISIBLE);
                for (int i = 0; i < grogItemUserAppResponse.getAllcalist().getMore().size(); i++) {
                    more = grogItemUserAppResponse.getAllcalist().getMore().get(i);
                    mores.add(more);
                }
                grogAdapter.notifyDataSetChanged();
                twinklingRefreshLayout.finishRefreshing();
                twinklingRefreshLayout.finishLoadmore();
                // Closes the progress dialog opened by GrogDialogShow. The error path closes it as
                // well.
                dismiss();
                // Filter options are fetched after each successful list load until they have
                // arrived once. isHttp never goes back to true.
                if (isHttp == true) {
                    onDate(City);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismiss();
                twinklingRefreshLayout.finishRefreshing();
                twinklingRefreshLayout.finishLoadmore();
                // The server's error message picks one of three cases: no results, no results for
                // the current filters, or any other failure.
                if (e.getMessage().equals("没有查询到数据")) {
                    // A no-data answer for a later page only means the end of the list was
                    // reached, so the rows already shown are kept.
                    if (count != 1) {
                        ToasUtils.toasShort("没有更多数据了");
                    } else {
                        // No data on page 1 empties the list, shows the failure view with a
                        // no-data text, and turns off pull gestures until the user taps to retry.
                        grogAdapter.getData().clear();
                        grogAdapter.notifyDataSetChanged();
                        TextView textView = (TextView) view.findViewById(R.id.cuowu);
                        textView.setText("未查询到数据");
                        grogAdapter.setEmptyView(view);
                        twinklingRefreshLayout.setEnableRefresh(false);
                        twinklingRefreshLayout.setEnableLoadmore(false);
                        isFlash = true;
                    }
                } else if (e.getMessage().equals("没筛选到你想要的数据")) {
                    if (count != 1) {
                        ToasUtils.toasShort("没有更多数据了");
                    } else {
                        grogAdapter.getData().clear();
                        grogAdapter.notifyDataSetChanged();
                        SweetAlertDialog pDialog = new SweetAlertDialog(GrogActivity.this);
                        pDialog.setTitleText("提示").setContentText("没筛选到你想要的数据,重置筛选").setConfirmText("确定").
                                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Removes the cached selections stored under these keys,
                                        // together with the in-memory filter fields below.
                                        aCache.remove("sort");
                                        aCache.remove("roomList");
                                        aCache.remove("facilitiesList");
                                        aCache.remove("HotelpriceList");
                                        aCache.remove("HotelstarList");

                                        bedTypes = "";//床型
                                        facilitys = "";//设施
                                        prices = "";//价格
                                        prcieSorts = "1";//价格排序
                                        HotelStarP = "";//星级排序

                                        breakOne = "";
                                        breakTwo = "";
                                        GrogActivity.this.breakfast = "";
                                        grog_breakfast.setBackgroundResource(R.drawable.s_text_frame);
                                        grog_cancellation.setBackgroundResource(R.drawable.s_text_frame);

                                        LikeSelect = "";
                                        HotelLongitude = "";
                                        HotelLatitude = "";
                                        ID="";
                                        IDS="";

                                        grog_go_grogsearch.setText("输入搜索条件");
                                        grog_shaixuanTV.setText("房型/设施");
                                        grog_priceTV.setText("价格/星级");
                                        grog_popularityTV.setText("推荐");
                                        grog_popularityTV.setTextColor(getResources().getColor(R.color.C3));
                                        grog_priceTV.setTextColor(getResources().getColor(R.color.C3));
                                        grog_shaixuanTV.setTextColor(getResources().getColor(R.color.C3));
                                        // With POSTING mode, this activity's own EventHotelPrice
                                        // handler runs at once on this thread. It clears the price
                                        // and star filters, resets the price label and starts a
                                        // reload. The GrogDialogShow below sends the request
                                        // again, and the cancelTag in Date drops the first one.
                                        EventBus.getDefault().post(new EventHotelPrice("", "", "不限,/不限,"));
                                        grog_go_chacha.setVisibility(View.GONE);
                                        GrogDialogShow();
                                        sDialog.dismiss();
                                    }
                                }).show();
                        // view_null is shown while the dialog is open and the list is empty.
                        grogAdapter.setEmptyView(R.layout.view_null, recyclerView);
                    }

                } else {
                    // Any other failure clears the list and shows the failure view. Its text is
                    // whatever it last held, which is either the layout's own text or a no-data
                    // text set earlier.
                    grogAdapter.getData().clear();
                    grogAdapter.notifyDataSetChanged();
                    twinklingRefreshLayout.setEnableRefresh(false);
                    twinklingRefreshLayout.setEnableLoadmore(false);
                    grogAdapter.setEmptyView(view);
                    isFlash = true;
                }
            }
        });
    }

    private InfoHotelfaFilitiesOne searchItem = new InfoHotelfaFilitiesOne();
    /**
     * Filter options given to RoomPopup. The list stays empty until onDate succeeds.
     */
    private List<InfoHotelfaFilitiesOne> searchItems = new ArrayList<InfoHotelfaFilitiesOne>();

    /**
     * Fetches the city's room and facility options without using the cache, tagged like the list
     * request so it is cancelled along with it.
     */
    private void onDate(String City) {
        HttpParams params = new HttpParams();
        params.put("type", "33", new boolean[0]);
        params.put("City", City, new boolean[0]);


        PostRequest request = OkGo.post(Site.GrogItem).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback<UserAppResponse<SearchItem>>() {
            @Override
            public void onSuccess(UserAppResponse<SearchItem> Date, Call call, Response response) {
                // Marks the room and facility tab clickable and stops later list loads from
                // fetching the options again.
                grog_shaixuan.setClickable(true);
                isHttp = false;
                // Options come only from the first InfoHotelfaFilitiesTwo entry. The list is
                // cleared first, since onDate may run more than once before options arrive.
                searchItems.clear();
                for (int m = 0; m < Date.getAllcalist().getInfoHotelfaFilitiesTwo().get(0).getInfoHotelfaFilitiesOne().size(); m++) {
                    searchItems.add(Date.getAllcalist().getInfoHotelfaFilitiesTwo().get(0).getInfoHotelfaFilitiesOne().get(m));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure, isHttp stays true, so the next successful list load tries again.
                ToasUtils.toasShort("获取筛选条件失败");
            }
        });

    }

    private void DateCr() {
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        params.put("type", "23", new boolean[0]);
        PostRequest request = OkGo.post(Site.GrogItem).tag(this)
                .params(params).cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new StringCallback<UserAppResponse<CodeInfo>>() {
            @Override
            public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {
                Date(City, StateTime, EndTime, breakfast, count, bedTypes, facilitys, prices, prcieSorts, LikeSelect, HotelStarP, ID, IDS);
            }
        });
    }

    //请求数据
    private void GrogDialogShow() {
        // Common path for every filter, search or date change. It shows the progress dialog, goes
        // back to page 1 and reloads with the current field values.
        showDialog(this);
        count = 1;
        grogAdapter.setEmptyView(R.layout.view_null, twinklingRefreshLayout);
        Date(City, StateTime, EndTime, breakfast, count, bedTypes, facilitys, prices, prcieSorts, LikeSelect, HotelStarP, ID, IDS);
    }

    //销毁当前Activitty
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Launches from a mileage or member flow clear the whole ACache, not only the filter keys,
        // when the user leaves.
        if (AOG != null || SHOP != null) {
            aCache.clear();
        }
        twinklingRefreshLayout.finishRefreshing();
        twinklingRefreshLayout.finishLoadmore();
        // Drops pending requests so no callback touches this screen after it has gone.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    //销毁当前Activity
    @Override
    protected void onDestroy() {
        // Stops the refresh animations and cancels tagged requests, so no late callback updates
        // views after destruction.
        super.onDestroy();
        twinklingRefreshLayout.finishRefreshing();
        twinklingRefreshLayout.finishLoadmore();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public void onClick(View v) {
        // Each tab opens its own popup right under the tab. The popup's choice comes back as an
        // EventBus event, which updates a filter field and reloads.
        switch (v.getId()) {
            case R.id.grog_shaixuan://房型和设施
                LogUtils.e(searchItems);
                // Shows the options loaded so far. Before onDate succeeds, the list is empty.
                final RoomPopup roomPopup = new RoomPopup(this, searchItems);
                roomPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        // The popup is moved down by the anchor's height. Returning false when
                        // there is no anchor stops the popup from showing.
                        if (anchorView != null) {
                            roomPopup.setOffsetY(anchorView.getHeight());
                        } else {
                            return false;
                        }
                        return true;
                    }
                });
                roomPopup.showPopupWindow(grog_shaixuan);
                break;
            case R.id.grog_price://价格和星级
                final HotelPricePopup pricePopup = new HotelPricePopup(this);
                pricePopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        if (anchorView != null) {
                            pricePopup.setOffsetY(anchorView.getHeight());
                        } else {
                            return false;
                        }
                        return true;
                    }
                });
                pricePopup.showPopupWindow(grog_price);
                break;
            case R.id.grog_popularity://推荐
                final SortPopup hotspotPopup = new SortPopup(this);
                hotspotPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                    @Override
                    public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                        if (anchorView != null) {
                            hotspotPopup.setOffsetY(anchorView.getHeight());
                        } else {
                            return false;
                        }
                        return true;
                    }
                });
                hotspotPopup.showPopupWindow(grog_popularity);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventHotelType eventHotelType) {
        LogUtils.e(eventHotelType.getFacility() + " aaaaaaaaaaaaaaaaaaaa", "AAAAA");
        LogUtils.e(eventHotelType.getDescribe() + "bbbbbbbbbbbbbb");
        facilitys = eventHotelType.getFacility();
        if (eventHotelType.getDescribe().equals("不限")) {
            grog_shaixuanTV.setText("酒店设施");
            grog_shaixuanTV.setTextColor(getResources().getColor(R.color.C4));
        } else {
            grog_shaixuanTV.setText(eventHotelType.getDescribe());
            grog_shaixuanTV.setTextColor(getResources().getColor(R.color.LanSe));
        }
        GrogDialogShow();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventHotelPrice eventHotelPrice) {
        LogUtils.e(eventHotelPrice.getPrcie() + eventHotelPrice.getStar() + "bbbbbbbbbbbbbb");
        LogUtils.e(eventHotelPrice.getDescribe() + "rrrrrrrrrrrrrrrrrrrr");
        prices = eventHotelPrice.getPrcie();
        HotelStarP = eventHotelPrice.getStar();
        if (eventHotelPrice.getDescribe().equals("不限,/不限,")) {
            grog_priceTV.setText("价格/星级");
            grog_priceTV.setTextColor(getResources().getColor(R.color.C4));
        } else {
            grog_priceTV.setText(eventHotelPrice.getDescribe().replace(",", ""));
            grog_priceTV.setTextColor(getResources().getColor(R.color.LanSe));
        }
        GrogDialogShow();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventHotelPriceSort eventHotelType) {
        LogUtils.e(eventHotelType.getText() + "hhhhhhhhhhhhhhhhhhhhhh");
        LogUtils.e(eventHotelType.getSort() + "ccccccccccccccccc");
        if (eventHotelType.getSort().equals("1")) {
            grog_popularityTV.setText("推荐");
            grog_popularityTV.setTextColor(getResources().getColor(R.color.C4));
            prcieSorts = eventHotelType.getSort();
            GrogDialogShow();
        } else {
            grog_popularityTV.setText(eventHotelType.getText().replace(",", ""));
            grog_popularityTV.setTextColor(getResources().getColor(R.color.LanSe));
            prcieSorts = eventHotelType.getSort();
            GrogDialogShow();
        }
    }

    //接受GrogSearchActivity传递回来的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 200:
                LikeSelect = data.getStringExtra("LikeSelect");
                GrogDialogShow();
                grog_go_grogsearch.setText(LikeSelect);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEventS caendarEventS) {
        grog_text_go.setText("住" + Site.getTime(caendarEventS.timeOne));
        grog_text_back.setText("离" + Site.getTime(caendarEventS.timeTwo));
        StateTime = caendarEventS.timeOne;
        EndTime = caendarEventS.timeTwo;
        GrogDialogShow();
    }

    /**
     * 搜索接收广播
     **/
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(SearchEventI searchEventI) {
        if (!TextUtils.isEmpty(searchEventI.getMsg())) {
            if (searchEventI.getBiaoShi().equals("1")) {
                grog_go_grogsearch.setText(searchEventI.getMsg());
                HotelLatitude = searchEventI.getLat();
                ID = searchEventI.getID();
                IDS = searchEventI.getLat();
            } else {
                LikeSelect = searchEventI.getMsg();
                grog_go_grogsearch.setText(searchEventI.getMsg());
            }
            grog_go_chacha.setVisibility(View.VISIBLE);
            GrogDialogShow();
        } else {
            grog_go_grogsearch.setText("输入搜索条件");
            HotelLatitude="";
            ID="";
            IDS="";
            grog_go_chacha.setVisibility(View.GONE);
        }
    }
    private void clear(){
        for (DistrictBean bean : roomList) {
            bean.setChecked(false);
        }
        for (DistrictBean bean : facilitiesList) {
            bean.setChecked(false);
        }
        roomList.get(0).setChecked(true);
        facilitiesList.get(0).setChecked(true);
    }
}
