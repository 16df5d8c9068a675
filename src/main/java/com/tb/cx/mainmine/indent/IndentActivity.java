/*
 * Shows the signed-in user's orders in a paged list with five status tabs, a filter popup,
 * pull-to-refresh and load-more. Date() posts a query built from the shared fields orderStates,
 * OrderType and page, plus the stored user name. It then replaces or extends list, which the
 * adapter displays. Tab selection, refresh, load-more and the IndentSortEvent posted by
 * IndentSortPopup each set page before calling Date(). Row buttons open details or payment, or
 * confirm a deletion that DateDeles sends and then removes from the list. EventBus registration in
 * onCreate is undone in onDestroy, and the cached "IndentSort" filter state is dropped on leaving
 * so the next visit starts from defaults.
 */
package com.tb.cx.mainmine.indent;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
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
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainmine.indent.indentadapter.IndentAdapter;
import com.tb.cx.mainmine.indent.indentbean.AllcalistBean;
import com.tb.cx.mainmine.indent.indentbean.MydingdanarrayBean;
import com.tb.cx.mainmine.indent.indentbean.sort.IndentSortEvent;
import com.tb.cx.mainmine.orderinformation.OrderActivity;
import com.tb.cx.mainmine.register.info.CodeInfo;
import com.tb.cx.mainshopping.reservation.pay.PayActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：我的订单
 */
public class IndentActivity extends BaseAppCompatActivity
{
    private LinearLayout indent_filtrate;
    private TwinklingRefreshLayout indent_refreshLayout;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;

    private IndentAdapter indentAdapter;
    /**
     * Backing list handed to the adapter in initData; Date() clears and fills it, then calls
     * notifyDataSetChanged so the rows follow.
     */
    private List<MydingdanarrayBean> list;
    private SharedPreferences sharedPreferences;

    /**
     * Comma-separated states sent as OrderState; the default equals tab 0's value, so the first
     * load matches the initially selected tab.
     */
    private String orderStates = "1,2,3";
    /**
     * Empty until a filter event arrives, so the first query sends an empty OrderType.
     */
    private String OrderType = "";
    /**
     * Zero-based page index sent as Count; 0 means the response replaces the list, any higher
     * value means it is appended.
     */
    private int page = 0;
    private Intent intent;
    private ACache aCache;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_indent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("我的订单");
        isShowBacking();
        // Registered before any popup can be opened, so no IndentSortEvent is missed; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
        aCache = ACache.get(this);

        // The "User" preferences supply UserName, sent as Account in every list query.
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);

        // initView must run first, because initData sets the adapter on the RecyclerView it finds;
        // Date() then needs both the adapter and the preferences.
        initView();
        initData();

        Date();
        Click();
        onChildClick();
    }

    /*=====================================init===========================================*/

    private void initView()
    {
        indent_filtrate = findViewById(R.id.indent_filtrate);
        indent_refreshLayout = findViewById(R.id.indent_refreshLayout);
        recyclerView = findViewById(R.id.indent_recyclerview);
        tabLayout = findViewById(R.id.add_indent_tablayout);

        // Tab positions 0–4 in this order are what onTabSelected switches on to pick orderStates.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("有效单"));
        tabLayout.addTab(tabLayout.newTab().setText("待支付"));
        tabLayout.addTab(tabLayout.newTab().setText("待出行"));
        tabLayout.addTab(tabLayout.newTab().setText("退款"));
    }

    private void initData()
    {
        list = new ArrayList<>();
        // The adapter gets list itself, not a copy, so later clear/addAll calls on list are what
        // the rows show.
        indentAdapter = new IndentAdapter(list,R.layout.item_indent_one);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(indentAdapter);
    }


    /*=====================================click===========================================*/

    private void Click()
    {
        //筛选
        indent_filtrate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A confirmed filter comes back as an IndentSortEvent through EventBus and is
                // handled in onMessage.
                IndentSortPopup popup = new IndentSortPopup(IndentActivity.this);
                popup.showPopupWindow();
            }
        });

        //下拉刷新
        SinaRefreshView headerView = new SinaRefreshView(this);
        LoadingView loadingView = new LoadingView(this);
        indent_refreshLayout.setBottomView(loadingView);
        indent_refreshLayout.setHeaderView(headerView);
        indent_refreshLayout.setEnableOverScroll(false);
        indent_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 0, so the response replaces the list instead of
                // appending.
                page = 0;
                Date();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more requests the next page; Date() appends its rows, or only shows a toast
                // when the page comes back empty.
                page = page + 1;
                Date();
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab restarts paging; each case first empties the shown rows so the
                // previous tab's orders don't stay visible while the new query loads.
                page = 0;
                switch (tab.getPosition()){
                    case 0:
                        indentAdapter.getData().clear();
                        indentAdapter.notifyDataSetChanged();
                        // Tab mapping as coded: 0 → "1,2,3", 1 → "1,2,3,4,5", 2 → "1", 3 → "4", 4
                        // → "6,7,8"; OrderType from the filter is kept across tabs.
                        orderStates = "1,2,3";
                        Date();
                        break;
                    case 1:
                        indentAdapter.getData().clear();
                        indentAdapter.notifyDataSetChanged();
                        orderStates = "1,2,3,4,5";
                        Date();
                        break;
                    case 2:
                        indentAdapter.getData().clear();
                        indentAdapter.notifyDataSetChanged();
                        orderStates = "1";
                        Date();
                        break;
                    case 3:
                        indentAdapter.getData().clear();
                        indentAdapter.notifyDataSetChanged();
                        orderStates = "4";
                        Date();
                        break;
                    case 4:
                        indentAdapter.getData().clear();
                        indentAdapter.notifyDataSetChanged();
                        orderStates = "6,7,8";
                        Date();
                        break;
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

    private void onChildClick()
    {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i)
            {
                switch (view.getId())
                {
                    case R.id.xiangqing://订单详情
                        // Clears the flag on every row, then sets it on the tapped one, so at most
                        // one row is marked.
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).isClick = false;
                        }
                        list.get(i).isClick = true;
                        indentAdapter.notifyDataSetChanged();
                        intent = new Intent(IndentActivity.this,OrderActivity.class);
                        // The order id is sent as a string under "Pss"; the +"" concatenation does
                        // the conversion.
                        intent.putExtra("Pss",list.get(i).dingdansrtID+"");
                        startActivity(intent);
                        break;

                    case R.id.indent_delete://删除
                        final MaterialDialog dialog = new MaterialDialog(IndentActivity.this);
                        dialog
                               .isTitleShow(true)
                               .title("删除订单不等于取消预订")
                               .titleTextColor(Color.parseColor("#222222"))
                               .titleTextSize(16)
                               .btnNum(2)
                               .content("删除订单记录将无法还原和查询，确定删除吗？")
                               .contentTextSize(14)
                               .btnTextColor(Color.parseColor("#999999"),Color.parseColor("#2577e3")) //按钮颜色
                               .btnText("点错了", "确定删除")
                               .show();
                        // First button only closes the dialog; the second sends the delete request
                        // and then closes it.
                        dialog.setOnBtnClickL(
                           new OnBtnClickL() {
                               @Override
                               public void onBtnClick(){
                                   dialog.dismiss();
                               }
                           },
                           new OnBtnClickL() {
                               @Override
                               public void onBtnClick(){
                                    // Uses the row position i captured when the button was tapped;
                                    // DateDeles removes that position once the server answers.
                                    DateDeles(list.get(i).dingdansrtID,i);
                                    dialog.dismiss();
                               }
                           }
                        );
                        break;

                    case R.id.indent_pay://支付
                        intent = new Intent(IndentActivity.this,PayActivity.class);
                        // Payment gets the same order id, under the key "Ps".
                        intent.putExtra("Ps",list.get(i).dingdansrtID+"");
                        startActivity(intent);
                        break;

                    case R.id.indent_cancel://取消订单
                        ToasUtils.toasShort("取消订单");
                        break;
                }
            }
        });
    }



    /*=====================================date===========================================*/

    /**
     * 订单列表
     */
    private void Date()
    {
        // Cancels earlier requests tagged with this activity, so a late reply for an old tab or
        // page can't overwrite the new one; a pending delete carries the same tag and is cancelled
        // too.
        OkGo.getInstance().cancelTag(this);
        // The failure view stands as the empty view while loading; a reply then swaps in the
        // no-data view or an error view.
        indentAdapter.setEmptyView(getFailView(null));
        HttpParams params = new HttpParams();
        params.put("type","SelectOrders", new boolean[0]);
        params.put("UserType","0", new boolean[0]);
        params.put("OrderType",OrderType, new boolean[0]);//订单类型
        params.put("Count",page, new boolean[0]);//分页
        // Sends an empty account when no user name has been stored.
        params.put("Account",sharedPreferences.getString("UserName",""), new boolean[0]);//用户名
        params.put("OrderState",orderStates, new boolean[0]);//订单状态

        OkGo.<UserAppResponse<AllcalistBean>>post(Site.Indent)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<AllcalistBean>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AllcalistBean> allcalistBeanUserAppResponse, Call call, Response response)
                    {
                        // Both are finished because either gesture, or neither, may have started
                        // this request.
                        indent_refreshLayout.finishLoadmore();
                        indent_refreshLayout.finishRefreshing();

                        // Three outcomes: page 0 with no rows clears the list and shows the
                        // no-data view; a later page with no rows only toasts and keeps what is
                        // shown; otherwise page 0 replaces the list and a later page appends, e.g.
                        // 10 rows on page 0 followed by 5 on page 1 gives 15 rows.
                        if (page == 0 && allcalistBeanUserAppResponse.getAllcalist().getMydingdanarray().size() == 0){
                            ToasUtils.toasShort("未查询到订单");
                            if (list != null){
                                list.clear();
                            }
                            indentAdapter.notifyDataSetChanged();
                            indentAdapter.setEmptyView(getNullView(null));

                        }else if (page != 0 && allcalistBeanUserAppResponse.getAllcalist().getMydingdanarray().size() == 0){
                            ToasUtils.toasShort("没有更多订单了");
                        }else {
                            if (page == 0 && list != null){
                                list.clear();
                            }
                            list.addAll(allcalistBeanUserAppResponse.getAllcalist().getMydingdanarray());
                            indentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        indent_refreshLayout.finishLoadmore();
                        indent_refreshLayout.finishRefreshing();

                        // An IllegalStateException carries a message that is shown directly; any
                        // other failure shows a generic network/server text. Both views offer a
                        // retry that reloads from page 0.
                        if (e instanceof IllegalStateException){
                            indentAdapter.getData().clear();
                            indentAdapter.notifyDataSetChanged();
                            indentAdapter.setEmptyView(getEmptyView(e.getMessage(), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    page = 0;
                                    Date();
                                }
                            }));
                        }else{
                            indentAdapter.getData().clear();
                            indentAdapter.notifyDataSetChanged();
                            indentAdapter.setEmptyView(getEmptyView("网络或服务器错误!", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    page = 0;
                                    Date();
                                }
                            }));
                        }
                    }
                });
    }

    /**
     * 删除
     */
    private void DateDeles(String orderState, final int i)
    {
        // Sends the order's dingdansrtID as orderid; the first parameter's name does not describe
        // its content.
        HttpParams params = new HttpParams();
        params.put("type","DeleteOrder", new boolean[0]);
        params.put("orderid",""+orderState, new boolean[0]);

        OkGo.<UserAppResponse<CodeInfo>>post(Site.Indent)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CodeInfo>>(IndentActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> allcalistBeanUserAppResponse, Call call, Response response)
                    {
                        // Removes the row at the captured position i; if the list reloaded in the
                        // meantime, a different row may sit there.
                        indentAdapter.remove(i);
                        indentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        // Same split as in Date(): an IllegalStateException message is toasted
                        // as-is, anything else gets a generic toast.
                        if (e instanceof IllegalStateException){
                            ToasUtils.toasShort(e.getMessage());
                        }else{
                            ToasUtils.toasShort("出错了");
                        }
                    }
                });
    }


    /*=====================================Event===========================================*/

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(IndentSortEvent itemSortEvent)
    {
        // The filter's joined values replace OrderType. The list reloads with the current tab's
        // states from the first page.
        OrderType = itemSortEvent.values;
        page = 0;
        // POSTING delivers on the posting thread, here the popup's click handler on the UI thread,
        // so Date() can touch views directly.
        Date();
    }

    /*=====================================other===========================================*/

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Drops the cached filter state so the next popup opens with its default chip selection.
        aCache.remove("IndentSort");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Also cleared here, because the activity can end without going through onBackPressed.
        aCache.remove("IndentSort");
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
