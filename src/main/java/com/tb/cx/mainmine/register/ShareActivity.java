/*
 * Builds a share screen with four rows that send the same title, summary and link to WeChat
 * friends, WeChat Moments, QQ and Qzone. WeChat shares go through WeixinShareManager with a scene
 * number. QQ and Qzone shares build a parameter Bundle and pass it to a Tencent instance created
 * in onCreate. One QQShareListener instance receives the outcome of both Tencent shares, including
 * results that come back through onActivityResult. The screen registers with AppManager when
 * created and removes itself on back press and on destroy.
 */
package com.tb.cx.mainmine.register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.wxapi.WeixinShareManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享
 */
public class ShareActivity extends BaseAppCompatActivity {
    private LinearLayout share_WeiXin,share_friends,share_QQ,share_Zone;
    //QQ
    private Tencent tencent;
    private QQShareListener listener;
    private Intent intent;
    private SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("分享");
        // Creates the Tencent client with the app id from Site; it and the listener must exist
        // before any QQ or Qzone row is tapped.
        tencent = Tencent.createInstance(Site.QQID,this);
        listener = new QQShareListener();
        isShowBacking();
        initView();
        Click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }
    private void initView(){
        share_WeiXin=(LinearLayout)findViewById(R.id.share_WeiXin);
        share_friends=(LinearLayout)findViewById(R.id.share_friends);
        share_QQ=(LinearLayout)findViewById(R.id.share_QQ);
        share_Zone=(LinearLayout)findViewById(R.id.share_Zone);


    }
    private void Click(){
        share_WeiXin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WeixinShareManager wsm = WeixinShareManager.getInstance(ShareActivity.this);
                // Builds a web page share from the shared title, text and link with the app logo
                // resource; the inner class needs the manager instance to be created with new.
                WeixinShareManager.ShareContentWebpage webpage = wsm.new ShareContentWebpage(Site.FXTITLE,Site.FXTEXT, Site.APK, R.mipmap.logo);
                // 0: 微信好友
                wsm.shareByWeixin(webpage, 0);
            }
        });
        share_friends.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WeixinShareManager wsm = WeixinShareManager.getInstance(ShareActivity.this);
                WeixinShareManager.ShareContentWebpage webpage = wsm.new ShareContentWebpage(Site.FXTITLE,Site.FXTEXT,Site.APK, R.mipmap.logo);
                // 1: 朋友圈
                wsm.shareByWeixin(webpage, 1);
            }
        });
        share_QQ.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // One-element image list; the Tencent share reads image URLs as a string list
                // under the imageUrl key.
                ArrayList<String> listimage=new ArrayList<>();
                listimage.add("http://203.0.113.10:9008/Image/logo.png");
                Bundle params = new Bundle();
                // Keys follow the Tencent share parameter names; the Qzone row below sends the
                // same five values.
                params.putInt("req_type", 1);
                params.putString("title",  Site.FXTITLE);
                params.putString("summary", Site.FXTEXT);
                params.putString("targetUrl", Site.APK);
                params.putStringArrayList("imageUrl", listimage);
                tencent.shareToQQ(ShareActivity.this,params,listener);
            }
        });
        share_Zone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ArrayList<String> listimage=new ArrayList<>();
                listimage.add("http://203.0.113.10:9008/Image/logo.png");
                //分享类型
                int shareType = 1;
                Bundle params = new Bundle();
                params.putInt("req_type", shareType);
                params.putString("title", Site.FXTITLE);
                params.putString("summary", Site.FXTEXT);
                params.putString("targetUrl", Site.APK);
                params.putStringArrayList("imageUrl",listimage);
                // Sends the same parameters as the QQ row, but through shareToQzone.
                tencent.shareToQzone(ShareActivity.this,params,listener);
            }
        });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the Tencent SDK with the shared listener, so the QQ and
        // Qzone callbacks can fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);

        // For request code 10100 and the three listed result codes, the result data is also handed
        // to handleResultData with the same listener.
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, listener);
            }
        }
    }
    /**
     * Cancel and error are only logged; only completion shows a toast to the user.
     */
    private class QQShareListener implements IUiListener {

        @Override
        public void onCancel() {
            LogUtils.e("取消分享");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.e("分享失败");
        }

        @Override
        public void onComplete(Object o) {
            ToasUtils.toasShort("分享成功");
        }
    }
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
}
