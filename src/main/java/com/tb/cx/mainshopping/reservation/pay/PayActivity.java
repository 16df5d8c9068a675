/*
 * Shows the settlement details for one order and drives its Alipay payment. onCreate takes the
 * order id from the Ps extra and calls Date, which posts a Settlement request and fills the title,
 * number, price and tip views. The pay button calls DatePay, which posts a PayOrder request, hands
 * the returned order string to Alipay's PayTask on a worker thread and routes the result back
 * through mHandler. When PayOrder reports a price change, DatePay reruns Date in confirm mode, and
 * confirming there calls DatePay again.
 */
package com.tb.cx.mainshopping.reservation.pay;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.MainActivity;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.bean.JourneyEvent;
import com.tb.cx.mainmine.indent.IndentActivity;
import com.tb.cx.mainmine.indent.indentbean.MydingdanarrayBean;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.mainshopping.reservation.pay.bean.PayDate;
import com.tb.cx.mainshopping.reservation.pay.bean.PayItem;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private LinearLayout pay_layout;//支付信息总布局
    private Button pay_button;//确认支付
    private TextView pay_order_title;//order标题
    private TextView pay_order_number;//订单编号
    private TextView pay_order_msg;//订单提示信息
    private TextView pay_order_price;//订单价格
    private ImageView pay_zhifubao;//支付宝支付方式选择
    private ImageView pay_weixin;//微信支付方式选择
    private AutoRelativeLayout pay_zhifubao_layout;//支付宝支付选择
    private AutoRelativeLayout pay_weixin_layout;//微信支付选择
    /**
     * Shared by onCreate, the handler and onBackPressed; each reassigns it before use, so an old
     * target is never carried into a new start.
     */
    private Intent intent;
    /**
     * Sent as the orderid parameter of both requests; it starts as the Ps extra and may be
     * replaced in the price-change dialog.
     */
    private String Ps;//订单号
    /**
     * Last parsed PayOrder response; null until DatePay succeeds, then overwritten by every later
     * PayOrder reply.
     */
    private PayDate date;
    /**
     * Set from each Settlement reply and passed to PaySuccessActivity when Alipay reports success.
     */
    private PayItem payItem;
    /**
     * Order string handed to PayTask.pay; written on the main thread just before the worker thread
     * starts, and read inside its Runnable.
     */
    private String orderInfo = "";

    /**
     * Created on the main thread during construction, so the no-argument Handler delivers to the
     * main looper; this lets a payment result that arrives from a worker thread show toasts and
     * start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // Wraps the raw string returned by PayTask.pay; the branch below depends only
                    // on its status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    //判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToasUtils.tosasCenterShort("支付成功");

                        intent = new Intent(PayActivity.this, PaySuccessActivity.class);
                        intent.putExtra("PayItem", payItem);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status 8000 is treated as pending: a toast only, with no navigation, so
                        // the user stays on this screen.
                        ToasUtils.tosasCenterShort("支付结果确认中");

                    } else {
                        // Any status other than 9000 or 8000, including null, ends up here with a
                        // failure toast.
                        ToasUtils.tosasCenterShort("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Starts true, so Alipay counts as the chosen method and the pay button works without tapping
     * the Alipay row first.
     */
    private boolean isGo = true;//确认是否可以支付
    private List<MydingdanarrayBean> list;
    private List<PayItem> payItems;
    /**
     * Message what value that marks mHandler messages carrying a PayTask result.
     */
    private static final int SDK_PAY_FLAG = 1;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("支付方式");
        isShowBacking();
        // Posted on each creation before any request is made, so subscribers receive both events
        // whether or not the order later loads.
        EventBus.getDefault().post(new ShopEvent("购物车更新"));
        EventBus.getDefault().post(new JourneyEvent("行程更新"));

        intent = getIntent();
        Ps = intent.getStringExtra("Ps");

        initView();
        // date is still null here, which works only because Type 0 skips the dialog that reads it;
        // any other Type needs a parsed PayOrder response.
        Date(Ps, date, 0);


    }


    private void initView() {
        // Asks AppManager to finish ReservationActivity as the first step of view setup.
        AppManager.getAppManager().finishActivity(ReservationActivity.class);
        pay_layout = (LinearLayout) findViewById(R.id.pay_layout);
        pay_button = (Button) findViewById(R.id.pay_button);
        pay_order_title = (TextView) findViewById(R.id.pay_order_title);
        pay_order_number = (TextView) findViewById(R.id.pay_order_number);
        pay_order_msg = (TextView) findViewById(R.id.pay_order_msg);
        pay_order_price = (TextView) findViewById(R.id.pay_order_price);
        pay_zhifubao = (ImageView) findViewById(R.id.pay_zhifubao);
        pay_weixin = (ImageView) findViewById(R.id.pay_weixin);
        pay_zhifubao_layout = (AutoRelativeLayout) findViewById(R.id.pay_zhifubao_layout);
        pay_weixin_layout = (AutoRelativeLayout) findViewById(R.id.pay_weixin_layout);
        pay_button.setOnClickListener(this);
        pay_zhifubao_layout.setOnClickListener(this);
        pay_weixin_layout.setOnClickListener(this);

        //新建集合添加数据
        list = new ArrayList<>();
        MydingdanarrayBean m = new MydingdanarrayBean();
        list.add(m);


    }



    /**
     * 获取订单结算信息；Type 不为 0 时弹出 date 中的价格变动提示
     */
    private void Date(String ps, final PayDate date, int Type) {
        HttpParams params = new HttpParams();
        // Settlement only fetches the order summary; payment is requested separately by DatePay
        // with type PayOrder.
        params.put("type", "Settlement", new boolean[0]);
        params.put("orderid", ps, new boolean[0]);
        // Caching is off so each call reaches the server, which matters when Date reruns after a
        // price change and must show the new amount.
        OkGo.<UserAppResponse<PayItem>>post(Site.Pay)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<PayItem>>(PayActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<PayItem> payItemUserAppResponse, Call call, Response response) {
                        LogUtils.e(payItemUserAppResponse);
                        pay_layout.setVisibility(View.VISIBLE);

                        // Replaces payItem each time, so the object later passed to
                        // PaySuccessActivity reflects the most recent Settlement reply.
                        payItem = payItemUserAppResponse.getAllcalist();
                        pay_order_title.setText(payItem.getDabiaoti() + "订单");
                        pay_order_number.setText(payItem.getDingdanbianhao());
                        pay_order_price.setText(payItem.getJine());
                        pay_order_msg.setText(payItem.getTip());
                        // Type is nonzero only when DatePay reruns this method after a
                        // price-change refusal; the dialog then shows that refusal's reason, and
                        // the user either retries payment or leaves for MainActivity.
                        if (Type!=0){
                            SweetAlertDialog dialog=new SweetAlertDialog(PayActivity.this);
                            // Not cancelable, so the user must pick one of the two buttons.
                            dialog.setCancelable(false);
                            dialog.setTitleText("提示信息")
                                    .setContentText(date.getReason())
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Ps is replaced with the id from the PayOrder
                                            // response when it carries one, so later taps on the
                                            // pay button use that id.
                                            if (date.getAllcalist() != null) Ps = date.getAllcalist().getIdone();
                                            // Example: PayOrder refuses with a reason containing
                                            // 价格变动为, Settlement reloads the price, and this tap
                                            // sends a new PayOrder for the possibly replaced id.
                                            DatePay(Ps);
                                            sDialog .dismiss();
                                        }
                                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Cancelling abandons payment here: MainActivity starts and
                                    // this screen finishes.
                                    Intent intent = new Intent(PayActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        final SweetAlertDialog dialog = new SweetAlertDialog(PayActivity.this);
                        // Matched against the exact exception message; a null message fails equals
                        // and falls through to Site.error.
                        if ("订单超时".equals(e.getMessage())) {
                            dialog.setCancelable(false);
                            dialog.setTitleText("提示信息")
                                    .setContentText("该订单已超时,请重新购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            Intent intent = new Intent(PayActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            Site.error(PayActivity.this, e);
                        }

                    }

                });
    }


    private void DatePay(String Ps) {
        // Every path reaches a dismiss call for this loading dialog.
        showDialog(this);
        // Same endpoint as Date but with type PayOrder, whose reply carries either an id used as
        // the Alipay order string or a refusal reason.
        HttpParams params = new HttpParams();
        params.put("type", "PayOrder", new boolean[0]);
        params.put("orderid", Ps, new boolean[0]);
        // Requested as a raw String and parsed with Gson here, so a reply with results false is
        // handled in onSuccess alongside a successful one.
        OkGo.<String>post(Site.Pay)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        // Stored in the field, which the price-change path then passes to Date for
                        // its dialog text and replacement id.
                        date = gson.fromJson(s, PayDate.class);
                        // A refusal carries no allcalist, so the id is read only once results is true.
                        if (date.isResults()) {
                            orderInfo = date.getAllcalist().getIdone();
                            LogUtils.e("请求参数: " + orderInfo);


                            if (orderInfo != null) {
                                // PayTask.pay blocks until the Alipay flow returns, so it runs on
                                // its own thread, and the result comes back as an SDK_PAY_FLAG
                                // message.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        // 调用pay 方法得到返回结果
                                        String result = alipay.pay(orderInfo, true);

                                        // 得到一个Message 对象
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        // 为Message 中添加上消息内容为result
                                        msg.obj = result;
                                        // 发送消息 mHandler对象执行
                                        mHandler.sendMessage(msg);

                                    }
                                };

                                // 在子线程中调用支付
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                ToasUtils.toasShort("服务器异常");
                            }
                        } else {
                            SweetAlertDialog dialog = new SweetAlertDialog(PayActivity.this);
                            // Any key event on this dialog, not only Back, finishes
                            // ReservationActivity and runs onBackPressed; returning false lets the
                            // dialog handle the key as well.
                            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                    AppManager.getAppManager().finishActivity(ReservationActivity.class);
                                    onBackPressed();
                                    return false;
                                }
                            });
                            // Sold-out replies get a non-cancelable dialog that leads to
                            // MainActivity; the checks below still run, so a toast of the reason
                            // follows unless the reason also mentions a price change.
                            if (date.getReason().contains("已售罄产品")) {

                                dialog.setCancelable(false);
                                dialog.setTitleText("提示信息")
                                        .setContentText("已售罄产品,请重新添加机票/酒店")
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                Intent intent = new Intent(PayActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                                sDialog.dismiss();
                                            }

                                        }).show();
                            }

                            // A price change dismisses the loading dialog here and returns early,
                            // so the final dismiss is skipped and the flow continues in Date with
                            // Type 1 and this reply.
                            if (date.getReason().contains("价格变动为")) {
                                dismiss();//结束加载
                                Date(Ps,date,1);
                                return;
                            } else {
                                ToasUtils.tosasCenterShort(date.getReason());
                            }
                        }


                        // Reached by every onSuccess path except the price-change return.
                        dismiss();//结束加载
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        dismiss();//结束加载
                        Site.error(PayActivity.this, e);


                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_zhifubao_layout://支付宝支付
                // Only marks the Alipay icon; the WeChat icon is never changed, since WeChat
                // cannot be selected.
                pay_zhifubao.setImageResource(R.drawable.pay_chose);
                isGo = true;
                break;
            case R.id.pay_weixin_layout://微信支付
                // WeChat stays unavailable: isGo keeps its value and no icon changes.
                ToasUtils.tosasCenterShort("暂不支持微信支付");
                break;
            case R.id.pay_button://确认支付
                if (isGo) {
                    DatePay(Ps);

                } else {
                    ToasUtils.tosasCenterShort("请选择支付方式");
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super runs the usual back handling first; IndentActivity is then started and AppManager
        // is asked to finish both this screen and ReservationActivity, so Back from payment leads
        // to IndentActivity rather than the reservation screen.
        super.onBackPressed();
        intent = new Intent(this, IndentActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity(this);
        AppManager.getAppManager().finishActivity(ReservationActivity.class);
    }


}
