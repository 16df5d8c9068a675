package com.tb.cx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.wxapi.bean.More;
import com.tb.cx.wxapi.bean.UsersItem;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能描述：微信回调. WeChat hands the results of the login (LonginActivity.wxLogin) and of shares
 * (WeixinShareManager) to this screen, which has no view of its own. A granted login signs in with
 * the WeChat openid like the QQ login does: OrderManage type 6 with WXSharedOpneId answers the
 * bound account (posted as More), an unbound openid opens the account binding (centreActivity).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The app's WeChat id: the setting cx.wx.appid.
     */
    public static final String WEIXIN_APP_ID = System.getProperty("cx.wx.appid", "0");
    /**
     * Made by LonginActivity (registToWX), by WeixinShareManager or here, whichever comes first.
     */
    public static IWXAPI api;

    /**
     * The state LonginActivity sends with its login request.
     */
    private static final String LOGIN_STATE = "diandi_wx_login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
            api.registerApp(WEIXIN_APP_ID);
        }
        // Started by anything but WeChat there is nothing to handle.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The login button works again whatever the answer was.
            QTCApplication.newInstance().isLongin = true;
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && LOGIN_STATE.equals(resp.state) && !TextUtils.isEmpty(resp.openId)) {
                exterDate(resp.openId);
                return;
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "授权取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /**
     * 外部登录
     */
    private void exterDate(final String openid) {
        HttpParams params = new HttpParams();
        params.put("type", 6);
        params.put("WXSharedOpneId", openid);
        OkGo.<UserAppResponse<UsersItem>>post(Site.OrderManage)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<UsersItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<UsersItem> Date, Call call, Response response) {
                        More more = Date.getAllcalist().getMore().get(0);
                        EventBus.getDefault().post(new More(more.getID(), more.getName(), more.getNameNone()));
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // 账号未绑定时进入账号绑定页
                        if (e instanceof IllegalStateException) {
                            Intent intent = new Intent(WXEntryActivity.this, centreActivity.class);
                            intent.putExtra("openid", openid);
                            intent.putExtra("type", "WX");
                            startActivity(intent);
                        } else {
                            Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                });
    }
}
