/*
 * Runs the first step of a password reset: the phone number arrives as the "myPhone" intent extra
 * and is shown in a field that cannot take focus, the user asks for a verification code and then
 * submits it. Both server calls post to Site.BackPass and differ by the "type" parameter: "1" in
 * HttpOne asks for a code, "2" in HttpTwo sends phone and code together. A successful check opens
 * MainFogretTwo with the phone under the extra key "a". The confirm button is enabled only while
 * the code field holds text, tracked through the Edverification flag and but().
 */
package com.tb.cx.mainmine.register.changepass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class MainFogret extends BaseAppCompatActivity {

    private Button fogret_s_Obtaincode;
    private Button fogret_s_Button;
    private ClearEditText fogret_s_Edverification;
    private EditText fogret_s_Edphone;
    /**
     * Starts true and is never reassigned in this class, so but() in practice follows
     * Edverification alone.
     */
    private boolean Edphone = true;
    /**
     * True while the code field is non-empty; set by the text watcher and cleared by the clear
     * listener.
     */
    private boolean Edverification;
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    /**
     * Built in onCreate around the obtain-code button, started only in HttpOne's success callback
     * and cancelled in onDestroy.
     */
    private TimeCountUtil timeCountUtil;
    private Intent intent;
    private String myPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with AppManager lets MainFogretTwo close this screen by class once the new
        // password is accepted.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("重置密码");
        isShowBacking();
        // initView must run before Click and before the timer is built, since both use the views
        // it looks up; the timer then gets 60 * 1000 = 60000 and 1000 together with the
        // obtain-code button.
        initView();
        Click();

        /*创建TimeCountUtil对象,传入在xml中设定的Button对象*/
        timeCountUtil = new TimeCountUtil(MainFogret.this, 60 * 1000, 1000, fogret_s_Obtaincode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fogret;
    }

    private void initView() {
        intent = getIntent();
        // Null when the extra is absent, in which case the phone field keeps whatever the layout
        // gives it.
        myPhone = intent.getStringExtra("myPhone");
        fogret_s_Button = findViewById(R.id.fogret_s_button);
        fogret_s_Edphone = findViewById(R.id.fogret_s_edphone);
        fogret_s_Edverification = findViewById(R.id.fogret_s_edverification);
        fogret_s_Obtaincode = findViewById(R.id.fogret_s_obtaincode);
        // Turning off both focus flags stops the user from editing the number, so the phone sent
        // is the one handed in by the intent.
        fogret_s_Edphone.setFocusable(false);
        fogret_s_Edphone.setFocusableInTouchMode(false);
        if(myPhone!=null){
            fogret_s_Edphone.setText(myPhone);
        }
    }

    private void Click() {
        /**
         * 清除事件
         */
        fogret_s_Edverification.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                // Clearing through the clear icon resets the flag directly, which disables the
                // confirm button.
                Edverification = false;
                but(Edphone, Edverification);
            }
        });


        /**
         * 确定按钮
         */
        fogret_s_Button.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkCodeTwo();
            }
        });

        /**
         * 获取验证码
         */

        fogret_s_Obtaincode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkCodeOne();
            }
        });

        /**
         *  验证码设置监听事件 限制输入文字数量
         */
        fogret_s_Edverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed in before the change; afterTextChanged reads its
                // length to decide both the limit and the flag.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = fogret_s_Edverification.getSelectionStart();
                editEnd = fogret_s_Edverification.getSelectionEnd();
                // Past 20 characters the text from one position before the selection start up to
                // the selection end is deleted, which is the character just typed when nothing is
                // selected, then the text is written back and the cursor moved to the old start.
                if (temp.length() > 20) {
                    Toast.makeText(MainFogret.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogret_s_Edverification.setText(s);
                    fogret_s_Edverification.setSelection(tempSelection);
                }
                // Any length above zero counts as a filled code; the button state is refreshed
                // after every edit.
                if (temp.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                but(Edphone, Edverification);
            }
        });
    }

    /**
     * 按钮手机返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown before AppManager drops this activity, so the timer does not outlive
        // the screen that owns its button.
        timeCountUtil.cancel();
        /**
         * 注销Activity
         */
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 按钮是否可以点击
     */
    private void but(boolean a, boolean b) {
        // Enables the confirm button only when both flags are true; for example (true, false)
        // disables it.
        if (a && b) {
            fogret_s_Button.setEnabled(true);
        } else {
            fogret_s_Button.setEnabled(false);
        }
    }


    /**
     * 获取手机验证码第一步 判断手机号是否符合规定
     */
    private void checkCodeOne() {
        // The trimmed phone text must pass Site.isMobileNO before any code request is sent;
        // otherwise only a toast appears.
        String Phone = fogret_s_Edphone.getText().toString().trim();
        boolean sj = Site.isMobileNO(Phone);
        if (sj) {
            HttpOne(Phone);
        } else {
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        }
    }


    /**
     * 第二步：判断手机号是否符合规定和验证码是否已填写
     */
    private void checkCodeTwo() {
        String Phone = fogret_s_Edphone.getText().toString().trim();
        String cd = fogret_s_Edverification.getText().toString().trim();
        // The phone is checked before the code, so an invalid number shows the phone message even
        // when the code field is empty.
        boolean sj = Site.isMobileNO(Phone);

        if (sj) {
            if (TextUtils.isEmpty(cd)) {
                ToasUtils.tosasCenterShort("请输入验证码");

            } else {
                HttpTwo(Phone, cd);
            }
        } else {
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        }
    }

    private void HttpTwo(String phone, String cd) {
        HttpParams params = new HttpParams();
        // Type "2" asks the server to check the phone and code pair in one request.
        params.put("type", "2", new boolean[0]);
        params.put("phone", phone, new boolean[0]);
        params.put("cd", cd, new boolean[0]);
        // Caching is switched off, so every check goes to the server instead of reusing an earlier
        // answer.
        OkGo.post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> codeInfoUserAppResponse, Call call, Response response) {
                        LogUtils.e(codeInfoUserAppResponse.getReason());
                        // Reuses the intent field for the next screen and passes the validated
                        // phone under key "a", which MainFogretTwo reads back.
                        intent = new Intent(MainFogret.this,MainFogretTwo.class);
                        intent.putExtra("a",phone);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The message of an IllegalStateException is shown as is; any other
                        // failure gets the generic server or network message.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("服务器或网络异常");
                        }
                    }
                });
    }


    private void HttpOne(String Phone) {
        HttpParams params = new HttpParams();
        // Type "1" carries only the phone, asking the server to send a code.
        params.put("type", "1", new boolean[0]);
        params.put("phone", Phone, new boolean[0]);
        OkGo.post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> codeInfoUserAppResponse, Call call, Response response) {
                        LogUtils.e(codeInfoUserAppResponse.getReason());
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the obtain-code button as it was.
                        timeCountUtil.start();
                        ToasUtils.tosasCenterShort("验证码发送成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("服务器或网络异常");
                        }
                    }
                });
    }

}
