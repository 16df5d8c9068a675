/*
 * Builds the account tab: a pull-to-zoom scroll view receives a zoom image, a header with avatar
 * and name, and a content list of entries. initView inflates all three, which it can only do after
 * onCreateViewLazy has loaded the "User" preferences and found the scroll view. Click maps each
 * entry to an activity, to the login screen when no user is stored, to a "not yet open" dialog, or
 * to the call-permission flow that ends in doSomething or doFailSomething. The shown name comes
 * from the "nameNone" preference, read once during build and again whenever EventBus delivers a
 * UserName event; the subscription lives from onCreateViewLazy to onDestroyView.
 */
package com.tb.cx.mainmine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.mainmine.indent.IndentActivity;
import com.tb.cx.mainmine.information.InforActivity;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.mainmine.register.MyDataActivity;
import com.tb.cx.mainmine.register.SetActivity;
import com.tb.cx.mainmine.register.ShareActivity;
import com.tb.cx.mainmine.register.info.UserName;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends LazyFragment {
    private ImageView ZoomView;
    /**
     * Shared by every click handler below; each handler overwrites it just before calling
     * startActivity, so it holds no state between clicks.
     */
    private Intent intent;
    //设置
    private RelativeLayout mineSet;
    //客服
    private RelativeLayout mine_service;
    //钱包
    private RelativeLayout mineWallet;
    //常用信息
    private RelativeLayout mineCommon;
    //订单
    private RelativeLayout mineIndent;
    //星星
    private LinearLayout MianStern;
    //一个布局
    private LinearLayout MineOnelayout;
    //余额有关
    private RelativeLayout mineBalances;
    //红包
    private RelativeLayout minePacket;
    //优惠劵
    private RelativeLayout mineCoupon;
    //分享
    private RelativeLayout mineShare;
    //头像
    private CircleImageView circleImageView;
    private TextView my_mingzi;
    private LinearLayout my_buju;
    //储存器；
    private SharedPreferences sharedPreferences;

    private PullToZoomScrollViewEx pullToZoomScrollViewEx;
    /**
     * Request code that ties the needPermission call in the service dialog to the switch in
     * onRequestPermissionsResult and to both annotated handlers; all four must use the same value.
     */
    private static final int CODE = 300;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_mine);
        // onMessage writes to my_mingzi, which initView assigns a few lines later; both run on the
        // main thread, so a MAIN-mode event cannot be delivered in between.
        EventBus.getDefault().register(this); // 注册EventBus; 需要在绑定的时候进行；：
        sharedPreferences = this.getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        // Must be found before initView, because initView attaches the three inflated views to it
        // and height() sets its header size.
        pullToZoomScrollViewEx = (PullToZoomScrollViewEx) findViewById(R.id.mine_pull);
        pullToZoomScrollViewEx.setZoomEnabled(true);
        initView();
        Click();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so that unregistering only happens for a registered subscriber, as registration
        // happens in the lazy create step rather than here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {

        // Inflated with no parent; their roles as zoom, content and header views are only fixed
        // when they are handed to pullToZoomScrollViewEx below.
        ZoomView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.layout_two, null);
        View ContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_one, null);
        View HeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_three, null);
        my_buju = (LinearLayout) HeaderView.findViewById(R.id.my_buju);
        circleImageView = (CircleImageView) HeaderView.findViewById(R.id.my_touxiangs);
        my_mingzi = (TextView) HeaderView.findViewById(R.id.my_mingzi);


        mineSet = (RelativeLayout) ContentView.findViewById(R.id.mine_set);
        mine_service = (RelativeLayout) ContentView.findViewById(R.id.mine_service);
        mineWallet = (RelativeLayout) ContentView.findViewById(R.id.mine_wallet);
        mineCommon = (RelativeLayout) ContentView.findViewById(R.id.mine_common);
        mineIndent = (RelativeLayout) ContentView.findViewById(R.id.mine_indent);
        MianStern = (LinearLayout) ContentView.findViewById(R.id.mine_stern);
        MineOnelayout = (LinearLayout) ContentView.findViewById(R.id.mine_onelayout);
        mineBalances = (RelativeLayout) ContentView.findViewById(R.id.mine_lyout_balance);
        minePacket = (RelativeLayout) ContentView.findViewById(R.id.mine_packet);
        mineCoupon = (RelativeLayout) ContentView.findViewById(R.id.mine_coupon);
        mineShare = (RelativeLayout) ContentView.findViewById(R.id.mine_share);

        // The empty-string default makes a missing key and a stored empty name behave alike: both
        // show the login/register prompt.
        if (!sharedPreferences.getString("nameNone", "").equals("")) {
            LogUtils.e(sharedPreferences.getString("nameNone", ""));
            my_mingzi.setText(sharedPreferences.getString("nameNone", ""));
        } else {
            my_mingzi.setText("登录/注册");
        }


        pullToZoomScrollViewEx.setScrollContentView(ContentView);
        pullToZoomScrollViewEx.setHeaderView(HeaderView);
        pullToZoomScrollViewEx.setZoomView(ZoomView);
        // Runs after setHeaderView so the size it computes applies to the header just attached.
        height();

    }

    private void Click() {
        mine_service.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Confirming requests CALL_PHONE under CODE and closes the dialog at once; the
                // outcome arrives later through onRequestPermissionsResult, which hands it to
                // doSomething or doFailSomething.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("客服电话")
                        .setContentText("4000-000000")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                PermissionGen.needPermission(MineFragment.this, CODE, new String[]{Manifest.permission.CALL_PHONE,});
                                sDialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // Coupon, red packet, wallet and balance all show the same warning dialog with only a
        // confirm button and start nothing.
        mineCoupon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("功能暂未开放,敬请期待")
                        .setConfirmText("确定")
                        .show();
            }
        });
        minePacket.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("功能暂未开放,敬请期待")
                        .setConfirmText("确定")
                        .show();
            }
        });
        mineWallet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("功能暂未开放,敬请期待")
                        .setConfirmText("确定")
                        .show();
            }
        });

        mineBalances.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("功能暂未开放,敬请期待")
                        .setConfirmText("确定")
                        .show();
            }
        });


        my_buju.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Treats a non-empty "UserName" preference as logged in; note the header text uses
                // the "nameNone" key instead, so the two checks read different values.
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    intent = new Intent(getActivity(), MyDataActivity.class);
                    startActivity(intent);

                } else {
                    intent = new Intent(getActivity(), LonginActivity.class);
                    startActivity(intent);
                }
            }
        });

        mineCommon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Same "UserName" gate as the header: common info opens only for a stored user,
                // otherwise the login screen.
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    intent = new Intent(getActivity(), InforActivity.class);
                    startActivity(intent);

                } else {
                    intent = new Intent(getActivity(), LonginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Settings and share open with no login check.
        mineSet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);

            }
        });
        mineIndent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Unlike the header and common-info entries, the order list is gated on the name
                // from Site.getUserBean() rather than on the preferences.
                if (!Site.getUserBean().getName().equals("")) {
                    intent = new Intent(getActivity(), IndentActivity.class);
                    startActivity(intent);

                } else {
                    intent = new Intent(getActivity(), LonginActivity.class);
                    startActivity(intent);
                }
            }
        });
        mineShare.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), ShareActivity.class);
                startActivity(intent);

            }
        });
    }

    //控制高度
    private void height() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenHeight = displayMetrics.heightPixels;//获取屏幕的高
        int mScreenWidth = displayMetrics.widthPixels;//获取屏幕的宽
        // Header keeps full screen width and 9/25 of screen height; for a 1920 px tall screen,
        // 1920 / 25f = 76.8, times 9 = 691.2, cast to 691 px.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (9 * (mScreenHeight / 25f)));
        pullToZoomScrollViewEx.setHeaderLayoutParams(localObject);

    }


    /**
     * Delivered on the main thread because it updates a TextView; the event's fields are not used,
     * as the event only triggers a fresh read of "nameNone" with the same empty-check as initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserName userName) {
        if (!sharedPreferences.getString("nameNone", "").equals("")) {
            my_mingzi.setText(sharedPreferences.getString("nameNone", ""));
        } else {
            my_mingzi.setText("登录/注册");
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded first so PermissionGen can call the @PermissionSuccess or @PermissionFail
        // method matching requestCode; the switch below only logs.
        PermissionGen.onRequestPermissionsResult(MineFragment.this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE:
                LogUtils.e("asdasdasdasdasdadasdaF" + grantResults.toString());
                break;
        }
    }


    /**
     * 申请成功
     */
    @PermissionSuccess(requestCode = CODE)
    public void doSomething() {
        LogUtils.e("成功");
        // ACTION_DIAL opens the dialer with the number filled in, leaving the user to place the
        // call; NEW_TASK starts it in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @PermissionFail(requestCode = CODE)
    public void doFailSomething() {
        LogUtils.e("失败");
        // Reached when CALL_PHONE is denied; the user is told to grant it from system settings,
        // and no dial screen opens.
        ToasUtils.tosasCenterShort("申请权限失败，请前往设置更改权限!");
    }

}
