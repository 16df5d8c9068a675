/*
 * Shows an order's payment summary, runs its payment countdown and starts an Alipay payment for
 * it. On create it reads the order id from the "Ps" extra and asks the server for settlement
 * details. The reply fills the summary views and starts the DownTimer, whose expiry sends the user
 * back to the main screen. Pressing pay posts a PayOrder request, and a signed order string is
 * handed to Alipay's PayTask on a worker thread. The result comes back through mHandler on the
 * main thread. Ps and payItem are shared between these steps, and a price-change retry can replace
 * Ps.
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
import com.tb.cx.mainshopping.reservation.pay.util.DownTimer;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择支付方式并发起支付宝支付
 */
public class PayActivity2 extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * Set by the settlement reply and passed to PaySuccessActivity after a successful payment.
     */
    private PayItem payItem;
    /**
     * One countdown per screen: configured and started in the settlement reply, and cancelled on
     * payment success and in onDestroy.
     */
    private final DownTimer timer = new DownTimer();

    /**
     * Holds the launching intent at first, then is reused for the intents this screen starts.
     */
    private Intent intent;
    private LinearLayout pay_layout;
    private Button pay_button;
    private TextView pay_order_title;
    private TextView pay_order_number;
    private TextView pay_order_time;
    private TextView pay_order_people;
    private TextView pay_time_minute;//分
    private TextView pay_time_second;//秒
    private TextView pay_order_price;

    private ImageView pay_zhifubao;
    private ImageView pay_weixin;
    private AutoRelativeLayout pay_zhifubao_layout;
    private AutoRelativeLayout pay_weixin_layout;
    /**
     * Signed order string from the PayOrder reply; the payment thread reads this field, so it is
     * written before that thread starts.
     */
    private String orderInfo = "";

    //发起支付时的订单编号
    private String Ps;
    private List<PayItem> payItems;
    private List<MydingdanarrayBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("支付方式");
        isShowBacking();
        // Refresh events are posted before anything loads, so listening cart and journey screens
        // update while this one is shown.
        EventBus.getDefault().post(new ShopEvent("购物车更新"));//刷新机票/酒店预定界面
        EventBus.getDefault().post(new JourneyEvent("行程更新"));
        intent = getIntent();
        // The order id used as orderid for both the settlement request and the pay request.
        Ps = intent.getStringExtra("Ps");

        // Views must be bound before Date runs, because its callback writes into them.
        initView();
        Date(Ps);
    }

    private void initView() {
        // Closes the booking screen through AppManager; onBackPressed and the refusal dialog close
        // it again.
        AppManager.getAppManager().finishActivity(ReservationActivity.class);
        pay_layout = (LinearLayout) findViewById(R.id.pay_layout);
        pay_button = (Button) findViewById(R.id.pay_button);
        pay_order_title = (TextView) findViewById(R.id.pay_order_title);
        pay_order_number = (TextView) findViewById(R.id.pay_order_number);
        pay_order_time = (TextView) findViewById(R.id.pay_order_time);
        pay_order_people = (TextView) findViewById(R.id.pay_order_people);
        pay_order_price = (TextView) findViewById(R.id.pay_order_price);
        pay_time_minute = (TextView) findViewById(R.id.pay_time_minute);
        pay_time_second = (TextView) findViewById(R.id.pay_time_second);
        pay_zhifubao = (ImageView) findViewById(R.id.pay_zhifubao);
        pay_weixin = (ImageView) findViewById(R.id.pay_weixin);
        pay_zhifubao_layout = (AutoRelativeLayout) findViewById(R.id.pay_zhifubao_layout);
        pay_weixin_layout = (AutoRelativeLayout) findViewById(R.id.pay_weixin_layout);

        // All three clicks go to this activity's onClick, which switches on the view id.
        pay_button.setOnClickListener(this);
        pay_zhifubao_layout.setOnClickListener(this);
        pay_weixin_layout.setOnClickListener(this);
        list = new ArrayList<>();
        MydingdanarrayBean m = new MydingdanarrayBean();
        list.add(m);
    }

    /**
     * 根据订单编号获取 基础信息
     */
    private void Date(String ps) {
        // Type Settlement asks for the order summary and remaining pay time; with caching off,
        // each call fetches the server's current remaining time.
        HttpParams params = new HttpParams();
        params.put("type", "Settlement");
        params.put("orderid", ps);
        OkGo.<UserAppResponse<PayItem>>post(Site.Pay)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<PayItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<PayItem> payItemUserAppResponse, Call call, Response response) {

                        LogUtils.e(payItemUserAppResponse);
                        // The payment layout becomes visible only here, once details have arrived.
                        pay_layout.setVisibility(View.VISIBLE);
                        payItem = payItemUserAppResponse.getAllcalist();
                        pay_order_title.setText(payItem.getDabiaoti());
                        pay_order_number.setText("订单编号:" + payItem.getDingdanbianhao());
                        pay_order_time.setText("下单日期:" + payItem.getXiadantime());
                        pay_order_people.setText("出行人数:" + payItem.getRenshu() + "人");
                        // The amount is shown as received; PaySuccessActivity later truncates it
                        // to a whole number.
                        pay_order_price.setText(payItem.getJine());
                        //倒计时 处理
                        // The server gives the remaining time in seconds and the timer counts in
                        // milliseconds. For example, 900 becomes 900000 ms, which shows as 15:00.
                        timer.setTotalTime(payItemUserAppResponse.getAllcalist().getRemaining() * 1000);
                        // One tick per second drives onInterval.
                        timer.setIntervalTime(1000);
                        timer.setTimerLiener(new DownTimer.TimeListener() {
                            @Override
                            public void onFinish() {
                                // The expiry dialog can't be cancelled, so its confirm button,
                                // which opens MainActivity and closes this screen, is the only way
                                // out.
                                pay_time_minute.setText("00");
                                pay_time_second.setText("00");
                                SweetAlertDialog dialog = new SweetAlertDialog(PayActivity2.this);
                                dialog.setCancelable(false);
                                dialog.setTitleText("提示信息")
                                        .setContentText("该订单已超时,请重新购买")
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                Intent intent = new Intent(PayActivity2.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public void onInterval(long remainTime) {
                                pay_time_minute.setText(remainTime / 1000 + "");
                                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                                // The remaining milliseconds are formatted as a minutes:seconds
                                // time and split at the colon; index 0 fills the minutes view and
                                // index 1 the seconds view.
                                String string = formatter.format(remainTime);
                                String[] sourceStrArray = string.split(":");
                                pay_time_minute.setText(sourceStrArray[0]);
                                pay_time_second.setText(sourceStrArray[1]);
                            }
                        });
                        // Started after total time, interval and listener have all been set.
                        timer.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // DialogCallback's own error handling runs before this screen's.
                        super.onError(call, response, e);

                        SweetAlertDialog dialog = new SweetAlertDialog(PayActivity2.this);
                        // The server reports an expired order with this exact message, which gets
                        // the same blocking dialog as timer expiry; any other error goes to
                        // Site.error.
                        if ("订单超时".equals(e.getMessage())) {
                            dialog.setCancelable(false);
                            dialog.setTitleText("提示信息")
                                    .setContentText("该订单已超时,请重新购买")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            Intent intent = new Intent(PayActivity2.this, MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            Site.error(PayActivity2.this, e);
                        }
                    }
                });
    }

    /**
     * 发起支付 服务器生成订单并生成签名
     */

    private void DatePay(String ps) {
        // A loading dialog covers the request and is dismissed at the end of onSuccess or in
        // onError; the price-change branch returns before that dismiss.
        showDialog(this);
        HttpParams params = new HttpParams();
        // PayOrder makes the server build and sign the Alipay order for this id.
        params.put("type", "PayOrder");
        params.put("orderid", ps);
        OkGo.<String>post(Site.Pay)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // The raw body is parsed with Gson into PayDate, and isResults picks
                        // between starting payment and handling a refusal.
                        PayDate payDate = gson.fromJson(s, PayDate.class);
                        // The same field carries the signed Alipay order string on success. On a
                        // price change it carries the id to retry with; other refusals carry no
                        // allcalist, so the string is read only once results is true.
                        // A null order string with a successful result counts as a server error,
                        // and no payment is started.
                        if (payDate.isResults()) {
                            orderInfo = payDate.getAllcalist().getIdone();
                            LogUtils.e("请求参数: " + orderInfo);
                            if (orderInfo != null) {
                                // PayTask.pay blocks until Alipay finishes, so it runs on its own
                                // thread and posts the raw result string to mHandler.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(PayActivity2.this);
                                        // 调用支付接口，获取支付结果
                                        String result = alipay.pay(orderInfo, true);//支付参数,是否显示支付结果
                                        // what tells handleMessage this is a pay result; obj
                                        // carries Alipay's raw result string.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                ToasUtils.toasShort("服务器异常");
                            }
                        } else {
                            SweetAlertDialog dialog = new SweetAlertDialog(PayActivity2.this);
                            // Any key pressed while the refusal dialog is showing closes the
                            // booking screen and runs onBackPressed, which opens the order list;
                            // returning false lets the dialog handle the key as well.
                            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                    AppManager.getAppManager().finishActivity(ReservationActivity.class);
                                    onBackPressed();
                                    return false;
                                }
                            });
                            // Sold out: the dialog can only be confirmed, which opens MainActivity
                            // and closes this screen.
                            if (payDate.getReason().contains("已售罄产品")) {
                                dialog.setCancelable(false);
                                dialog.setTitleText("提示信息")
                                        .setContentText("已售罄产品,请重新添加机票/酒店")
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                Intent intent = new Intent(PayActivity2.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                                sDialog.dismiss();
                                            }
                                        }).show();
                            }
                            // Price change: the server's reason text is shown as it is. Confirming
                            // requests payment again with the new id, and cancelling goes to
                            // MainActivity.
                            if (payDate.getReason().contains("价格变动为")) {
                                dialog.setCancelable(false);
                                dialog.setTitleText("提示信息")
                                        .setContentText(payDate.getReason())
                                        .setConfirmText("确定")
                                        .setCancelText("取消")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {

                                                // Ps is overwritten here, so a later press of the
                                                // pay button also uses the new id.
                                                Ps = payDate.getAllcalist().getIdone();
                                                DatePay(Ps);
                                                sDialog.dismiss();
                                            }
                                        })
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                Intent intent = new Intent(PayActivity2.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .show();
                                // Returning here skips the dismiss below; confirming the retry
                                // calls showDialog again through DatePay.
                                return;
                            } else {
                                // Any reason without the price-change text is shown as a toast, a
                                // sold-out reason included alongside its dialog.
                                ToasUtils.tosasCenterShort(payDate.getReason());
                            }
                        }
                        // Reached after the pay thread starts, after the null-order toast, and
                        // after every refusal except a price change.
                        dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or parse failures close the loading dialog and are passed to
                        // Site.error.
                        dismiss();
                        Site.error(PayActivity2.this, e);
                    }
                });
    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits Alipay's raw result string into the status and result parts
                    // read below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToasUtils.tosasCenterShort("支付成功");
                        // Cancelling stops the expiry dialog from appearing after a paid order;
                        // this screen itself is not finished here.
                        timer.cancel();
                        intent = new Intent(PayActivity2.this, PaySuccessActivity.class);
                        intent.putExtra("PayItem", payItem);
                        // PayItem is passed so the success screen can show the amount and order
                        // number.
                        startActivity(intent);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToasUtils.tosasCenterShort("支付结果确认中");
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToasUtils.tosasCenterShort("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay2;
    }

    /**
     * Payment method flag: it starts true, and only the Alipay row writes to it.
     */
    private boolean isGo = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_zhifubao_layout:
                // Marks the Alipay row as selected.
                pay_zhifubao.setImageResource(R.drawable.x_shopadd);
                isGo = true;
                break;
            case R.id.pay_weixin_layout:
                // The WeChat row only shows a notice and leaves isGo unchanged.
                ToasUtils.tosasCenterShort("暂不支持微信支付");
                break;
            case R.id.pay_button:
                if (isGo) {
                    // Pays with the current Ps, which a price-change retry may have replaced.
                    DatePay(Ps);
                } else
                    ToasUtils.tosasCenterShort("请选择支付方式");
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity; the order list is then opened, and AppManager also closes
        // this screen and the booking screen.
        super.onBackPressed();
        intent = new Intent(PayActivity2.this, IndentActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity(this);
        AppManager.getAppManager().finishActivity(ReservationActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks don't show a dialog or touch views after the screen
        // is gone.
        timer.cancel();
        super.onDestroy();
    }
}
