/*
 * Builds the settings screen: it shows the app version and cache size, and wires four rows to
 * clear the cache, open a calendar, check for updates and open the shopping screen. The update row
 * first asks for storage read and write permission under request code GENGXIN. The system answer
 * comes back through onRequestPermissionsResult to PermissionGen, which calls doSomething to run
 * the update check or doFailSomething to show a toast. The screen registers with AppManager when
 * created and removes itself on back press and on destroy.
 */
package com.tb.cx.mainmine.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.update.UpdateHelper;
import com.dou361.update.listener.UpdateListener;
import com.dou361.update.type.UpdateType;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.CleanMessageUtil;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.dialog.SiteDialog;
import com.tb.cx.mainshopping.ShoppingActivity;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:设置
 */

public class SetActivity extends BaseAppCompatActivity {
    private LinearLayout setMain,setUpdate,setCalen,setShop;
    private TextView set_banben,set_huancun;
    private Intent intent;
    private SharedPreferences sharedPreferences;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);

        getToolbarTitle().setText("设置");

        isShowBacking();
        //初始化
        iniView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    /**
     * Looks up the version and cache labels and the four row containers, fills the labels, then
     * attaches click handlers; the lookups must come first because Click dereferences the row
     * fields.
     */
    private void iniView(){
        set_banben=(TextView)findViewById(R.id.set_banben);
        set_huancun=(TextView)findViewById(R.id.set_huancun);

        setMain=(LinearLayout)findViewById(R.id.set_mian);
        setShop=(LinearLayout)findViewById(R.id.set_shop);
        setUpdate=(LinearLayout)findViewById(R.id.set_update);
        setCalen=(LinearLayout)findViewById(R.id.set_calen);
        set_banben.setText(""+getVersionName(this));
        // Measuring the cache size can throw, so a failure only logs the trace and leaves the
        // label with its layout text.
        try {
            set_huancun.setText(CleanMessageUtil.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date();
        Click();
    }
    private void Click(){
        setMain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Two-button confirm dialog: the first listener below only closes it, and the
                // second clears the cache.
                final MaterialDialog dialog= SiteDialog.getTwobutton(SetActivity.this, "是否需要清除缓存？");
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                    },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                CleanMessageUtil.clearAllCache(getApplicationContext());
                                // The label is set to a fixed zero value instead of being measured
                                // again after clearing.
                                set_huancun.setText("0.00M");
                                dialog.dismiss();
                            }
                        });
            }
        });
        setCalen.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent=new Intent(SetActivity.this, MyCalendarActivity.class);
                // Passes the integer 5 under the key "chose" for MyCalendarActivity to read.
                intent.putExtra("chose", 5);
                startActivity(intent);
            }
        });
        setUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Does not start the update check directly; the check only runs from doSomething
                // once the permission request succeeds, with GENGXIN matching the annotated
                // methods.
                PermissionGen.with(SetActivity.this)
                        .addRequestCode(GENGXIN)
                        .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request();
            }
        });
        setShop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent=new Intent(SetActivity.this,ShoppingActivity.class);
                startActivity(intent);
            }
        });
    }
    private void Date(){


    }

    /**
     * Reads versionName from the package info of the running app, looked up by its own package
     * name.
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }
    /**
     * 获取版本号(内部识别号)
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
    /**
     * Asks the PackageManager for this app's own package entry; if the lookup throws, the trace is
     * logged and null is returned instead.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

private static final int GENGXIN = 500;

    private void update() {
        // Cleared before each check so the listener callbacks below show their toasts; in this
        // class the flag is only ever set to false.
        isAutoUpdate=false;
        //设置检测类型
        UpdateHelper.getInstance().setUpdateType(UpdateType.checkupdate)
                .setDialogLayout(R.layout.custom_update_dialog)
                .setUpdateListener(new UpdateListener() {
                    @Override
                    public void noUpdate() {
                        if(!isAutoUpdate){
                            ToasUtils.toasShort("已经是最新版本了");
                        }
                    }

                    @Override
                    public void onCheckError(int code, String errorMsg) {
                        if(!isAutoUpdate){
                            ToasUtils.toasShort("检测更新失败");
                        }
                    }

                    @Override
                    public void onUserCancel() {
                        if(!isAutoUpdate){
                            ToasUtils.toasShort("取消");
                        }
                    }
                })
                .check(this);  //检查更新
    }
    @PermissionSuccess(requestCode = GENGXIN)
    public void doSomething() {
        update();
    }
    @PermissionFail(requestCode = GENGXIN)
    public void doFailSomething() {
        ToasUtils.tosasCenterShort("申请权限失败，更新版本需要读写文件权限,请前往设置更改权限!");
    }
    private boolean isAutoUpdate;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);//反注册

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);//反注册
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to PermissionGen, which calls the annotated success or fail method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
