/*
 * Drives QQ sign-in and Qzone sharing through the Tencent SDK, followed by a server lookup.
 * loginQQ starts a share when a bundle is given and a login otherwise, and returns the listener it
 * created. For a result that carries an openid, BaseUiListener stores the token and fetches the
 * user profile, and exterDate then posts the openid to the server. A matched account is broadcast
 * as a More event on EventBus; an IllegalStateException opens centreActivity so the user can bind
 * the openid. The singleton keeps the Tencent instance, listener and activity reference of the
 * latest call, so each call replaces the previous one's.
 */
package com.tb.cx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.wxapi.bean.More;
import com.tb.cx.wxapi.bean.UsersItem;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 功能描述：QQ 登录与分享
 */

public class QQUtils {
    /**
     * Tag for the android Log calls in the profile callback.
     */
    private static final String TAG = "LonginActivity";
    private Tencent mTencent;
    private UserInfo mUserInfo;
    /**
     * Weak, so the long-lived singleton does not keep a finished activity alive; once it is
     * cleared, the binding screen is not opened.
     */
    private WeakReference<Activity> activityRef;
    private BaseUiListener mIUiListener;
    /**
     * Passed to Tencent.createInstance on every login or share call.
     */
    private static final String APP_ID = "YOUR_QQ_APP_ID";//官方获取的APPID
    private Intent intent;
    /**
     * Created lazily by getQqUtils; the check-then-create is not synchronized, so callers are
     * expected to use a single thread such as the main thread.
     */
    private static QQUtils qqUtils;

    private QQUtils() {
    }

    public static QQUtils getQqUtils() {
        if (qqUtils == null) {
            qqUtils = new QQUtils();
        }
        return qqUtils;
    }

    public IUiListener loginQQ(Activity activity, Bundle bundle) {
        this.activityRef = new WeakReference<>(activity);
        // A new Tencent instance is created on each call and replaces the previous one, together
        // with the listener.
        mTencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        mIUiListener = new BaseUiListener();
        // A non-null bundle selects a Qzone share and a null bundle selects login with scope
        // "all"; both report to the same listener.
        if (bundle != null) {
            mTencent.shareToQzone(activity, bundle, mIUiListener);
        } else {
            mTencent.login(activity, "all", mIUiListener);
        }
        return mIUiListener;

    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The flag is set to true on completion, on error and on cancel alike.
            QTCApplication.newInstance().isLongin = true;
            JSONObject obj = (JSONObject) response;
            try {
                // A share result has an empty openid and only shows a toast. If the key is absent,
                // org.json's getString throws and the catch below swallows it, so no toast
                // appears.
                if (TextUtils.isEmpty(obj.getString("openid"))) {
                    Toast.makeText(QTCApplication.getContext(), "分享成功", Toast.LENGTH_SHORT).show();
                } else {
                    final String openID = obj.getString("openid");
                    String accessToken = obj.getString("access_token");
                    String expires = obj.getString("expires_in");
                    // The openid and token must be set before getQQToken so that the UserInfo
                    // request is authorized.
                    mTencent.setOpenId(openID);
                    mTencent.setAccessToken(accessToken, expires);
                    QQToken qqToken = mTencent.getQQToken();
                    mUserInfo = new UserInfo(QTCApplication.getContext(), qqToken);
                    // Nickname and avatar URL are only logged; nothing is stored.
                    mUserInfo.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            Log.e(TAG, "登录成功"+response.toString());
                            JSONObject obj = (JSONObject) response;
                            try {
                                String nickname = obj.getString("nickname");
                                String figureurl_qq_1 = obj.getString("figureurl_qq_1");
                                LogUtils.e(nickname);
                                LogUtils.e(figureurl_qq_1);
                                LogUtils.e(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Placed after the catch, so the server lookup runs even if the
                            // profile JSON lacks those keys; a profile error or cancel never
                            // reaches it.
                            exterDate(openID);

                        }

                        @Override
                        public void onError(UiError uiError) {
                            Log.e(TAG, "失败" + uiError.toString());
                        }

                        @Override
                        public void onCancel() {
                            Log.e(TAG, "取消");
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError uiError) {
            // Error and cancel only show a toast and set the flag; no server call follows.
            Toast.makeText(QTCApplication.getContext(), "授权失败", Toast.LENGTH_SHORT).show();
            QTCApplication.newInstance().isLongin = true;
        }

        @Override
        public void onCancel() {
            Toast.makeText(QTCApplication.getContext(), "授权取消", Toast.LENGTH_SHORT).show();
            QTCApplication.newInstance().isLongin = true;
        }
    }

    /**
     * 外部登录
     */
    private void exterDate(final String id) {
        HttpParams params = new HttpParams();
        // The endpoint is shared with centreActivity, and type selects the operation; this lookup
        // sends 6 together with the QQ openid.
        params.put("type", 6);
        params.put("QQSharedOpneId", id);
        ((PostRequest) OkGo.post(Site.OrderManage).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)).execute(new StringCallback<UserAppResponse<UsersItem>>() {
            @Override
            public void onSuccess(UserAppResponse<UsersItem> Date, Call call, Response response) {
                // Takes the first More entry of the response; an empty list makes get(0) throw
                // inside onSuccess and no event is posted.
                String iD = ((More) Date.getAllcalist().getMore().get(0)).getID();
                String name = ((More) Date.getAllcalist().getMore().get(0)).getName();
                String none = ((More) Date.getAllcalist().getMore().get(0)).getNameNone();
                // Subscribers receive the account ID, name and NameNone values as one More event.
                EventBus.getDefault().post(new More(iD, name, none));

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // 账号未绑定时进入账号绑定页
                Activity activity = activityRef == null ? null : activityRef.get();
                // Any other exception only shows a toast; an IllegalStateException while the
                // activity is already gone is dropped without a message.
                if (e instanceof IllegalStateException) {
                    if (activity == null) {
                        return;
                    }
                    // The "openid" and "type" extras are exactly what centreActivity reads when it
                    // starts.
                    intent = new Intent(activity, centreActivity.class);
                    intent.putExtra("openid", id);
                    intent.putExtra("type", "QQ");
                    activity.startActivity(intent);
                } else {
                    ToasUtils.toasShort("QQ登录失败");
                }

            }
        });
    }

}
