/*
 * Screen that shows the refund and change rules for one flight fare and lets the user add that
 * fare to the cart or book it. Every input arrives as an Intent extra, which iniView copies into
 * fields. iniDate then requests the rules with type "29" and fills the text views from the
 * response. Both buttons first check for a stored UserName and then call DateAddShops with "1"
 * (cart) or "2" (book). The type, the SHOP and SHOP2 extras and the response together decide which
 * dialog, result, EventBus posts or next screen follow. Every request is tagged with the activity
 * so that leaving the screen cancels it.
 */
package com.tb.cx.mainhome.seek.air.seekair;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.air.seekair.bean.Backtoitem;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.tb.cx.mainjourney.bean.JourneyEvent;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.ReservationActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BacktoChangeActivity extends BaseAppCompatActivity {

    /**
     * Every field here is copied from the launching Intent in iniView and then only read. A
     * missing extra stays null, and null SHOP, SHOP2 and shopid values steer the branching in
     * DateAddShops.
     */
    private String AllTime, AirCo, Seatl, SeatLevel, AOG, RuleId, PlyID, ShopInfo,
            Airprice, HoteCity, goandtocity, SHOP, UserAccount, SHOP2, shopid, Discount;
    /**
     * Holds getIntent() at first but is reassigned when the login screen or ReservationActivity is
     * started, so setResult(120, intent) sends whichever Intent was stored last.
     */
    private Intent intent;
    /**
     * Opened from the "User" preferences file; an empty UserName in it counts as not logged in for
     * both buttons.
     */
    private SharedPreferences sharedPreferences;
    private TextView backto_one, backto_two, backto_three, backto_xingli, backto_canshi,
            backto_cangwei, backto_qifeiqian, backto_qifeihou, backto_jiaqian, backto_xiangqing
            , backtos_qifeiqian, backtos_qifeihou;
    private ImageView backto_gouwuche;
    private LinearLayout backto_yuding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_backto_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with AppManager so that another screen can later close this one through
        // finishActivity calls.
        AppManager.getAppManager().addActivity(BacktoChangeActivity.this);
        isShowBacking();
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        iniView();
        // Must run after iniView, because these arguments are the fields iniView fills; called
        // earlier, the request would carry null values.
        iniDate(AllTime, AirCo, Seatl, SeatLevel);
        iniClick();
    }

    private void iniView() {
        intent = getIntent();
        AllTime = intent.getStringExtra("AllTime");
        AirCo = intent.getStringExtra("AirCo");
        Seatl = intent.getStringExtra("Seatl");
        SeatLevel = intent.getStringExtra("SeatLevel");
        AOG = intent.getStringExtra("AOG");
        SHOP = intent.getStringExtra("SHOP");
        SHOP2 = intent.getStringExtra("SHOP2");
        shopid = intent.getStringExtra("shopid");
        Discount = intent.getStringExtra("Discount");
        UserAccount = intent.getStringExtra("UserAccount");
        RuleId = intent.getStringExtra("RuleId");
        PlyID = intent.getStringExtra("PlyID");
        Airprice = intent.getStringExtra("Airprice");
        HoteCity = intent.getStringExtra("HoteCity");
        goandtocity = intent.getStringExtra("goandtocity");
        ShopInfo = intent.getStringExtra("ShopInfo");
        backto_one = (TextView) findViewById(R.id.backto_one);
        backto_two = (TextView) findViewById(R.id.backto_two);
        backto_three = (TextView) findViewById(R.id.backto_three);
        backto_xingli = (TextView) findViewById(R.id.backto_xingli);
        backto_canshi = (TextView) findViewById(R.id.backto_canshi);
        backto_cangwei = (TextView) findViewById(R.id.backto_cangwei);
        backto_qifeiqian = (TextView) findViewById(R.id.backto_qifeiqian);
        backto_qifeihou = (TextView) findViewById(R.id.backto_qifeihou);
        backtos_qifeiqian = (TextView) findViewById(R.id.backtos_qifeiqian);
        backtos_qifeihou = (TextView) findViewById(R.id.backtos_qifeihou);
        backto_jiaqian = (TextView) findViewById(R.id.backto_jiaqian);
        backto_xiangqing = (TextView) findViewById(R.id.backto_xiangqing);
        backto_gouwuche = (ImageView) findViewById(R.id.backto_gouwuche);
        backto_yuding = (LinearLayout) findViewById(R.id.backto_yuding);

    }

    /**
     * Both listeners share one rule: with a non-empty UserName they submit, and otherwise they
     * show a warning whose confirm button opens LonginActivity. They differ only in the type
     * passed on.
     */
    private void iniClick() {
        backto_gouwuche.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    // "1" tells DateAddShops to treat this as a cart add or a cart replacement.
                    DateAddShops("1");
                } else {
                    new SweetAlertDialog(BacktoChangeActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("未登录")
                            .setContentText("请登录后在购买。")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The login Intent overwrites the intent field, which later
                                    // setResult calls reuse.
                                    intent = new Intent(BacktoChangeActivity.this, LonginActivity.class);
                                    startActivity(intent);
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        backto_yuding.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    // "2" is the booking path, which continues to ReservationActivity after the
                    // server answers.
                    DateAddShops("2");
                } else {
                    new SweetAlertDialog(BacktoChangeActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("未登录")
                            .setContentText("请登录后在购买。")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    intent = new Intent(BacktoChangeActivity.this, LonginActivity.class);
                                    startActivity(intent);
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Posts type "29" with the airline, seat, flight time and seat class to Site.BackTo and puts
     * the result into the text views. Cache time 0 plus NO_CACHE makes every opening of the screen
     * fetch fresh rules.
     */
    private void iniDate(String AllTime, String AirCo, String Seatl, String SeatLevel) {
        HttpParams params = new HttpParams();
        params.put("type", "29");
        params.put("AirCode", AirCo);
        params.put("Seat", Seatl);
        params.put("FlyTime", AllTime);
        params.put("CanweiValue", SeatLevel);
        OkGo.<UserAppResponse<Backtoitem>>post(Site.BackTo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Backtoitem>>(BacktoChangeActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<Backtoitem> mDate, Call call, Response response) {

                        LogUtils.e(mDate);
                        // Each setText reads getAllcalist() again; all the text comes from the one
                        // Backtoitem in the response.
                        backto_one.setText(mDate.getAllcalist().getOne());
                        backto_two.setText(mDate.getAllcalist().getTwo());
                        backto_three.setText(mDate.getAllcalist().getThree());
                        backto_xingli.setText(mDate.getAllcalist().getLuggage());
                        backto_canshi.setText(mDate.getAllcalist().getFood());
                        backto_cangwei.setText(mDate.getAllcalist().getCanwei());
                        // Each fee line joins a percentage and a value with three spaces, e.g.
                        // percentage "A" and value "B" show as "A   B". This line and the next
                        // cover the two refund cases, and the two after that cover the two change
                        // cases.
                        backto_qifeiqian.setText(mDate.getAllcalist().getRefundFeePercentage() + "   " + mDate.getAllcalist().getRefundFeeValue());
                        backto_qifeihou.setText(mDate.getAllcalist().getRefundFeePercentage2() + "   " + mDate.getAllcalist().getRefundFeeValue2());
                        backtos_qifeiqian.setText(mDate.getAllcalist().getChangefeePercentage() + "   " + mDate.getAllcalist().getChangefeeValue());
                        backtos_qifeihou.setText(mDate.getAllcalist().getChangefeePercentage2() + "   " + mDate.getAllcalist().getChangefeeValue2());
                        // Price and discount come from the Intent extras, not from the response;
                        // Airprice "680" shows as "¥680".
                        backto_jiaqian.setText("¥" + Airprice);
                        backto_xiangqing.setText(Discount);
                    }
                });
    }


    /**
     * Sends the fare to Site.Shopping with type "11" and carries the caller's type as "typee". The
     * success handler uses the same type, together with SHOP and SHOP2, to pick what happens next.
     */
    private void DateAddShops(String type) {

        HttpParams params = new HttpParams();
        // shopid is sent only when the launching Intent supplied it; without it the request has no
        // shopid entry at all.
        if (shopid != null) {
            params.put("shopid", shopid);
        }
        params.put("type", "11");
        params.put("UserAccount", UserAccount);
        params.put("RuleId", RuleId);
        params.put("PlyID", PlyID);
        params.put("Airprice", Airprice);

        params.put("HoteCity", HoteCity);
        params.put("goandtocity", goandtocity);
        params.put("typee", type);
        params.put("ShopInfo", ShopInfo);
        OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<AOGyuding>>(BacktoChangeActivity.this) {

                    @Override
                    public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {

                        // Cart path, which has three outcomes. With SHOP set and SHOP2 null, the
                        // screen returns result 120 to its caller. With SHOP and SHOP2 both set,
                        // it posts cart and journey update events and closes screens through
                        // AppManager. With SHOP null, it posts a cart update and shows an
                        // add-success dialog.
                        if (type.equals("1")) {
                            if (SHOP != null) {
                                if (SHOP2 == null) {
                                    LogUtils.e("SHOP2" + SHOP2);
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BacktoChangeActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                    // Non-cancelable, so the user can only leave through the
                                    // confirm button, which is what sets the result or closes the
                                    // screens.
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.setTitleText("更换成功").setConfirmText("确定")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // Result code 120 is set before onBackPressed so the
                                                    // caller receives it when this activity finishes.
                                                    setResult(120, intent);
                                                    onBackPressed();
                                                }
                                            }).show();
                                } else {
                                    // ShopEvent and JourneyEvent go out before the dialog is
                                    // shown, so EventBus subscribers refresh even if the user
                                    // never confirms.
                                    EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                    EventBus.getDefault().post(new JourneyEvent("行程更新"));
                                    LogUtils.e("SHOP2" + SHOP2);
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BacktoChangeActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                    sweetAlertDialog.setCancelable(false);

                                    sweetAlertDialog.setTitleText("更换成功").setConfirmText("确定")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                                    sweetAlertDialog.dismiss();
                                                    // Closes SeekAirActivity through AppManager first,
                                                    // then calls the no-argument finishActivity.
                                                    AppManager.getAppManager().finishActivity(SeekAirActivity.class);
                                                    AppManager.getAppManager().finishActivity();

                                                }
                                            })
                                            .show();
                                }

                            } else {
                                // A plain add: the cart is refreshed through EventBus and the
                                // dialog only dismisses itself, leaving this screen open.
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                new SweetAlertDialog(BacktoChangeActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("添加成功").setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        }).show();
                            }

                        }
                        // Booking path, taken only for type "2"; it reads the created record from
                        // getAllcalist() and opens ReservationActivity.
                        if (type.equals("2")) {
                            AOGyuding aoGyuding = new AOGyuding();
                            aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                            EventBus.getDefault().post(new ShopEvent("购物车更新"));
                            intent = new Intent(BacktoChangeActivity.this, ReservationActivity.class);
                            // getIdone() is joined with "" so the extra is always passed as a
                            // String.
                            intent.putExtra("shopid", aoGyuding.getIdone() + "");
                            startActivity(intent);
                        }


                    }

                    // Keeps the parent's error handling and then passes the exception to
                    // Site.error with this activity as context.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Site.error(BacktoChangeActivity.this, e);
                    }
                });
    }

    /**
     * Besides finishing through AppManager, this cancels every OkGo request tagged with this
     * activity, so a late response does not write to views after the screen is gone.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        /**
         * 结束请求
         */
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Repeats the cancel and AppManager removal for the case where the activity is destroyed
     * without the back path, e.g. by finishActivity from another screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 结束请求
         */
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
    }

}
