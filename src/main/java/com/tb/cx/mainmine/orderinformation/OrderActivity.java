/*
 * Loads one order from the server and shows it as a single scrolling list of typed rows. The order
 * number arrives in the launching intent, and a POST request fetches the order details. On
 * success, the response is flattened into orderItems: a header row, then flight, hotel, passenger
 * and contact sections. Each section has a title row followed by one row per entry. Only after the
 * adapter is attached is a child-click listener added. It maps each row position back to
 * orderItems to open the flight-number screen, the endorse popup, the cost detail screen or
 * payment.
 */
package com.tb.cx.mainmine.orderinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.AirEndorsePopup;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainmine.orderinformation.adapter.OrderAdapter;
import com.tb.cx.mainmine.orderinformation.cost.AirNumberActivity;
import com.tb.cx.mainmine.orderinformation.cost.CostdetailActivity;
import com.tb.cx.mainmine.orderinformation.info.Airarray;
import com.tb.cx.mainmine.orderinformation.info.OrderItem;
import com.tb.cx.mainshopping.reservation.pay.PayActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderActivity extends BaseAppCompatActivity {
    private  OrderAdapter orderAdapter;
    private RecyclerView recyclerView;
    /**
     * Holds the flat row list shared by the adapter and the click handler, so an adapter position
     * is used directly as an index into it.
     */
    private List<OrderItem> orderItems;//数据集合
    /**
     * Scratch reference reassigned for every row appended in onSuccess.
     */
    private OrderItem orderItem;//item对象
    /**
     * Starts as the launching intent and is then overwritten by each intent the click handler
     * starts.
     */
    private Intent intent;
    /**
     * Read from the "Pss" extra and sent to the server as the orderid parameter.
     */
    private String Pss;//订单号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("订单信息");
        intent = getIntent();
        Pss = intent.getStringExtra("Pss");
        // Must exist before Date runs, because onSuccess appends to it without creating it.
        orderItems=new ArrayList<>();
        isShowBacking();
        iniView();
        // The request is asynchronous, so the list stays empty until onSuccess fills it.
        Date(Pss);
        Click();
    }

    private void iniView() {
        recyclerView = (RecyclerView) findViewById(R.id.order_recyclerview);
    }

    private void Click() {
    }

    /**
     * 请求数据
     */
    private void Date(String Pss) {
        HttpParams params = new HttpParams();
        params.put("type", "OrderMsg", new boolean[0]);
        params.put("orderid", Pss, new boolean[0]);
        // NO_CACHE with a zero cache time makes every visit fetch fresh data, and tag(this) ties
        // the request to this activity.
        OkGo.<UserAppResponse<OrderItem>>post(Site.Order)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<OrderItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<OrderItem> orderItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(orderItemUserAppResponse);
                        //数据载入适配器
                        orderItem = new OrderItem(4);
                        orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist());
                        orderItems.add(orderItem);
                        //机票不为空
                        if (orderItemUserAppResponse.getAllcalist().getAirmsg() != null) {
                            orderItem = new OrderItem(2);
                            orderItem.setItemTiTle("机票信息");
                            orderItems.add(orderItem);
                                for (int i = 0; i < orderItemUserAppResponse.getAllcalist().getAirmsg().getAirarray().size(); i++) {
                                    // Flight rows (code 1) hold Airarray beans, which the
                                    // airnumber and status cases cast back.
                                    orderItem = new OrderItem(1);//机票
                                    orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist().getAirmsg().getAirarray().get(i));
                                    orderItems.add(orderItem);
                                }
                        }
                        //酒店不为空
                        if (orderItemUserAppResponse.getAllcalist().getHotelmsg() != null) {
                           // Hotel, passenger and contact titles all use code 8, while the flight
                           // title uses code 2.
                           orderItem = new OrderItem(8);
                           orderItem.setItemTiTle("酒店信息");
                           orderItems.add(orderItem);
                                for (int i = 0; i < orderItemUserAppResponse.getAllcalist().getHotelmsg().getHotelarray().size(); i++) {
                                    orderItem = new OrderItem(0);//酒店
                                    orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist().getHotelmsg().getHotelarray().get(i));
                                    orderItems.add(orderItem);
                            }
                        }

                        //旅客不为空
                        if (orderItemUserAppResponse.getAllcalist().getPassengersmsg() != null) {
                            orderItem = new OrderItem(8);
                            orderItem.setItemTiTle("旅客信息");
                            orderItems.add(orderItem);
                                for (int i = 0; i < orderItemUserAppResponse.getAllcalist().getPassengersmsg().getPassengersarray().size(); i++) {
                                    orderItem = new OrderItem(7);//旅客
                                    orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist().getPassengersmsg().getPassengersarray().get(i));
                                orderItems.add(orderItem);
                            }
                        }

                        //旅客联系人不为空
                        if (orderItemUserAppResponse.getAllcalist().getLinksmsg() != null) {
                            orderItem = new OrderItem(8);
                            orderItem.setItemTiTle("联系人信息");
                            orderItems.add(orderItem);
                            //循坏遍历list集合数据
                                for (int i = 0; i < orderItemUserAppResponse.getAllcalist().getLinksmsg().getLinkarray().size(); i++) {
                                    orderItem = new OrderItem(6);//联系人
                                    orderItem.setOrderItemBean(orderItemUserAppResponse.getAllcalist().getLinksmsg().getLinkarray().get(i));
                                orderItems.add(orderItem);
                            }
                        }
                        //设置RecyclerView管理单元
                        final LinearLayoutManager linearLayoutManager=new LinearLayoutManager(OrderActivity.this);
                        // The adapter is built only after the list is complete, so no change
                        // notification is needed.
                        orderAdapter = new OrderAdapter(orderItems);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(orderAdapter);
                        //点击事件
                        onClick();
                    }
                });
    }

    /**
     * 点击事件
     */
    private void onClick() {
          // Registered after setAdapter, so every position refers to a row already in orderItems.
          recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int posen) {
                    // Each case casts the row's bean to the type that row was built with, so a
                    // button id must only appear in rows of the matching type.
                    switch (view.getId()){
                        //更多
                        case R.id.airnumber:
                            //判断是否为空
                            if (orderItems!=null) {
                                // Assumes the airnumber view sits in a flight row; the order
                                // number and flight number go to AirNumberActivity.
                                final Airarray order = (Airarray) orderItems.get(posen).getOrderItemBean();
                                intent = new Intent(OrderActivity.this, AirNumberActivity.class);
                                intent.putExtra("orderid", order.getOrdernum());
                                intent.putExtra("airnum",order.getAirnum());
                                startActivity(intent);
                            }
                            break;
                        //背书签转
                        case R.id.item_order_titleair_status:
                            // Copies the booked segment into a FlightData so the endorse popup can
                            // show the same flight.
                            final Airarray airarrayss = (Airarray) orderItems.get(posen).getOrderItemBean();
                            FlightData finishList=new FlightData();
                            finishList.SCitThreeWord =airarrayss.getFromCity();
                            finishList.ECityThreeWord = airarrayss.getToCity();
                            finishList.CanweiValue=airarrayss.getCabinPrice();
                            finishList.GoTime=airarrayss.getDepartDate();
                            finishList.Seat =airarrayss.getCabinCode();
                            finishList.AirCo=airarrayss.getAirCo();
                            finishList.FlightNo=airarrayss.getFlightNo();
                            // When getIsReturn is "2", the second-leg cabin, airline, flight
                            // number and date are also copied; otherwise the second-leg fields
                            // keep their FlightData defaults.
                            if (airarrayss.getIsReturn().equals("2")){
                                finishList.CanweiValue2=airarrayss.getCabinPricetwo();
                                finishList.Seat2 =airarrayss.getCabinCodetwo();
                                finishList.AirCo2=airarrayss.getAirCotwo();
                                finishList.FlightNo2=airarrayss.getFlightNotwo();
                                finishList.BackTime=airarrayss.getDepartDatetwo();
                            }
                            AirEndorsePopup airEndorsePopup=new AirEndorsePopup(OrderActivity.this,finishList);
                            airEndorsePopup.showPopupWindow();
                            break;
                        //费用明细
                        case R.id.vostdetail:
                            // vostdetail lives in the header row, whose bean is the response
                            // OrderItem, and getDingdanbianhao supplies the order number.
                            final OrderItem ordersss = (OrderItem) orderItems.get(posen).getOrderItemBean();
                            intent = new Intent(OrderActivity.this, CostdetailActivity.class);
                            intent.putExtra("orderid", ordersss.getDingdanbianhao());
                            LogUtils.e(ordersss.getDingdanbianhao());
                            startActivity(intent);
                        break;
                        //支付
                        case R.id.item_order_hander_button:
                        //判断是否为空
                        if (orderItems!=null) {
                            // Same header-row bean as vostdetail, reached from the header button.
                            final OrderItem order = (OrderItem) orderItems.get(posen).getOrderItemBean();
                            intent = new Intent(OrderActivity.this, PayActivity.class);
                            // PayActivity reads the order number under the key "Ps", not "Pss".
                            intent.putExtra("Ps", order.getDingdanbianhao());
                            LogUtils.e(order.getDingdanbianhao());
                            startActivity(intent);
                        }
                        break;
                        // Clicks on any other child view are ignored.
                        default:
                            break;
                    }
                }
            });
        }
    }
