/*
 * Shows the cost breakdown of one order, whose id arrives as the "orderid" intent extra. onCreate
 * registers the screen with AppManager and binds the views in onClick before Data starts the
 * request, because the response callback writes straight into those views. Data posts the order id
 * to Site.AirNumber, and on success fills the total and discount labels. It then appends header
 * rows (type 0) and detail rows (type 1) to titleList, which CostdetailAdapter draws in that
 * order. onDestroy removes the screen from AppManager again.
 */
package com.tb.cx.mainmine.orderinformation.cost;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainmine.orderinformation.cost.bean.costdetail.CostdetailItem;
import com.tb.cx.mainmine.orderinformation.cost.bean.costdetail.CostdetailTitle;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 费用明细界面
* */

public class CostdetailActivity extends BaseAppCompatActivity {
    //总价布局
    private LinearLayout cost_zongjia_lyout;
    private RecyclerView cost_recyclerview;
    private TextView cost_zongjia;
    private TextView cost_zongjia_price;
    private TextView cost_youhui;
    private TextView cost_youhui_price;
    private Intent intent;
    private String orderid;
    /**
     * A scratch reference reused while building rows in onSuccess; every row added gets its own
     * new instance, so earlier rows are never overwritten.
     */
    private CostdetailTitle title;
    /**
     * The adapter is built over this list and the code only ever adds rows to it in place, then
     * calls notifyDataSetChanged, so the list and the adapter stay paired.
     */
    private List<CostdetailTitle> titleList = new ArrayList<>();
    private CostdetailAdapter adapter = new CostdetailAdapter(titleList);
    private LinearLayoutManager manager = new LinearLayoutManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("费用明细");
        intent = getIntent();
        // Read once here and only used later as the orderid request parameter in Data.
        orderid = intent.getStringExtra("orderid");
        initView();
        // Must run before Data: it binds every view and attaches the adapter and layout manager
        // that onSuccess relies on.
        onClick();
        Data();
    }

    /**
     * Left empty; all view binding happens in onClick.
     */
    private void initView() {

    }

    private void onClick() {
        cost_zongjia_lyout = (LinearLayout) findViewById(R.id.cost_zongjia_lyout);
        cost_recyclerview = (RecyclerView) findViewById(R.id.cost_recyclerview);
        cost_zongjia = (TextView) findViewById(R.id.cost_zongjia);
        cost_zongjia_price = (TextView) findViewById(R.id.cost_zongjia_price);
        cost_youhui = (TextView) findViewById(R.id.cost_youhui);
        cost_youhui_price = (TextView) findViewById(R.id.cost_youhui_price);
        cost_recyclerview.setAdapter(adapter);
        cost_recyclerview.setLayoutManager(manager);
    }


    private void Data() {
        HttpParams httpParams = new HttpParams();
        // The empty boolean array fills the trailing varargs parameter of put with no flags.
        httpParams.put("type", "CostInfo", new boolean[0]);
        httpParams.put("orderid", orderid, new boolean[0]);
        // Tagged with this activity; cacheTime 0 with NO_CACHE makes every call go to the network,
        // so the breakdown is never served from a stored copy.
        OkGo.<UserAppResponse<CostdetailItem>>post(Site.AirNumber)
                .tag(this)
                .params(httpParams)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CostdetailItem>>(this) {

                    // Rows are appended in a fixed order (flight, hotel, insurance, invoice),
                    // which becomes their order on screen; nothing clears titleList first, so a
                    // second success would add a second copy of every row.
                    @Override
                    public void onSuccess(UserAppResponse<CostdetailItem> Date, Call call, Response response) {
                        cost_zongjia_lyout.setVisibility(View.VISIBLE);
                        // Only the first entry of the all-cost list is read; an empty list would
                        // throw here before any row is built.
                        cost_zongjia.setText(Date.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(0).getOrdersoriginalpriceBT());
                        cost_zongjia_price.setText(Date.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(0).getOrdersoriginalprice());
                        cost_youhui.setText(Date.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(0).getOrdersknockBT());
                        cost_youhui_price.setText(Date.getAllcalist().getAllCostInfoLists().getAllcostInfoList().get(0).getOrdersknock());
                        //机票
                        if (Date.getAllcalist().getAirCostInfoLists().getAircostInfoList().size() != 0) {
                            for (int i = 0; i < Date.getAllcalist().getAirCostInfoLists().getAircostInfoList().size(); i++) {
                                title = new CostdetailTitle(0);
                                title.Title = Date.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJipiaodabiaoti();
                                title.Item = Date.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getAllPrice();
                                titleList.add(title);
                                title = new CostdetailTitle(1);
                                title.Title = Date.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJipiaochengrenBT();
                                title.Item = Date.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJipiaochengren();
                                titleList.add(title);
                                title = new CostdetailTitle(1);
                                title.Title = Date.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJijianranyouBT();
                                title.Item = Date.getAllcalist().getAirCostInfoLists().getAircostInfoList().get(i).getJijianranyou();
                                titleList.add(title);
                            }
                        }

                        //酒店
                        if (Date.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().size() != 0) {
                            for (int i = 0; i < Date.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().size(); i++) {
                                title = new CostdetailTitle(0);
                                title.Title = Date.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().get(i).getTitle();
                                title.Item = Date.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().get(i).getAllPrice();
                                titleList.add(title);
                                title = new CostdetailTitle(1);
                                title.Title = Date.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().get(i).getJiudianname();
                                title.Item = Date.getAllcalist().getHotelCostInfoLists().getHotelcostInfoList().get(i).getJiudianprice();
                                titleList.add(title);
                            }
                        }
                        // Insurance adds a header only when the object is present, and each detail
                        // row only when its label getter returns non-null.
                        if (Date.getAllcalist().getInsuranceList() != null) {
                            title = new CostdetailTitle(0);
                            title.Title = Date.getAllcalist().getInsuranceList().getTitle();
                            title.Item = Date.getAllcalist().getInsuranceList().getAllPrice();
                            titleList.add(title);
                            if (Date.getAllcalist().getInsuranceList().getHangkongyiweixianBT() != null) {
                                title = new CostdetailTitle(1);
                                title.Title = Date.getAllcalist().getInsuranceList().getHangkongyiweixianBT();
                                title.Item = Date.getAllcalist().getInsuranceList().getHangkonghanyanxian();
                                titleList.add(title);
                            }
                            if (Date.getAllcalist().getInsuranceList().getHangkongyiweixianBY() != null) {
                                title = new CostdetailTitle(1);
                                title.Title = Date.getAllcalist().getInsuranceList().getHangkongyiweixianBY();
                                title.Item = Date.getAllcalist().getInsuranceList().getHangkongyiwaixian();
                                titleList.add(title);
                            }
                        }

                        //发票
                        if (Date.getAllcalist().getALLFaPiaoList().getFaPiaoLists().size() != 0) {
                            title = new CostdetailTitle(0);
                            title.Title = Date.getAllcalist().getALLFaPiaoList().getFaPiaoLists().get(0).getName();
                            title.Item = Date.getAllcalist().getALLFaPiaoList().getFaPiaoLists().get(0).getValue();
                            titleList.add(title);
                        }
                        // Called once after all rows are in, so the list redraws a single time.
                        adapter.notifyDataSetChanged();

                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so AppManager drops this activity from its tracking.
        AppManager.getAppManager().finishActivity(this);
    }
}
