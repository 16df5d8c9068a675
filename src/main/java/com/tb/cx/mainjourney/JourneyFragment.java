/*
 * Shows the signed-in user's itinerary as a paged list of trip headers, each followed by flight
 * and hotel rows fetched from the server by Data. Loading is lazy: onFragmentStartLazy calls
 * Visibility only while SFXYSX is set, and a JourneyEvent posted through EventBus sets it again so
 * the next start reloads. Pull-to-refresh, load-more, the status toggle, the retry views and
 * Visibility (when a user name is stored) all call Data with the shared timeType, orderState and
 * IndexPage fields. Data's callback rebuilds or extends xingChengTous, the same list the
 * JourneyAdapter was built on, then notifies the adapter. On error it either shows the no-data
 * child fragment or puts an error view with a retry into the list.
 */
package com.tb.cx.mainjourney;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.adapter.JourneyAdapter;
import com.tb.cx.mainjourney.adapter.JourneyImageAdapter;
import com.tb.cx.mainjourney.bean.Allcalist;
import com.tb.cx.mainjourney.bean.Allcalists;
import com.tb.cx.mainjourney.bean.JoueneyImage;
import com.tb.cx.mainjourney.bean.JourneyEvent;
import com.tb.cx.mainjourney.bean.XingChengItem;
import com.tb.cx.mainjourney.bean.XingChengTou;
import com.tb.cx.mainjourney.bean.Xingchengjipiaoshuzu;
import com.tb.cx.mainmine.orderinformation.OrderActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 行程
 **/
public class JourneyFragment extends LazyFragment {
    private JourneyImageAdapter journeyImageAdapter;
    private View view;
    /**
     * Opened in onCreate from the private "User" file; Visibility and Data read its "UserName"
     * key, treating a missing key as an empty string.
     */
    private SharedPreferences sharedPreferences;//存储用户信息节点

    private JourneyPopup journeyPopup;//行程的按钮弹出菜单
    private LinearLayout journeyHistory;//行程滚动的按钮
    /**
     * Its text also serves as the toggle state that the click handler in Click reads and flips.
     */
    private TextView journeyHistoryText;//滚动按钮的文字
    private TwinklingRefreshLayout journeyRefreshLayout;//下拉刷新控件
    private SinaRefreshView headerViews;//下拉样式
    private JourneyAdapter adapter;//主行程列表的适配器
    private NoDataFragment fragment;//没有数据的界面
    /**
     * Read only by onRefresh, which puts the fail view back as the empty view and clears this flag
     * when it is set.
     */
    private boolean isFlash = false;//没有网络的刷新
    /**
     * While true, the list's touch listener consumes every touch, so rows cannot be scrolled or
     * tapped during a load. Data sets it before sending, and both callbacks clear it when they
     * finish.
     */
    private boolean mIsRefreshing = false;//是否正在刷新
    /**
     * Sent as TimeType; the toggle sets it to 1 or 2, while refresh and load-more reuse whatever
     * value it holds.
     */
    private int timeType = 1;//行程的时间类型
    private int orderState = 1;//行程的订单状态
    /**
     * Zero-based page sent as IndexPage. Refresh, the toggle and Visibility reset it to 0, and
     * load-more increments it. A response for page 0 replaces the list, and any later page is
     * appended.
     */
    private int IndexPage = 0;//分页页码
    private ImageView joueneyAdds;//行程顶部添加按钮

    private Intent intent;//意图


    /**
     * Scratch reference reused for each header built in onSuccess; only the list entries matter,
     * and this field just holds the last one built.
     */
    private XingChengTou xingChengTou;//行程列表头部数据
    /**
     * Flat list of header and item entries in display order; it is the adapter's data, so rows
     * change only by mutating this list and notifying.
     */
    private List<XingChengTou> xingChengTous;//总数据
    private XingChengItem xingChengItem;

    private JoueneyImage joueneyImage;
    private List<JoueneyImage> joueneyImages;
    private RecyclerView recyclerView;
    /**
     * Starts true so the first start loads; Visibility's run clears it, and onMessage sets it
     * again.
     */
    private boolean SFXYSX = true;//是否需要刷新界面

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        // Registered here and unregistered in onDestroy, so onMessage can flag a reload even while
        // the fragment is stopped.
        EventBus.getDefault().register(this);//订阅
        // Created before onCreateViewLazy because iniView hands xingChengTous to the adapter.
        xingChengTous = new ArrayList<>();
        joueneyImages = new ArrayList<>();
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_journey);
        // iniView must run before Click, because Click attaches listeners to the views, the
        // RecyclerView and the adapter that iniView assigns.
        iniView();//按钮初始化
        Click();//点击
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();//开始加载数据
        // Reloads only when flagged; returning to the fragment without a JourneyEvent keeps the
        // current list and page.
        if (SFXYSX) {
            Visibility();
            SFXYSX = false;
        }

    }

    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(JourneyEvent journeyEvent) {
        // Only marks the data stale; the reload itself happens on the next onFragmentStartLazy.
        SFXYSX = true;
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();

    }


    //初始化
    private void iniView() {
        journeyHistory = (LinearLayout) findViewById(R.id.journey_history);
        journeyHistoryText = (TextView) findViewById(R.id.journey_history_text);
        // A child fragment declared in the layout; it is shown and hidden with child transactions
        // rather than by view visibility.
        fragment = (NoDataFragment) getChildFragmentManager().findFragmentById(R.id.fragment_no_data);
        journeyRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.journey_refreshLayout);//初始化刷新控件
        joueneyAdds = (ImageView) findViewById(R.id.joueney_adds);//行程头部添加按钮

        recyclerView = (RecyclerView) findViewById(R.id.joueney_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Given two item layouts and the shared xingChengTous list, so every later clear or add on
        // that list is what the adapter displays.
        adapter = new JourneyAdapter(R.layout.item_joueney_two, R.layout.item_joueney_one, xingChengTous);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        //刷新样式
        headerViews = new SinaRefreshView(getActivity());
        LoadingView loadingView = new LoadingView(getActivity());
        journeyRefreshLayout.setHeaderView(headerViews);
        journeyRefreshLayout.setBottomView(loadingView);
        // Load-more then runs only when the user pulls up at the bottom, never on its own.
        journeyRefreshLayout.setAutoLoadMore(false);
        journeyRefreshLayout.setEnableOverScroll(false); //取消惯性滚动
        //下拉刷新
        journeyRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh always restarts from page 0, so its response replaces the whole list
                // with the current filters.
                IndexPage = 0;
                if (isFlash) {
                    adapter.setEmptyView(getFailView(null));
                    isFlash = false;
                }
                Data(timeType, IndexPage, orderState);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request, so the response arrives with a page
                // above 0 and is appended.
                IndexPage++;
                Data(timeType, IndexPage, orderState);
            }
        });
    }

    //点击
    private void Click() {
        //顶部滚动状态按钮点击
        journeyHistory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // If the label reads "未出行", timeType becomes 1 and the label becomes "已出行";
                // otherwise timeType becomes 2 and the label becomes "未出行". In both cases
                // orderState is 1 and the page restarts at 0.
                if (journeyHistoryText.getText().toString().equals("未出行")) {
                    // The toggle and add button stay hidden until onSuccess shows both again; some
                    // onError paths restore only the toggle.
                    journeyHistory.setVisibility(View.GONE);
                    joueneyAdds.setVisibility(View.GONE);
                    timeType = 1;
                    orderState = 1;
                    IndexPage = 0;
                    journeyHistoryText.setText("已出行");
                    getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                    // Emptying and notifying before the request keeps rows of the previous status
                    // off screen while page 0 of the new one loads.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(getFailView(null));
                    Data(timeType, IndexPage, orderState);
                } else {
                    journeyHistory.setVisibility(View.GONE);
                    joueneyAdds.setVisibility(View.GONE);
                    IndexPage = 0;
                    timeType = 2;
                    orderState = 1;
                    journeyHistoryText.setText("未出行");
                    getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(getFailView(null));
                    Data(timeType, IndexPage, orderState);
                }
            }
        });

        //刷新时拦截列表触摸
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so the list ignores touches while a load is
                // in progress.
                return mIsRefreshing;
            }
        });

        //列表按钮监听
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the joueney_button child is handled. It opens OrderActivity with the order
                // id of entry i, converted to a string, under the extra "Pss".
                switch (view.getId()) {
                    case R.id.joueney_button:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("Pss", xingChengTous.get(i).t.getOrderid() + "");
                        startActivity(intent);
                        break;
                }
            }
        });

        //顶部添加按钮弹出菜单
        joueneyAdds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap.
                journeyPopup = new JourneyPopup(getActivity());
                journeyPopup.showPopupWindow();
            }
        });

        // Built once; tapping it puts the fail view back as the empty view and repeats the request
        // with the current page and filters.
        view = View.inflate(getActivity(), R.layout.view_fails, null); //初始化没有网络的页面
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setEmptyView(getFailView(null));
                Data(timeType, IndexPage, orderState);
            }
        });
    }

    //数据
    private void Data(final int timeType, final int pageIndex, int orderState) {
        // Cancels any pending request tagged with this fragment, so a new load, such as a toggle
        // during a refresh, supersedes the older one.
        OkGo.getInstance().cancelTag(this);
        mIsRefreshing = true;
        HttpParams params = new HttpParams();
        params.put("type", "SelectItinerary", new boolean[0]);
        // UserType is always 3; Account is the stored UserName, which is empty when nobody is
        // signed in.
        params.put("UserType", "3", new boolean[0]);
        params.put("Account", sharedPreferences.getString("UserName", ""), new boolean[0]);
        params.put("OrderState", orderState + "", new boolean[0]);
        params.put("TimeType", timeType + "", new boolean[0]);
        params.put("IndexPage", pageIndex, new boolean[0]);
        // The request is tagged with this fragment so that cancelTag here and in onDestroy can
        // stop it. The cache mode asks OkGo to consult its cache before requesting from the
        // network.
        PostRequest xingChengDateUserAppResponseResponse = (PostRequest) OkGo.post(Site.JouenryOne)
                .tag(this).
                        params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        xingChengDateUserAppResponseResponse.execute(new StringCallback<UserAppResponse<Allcalist>>() {
            @Override
            public void onSuccess(final UserAppResponse<Allcalist> xingChengDateUserAppResponse, Call call, okhttp3.Response response) {
                LogUtils.e(xingChengDateUserAppResponse);
                journeyRefreshLayout.setEnableRefresh(true);
                journeyRefreshLayout.setEnableLoadmore(true);
                mIsRefreshing = true;
                if (xingChengTous != null && pageIndex == 0) {
                    // xingChengTous is cleared and refilled in place rather than replaced, because
                    // it is the list handed to the adapter. A response for page 0 rebuilds the
                    // whole list; a later page is appended to it.
                    xingChengTous.clear();
                }
                // A successful response brings back the toggle and add button that the toggle
                // handler hid.
                journeyHistory.setVisibility(View.VISIBLE);
                joueneyAdds.setVisibility(View.VISIBLE);
                // When allcalists is null nothing is added, so page 0 ends up empty and a later
                // page leaves the list unchanged.
                if (xingChengDateUserAppResponse.getAllcalist().getAllcalists()!=null){
                    for (int i = 0; i < xingChengDateUserAppResponse.getAllcalist().getAllcalists().size(); i++) {
                        // Each trip adds one header entry (flag true, no item) followed by one
                        // entry per record. For example, a trip with one flight and one hotel adds
                        // three entries.
                        xingChengTou = new XingChengTou(true, null);
                        xingChengTou.setImage(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getImage());
                        xingChengTou.setXingchengchufadi(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengchufadi());
                        xingChengTou.setXingchengchufatime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengchufatime());
                        xingChengTou.setXingchengcityname(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengcityname());
                        xingChengTous.add(xingChengTou);

                        for (int j = 0; j < xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().size(); j++) {
                            // Records are told apart by Xingchengbiaoshi. A value of "1" fills the
                            // flight fields and sets GO, and "0" fills the hotel fields and sets
                            // GROG. An item built for any other value is never added.
                            xingChengItem = new XingChengItem(false, null);
                            if (xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengbiaoshi().equals("1")) {
                                xingChengItem.setGO(true);
                                xingChengItem.setBACK(false);
                                xingChengItem.setGROG(false);
                                xingChengItem.setXingchengchufajichang(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengchufajichang());
                                xingChengItem.setXingchengdaodajichang(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengdaodajichang());
                                xingChengItem.setXingchengchufadidi(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengchufadidi());
                                xingChengItem.setXingchengdadaodidi(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengdadaodidi());
                                xingChengItem.setXingchengchufatime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengchufatime());
                                xingChengItem.setXingchengdaodatime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengdaodatime());
                                xingChengItem.setXingchenghangkonggongsi(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchenghangkonggongsi());
                                xingChengItem.setOrderid(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getOrderid());
                                LogUtils.e(xingChengItem);
                                xingChengTous.add(new XingChengTou(xingChengItem));
                            }

                            if (xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengbiaoshi().equals("0")) {
                                xingChengItem.setGO(false);
                                xingChengItem.setBACK(false);
                                xingChengItem.setGROG(true);
                                xingChengItem.setXingchengjiudianmingcheng(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengjiudianmingcheng());
                                xingChengItem.setXingchengjiudiankaitime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengjiudiankaitime());
                                xingChengItem.setXingchengjiudianjiesutime(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getXingchengjiudianjiesutime());
                                xingChengItem.setOrderid(xingChengDateUserAppResponse.getAllcalist().getAllcalists().get(i).getXingchengjipiaoshuzu().get(j).getOrderid());
                                LogUtils.e(xingChengItem.getXingchengjiudianmingcheng());
                                xingChengTous.add(new XingChengTou(xingChengItem));
                            }
                        }
                    }
                }
                // The spinners end and mIsRefreshing clears only after the list is rebuilt and
                // notified, so touches stay blocked for the whole rebuild.
                adapter.notifyDataSetChanged();//刷新列表
                journeyRefreshLayout.finishRefreshing();
                journeyRefreshLayout.finishLoadmore();
                mIsRefreshing = false;

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                journeyRefreshLayout.finishRefreshing();
                journeyRefreshLayout.finishLoadmore();
                mIsRefreshing = false;
                // The exception message picks the outcome. The no-more message keeps the rows and
                // shows a toast, while "0" or the no-itinerary message shows the no-data fragment.
                // Any other message, or none at all, falls through to the error view.
                if (e.getMessage()!=null){
                    if (e.getMessage().equals("未能查询到数据!!")) {
                        adapter.notifyDataSetChanged();
                        ToasUtils.toasShorts(getActivity(), "没有更多行程了");
                        return;
                    }
                    if (e.getMessage().equals("0")) {
                        journeyHistory.setVisibility(View.VISIBLE);
                        getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                        return;

                    }
                    if (e.getMessage().equals("无行程!!")) {
                        journeyHistory.setVisibility(View.VISIBLE);
                        getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                        return;
                    }
                }
                // The adapter data is xingChengTous, so rows from earlier pages are dropped too
                // before the error view with its retry is shown.
                adapter.getData().clear();
                adapter.setEmptyView(getEmptyView("网络或服务器异常", null, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The retry uses JourneyFragment.this because Data's timeType and
                        // orderState parameters shadow the fields; it reads their current values
                        // at tap time.
                        Data(JourneyFragment.this.timeType, IndexPage, JourneyFragment.this.orderState);
                    }
                }));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(@Nullable UserAppResponse<Allcalist> allcalistUserAppResponse, @Nullable Exception e) {
                super.onAfter(allcalistUserAppResponse, e);
            }
        });

    }

    private void Visibility() {

        // With no stored UserName, the no-data fragment is shown and no request is sent. Otherwise
        // the list restarts at page 0 with the current timeType and orderState.
        if (sharedPreferences.getString("UserName", "").equals("")) {
            getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            journeyHistory.setVisibility(View.GONE);
        } else {
            getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            adapter.setEmptyView(getFailView(null));
            IndexPage = 0;
            Data(timeType, IndexPage, orderState);
            journeyHistory.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling pending requests keeps their callbacks from touching views after destruction;
        // unregistering balances the register call in onCreate.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);//解除订阅
    }

}
