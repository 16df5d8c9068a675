/*
 * Runs the login screen, which has two modes chosen by the status flag: account plus password, and
 * phone plus a texted code. It also offers QQ and WeChat login. Text watchers and clear listeners
 * keep one flag per input field and pass both to but, so the login button is enabled only while
 * both fields hold text. The login button sends one of two POST requests to Site.Login, and the
 * code button sends a third. Each successful login stores the user in the "User" preferences,
 * posts refresh events on EventBus and closes screens through AppManager; third-party logins end
 * in onMessage, so the EventBus registration in onCreate must stay paired with the unregister in
 * onDestroy.
 */
package com.tb.cx.mainmine.register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.bean.JourneyEvent;
import com.tb.cx.mainmine.register.forgetpass.mainFogretActivityOne;
import com.tb.cx.mainmine.register.info.User;
import com.tb.cx.mainmine.register.info.UserMore;
import com.tb.cx.mainmine.register.info.UserName;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.tool.TimeCountUtil;
import com.tb.cx.tool.text.ClearEditText;
import com.tb.cx.wxapi.QQUtils;
import com.tb.cx.wxapi.WXEntryActivity;
import com.tb.cx.wxapi.bean.More;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseAppCompatActivity, which supplies the content view through getLayoutId and the
 * toolbar title and back button used in onCreate.
 */
public class LonginActivity extends BaseAppCompatActivity {

    /**
     * True while the second field is masked; the eye icon flips it, and each mode tab resets it to
     * match the transformation that tab applies.
     */
    private boolean KG = true;
    private ClearEditText loginEdphone;
    private Intent intent;
    private Button loginObtaincodeX;
    private ClearEditText loginEdverification;
    private Button loginButton;
    /**
     * False for account/password mode, true for phone/code mode; it starts false in onCreate and
     * decides which check the login button runs.
     */
    private boolean status;
    private TextView loginRegisters;
    private TextView loginForgetpass;
    /**
     * Built in onCreate around the code button, started only after a code request succeeds and
     * cancelled in onDestroy.
     */
    private TimeCountUtil timeCountUtil;
    private TextView loginDynamicregister;
    private TextView loginCommonregister;
    private ImageView login_yanjing;
    /**
     * Whether the account field counts as filled; together with Edverification it gates the login
     * button through but.
     */
    private boolean Edphone;
    private boolean Edverification;
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        EventBus.getDefault().register(this);//订阅
        getToolbarTitle().setText("神兽账号登录");
        isShowBacking();//显示返回按钮；
        // Allows a QQ or WeChat login to begin; wxLogin sets it back to true when WeChat is not
        // installed.
        QTCApplication.newInstance().isLongin = true;
        // Must be set before any request returns or a More event arrives, since every login path
        // writes the user through it.
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        // Assigns the static WXEntryActivity.api that wxLogin later reads, so it has to run before
        // the WeChat button can be tapped.
        registToWX();//注册到微信
        initView();
        // Needs loginObtaincodeX, so it comes after initView; the counter is handed 60000, 1000
        // and the code button.
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, loginObtaincodeX);
        // Starts in account/password mode, so the first login press runs checkTwo unless the code
        // tab is chosen.
        status = false;
        // Listeners are attached only after initView has looked up every view they touch.
        Click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_longin;
    }

    private void initView() {
        intent = getIntent();
        // A phone passed by the caller under "myPhone" prefills the account field and marks it
        // filled; the code or password field starts empty.
        if (intent.getStringExtra("myPhone") != null) {
            myPhone = intent.getStringExtra("myPhone");
            Edphone = true;
        }
        login_qqfx = (Button) findViewById(R.id.login_qqfx);
        login_wx = (Button) findViewById(R.id.login_wx);
        login_qq = (Button) findViewById(R.id.login_qq);
        login_yanjing = (ImageView) findViewById(R.id.login_yanjing);
        loginForgetpass = (TextView) findViewById(R.id.login_forgetpass);
        loginPercentLinearLayout = (LinearLayout) findViewById(R.id.login_PercentLinearLayout);
        loginObtaincodeX = (Button) findViewById(R.id.login_obtaincode);
        loginRegisters = (TextView) findViewById(R.id.login_registers);
        loginDynamicregister = (TextView) findViewById(R.id.login_dynamicregister);
        loginCommonregister = (TextView) findViewById(R.id.login_commonregister);
        loginEdphone = (ClearEditText) findViewById(R.id.login_edphone);
        loginEdverification = (ClearEditText) findViewById(R.id.login_edverification);
        loginButton = (Button) findViewById(R.id.login_button);
        if (myPhone != null) {
            loginEdphone.setText(myPhone);
        }
        Site.setEditTextSZFUH(loginEdphone);
        Site.setEditTextSZFUH(loginEdverification);
    }

    /**
     * 点击事件；
     */
    private void Click() {
        // Tapping the clear icon marks the field empty and rechecks the login button at once,
        // without waiting for a text watcher.
        loginEdphone.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText view) {
                Edphone = false;
                but(Edphone, Edverification);
            }
        });

        loginEdverification.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText view) {
                Edverification = false;
                but(Edphone, Edverification);
            }
        });

        // When KG is true the second field is shown as plain text with the open-eye icon;
        // otherwise masking and the closed-eye icon return.
        login_yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (KG) {
                    //如果选中，显示密码
                    loginEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    login_yanjing.setImageResource(R.drawable.eyeon);
                    KG = false;
                } else {
                    //否则隐藏密码
                    loginEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    login_yanjing.setImageResource(R.drawable.eyeoff);
                    KG = true;
                }
            }
        });
        // status picks code login through checkOne or password login through checkTwo; only the
        // code path checks the phone format locally.
        loginButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (status) {
                    checkOne();
                    LogUtils.e(" checkOne();");
                } else {
                    checkTwo();
                    LogUtils.e(" checkTwo();");
                }
            }
        });

        // The code button is made visible by the dynamic tab and hidden by the common tab; it asks
        // for a code for whatever phone is typed.
        loginObtaincodeX.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkCodeOne();
            }
        });

        // Switches to phone/code mode by showing the code button, hiding the eye, unmasking the
        // field with KG set false to match, and swapping the tab backgrounds and colours.
        loginDynamicregister.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loginObtaincodeX.setVisibility(View.VISIBLE);
                login_yanjing.setVisibility(View.GONE);
                loginEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                KG = false;
                loginEdphone.setHint("请输入手机号");
                loginEdverification.setHint("验证码");
                loginCommonregister.setBackgroundResource(R.drawable.shape_longin_text_bai_zuo);
                loginDynamicregister.setBackgroundResource(R.drawable.shape_longin_text_blue_you);
                loginDynamicregister.setTextColor(getResources().getColor(R.color.C7));
                loginCommonregister.setTextColor(getResources().getColor(R.color.C4));
                status = true;
                // Clearing both fields runs their text watchers again, which recompute the filled
                // flags for the login button, so no value typed for the other mode is sent.
                loginEdphone.setText("");
                loginEdverification.setText("");
            }
        });

        // Reverse of the dynamic tab: restores account/password mode with the eye shown, the field
        // masked, KG true and both fields cleared.
        loginCommonregister.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loginObtaincodeX.setVisibility(View.GONE);
                login_yanjing.setVisibility(View.VISIBLE);
                loginEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                KG = true;
                loginEdphone.setHint("请输入账号");
                loginEdverification.setHint("密码");
                loginCommonregister.setBackgroundResource(R.drawable.shape_longin_text_blue_zuo);
                loginDynamicregister.setBackgroundResource(R.drawable.shape_longin_text_bai_you);
                loginDynamicregister.setTextColor(getResources().getColor(R.color.C4));
                loginCommonregister.setTextColor(getResources().getColor(R.color.C7));
                status = false;
                loginEdphone.setText("");
                loginEdverification.setText("");
            }
        });
        // Both links reuse the shared intent field, and this screen is not finished when they
        // open.
        loginRegisters.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(LonginActivity.this, registerActivity.class);
                startActivity(intent);
            }
        });
        loginForgetpass.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(LonginActivity.this, mainFogretActivityOne.class);
                startActivity(intent);
            }
        });
        // temp, editStart and editEnd are shared by both watchers and are read only within the
        // same edit.
        loginEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = loginEdphone.getSelectionStart();
                editEnd = loginEdphone.getSelectionEnd();
                // Over 20 characters, a toast is shown, the character before the cursor is deleted
                // together with any selection, and the text is set again with the cursor put back
                // at its old start.
                if (temp.length() > 20) {
                    Toast.makeText(LonginActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    loginEdphone.setText(s);
                    loginEdphone.setSelection(tempSelection);
                }
                // Any text marks the field filled, and this flag feeds but together with the other
                // field's flag.
                if (temp.length() > 0) {
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                but(Edphone, Edverification);
            }
        });
        // Same length limit and flag logic as the account watcher, applied to the password or code
        // field and its Edverification flag.
        loginEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = loginEdverification.getSelectionStart();
                editEnd = loginEdverification.getSelectionEnd();
                if (temp.length() > 20) {
                    Toast.makeText(LonginActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    loginEdverification.setText(s);
                    loginEdverification.setSelection(tempSelection);
                }
                if (temp.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                but(Edphone, Edverification);
            }
        });

        login_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLongin is cleared while a QQ or WeChat login is under way and set back when it
                // ends or does not start, so a tap meanwhile starts no second one.
                if (QTCApplication.newInstance().isLongin) {
                    // The listener returned by loginQQ is stored in iUiListener so
                    // onActivityResult can hand the QQ result back to it.
                    QTCApplication.newInstance().isLongin = false;
                    //QQ
                    iUiListener = QQUtils.getQqUtils().loginQQ(LonginActivity.this, null);
                }
            }
        });
        // Same guard as the QQ button, here also behind NoDoubleClickListener; wxLogin restores
        // isLongin itself when WeChat is missing.
        login_wx.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (QTCApplication.newInstance().isLongin) {
                    QTCApplication.newInstance().isLongin = false;
                    //微信
                    wxLogin();
                }
            }
        });
        login_qqfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // 调起微信登录
    public void wxLogin() {

        // Without the WeChat app no request can be sent, so isLongin is set back to true;
        // otherwise both third-party buttons would stay blocked.
        if (!WXEntryActivity.api.isWXAppInstalled()) {
            ToasUtils.toasShort("您还未安装微信客户端");
            QTCApplication.newInstance().isLongin = true;
        } else {
            // Sends an authorization request for the snsapi_userinfo scope with a fixed state
            // string; this method returns right after sending, and no result is read here.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            WXEntryActivity.api.sendReq(req);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the AppManager call pairs with
        // addActivity in onCreate.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code counter, which was built with this activity and its button, and the
        // unregister below ends delivery to onMessage.
        timeCountUtil.cancel();
        EventBus.getDefault().unregister(this);//取消订阅
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Enables the login button only when both flags are true; for example (true, false) disables
     * it.
     */
    private void but(boolean phone, boolean verification) {
        if (phone && verification) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 验证输入内容；
     */
    private void checkOne() {
        // Code login: the trimmed phone must pass Site.isMobileNO before HttpOne runs, and a
        // failing phone only shows a centred toast.
        String Phone = loginEdphone.getText().toString().trim();
        String pass = loginEdverification.getText().toString().trim();
        boolean sj = Site.isMobileNO(Phone);
        if (sj) {
            HttpOne(Phone, pass);
        } else {
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        }
    }

    /**
     * 账号密码登录；
     */
    private void checkTwo() {
        // Password login sends the trimmed account and password as typed; no local check runs
        // beyond the non-empty rule enforced by but.
        String Phone = loginEdphone.getText().toString().trim();
        String pass = loginEdverification.getText().toString().trim();
        HttpTwo(Phone, pass);
    }

    /**
     * 获取验证码；
     */
    private void checkCodeOne() {
        // Requests a code for the trimmed phone text and leaves any format check to the server.
        String Phone = loginEdphone.getText().toString().trim();
        HttpThree(Phone);
    }

    /**
     * 手机 验证登录注册；
     *
     * @param Phone
     * @param Pass
     */
    private void HttpOne(String Phone, String Pass) {
        // All three requests post to Site.Login with caching off. They differ in their type and
        // typee values and in whether the secret goes under "cd" or "pwd"; this one sends type 3,
        // typee 4 and the code as cd.
        HttpParams params = new HttpParams();
        params.put("type", "3", new boolean[0]);
        params.put("typee", "4", new boolean[0]);
        params.put("phone", Phone, new boolean[0]);
        params.put("cd", Pass, new boolean[0]);
        ((PostRequest) OkGo.post(Site.Login).tag(this).params(params)
                .cacheTime(0L).cacheMode(CacheMode.NO_CACHE)).execute(new DialogCallback<UserAppResponse<UserMore>>(this) {
            // Success needs a non-empty more list; its first entry becomes the signed-in user, and
            // commit writes the values before the events are posted.
            @Override
            public void onSuccess(UserAppResponse<UserMore> codeInfoUserAppResponse, Call call, Response response) {
                LogUtils.e(codeInfoUserAppResponse.getReason());
                LogUtils.e(codeInfoUserAppResponse);
                SharedPreferences.Editor mEditor = sharedPreferences.edit();
                if (codeInfoUserAppResponse.getAllcalist().getMore() != null && codeInfoUserAppResponse.getAllcalist().getMore().size() != 0) {
                    mEditor.putString("UserName", codeInfoUserAppResponse.getAllcalist().getMore().get(0).getName());
                    mEditor.putString("UserGUID", codeInfoUserAppResponse.getAllcalist().getMore().get(0).getID());
                    mEditor.putString("nameNone", codeInfoUserAppResponse.getAllcalist().getMore().get(0).getNameNone());
                    LogUtils.e(codeInfoUserAppResponse.getAllcalist().getMore().get(0).getName());
                    mEditor.commit();
                    // The event texts name cart, journey and user-name refreshes for subscribers
                    // elsewhere.
                    EventBus.getDefault().post(new ShopEvent("购物车更新"));//发送订阅消息
                    EventBus.getDefault().post(new JourneyEvent("行程更新"));//发送订阅消息
                    EventBus.getDefault().post(new UserName("用户名更新"));//发送订阅消息
                    ToasUtils.toasShort("登录成功");
                    // Closes the settings screen, this screen and the register screen through
                    // AppManager, so a register screen opened from here is closed too.
                    AppManager.getAppManager().finishActivity(SetActivity.class);
                    AppManager.getAppManager().finishActivity(LonginActivity.class);
                    AppManager.getAppManager().finishActivity(registerActivity.class);
                } else {
                    // A reply without a user is only toasted, and the screen stays open for
                    // another try.
                    ToasUtils.toasShort("服务器或网络异常");
                }
            }

            // DialogCallback's own error handling runs first. An IllegalStateException whose
            // message contains 未注册 opens a dialog offering the register screen; other such
            // messages are toasted, and any other exception shows a network error.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e instanceof IllegalStateException) {
                    if (e.getMessage().contains("未注册")) {
                        new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("提示")
                                .setContentText(e.getMessage())
                                .setConfirmText("去注册")
                                .setCancelText("取消")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        intent = new Intent(LonginActivity.this, registerActivity.class);
                                        startActivity(intent);
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();
                    } else {
                        ToasUtils.toasShort(e.getMessage());
                    }
                } else {
                    ToasUtils.toasShort("服务器或网络异常");
                }
            }
        });
    }

    /**
     * Same flow as HttpOne but with type 1, typee 1 and the password under "pwd"; an empty result
     * toasts a login failure instead of the network message.
     */
    private void HttpTwo(String Account, String Pass) {
        HttpParams params = new HttpParams();
        params.put("type", "1", new boolean[0]);
        params.put("typee", "1", new boolean[0]);
        params.put("phone", Account, new boolean[0]);
        params.put("pwd", Pass, new boolean[0]);
        ((PostRequest) OkGo.post(Site.Login).tag(this).params(params)
                .cacheTime(0L).cacheMode(CacheMode.NO_CACHE)).execute(new DialogCallback<UserAppResponse<UserMore>>(this) {
            @Override
            public void onSuccess(UserAppResponse<UserMore> codeInfoUserAppResponse, Call call, Response response) {
                SharedPreferences.Editor mEditor = sharedPreferences.edit();
                if (codeInfoUserAppResponse.getAllcalist().getMore() != null && codeInfoUserAppResponse.getAllcalist().getMore().size() != 0) {
                    mEditor.putString("UserName", codeInfoUserAppResponse.getAllcalist().getMore().get(0).getName());
                    mEditor.putString("UserGUID", codeInfoUserAppResponse.getAllcalist().getMore().get(0).getID());
                    mEditor.putString("nameNone", codeInfoUserAppResponse.getAllcalist().getMore().get(0).getNameNone());
                    // Committed before the events are posted, as in HttpOne.
                    mEditor.commit();
                    LogUtils.e(codeInfoUserAppResponse.getAllcalist().getMore().get(0).getName());
                    EventBus.getDefault().post(new ShopEvent("购物车更新"));//发送订阅消息
                    EventBus.getDefault().post(new JourneyEvent("行程更新"));//发送订阅消息
                    EventBus.getDefault().post(new UserName("用户名更新"));//发送订阅消息
                    ToasUtils.toasShort("登录成功");
                    AppManager.getAppManager().finishActivity(SetActivity.class);
                    AppManager.getAppManager().finishActivity(LonginActivity.class);
                    AppManager.getAppManager().finishActivity(registerActivity.class);
                } else {
                    ToasUtils.toasShort("登录失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e instanceof IllegalStateException) {
                    if (e.getMessage().contains("未注册")) {
                        new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("提示")
                                .setContentText(e.getMessage())
                                .setConfirmText("去注册")
                                .setCancelText("取消")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        intent = new Intent(LonginActivity.this, registerActivity.class);
                                        startActivity(intent);
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();
                    } else {
                        ToasUtils.toasShort(e.getMessage());
                    }
                } else {
                    ToasUtils.toasShort("服务器或网络异常");
                }
            }
        });
    }

    /**
     * Sends type 2 with the phone only. The reply body is not read, and the counter starts only on
     * success, so a failed request does not start it.
     */
    private void HttpThree(String phone) {
        HttpParams params = new HttpParams();
        params.put("type", "2", new boolean[0]);
        params.put("phone", phone, new boolean[0]);
        ((PostRequest) OkGo.post(Site.Login).tag(this).params(params)
                .cacheTime(0L).cacheMode(CacheMode.NO_CACHE)).execute(new DialogCallback<UserAppResponse<User>>(this) {
            @Override
            public void onSuccess(UserAppResponse<User> codeInfoUserAppResponse, Call call, Response response) {
                timeCountUtil.start();
                ToasUtils.tosasCenterShort("验证码发送成功");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e instanceof IllegalStateException) {
                    if (e.getMessage().contains("未注册")) {
                        new SweetAlertDialog(LonginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("提示")
                                .setContentText(e.getMessage())
                                .setConfirmText("去注册")
                                .setCancelText("取消")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        intent = new Intent(LonginActivity.this, registerActivity.class);
                                        startActivity(intent);
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();
                    }
                    // Unlike in the login requests, this toast also shows when the register dialog
                    // is open, since it sits outside the 未注册 branch.
                    ToasUtils.toasShort(e.getMessage());
                } else {
                    ToasUtils.toasShort("服务器或网络异常");
                }
            }
        });
    }

    /**
     * Opened as "User" in onCreate, and written by onMessage and by both login callbacks.
     */
    private SharedPreferences sharedPreferences;

    private LinearLayout loginPercentLinearLayout;

    private Button login_wx;
    private Button login_qq;
    private Button login_qqfx;
    /**
     * Phone passed in through the "myPhone" extra, or null when none was given.
     */
    private String myPhone;

    /**
     * 注册微信
     */
    private void registToWX() {
        // Stores the API in a static field of WXEntryActivity, so it is kept after this screen
        // closes and is replaced each time the screen is created.
        WXEntryActivity.api = WXAPIFactory.createWXAPI(this, WXEntryActivity.WEIXIN_APP_ID, false);
        WXEntryActivity.api.registerApp(WXEntryActivity.WEIXIN_APP_ID);
    }

    /**
     * Set by the QQ button and null until then; onActivityResult hands it to Tencent.
     */
    private IUiListener iUiListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ SDK returns its result through this activity's onActivityResult, so the call
        // forwards it to the stored listener before the base class sees it.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //登录成功后返回登录用户数据；全局事件接收器
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessage(More more) {
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("UserName", more.getName());
        mEditor.putString("UserGUID", more.getID());
        mEditor.putString("nameNone", more.getNameNone());
        // commit writes synchronously, so code reacting to the events below reads the new user.
        mEditor.commit();
        EventBus.getDefault().post(new ShopEvent("购物车更新"));//发送订阅消息
        EventBus.getDefault().post(new JourneyEvent("行程更新"));//发送订阅消息
        EventBus.getDefault().post(new UserName("用户名更新"));//发送订阅消息
        ToasUtils.toasShort("登录成功");
        AppManager.getAppManager().finishActivity(SetActivity.class);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
