/*
 * Runs the first step of password recovery: the user enters a phone number, requests a
 * verification code and then submits that code. The phone field may be prefilled from the
 * "myPhone" extra. Text watchers and clear listeners keep two flags, and the next-step button is
 * enabled only when both fields hold text. The get-code button checks the number with
 * Site.isMobileNO and posts type 1 to Site.BackPass; a successful send starts a countdown. The
 * next-step button checks again and posts type 2 with the code; on success it opens
 * mainFogretActivityTwo and passes the phone under extra "a".
 */
package com.tb.cx.mainmine.register.forgetpass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainmine.register.info.User;
import com.tb.cx.tool.TimeCountUtil;
import com.tb.cx.tool.text.ClearEditText;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 找回密码
 */

public class mainFogretActivityOne extends BaseAppCompatActivity {

    private Button fogretButton;
    private ClearEditText fogretEdphone;
    private ClearEditText fogretEdverification;
    private Button fogretObtaincode;
    private Intent intent;
    private String myPhone;
    private int editStart;
    private int editEnd;
    /**
     * Text as it was before the latest edit, written in beforeTextChanged by whichever field's
     * watcher fires; both watchers share it, and they also share editStart and editEnd.
     */
    private CharSequence temp;
    /**
     * Whether the phone and code fields hold text; but enables fogretButton only when both are
     * true.
     */
    private boolean Edphone,Edverification;
    private TimeCountUtil timeCountUtil;//倒计时工具类
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("找回密码");
        isShowBacking();
        initView();
        Click();
        // Created after the listeners and given 60000, 1000 and the get-code button; only
        // HttpOne's success handler starts it, and onDestroy cancels it.
        timeCountUtil = new TimeCountUtil(mainFogretActivityOne.this, 60000, 1000, fogretObtaincode);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fogret_one;
    }
    // 控件视图
    private void initView() {
        intent = getIntent();
        myPhone = intent.getStringExtra("myPhone");
        fogretButton = (Button) findViewById(R.id.fogret_button);       // 下一步
        fogretEdphone = (ClearEditText) findViewById(R.id.fogret_edphone);//手机号码
        fogretEdverification = (ClearEditText) findViewById(R.id.fogret_edverification);    // 验证码
        fogretObtaincode = (Button) findViewById(R.id.fogret_obtaincode);
        if (myPhone != null){
            fogretEdphone.setText(myPhone);
            // The text watchers are attached later in Click, so this setText fires no watcher and
            // the phone flag has to be set by hand.
            Edphone = true;
        }
    }

    private void Click() {

        fogretEdphone.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                // The clear icon empties the field, so its flag drops and the next-step button is
                // checked again.
                Edphone = false;
                but(Edphone, Edverification);
            }
        });

        fogretEdverification.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                // Same reset for the code field.
                Edverification = false;
                but(Edphone, Edverification);
            }
        });

        // Next step: checkCodeTwo checks both fields before HttpTwo sends them.
        fogretButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //防止重复点击
                checkCodeTwo();
            }
        });

        // Get code: checkCodeOne checks the number before HttpOne asks for a code.
        fogretObtaincode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkCodeOne();
            }
        });

        fogretEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saves the pre-edit text; afterTextChanged reads its length for the 20-character
                // cap and for the fill flag.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = fogretEdphone.getSelectionStart();
                editEnd = fogretEdphone.getSelectionEnd();
                //超过20个字符后
                if (temp.length() > 20) {
                    Toast.makeText(mainFogretActivityOne.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    // Over the cap, the range from one before the selection start to the selection
                    // end is removed, the field is rewritten, and the cursor goes back to the
                    // saved start.
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogretEdphone.setText(editable);
                    fogretEdphone.setSelection(tempSelection);
                }
                // Any non-empty text counts as filled, and the flag then decides the button state
                // through but.
                if(temp.length()>0){
                    Edphone = true;
                }else {
                    Edphone = false;
                }
                but(Edphone, Edverification);
            }
        });

        fogretEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same length cap and flag logic as the phone watcher, applied to the code field
                // and its own flag.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = fogretEdverification.getSelectionStart();
                editEnd = fogretEdverification.getSelectionEnd();
                //超过20个字符后
                if (temp.length() > 20) {
                    Toast.makeText(mainFogretActivityOne.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogretEdverification.setText(editable);
                    fogretEdverification.setSelection(tempSelection);
                }
                if(temp.length()>0){
                    Edverification = true;
                }else {
                    Edverification = false;
                }
                but(Edphone, Edverification);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and removes this activity from AppManager, which balances
        // addActivity in onCreate.
        timeCountUtil.cancel();
        AppManager.getAppManager().finishActivity(this);
    }
    /**
     * 设置下一步按钮是否可用
     */
    private void but(boolean Edphone,boolean Edverification){
        boolean status;
        // Enabled only when both flags are true; for example, phone filled but code empty gives
        // false and a disabled button.
        if(Edphone&&Edverification ){
            status = true;
        }else {
            status = false;
        }
        fogretButton.setEnabled(status);
    }

    /**
     * 第一次校验 手机号码是否正确
     */
    private void checkCodeOne() {
        String Phone = fogretEdphone.getText().toString().trim();
        // Only a number that Site.isMobileNO accepts reaches the network; any other number gets a
        // centred toast asking for a correct one.
        boolean isMobile = Site.isMobileNO(Phone);

        if (isMobile) {
            HttpOne(Phone);
        } else {
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        }
    }
    /**
     * 第二次校验 手机号码是否正确和验证码是否为空
     */
    private void checkCodeTwo() {
        String Phone = fogretEdphone.getText().toString().trim();
        String code =  fogretEdverification.getText().toString().trim();

        // The number is checked again because it may have been edited after the code was
        // requested; an empty code stops before any request is made.
        boolean isMobile = Site.isMobileNO(Phone);

        if(isMobile){
            //手机号码正确
            if(TextUtils.isEmpty(code)){
                //验证码为空
                ToasUtils.tosasCenterShort("请输入验证码");
            }else {
                HttpTwo(Phone,code);
            }
        }else {
            //手机号码错误
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        }
    }
    /**
     * http请求第二步 校验验证码
     */

    private void HttpTwo(final String phone, String code) {
        HttpParams params = new HttpParams();
        // Type "2" with phone and code asks Site.BackPass to check the code; HttpOne sends type
        // "1" to the same endpoint.
        params.put("type", "2", true);
        params.put("phone", phone, true);
        params.put("cd", code, true);
        // Tagged with this activity and never cached, so each submission goes to the server.
        OkGo.<UserAppResponse<User>>post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> codeInfoUserAppResponse, Call call, Response response) {
                        LogUtils.e(codeInfoUserAppResponse.getReason());
                        // On success the phone, not the code, is passed on under extra "a", and
                        // mainFogretActivityTwo reads it there.
                        intent = new Intent(mainFogretActivityOne.this, mainFogretActivityTwo.class);
                        intent.putExtra("a", phone);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException has its message shown as is; any other failure
                        // shows a generic server or network message.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("服务器或网络异常");
                        }
                    }
                });
    }
    /**
     * http请求第一步 获取验证码
     */

    private void HttpOne(String phone) {
        HttpParams params = new HttpParams();
        // Type "1" with only the phone asks for a code to be sent.
        params.put("type", "1", true);
        params.put("phone", phone, true);
        OkGo.<UserAppResponse<User>>post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(mainFogretActivityOne.this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> codeInfoUserAppResponse, Call call, Response response) {
                        LogUtils.e(codeInfoUserAppResponse.getReason());
                        // The countdown is started only here, after a successful send; the error
                        // path never starts it.
                        timeCountUtil.start();//启动倒计时
                        ToasUtils.tosasCenterShort("验证码发送成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same error display as HttpTwo.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("服务器或网络异常");
                        }
                    }
                });
    }

}
