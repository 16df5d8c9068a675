/*
 * Shows the signed-in user's shopping cart of flights and hotels and lets the user select, resize,
 * change, remove and check out items, all by POSTs to Site.Shopping that differ by their "type"
 * parameter. On resume the fragment reads the stored UserName, shows the not-logged-in fragment
 * when it is empty, and otherwise calls Date to load the cart. Date rebuilds one flat list,
 * airOrGrogItems, which is shared with the adapter: a header row (view type 2), then flight rows
 * (type 0), then a header and hotel rows (type 1). Row clicks call DateAmount, DateCheck or
 * DateRemove, or open a list activity to change the item; select-all calls DateCheckAll; the pay
 * button calls yancanping. Server replies refresh the totals and the fields YanJiaJS, JieSuanID
 * and AirYanJia, which the pay button later forwards. A ShopEvent only marks the cart for reload
 * on the next resume.
 */
package com.tb.cx.mainshopping;

import android.content.Context;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.callback.dialigbean.DiaLogBean;
import com.tb.cx.mainhome.seeks.airs.airlist.AirListActivity;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.HotelListActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelData;
import com.tb.cx.mainmine.register.info.CodeInfo;
import com.tb.cx.mainshopping.adapter.AirOrGrogAdapter;
import com.tb.cx.mainshopping.info.AHDete;
import com.tb.cx.mainshopping.info.Air;
import com.tb.cx.mainshopping.info.AirOrGrogItem;
import com.tb.cx.mainshopping.info.Allcalist;
import com.tb.cx.mainshopping.info.Hote;
import com.tb.cx.mainshopping.info.YanJiaJieGuo;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingFragment extends LazyFragment {

    /**
     * The "User" preferences file; an empty "UserName" means no one is logged in, and this value
     * is sent as UserAccount by most requests.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Both child fragments are declared in the layout and found by id in iniView, then shown or
     * hidden with fragment transactions instead of being added or removed.
     */
    private NoShopFragment noShopFragment;
    private NoLoginFragment noLoginFragment;
    /**
     * Failure view inflated in Click; Date sets it as the adapter's empty view when loading fails,
     * and a tap on it retries the load.
     */
    private View view;
    private LinearLayout shopTitleLayout;
    /**
     * Its setDisClicked flag is switched on and off by showDialog2 while a request's dialog is up.
     */
    private ShopRecycleView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private AirOrGrogAdapter airOrGrogAdapter;
    private AirOrGrogItem airOrGrogItem;
    /**
     * The list handed to the adapter's constructor, so it is changed in place (clear, add) and
     * then announced with notifyDataSetChanged. Click positions from the adapter index straight
     * into it.
     */
    private List<AirOrGrogItem> airOrGrogItems;
    private TextView shopTitleText;
    private ImageView shopTitleImage;
    private ImageView shopChackImage;
    private TextView tv_total_price, tv_go_to_pay;
    private TextView shop_lijian;
    private Intent intent;
    private double totalPrice = 0.00;
    private int totalCount = 0;
    /**
     * Measured in onScrollStateChanged, so it stays 0 until the first scroll state change.
     */
    private int mShoppingTitleHeight;
    /**
     * Index of the first visible row; the sticky title shows that row's title and image.
     */
    private int mCurrentPosition = 0;

    /**
     * Set from the server's AllCheck in Date, recomputed by Choice and inverted by CheckAll; the
     * select-all click reads it to choose between "2" and "1".
     */
    private boolean ChackAll = false; //判断全选或者是全不选
    private boolean ChackAlls = false;

    /**
     * Comma-joined cart IDs built by the select-all click, with a trailing comma.
     */
    private String StringAll = "";
    /**
     * The pingjieid from the most recent cart reply. The pay button requires it to be non-empty
     * with at most 15 comma parts, and yancanping passes it as the "ID" extra.
     */
    private String JieSuanID = "";
    /**
     * Passed as the "HotelID" extra by yancanping; refreshed by every cart reply, like AirYanJia.
     */
    private String YanJiaJS = "";
    /**
     * Passed as the "AirID" extra by yancanping.
     */
    private String AirYanJia = "";

    private LinearLayout shopyouyonghuming;
    private LinearLayout shopChackAll;
    private LinearLayout shopdibu;
    private AutoRelativeLayout dialog_layout;

    /**
     * Reload flag. It starts true so the first resume loads the cart, is cleared after each login
     * check in onResumeLazy, and is set again by onMessage.
     */
    private boolean SFXYSX = true;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shopping);
        // Must be assigned here, before onResumeLazy reads UserName.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Created before iniView because the adapter is constructed with this list.
        airOrGrogItems = new ArrayList<>();
        iniView();
        // The header and the bottom bar stay hidden until Date has seen the cart contents.
        shopTitleLayout.setVisibility(View.GONE); //购物车头部布局
        shopdibu.setVisibility(View.GONE);

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Without this guard every resume would reload; with it, a reload happens only on the
        // first resume or after a ShopEvent.
        if (SFXYSX) {
            if (!sharedPreferences.getString("UserName", "").equals("")) {
                //登录以后显示布局
                shopyouyonghuming.setVisibility(View.VISIBLE);
                setFragmentVisibility(false);
                setLoginFragmentVisibility(false);
                // Loads the cart for the stored account; both fragments were hidden just before,
                // so the list or the empty-cart fragment chosen by Date is what shows.
                Date(sharedPreferences.getString("UserName", ""));
            } else {
                //未登录以后显示布局
                shopyouyonghuming.setVisibility(View.GONE);
                setFragmentVisibility(false);
                setLoginFragmentVisibility(true);
            }
            // Cleared for both branches, so a user who logs in elsewhere sees the login fragment
            // until a ShopEvent arrives.
            SFXYSX = false;
        }

    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    /**
     * Runs on the main thread and does not reload by itself; it only sets the flag that the next
     * onResumeLazy acts on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ShopEvent shopEvent) {
        LogUtils.e("通知到购物车");
        SFXYSX = true;
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    /**
     * 初始化
     */
    private void iniView() {
        // setFragmentVisibility and setLoginFragmentVisibility depend on these lookups, so the
        // layout must contain both fragment ids.
        noShopFragment = (NoShopFragment) getChildFragmentManager().findFragmentById(R.id.fragment_no_shop);
        noLoginFragment = (NoLoginFragment) getChildFragmentManager().findFragmentById(R.id.fragment_no_login);
        shopyouyonghuming = (LinearLayout) findViewById(R.id.shopyouyonghuming);
        shopdibu = (LinearLayout) findViewById(R.id.shopdibu);
        shopTitleImage = (ImageView) findViewById(R.id.shop_title_images);
        shopTitleText = (TextView) findViewById(R.id.shop_title_text);
        shopTitleLayout = (LinearLayout) findViewById(R.id.shop_title_layout);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_go_to_pay = (TextView) findViewById(R.id.tv_go_to_pay);
        shop_lijian = (TextView) findViewById(R.id.shop_lijian);

        shopChackAll = (LinearLayout) findViewById(R.id.shop_chack_all);
        shopChackImage = (ImageView) findViewById(R.id.shop_chack_image);



        recyclerView = (ShopRecycleView) findViewById(R.id.recyclerview);
        dialog_layout = (AutoRelativeLayout) findViewById(R.id.dialog_layout);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        airOrGrogAdapter = new AirOrGrogAdapter(airOrGrogItems);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(airOrGrogAdapter);
        // Listeners are attached last, once the views, layout manager and adapter exist.
        Click();
    }

    /**
     * Attaches every listener: row child clicks, select-all, pay, the sticky-header scroll
     * handling and the retry view.
     */
    private void Click() {

        // Each case casts the row's shop base to Hote or Air, so it relies on the clicked view id
        // only being present on a hotel row or a flight row.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_grogshop_add:
                        //点击加号
                        Hote addHote = (Hote) airOrGrogItems.get(position).getShopBase();
                        // The room count is kept between 1 and 9: plus is sent only while it is
                        // below 9, minus only while it is above 1. For example, 3 rooms and plus
                        // sends 4, while 9 rooms only shows a toast. The shown count changes only
                        // after the server accepts it.
                        if (addHote.getRoom() < 9) {
                            DateAmount(position, addHote.getGouwuID(), addHote.getRoom() + 1);
                        } else {
                            ToasUtils.tosasCenterShort("增不动啦~");
                        }
                        break;
                    case R.id.item_grogshop_subtract:
                        //点击减号
                        Hote subtractHote = (Hote) airOrGrogItems.get(position).getShopBase();
                        if (subtractHote.getRoom() > 1) {
                            DateAmount(position, subtractHote.getGouwuID(), subtractHote.getRoom() - 1);
                        } else {
                            ToasUtils.tosasCenterShort("减不下去了~");
                        }
                        break;

                    case R.id.item_grogshop_cb_check:
                        // Sends the row's cart ID, its quantity and its current check value;
                        // DateCheck inverts that value before sending.
                        Hote checkHote = (Hote) airOrGrogItems.get(position).getShopBase();
                        LogUtils.e(checkHote.getGouwuID());
                        LogUtils.e(airOrGrogItems.get(position).getQuantity());
                        LogUtils.e(airOrGrogItems.get(position).getCheck());
                        DateCheck(checkHote.getGouwuID(), airOrGrogItems.get(position).getQuantity(), airOrGrogItems.get(position).getCheck(), position);
                        //点击多选
                        break;
                    case R.id.item_aircraft_cb_check_two:
                        Air airGo = (Air) airOrGrogItems.get(position).getShopBase();
                        LogUtils.e(airGo.getGouwuID());
                        LogUtils.e(airOrGrogItems.get(position).getQuantity());
                        LogUtils.e(airOrGrogItems.get(position).getCheck());
                        // A flight row sends both of its cart IDs joined by a comma, for example
                        // "12,34", so both legs are toggled together.
                        DateCheck(airGo.getGouwuID() + "," + airGo.getGouwuIDTwo(), airOrGrogItems.get(position).getQuantity(), airOrGrogItems.get(position).getCheck(), position);
                        //点击多选
                        break;

                    case R.id.item_airChange_ticket:
                        Air airs = (Air) airOrGrogItems.get(position).getShopBase();
                        // The application-wide Change field is set to 6 before the flight list
                        // opens; the hotel change path sets 5 instead.
                        QTCApplication.newInstance().Change = 6;
                        intent = new Intent(getActivity(), AirListActivity.class);
                        FlightData flightData = new FlightData();
                        // AirType "0" fills only the outbound fields; any other value also fills
                        // the return date, the second cart ID and the return cabin. Both branches
                        // leave the airport fields empty.
                        if (airs.getAirType().equals("0")) {//单程
                            flightData.SCity = airs.getGoCity();
                            flightData.ECity = airs.getToCity();

                            flightData.GoTime = airs.getAirDate();

                            flightData.shopid = airs.getGouwuID();

                            flightData.Cangwei = airs.getCabin();
                            flightData.SCityID = airs.getCityIDGo();
                            flightData.ECityID = airs.getCityIDTo();
                            flightData.SCitThreeWord = airs.getGoCityFig();
                            flightData.ECityThreeWord = airs.getToCityFig();
                            flightData.AreaIDGo = airs.getAreaIDGo();
                            flightData.AreaIDTo = airs.getAreaIDTo();
                            flightData.AirPortGo = "";
                            flightData.AirPortTo = "";
                        } else {//返程
                            flightData.SCity = airs.getGoCity();
                            flightData.ECity = airs.getToCity();

                            flightData.GoTime = airs.getAirDate();
                            flightData.BackTime = airs.getAirDateTwo();

                            flightData.shopid = airs.getGouwuID();
                            flightData.shopidtwo = airs.getGouwuIDTwo();

                            flightData.Cangwei = airs.getCabin();
                            flightData.CangweiBack = airs.getCabinTwo();
                            flightData.SCityID = airs.getCityIDGo();
                            flightData.ECityID = airs.getCityIDTo();
                            flightData.SCitThreeWord = airs.getGoCityFig();
                            flightData.ECityThreeWord = airs.getToCityFig();
                            flightData.AreaIDGo = airs.getAreaIDGo();
                            flightData.AreaIDTo = airs.getAreaIDTo();
                            flightData.AirPortGo = "";
                            flightData.AirPortTo = "";
                        }
                        intent.putExtra("FlightData", flightData);
                        startActivity(intent);
                        //去改签
                        break;


                    case R.id.item_aircraft_remove:
                        Air airRemove = (Air) airOrGrogItems.get(position).getShopBase();
                        // DateRemove also reads the row's IDTwo by position, so both legs of a
                        // round trip are removed.
                        DateRemove(position, airRemove.getGouwuID());
                        //删除航班
                        break;
                    case R.id.item_grogshop_change:
                        Site.ClearHotelList();
                        Hote hote = (Hote) airOrGrogItems.get(position).getShopBase();
                        HotelData data = new HotelData();
                        intent = new Intent(getActivity(), HotelListActivity.class);
                        data.CityID = hote.getCityIDGo();
                        data.CityAreaID = hote.getAreaID();
                        // The hotel's cart ID goes with the search data, alongside its city, area
                        // and check-in and check-out dates.
                        data.shopid = hote.getGouwuID();
                        data.StateTime = hote.getCheckIn();
                        data.EndTime = hote.getCheckOut();
                        data.City = hote.getHotelCityName();
                        QTCApplication.newInstance().Change = 5;
                        LogUtils.e("酒店城市ID" + hote.getCityIDGo());
                        LogUtils.e("酒店城市小ID" + hote.getAreaID());
                        intent.putExtra("HotelData", data);
                        startActivity(intent);
                        break;
                    case R.id.item_grogshop_remove:
                        Hote hotes = (Hote) airOrGrogItems.get(position).getShopBase();
                        DateRemove(position, hotes.getGouwuID());
                        break;
                }
            }
        });
        // Every row with a check value is included, not only the selected ones. For example,
        // flight IDs 12 and 34 and hotel 56 give "12,34,56,". The request asks for "2" when
        // everything is selected and "1" otherwise; Checkdays is always "1".
        shopChackAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringAll = "";
                for (int i = 0; i < airOrGrogItems.size(); i++) {
                    if (airOrGrogItems.get(i).getCheck() != null) {
                        StringAll = StringAll + airOrGrogItems.get(i).getID() + ",";
                        if (!TextUtils.isEmpty(airOrGrogItems.get(i).getIDTwo())) {
                            StringAll = StringAll + airOrGrogItems.get(i).getIDTwo() + ",";
                        }

                    }
                }
                if (ChackAll) {
                    DateCheckAll(StringAll, "1", "2");
                } else {
                    DateCheckAll(StringAll, "1", "1");
                }
            }
        });
        tv_go_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike select-all, only rows checked "1" go into shopid, which yancanping sends
                // for validation.
                String shopid = "";
                for (int i = 0; i < airOrGrogItems.size(); i++) {
                    if (airOrGrogItems.get(i).getCheck() != null) {
                        if (airOrGrogItems.get(i).getCheck().equals("1")) {
                            shopid = shopid + airOrGrogItems.get(i).getID() + ",";
                            if (!TextUtils.isEmpty(airOrGrogItems.get(i).getIDTwo())) {
                                shopid = shopid + airOrGrogItems.get(i).getIDTwo() + ",";
                            }
                        }
                    }
                }
                // The gate uses JieSuanID from the last server reply, not the local selection. The
                // limit counts its comma parts: "1,2,3" is 3 products. split drops trailing empty
                // parts, so "1,2," also counts as 2.
                if (!JieSuanID.equals("")) {
                    LogUtils.e("有");
                    LogUtils.e("YanJiaJS" + YanJiaJS);
                    LogUtils.e("JieSuanID" + JieSuanID);
                    LogUtils.e(convertStrToArrayTwo(JieSuanID).length);
                    if (convertStrToArrayTwo(JieSuanID).length <= 15) {
                        LogUtils.e("无");
                        yancanping(shopid);//结算校验
                    } else {
                        ToasUtils.tosasCenterShort("最多同时可选择15个产品");
                    }
                } else {
                    ToasUtils.tosasCenterShort("请勾选机票/酒店之后在进行结算");
                }


            }
        });
        // The title layout overlays the top of the list and acts as a sticky section header,
        // updated on every scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mShoppingTitleHeight = shopTitleLayout.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (airOrGrogAdapter != null && airOrGrogItems != null && airOrGrogItems.size() != 0) {
                    // When the row just below the first visible one is a section header, the title
                    // is pushed up by the overlap. For example, with a 100-pixel title and that
                    // header's top at 40, setY gets -60; once the header's top is at or below 100
                    // the title returns to 0.
                    if (airOrGrogAdapter.getItemViewType(mCurrentPosition + 1) == 2) {
                        //滑动时  二级条目置顶时，把一级条目位移
                        View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                        if (view != null) {
                            if (view.getTop() <= mShoppingTitleHeight) {//代表 一级条目 已经重叠上去
                                shopTitleLayout.setY(-(mShoppingTitleHeight - view.getTop()));
                            } else {//代表 一级条目 不重叠
                                shopTitleLayout.setY(0);
                            }
                        }
                    }
                    //滑动时  拿第一条可见的条目，根据它的类型，展示为title居顶
                    if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {//根据判断条件保证 不再 view 创建的时候再次执行
                        mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        shopTitleLayout.setY(0);
                        if (shopTitleImage != null) {
                            shopTitleText.setText(airOrGrogItems.get(mCurrentPosition).getTitleName());
                            shopTitleImage.setImageResource(airOrGrogItems.get(mCurrentPosition).getTiTleImage());
                        }
                    }
                }

            }
        });

        // Retry view: when logged in it reloads the cart and posts a DiaLogBean with loading text;
        // otherwise it hides the user block and shows the empty-cart fragment.
        view = View.inflate(getActivity(), R.layout.view_fails, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    //登录以后显示布局
                    shopyouyonghuming.setVisibility(View.VISIBLE);
                    Date(sharedPreferences.getString("UserName", ""));
                    EventBus.getDefault().post(new DiaLogBean(true, "神兽加载中"));
                } else {
                    //未登录以后显示布局
                    shopyouyonghuming.setVisibility(View.GONE);
                    setFragmentVisibility(true);
                }
            }
        });

    }

    /**
     * 结算校验
     *
     * @param said
     * @param airyanjia
     */
    private void DateJS(String said, final String ID, String airyanjia) {
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("saleruleid", said);
        params.put("Airyanjia", airyanjia);
        params.put("OrderSource", "2");
        params.put("type", "19");
        OkGo.<UserAppResponse<YanJiaJieGuo>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback<UserAppResponse<YanJiaJieGuo>>() {
            @Override
            public void onSuccess(UserAppResponse<YanJiaJieGuo> yanJiaJieGuoUserAppResponse, okhttp3.Call call, okhttp3.Response response) {
                LogUtils.e("ID" + ID);
                intent = new Intent(getActivity(), ReservationActivity.class);
                intent.putExtra("ID", ID);
                intent.putExtra("gouwuche", "1");
                startActivity(intent);
                showDialog2(false);
            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                showDialog2(false);
                if (e instanceof IllegalStateException) {

                    if ("机票起飞日期在当前日期前".equals(e.getMessage())) {
                        ToasUtils.toasShort("机票已失效");
                        Date(sharedPreferences.getString("UserName", ""));
                    } else {
                        if (e.getMessage() != null) {
                            List<String> feiyong = Arrays.asList(e.getMessage().split(","));
                            popup = new ShopPopup(getActivity(), feiyong, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popup.dismiss();
                                    Date(sharedPreferences.getString("UserName", ""));
                                }
                            });
                            popup.showPopupWindow();
                        }

                    }
                } else {
                    ToasUtils.toasShort("网络或服务器异常");

                }
            }
        });
    }

    private ShopPopup popup;

    /**
     * Loads the whole cart (type 13) and rebuilds the list. With OkGo's FIRST_CACHE_THEN_REQUEST,
     * onSuccess can run once from the cache and again from the network. Because the list is
     * cleared first, a second call rebuilds the rows rather than appending them.
     */
    private void Date(String name) {
        // Pending requests tagged with this fragment are cancelled first, so an older reply cannot
        // overwrite the fresh load.
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("UserAccount", name);
        params.put("type", "13");
        OkGo.<UserAppResponse<Allcalist>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).execute(new StringCallback<UserAppResponse<Allcalist>>() {

            @Override
            public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, okhttp3.Call call, okhttp3.Response response) {
                showDialog2(false);
                if (airOrGrogItems != null) {
                    airOrGrogItems.clear();
                }

                setFragmentVisibility(false);

                if (allcalistUserAppResponse.getAllcalist() != null) {

                    // The displayed totals come from the server and are not computed locally.
                    tv_total_price.setText("" + allcalistUserAppResponse.getAllcalist().getPirce());
                    shop_lijian.setText(allcalistUserAppResponse.getAllcalist().getConcessional());
                    recyclerView.setVisibility(View.VISIBLE);
                    shopdibu.setVisibility(View.VISIBLE);

                    // These three fields feed the pay button and are refreshed on every load.
                    YanJiaJS = allcalistUserAppResponse.getAllcalist().getYanjia();
                    JieSuanID = allcalistUserAppResponse.getAllcalist().getPingjieid();
                    AirYanJia = allcalistUserAppResponse.getAllcalist().getAiryanjia();
                    LogUtils.e(AirYanJia);
                    LogUtils.e(YanJiaJS);
                    LogUtils.e(JieSuanID);
                    if (allcalistUserAppResponse.getAllcalist().getAir() != null) {


                        // The sticky title shows only when both flights and hotels are present.
                        // When the flight list is null its visibility is left as it was.
                        if (allcalistUserAppResponse.getAllcalist().getAir().size() != 0 && allcalistUserAppResponse.getAllcalist().getHote() != null && allcalistUserAppResponse.getAllcalist().getHote().size() != 0) {
                            shopTitleLayout.setVisibility(View.VISIBLE); //购物车头部布局
                        } else {
                            shopTitleLayout.setVisibility(View.GONE); //购物车头部布局
                        }
                    }


                    // "1" means all selected and "2" means not; any other value leaves the icon
                    // and ChackAll unchanged.
                    if (allcalistUserAppResponse.getAllcalist().getAllCheck() != null) {
                        if (allcalistUserAppResponse.getAllcalist().getAllCheck().equals("1")) {
                            shopChackImage.setImageResource(R.drawable.x_shopadd);
                            ChackAll = true;
                        }
                        if (allcalistUserAppResponse.getAllcalist().getAllCheck().equals("2")) {
                            shopChackImage.setImageResource(R.drawable.x_shopremve);
                            ChackAll = false;
                        }
                    }

                    // Rows are built in a fixed order. For example, two flights and one hotel give
                    // [flight header, flight, flight, hotel header, hotel] at positions 0 to 4,
                    // and the click and scroll code index this list by those positions.
                    if (allcalistUserAppResponse.getAllcalist() != null && allcalistUserAppResponse.getAllcalist().getAir() != null && allcalistUserAppResponse.getAllcalist().getAir().size() != 0) {
                        airOrGrogItem = new AirOrGrogItem(2);
                        airOrGrogItem.setTiTleImage(R.drawable.x_shop_aircraft);
                        airOrGrogItem.setTitleName("机票");
                        airOrGrogItems.add(airOrGrogItem);
                        for (int i = 0; i < allcalistUserAppResponse.getAllcalist().getAir().size(); i++) {
                            airOrGrogItem = new AirOrGrogItem(0);
                            LogUtils.e("" + allcalistUserAppResponse.getAllcalist().getAir().get(i).getType());
                            airOrGrogItem.setAirVisiBle("0");
                            airOrGrogItem.setTitleName("机票");
                            airOrGrogItem.setTiTleImage(R.drawable.x_shop_aircraft);
                            airOrGrogItem.setAirType(allcalistUserAppResponse.getAllcalist().getAir().get(i).getType() + "");
                            airOrGrogItem.setIDTwo(allcalistUserAppResponse.getAllcalist().getAir().get(i).getGouwuIDTwo() + "");
                            airOrGrogItem.setID(allcalistUserAppResponse.getAllcalist().getAir().get(i).getGouwuID() + "");
                            airOrGrogItem.setPrice(allcalistUserAppResponse.getAllcalist().getAir().get(i).getAirpirce() + "");
                            // A flight row's quantity is its oldpeople count, and a hotel row's is
                            // its room count; DateCheck sends this quantity as Checkdays.
                            airOrGrogItem.setQuantity(allcalistUserAppResponse.getAllcalist().getAir().get(i).getOldpeople() + "");
                            airOrGrogItem.setShopBase(allcalistUserAppResponse.getAllcalist().getAir().get(i));
                            airOrGrogItem.setInvalid(allcalistUserAppResponse.getAllcalist().getAir().get(i).getInvalid() + "");
                            // The server's ischeck is kept, except that an item marked invalid ("1")
                            // gets check "0". This class uses "1" for checked, "2" for unchecked
                            // and "0" for invalid.
                            airOrGrogItem.setCheck(allcalistUserAppResponse.getAllcalist().getAir().get(i).getIscheck() + "");
                            if (airOrGrogItem.getInvalid().equals("1")) {
                                airOrGrogItem.setCheck("0");
                            }
                            airOrGrogItems.add(airOrGrogItem);
                        }
                    }

                    if (allcalistUserAppResponse.getAllcalist().getHote() != null && allcalistUserAppResponse.getAllcalist().getHote().size() != 0) {
                        airOrGrogItem = new AirOrGrogItem(2);
                        airOrGrogItem.setTiTleImage(R.drawable.cs_xxjiudian);
                        airOrGrogItem.setTitleName("酒店");
                        airOrGrogItems.add(airOrGrogItem);
                        for (int i = 0; i < allcalistUserAppResponse.getAllcalist().getHote().size(); i++) {
                            airOrGrogItem = new AirOrGrogItem(1);
                            airOrGrogItem.setTitleName("酒店");
                            airOrGrogItem.setTiTleImage(R.drawable.cs_xxjiudian);
                            // Hotel rows also keep the cart-wide pingjieid and their own said
                            // value.
                            airOrGrogItem.setPingjieid(allcalistUserAppResponse.getAllcalist().getPingjieid() + "");
                            airOrGrogItem.setID(allcalistUserAppResponse.getAllcalist().getHote().get(i).getGouwuID() + "");
                            airOrGrogItem.setCheck(allcalistUserAppResponse.getAllcalist().getHote().get(i).getIscheck() + "");
                            airOrGrogItem.setPrice(allcalistUserAppResponse.getAllcalist().getHote().get(i).getHotepirce() + "");
                            airOrGrogItem.setQuantity(allcalistUserAppResponse.getAllcalist().getHote().get(i).getRoom() + "");
                            airOrGrogItem.setShopBase(allcalistUserAppResponse.getAllcalist().getHote().get(i));
                            airOrGrogItem.setSaid(allcalistUserAppResponse.getAllcalist().getHote().get(i).getSaid());
                            airOrGrogItem.setInvalid(allcalistUserAppResponse.getAllcalist().getHote().get(i).getInvalid() + "");
                            // As for flights: invalid hotels become "0", the others keep the
                            // server's ischeck.
                            airOrGrogItem.setCheck(allcalistUserAppResponse.getAllcalist().getHote().get(i).getIscheck() + "");

                            if (airOrGrogItem.getInvalid().equals("1")) {
                                airOrGrogItem.setCheck("0");
                            }
                            airOrGrogItems.add(airOrGrogItem);

                        }
                    }


                    airOrGrogAdapter.notifyDataSetChanged();
                }
                // When there is no cart body or both lists are empty, the empty-cart fragment is
                // shown and the bottom bar hidden.
                Allcalist allcalist = allcalistUserAppResponse.getAllcalist();
                // This also covers a reply whose body exists but has two empty lists; the list is
                // cleared again and the empty-cart fragment is shown instead of the bottom bar.
                if (allcalist == null || ((allcalist.getAir() == null || allcalist.getAir().size() == 0) && (allcalist.getHote() == null || allcalist.getHote().size() == 0))) {
                    airOrGrogItems.clear();
                    airOrGrogAdapter.notifyDataSetChanged();
                    shopdibu.setVisibility(View.GONE);
                    setFragmentVisibility(true);
                }

            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.e(e);
                showDialog2(false);
                // A null message and any message other than "购物车为空" clear the rows and show the
                // retry view; that exact message shows the empty-cart fragment instead.
                if (e.getMessage() == null) {
                    airOrGrogAdapter.getData().clear();
                    airOrGrogAdapter.notifyDataSetChanged();
                    airOrGrogAdapter.setEmptyView(view);
                } else {
                    if (e.getMessage().equals("购物车为空")) {
                        airOrGrogItems.clear();
                        airOrGrogAdapter.notifyDataSetChanged();
                        shopdibu.setVisibility(View.GONE);
                        setFragmentVisibility(true);
                    } else {
                        airOrGrogAdapter.getData().clear();
                        airOrGrogAdapter.notifyDataSetChanged();
                        airOrGrogAdapter.setEmptyView(view);
                    }
                }
            }
        });
    }

    /**
     * Toggles one row (type 15): "2" is sent as "1" and "1" as "2"; any other value leaves check
     * as null. The local row is flipped by Check only after the reply arrives.
     */
    private void DateCheck(String shopid, String Checkdays, String ischeck, final int position) {
        OkGo.getInstance().cancelTag(this);
        String check = null;
        showDialog2(true);
        if (ischeck.equals("2")) {
            check = "1";
        }
        if (ischeck.equals("1")) {
            check = "2";
        }
        HttpParams params = new HttpParams();
        params.put("UserAccount", sharedPreferences.getString("UserName", ""));
        params.put("type", "15");
        params.put("shopid", shopid);
        params.put("Checkdays", Checkdays);
        params.put("ischeck", check);
        OkGo.<UserAppResponse<AHDete>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback<UserAppResponse<AHDete>>() {
            @Override
            public void onSuccess(UserAppResponse<AHDete> allcalistUserAppResponse, okhttp3.Call call, okhttp3.Response response) {
                LogUtils.e(allcalistUserAppResponse);
                showDialog2(false);
                // The reply's totals and the three pay fields are applied before the row flips, so
                // the bottom bar matches the server.
                tv_total_price.setText("" + allcalistUserAppResponse.getAllcalist().getTotalPirce());
                shop_lijian.setText("" + allcalistUserAppResponse.getAllcalist().getDiscountPirce());
                YanJiaJS = allcalistUserAppResponse.getAllcalist().getYanjia();
                JieSuanID = allcalistUserAppResponse.getAllcalist().getPingjieid();
                AirYanJia = allcalistUserAppResponse.getAllcalist().getAiryanjia();

                Check(position);
            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                showDialog2(false);
                Site.error(getActivity(), e);
            }
        });

    }

    /**
     * Select-all request (type 15). ischeck is sent unchanged, and on success CheckAll inverts all
     * rows based on the ChackAll value that chose it.
     */
    private void DateCheckAll(String shopid, String Checkdays, String ischeck) {
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("UserAccount", sharedPreferences.getString("UserName", ""));
        params.put("type", "15");
        params.put("shopid", shopid);
        params.put("Checkdays", Checkdays);
        params.put("ischeck", ischeck);
        OkGo.<UserAppResponse<AHDete>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback<UserAppResponse<AHDete>>() {
            @Override
            public void onSuccess(UserAppResponse<AHDete> allcalistUserAppResponse, okhttp3.Call call, okhttp3.Response response) {
                LogUtils.e(allcalistUserAppResponse);
                showDialog2(false);
                tv_total_price.setText(allcalistUserAppResponse.getAllcalist().getTotalPirce());
                shop_lijian.setText(allcalistUserAppResponse.getAllcalist().getDiscountPirce());
                YanJiaJS = allcalistUserAppResponse.getAllcalist().getYanjia();
                JieSuanID = allcalistUserAppResponse.getAllcalist().getPingjieid();
                AirYanJia = allcalistUserAppResponse.getAllcalist().getAiryanjia();

                CheckAll();
            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                showDialog2(false);
                Site.error(getActivity(), e);
            }
        });

    }

    /**
     * Removes one row (type 14) without a dialog. shopidtwo is sent only when the row has a second
     * ID. On success the whole cart is reloaded rather than one row removed, so the list positions
     * are rebuilt.
     */
    private void DateRemove(final int i, String shopid) {
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(airOrGrogItems.get(i).getIDTwo())) {
            params.put("shopidtwo", airOrGrogItems.get(i).getIDTwo());
        }
        params.put("shopid", shopid);
        params.put("type", "14");
        OkGo.<UserAppResponse<AHDete>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback<UserAppResponse<AHDete>>() {
            @Override
            public void onSuccess(UserAppResponse<AHDete> allcalistUserAppResponse, okhttp3.Call call, okhttp3.Response response) {
                ToasUtils.toasShort("删除成功");
                Date(sharedPreferences.getString("UserName", ""));
            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // The message of an IllegalStateException is shown as is; any other failure gets a
                // generic toast.
                if (e instanceof IllegalStateException) {
                    ToasUtils.toasShort(e.getMessage());
                } else {
                    ToasUtils.toasShort("删除失败");
                }
            }
        });

    }

    /**
     * Changes a hotel's room count (type 30). Only the Hote object's room is updated on success,
     * so a failed request leaves the shown count unchanged.
     */
    private void DateAmount(final int i, String shopid, final int RoomNum) {
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        params.put("type", "30");
        params.put("UserAccount", sharedPreferences.getString("UserName", ""));
        params.put("RoomNum", RoomNum);

        OkGo.<UserAppResponse<AHDete>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback<UserAppResponse<AHDete>>() {
            @Override
            public void onSuccess(UserAppResponse<AHDete> allcalistUserAppResponse, okhttp3.Call call, okhttp3.Response response) {
                showDialog2(false);
                tv_total_price.setText("" + allcalistUserAppResponse.getAllcalist().getTotalPirce());
                shop_lijian.setText("" + allcalistUserAppResponse.getAllcalist().getDiscountPirce());
                YanJiaJS = allcalistUserAppResponse.getAllcalist().getYanjia();
                JieSuanID = allcalistUserAppResponse.getAllcalist().getPingjieid();
                AirYanJia = allcalistUserAppResponse.getAllcalist().getAiryanjia();
                // Index i is the position captured at click time; the cancel at the top of the
                // method keeps an older request from finishing after a newer one.
                Hote hote = (Hote) airOrGrogItems.get(i).getShopBase();
                hote.setRoom(RoomNum);
                airOrGrogAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                showDialog2(false);
                if (e instanceof IllegalStateException) {
                    ToasUtils.toasShort(e.getMessage());
                } else {
                    ToasUtils.toasShort("服务器或网络异常");
                }
            }
        });
    }

    /**
     * 点击结算验证
     */
    private void yancanping(String shopid) {
        // Checkout validation (type 49) with the selected shopid. It takes the account from
        // Site.getUserBean() rather than the preferences. On success it opens the reservation
        // screen with the stored JieSuanID, AirYanJia and YanJiaJS; on failure it reloads the
        // cart.
        OkGo.getInstance().cancelTag(this);
        showDialog2(true);
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        params.put("type", 49);
        params.put("UserAccount", Site.getUserBean().getName());
        OkGo.<UserAppResponse<CodeInfo>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE).execute(new DialogCallback<UserAppResponse<CodeInfo>>(getActivity()) {
            @Override
            public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, okhttp3.Call call, okhttp3.Response response) {
                showDialog2(false);
                intent = new Intent(getActivity(), ReservationActivity.class);
                intent.putExtra("ID", JieSuanID);
                intent.putExtra("gouwuche", "1");
                intent.putExtra("AirID", AirYanJia);
                intent.putExtra("HotelID", YanJiaJS);
                startActivity(intent);
            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                showDialog2(false);
                Date(Site.getUserBean().getName());
            }
        });
    }

    /**
     * 单选
     */
    private void Check(int i) {

        // Flips "1" to "2" and any other value to "1", then Choice recomputes the select-all state
        // before the list redraws.
        if (airOrGrogItems.get(i).getCheck().equals("1")) {
            airOrGrogItems.get(i).setCheck("2");
            Choice();
            airOrGrogAdapter.notifyDataSetChanged();
        } else {
            airOrGrogItems.get(i).setCheck("1");
            Choice();
            airOrGrogAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Counts the rows that have a check value and those checked "1". All selected means the two
     * counts are equal. For example, three rows with one unchecked gives 3 and 2, so select-all is
     * off. A row set to "0" counts only in the first total, so it keeps select-all off, and with
     * no rows 0 equals 0 and select-all turns on.
     */
    private void Choice() {
        int Y = 0;
        int number = 0;
        for (int j = 0; j < airOrGrogItems.size(); j++) {
            if (airOrGrogItems.get(j).getCheck() != null) {
                number = number + 1;
                if (airOrGrogItems.get(j).getCheck().equals("1")) {
                    Y = Y + 1;
                }
            }
        }
        if (number == Y) {
            shopChackImage.setImageResource(R.drawable.x_shopadd);
            ChackAll = true;
        } else {
            shopChackImage.setImageResource(R.drawable.x_shopremve);
            ChackAll = false;
        }
    }

    /**
     * 全选
     */
    private void CheckAll() {
        // Selected "1" rows become "2", or "2" rows become "1"; rows with "0" are never changed
        // here.
        if (ChackAll) {
            for (int i = 0; i < airOrGrogItems.size(); i++) {
                if (airOrGrogItems.get(i).getCheck() != null) {
                    if (airOrGrogItems.get(i).getCheck().equals("1")) {
                        airOrGrogItems.get(i).setCheck("2");
                    }
                }
            }
            shopChackImage.setImageResource(R.drawable.x_shopremve);
            ChackAll = false;
            airOrGrogAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < airOrGrogItems.size(); i++) {
                if (airOrGrogItems.get(i).getCheck() != null) {
                    if (airOrGrogItems.get(i).getCheck().equals("2")) {
                        airOrGrogItems.get(i).setCheck("1");
                    }
                }
            }
            shopChackImage.setImageResource(R.drawable.x_shopadd);
            ChackAll = true;
            airOrGrogAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 点击===>计算需要购买产品的总数量和总价格
     */
    private void calculateAll() {
        totalCount = 0;
        totalPrice = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        if (airOrGrogItems != null) {
            for (int i = 0; i < airOrGrogItems.size(); i++) {
                if (airOrGrogItems.get(i).getPrice() != null && airOrGrogItems.get(i).getCheck() != null && airOrGrogItems.get(i).getQuantity() != null) {

                    if (airOrGrogItems.get(i).getCheck().equals("1")) {
                        totalCount++;
                        Double integer = Double.parseDouble(airOrGrogItems.get(i).getPrice());
                        Integer integer1 = Integer.valueOf(airOrGrogItems.get(i).getQuantity());
                        totalPrice += integer * integer1;
                        LogUtils.e("执行");
                    }
                }

            }
        }


        tv_total_price.setText("￥" + df.format(totalPrice));
        tv_go_to_pay.setText("去结算(" + totalCount + ")");

    }


    /**
     * 返回回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 110 and 120 both reload the cart, and any other
        // code does nothing.
        switch (resultCode) {
            case 110:
                Date(sharedPreferences.getString("UserName", ""));


                break;
            case 120:
                Date(sharedPreferences.getString("UserName", ""));
                break;

        }

    }


    @Override
    public void onDestroy() {
        //重置
        super.onDestroy();
        // Cancels this fragment's pending requests so no callback touches views after destruction.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * 空购物车碎片显示控制
     *
     * @param visibility
     */
    private void setFragmentVisibility(boolean visibility) {
        if (visibility) {
            // commitAllowingStateLoss lets the transaction commit even after the activity has
            // saved its state, at the cost of the change being lost if that state is restored.
            getChildFragmentManager().beginTransaction().show(noShopFragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().hide(noShopFragment).commitAllowingStateLoss();
        }
    }

    /**
     * 未登录碎片显示控制
     *
     * @param visibility true 显示未登录碎片
     *                   false 隐藏未登录碎片
     */
    private void setLoginFragmentVisibility(boolean visibility) {
        if (visibility) {
            getChildFragmentManager().beginTransaction().show(noLoginFragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().hide(noLoginFragment).commitAllowingStateLoss();
        }
    }

    /**
     * true shows the activity's dialog and sets the recycler's setDisClicked flag; false dismisses
     * the dialog and clears the flag. Each request above pairs them across its callbacks.
     */
    private void showDialog2(boolean isClickable) {
        if (isClickable) {
            showDialog(getActivity());
            recyclerView.setDisClicked(true);
        } else {
            dismiss();
            recyclerView.setDisClicked(false);
        }
    }

    /**
     * 根据特殊字符"#"分割字符串
     *
     * @param str
     * @return
     */
    public static String[] convertStrToArrayOne(String str) {
        // String.split takes a regular expression; "#" has no special meaning there, so it splits
        // on the literal character.
        return str.split("#");
    }

    /**
     * 根据特殊字符","分割字符串
     *
     * @param str
     * @return
     */
    public static String[] convertStrToArrayTwo(String str) {
        // Trailing empty strings are dropped and an empty input returns one empty element, so ""
        // counts as 1 and "a,b," as 2.
        return str.split(",");
    }


}
