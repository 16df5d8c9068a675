/*
 * Account binding screen opened after a third-party login whose openid has no linked account. It
 * reads openid and type ("QQ" or "WX") from the intent and greets the user accordingly. One button
 * forwards both extras to externalActivity. The other posts the openid to the server with type 8
 * and, on success, broadcasts the returned account as a More event and closes. The screen
 * registers with AppManager on create and asks AppManager to finish it on back and on destroy.
 */
package com.tb.cx.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.wxapi.bean.More;
import com.tb.cx.wxapi.bean.UsersItem;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：  账号中心
 */

public class centreActivity extends BaseAppCompatActivity {
    /**
     * Greeting label, "bind" button and "don't bind" button, in that order.
     */
    private TextView centre_qq_wx, centre_bangding, centre_no_bangding;
    private String openid;
    private String QQWX;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iniCreate must run before iniView, because the greeting depends on the type extra that
        // iniCreate reads.
        iniCreate();
        iniView();
        iniClick();
        iniDate();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centre;
    }

    private void iniCreate() {
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("账号绑定");
        isShowBacking();
        // Both extras are null if the screen is launched without them.
        openid = getIntent().getStringExtra("openid");
        QQWX = getIntent().getStringExtra("type");
    }

    private void iniView() {
        centre_qq_wx = (TextView) findViewById(R.id.centre_qq_wx);
        centre_bangding = (TextView) findViewById(R.id.centre_bangding);
        centre_no_bangding = (TextView) findViewById(R.id.centre_no_bangding);
        // Any type other than QQ or WX leaves the greeting text from the layout unchanged.
        if (!TextUtils.isEmpty(QQWX)) {
            if (QQWX.equals("QQ")) {
                centre_qq_wx.setText("欢迎QQ用户");
            }
            if (QQWX.equals("WX")) {
                centre_qq_wx.setText("欢迎微信用户");
            }
        }

    }

    private void iniClick() {
        centre_bangding.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Passes the same openid and type on unchanged, so externalActivity sees what this
                // screen received.
                intent = new Intent(centreActivity.this, externalActivity.class);
                intent.putExtra("openid", openid);
                intent.putExtra("type", QQWX);
                startActivity(intent);
            }
        });

        centre_no_bangding.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                HttpParams params = new HttpParams();
                // QQWX must be non-null here, because both checks call equals on it. The parameter
                // name follows the login source; any other type sends only type 8, with no openid.
                if (QQWX.equals("QQ")) {
                    params.put("QQSharedOpneId", openid);
                }
                if (QQWX.equals("WX")) {
                    params.put("WXSharedOpneId", openid);
                }
                params.put("type", 8);
                exterDate(params);
            }
        });

    }

    private void iniDate() {
    }

    private void exterDate(HttpParams params) {
        ((PostRequest) OkGo.post(Site.OrderManage).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)).execute(new StringCallback<UserAppResponse<UsersItem>>() {
            @Override
            public void onSuccess(UserAppResponse<UsersItem> Date, Call call, Response response) {
                // Reads the first More entry of the response, the same way QQUtils does; an empty
                // list throws here before the event is sent.
                String iD = ((More) Date.getAllcalist().getMore().get(0)).getID();
                String name = ((More) Date.getAllcalist().getMore().get(0)).getName();
                String none = ((More) Date.getAllcalist().getMore().get(0)).getNameNone();
                EventBus.getDefault().post(new More(iD, name, none));
                // The event is posted before the screen closes, so subscribers already have the
                // account when the previous screen resumes.
                centreActivity.this.onBackPressed();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On any error the screen stays open, so the user can try again.
                ToasUtils.toasShort("登录失败");

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, from both this method and onDestroy, so AppManager is told whichever
        // way the screen ends.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
