/*
 * Lets the user turn a delay insurance and an accident insurance on or off, then returns the
 * choice to the screen that started it. onCreate registers with AppManager, reads Delaylists and
 * Accidentlists from the launching intent, binds the views, and calls setData. setData shows the
 * first entry of each list and seeds the two flags from its IsInsurance value. Tapping a row flips
 * its flag and icon. Confirming puts "2" or "1" under "delay" and "accident", sets result code 7
 * and finishes. The service row opens a dialog whose confirm asks PermissionGen for CALL_PHONE,
 * and the annotated callbacks either dial or show a toast.
 */
package com.tb.cx.mainshopping.reservation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.mainshopping.reservation.bean.reservations.Accidentlists;
import com.tb.cx.mainshopping.reservation.bean.reservations.Delayinfo;
import com.tb.cx.mainshopping.reservation.bean.reservations.Delaylists;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ChoseInsuranceActivity extends BaseAppCompatActivity implements View.OnClickListener {


    private LinearLayout delay_Layout;
    private LinearLayout Accident_Layout;
    private ImageView delay_iv;
    private ImageView Accident_iv;
    private Button chose_Insurance_button;
    private LinearLayout service_center;
    private Intent intent;
    private Delaylists delaylists;
    private Accidentlists accidentlists;
    private TextView delay_tv;
    private TextView delay_Price;
    private TextView delay_Remarks;
    private TextView Accident_tv;
    private TextView Accident_Price;
    private TextView Accident_Remarks;
    /**
     * Both flags start true, so when a list extra is absent setData leaves that flag alone.
     * Confirming then still reports "2" for that insurance.
     */
    boolean isChoseDelay = true;
    boolean isChoseAccident = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("选择保险");
        isShowBacking();
        intent = getIntent();
        // getSerializableExtra returns null for a missing extra, and setData then skips that
        // section entirely.
        delaylists = (Delaylists) intent.getSerializableExtra("delaylists");
        accidentlists = (Accidentlists) intent.getSerializableExtra("accidentlists");
        initView();
        setData();
    }


    private void initView() {
        delay_Layout = (LinearLayout) findViewById(R.id.delay_Layout);
        Accident_Layout = (LinearLayout) findViewById(R.id.Accident_Layout);
        delay_iv = (ImageView) findViewById(R.id.delay_iv);
        Accident_iv = (ImageView) findViewById(R.id.Accident_iv);
        chose_Insurance_button = (Button) findViewById(R.id.chose_Insurance_button);
        service_center = (LinearLayout) findViewById(R.id.service_center);
        delay_tv = (TextView) findViewById(R.id.delay_tv);
        delay_Price = (TextView) findViewById(R.id.delay_Price);
        delay_Remarks = (TextView) findViewById(R.id.delay_Remarks);
        Accident_tv = (TextView) findViewById(R.id.Accident_tv);
        Accident_Price = (TextView) findViewById(R.id.Accident_Price);
        Accident_Remarks = (TextView) findViewById(R.id.Accident_Remarks);

        delay_Layout.setOnClickListener(this);
        Accident_Layout.setOnClickListener(this);
        chose_Insurance_button.setOnClickListener(this);
        service_center.setOnClickListener(this);

    }

    private void setData() {

        if (delaylists != null) {//显示延误保险 和意外保险

            // Only element 0 of getDelayinfo is shown. An empty list throws
            // IndexOutOfBoundsException here, and a null list throws NullPointerException.
            delay_tv.setText(((Delayinfo) delaylists.getDelayinfo().get(0)).getInsuranceName());
            // The "￥" sign is stripped so only the number shows; for example "￥20" is displayed as
            // "20".
            delay_Price.setText(((Delayinfo) delaylists.getDelayinfo().get(0)).getInsurancePirce().replace("￥", ""));
            // Only the exact string "1" starts the row as selected; any other value, such as "0",
            // starts it unselected. A null IsInsurance throws NullPointerException on equals.
            if (((Delayinfo) delaylists.getDelayinfo().get(0)).getIsInsurance().equals("1")) {
                delay_iv.setImageResource(R.drawable.x_shopadd);
                isChoseDelay = true;
            } else {
                delay_iv.setImageResource(R.drawable.x_shopremve);
                isChoseDelay = false;
            }

        }
        if (accidentlists != null) {
            // Entries of the accident list are also cast to Delayinfo, so they must be Delayinfo
            // instances or this cast throws ClassCastException.
            Accident_tv.setText(((Delayinfo) accidentlists.getAccidentinfo().get(0)).getInsuranceName());
            Accident_Price.setText(((Delayinfo) accidentlists.getAccidentinfo().get(0)).getInsurancePirce().replace("￥", ""));
            if (((Delayinfo) accidentlists.getAccidentinfo().get(0)).getIsInsurance().equals("1")) {
                    Accident_iv.setImageResource(R.drawable.x_shopadd);
                    isChoseAccident=true;
            }else {
                    Accident_iv.setImageResource(R.drawable.x_shopremve);
                    isChoseAccident=false;
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_insurance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_center://客服中心


                // The dialog itself dials nothing. Confirm only requests the permission, and the
                // dial waits for the PermissionGen callback, so cancelling ends the flow with no
                // call.
                new SweetAlertDialog(ChoseInsuranceActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("客服电话")
                        .setContentText("4000-000000")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Request code 222 ties this request to doSomething and
                                // doFailSomething through their annotations, and to the case in
                                // onRequestPermissionsResult.
                                PermissionGen.needPermission(ChoseInsuranceActivity.this, 222,//获取拨打电话权限
                                        new String[]{
                                                Manifest.permission.CALL_PHONE,}
                                );
                                sDialog.dismiss();

                            }
                        })
                        .show();

                break;

            case R.id.delay_Layout://是否购买延误保险
                // Each tap inverts the flag and swaps the icon together, so they stay in step:
                // x_shopadd goes with true and x_shopremve with false.
                if (isChoseDelay) {
                    isChoseDelay = false;
                    delay_iv.setImageResource(R.drawable.x_shopremve);
                } else {
                    isChoseDelay = true;
                    delay_iv.setImageResource(R.drawable.x_shopadd);
                }

                break;
            case R.id.Accident_Layout:
                if (isChoseAccident) {
                    Accident_iv.setImageResource(R.drawable.x_shopremve);
                    isChoseAccident = false;
                } else {
                    isChoseAccident = true;
                    Accident_iv.setImageResource(R.drawable.x_shopadd);
                }

                break;
            case R.id.chose_Insurance_button:
                // A new Intent replaces the launching one held in the field, so only the two
                // result extras travel back.
                intent = new Intent();
                if (isChoseDelay) {
                    intent.putExtra("delay", "2");//已选定
                } else {
                    intent.putExtra("delay", "1");//不要
                }
                if (isChoseAccident) {
                    intent.putExtra("accident", "2");//已选定
                } else {
                    intent.putExtra("accident", "1");//不要
                }
                // The caller receives result code 7 with string extras. For example, delay on and
                // accident off gives delay="2" and accident="1".
                setResult(7, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so AppManager drops this screen when it is
        // destroyed.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back never reaches setResult, so the caller gets no delay or accident extras.
        AppManager.getAppManager().finishActivity(this);
    }

    //必须重写请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to PermissionGen is what dispatches it to the @PermissionSuccess or
        // @PermissionFail method for code 222; without this call neither would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case 222:
                LogUtils.e("asdasdasdasdasdadasdaF" + grantResults.toString());

                break;
        }
    }

    //成功调用
    @PermissionSuccess(requestCode = 222)
    public void doSomething() {
        LogUtils.e("成功");
        // ACTION_DIAL opens the dialer with the number filled in but leaves placing the call to
        // the user. FLAG_ACTIVITY_NEW_TASK starts the dialer as its own task.
        final Intent intent =
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);


    }

    //失败调用
    @PermissionFail(requestCode = 222)
    public void doFailSomething() {
        LogUtils.e("失败");
        // Reached when CALL_PHONE is denied; the dial path runs only on a later attempt after the
        // permission has been granted.
        ToasUtils.tosasCenterShort("申请权限失败，请前往设置更改权限!");
    }
}
