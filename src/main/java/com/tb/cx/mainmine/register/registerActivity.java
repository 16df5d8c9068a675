/*
 * Runs the first registration step: the user enters a phone number, asks for an SMS code, ticks
 * the agreement box, and then has the code checked before moving on. Two text watchers and two
 * clear listeners keep the Edphone and Edverification flags in step with the two fields. Every
 * change goes through but(), which enables the next-step button only when both flags and the
 * checkbox are set. Both network calls post to Site.Codem with a different "type" value and are
 * tagged with this activity so onDestroy can cancel them. A successful check hands the phone and
 * code to registerTwoActivity as extras "a" and "b".
 */
package com.tb.cx.mainmine.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.tb.cx.mainmine.register.forgetpass.mainFogretActivityOne;
import com.tb.cx.mainmine.register.info.CodeInfo;
import com.tb.cx.tool.TimeCountUtil;
import com.tb.cx.tool.text.ClearEditText;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册 页面
 */
public class registerActivity extends BaseAppCompatActivity {

    private CheckBox register_xieyiqueren; //同意注册协议
    private TextView register_xieyi; //查看协议


    private Button registerButton; //下一步 立即注册

    private ClearEditText registerEdphone; //电话
    private ClearEditText registerEdverification; //验证码
    private Button registerObtaincode; //获取验证码


    /**
     * True when the phone field is non-empty; its text watcher sets it, its clear listener resets
     * it, and but() reads it.
     */
    private boolean Edphone;
    /**
     * True when the code field is non-empty, kept the same way as Edphone by the code field's
     * watcher and clear listener.
     */
    private boolean Edverification;

    /**
     * Shared by both text watchers; each beforeTextChanged overwrites it, so it refers to
     * whichever field changed last.
     */
    private CharSequence temp;//监听前的缓存信息

    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置

    private Intent intent;

    /**
     * Countdown bound to the get-code button with 60000 ms in total and 1000 ms ticks; it starts
     * only in HttpOne's success callback.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets registerTwoActivity close this screen by class once registration
        // succeeds, and lets the login dialog close it explicitly.
        AppManager.getAppManager().addActivity(this);//将这个活动 添加到活动管理器中
        getToolbarTitle().setText("用户注册"); //标题栏 文字
        isShowBacking(); //标题栏 返回键
        initView();
        Click();
        // Must exist before any code request can succeed and before onDestroy, which calls
        // cancel() on it without a null check.
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, registerObtaincode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    private void initView() {


        register_xieyiqueren = (CheckBox) findViewById(R.id.register_xieyiqueren);
        register_xieyi = (TextView) findViewById(R.id.register_xieyi);


        registerButton = (Button) findViewById(R.id.register_button);

        registerEdphone = (ClearEditText) findViewById(R.id.register_edphone);
        registerEdverification = (ClearEditText) findViewById(R.id.register_edverification);
        registerObtaincode = (Button) findViewById(R.id.register_obtaincode);

        Site.setEditTextSZFUH(registerEdphone);
        Site.setEditTextSZFUH(registerEdverification);
    }

    private void Click() {

        // Tapping the clear icon resets the phone flag and re-evaluates the button at once.
        registerEdphone.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                Edphone = false;
                but(Edphone, Edverification, register_xieyiqueren.isChecked());
            }
        });
        registerEdverification.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                Edverification = false;
                but(Edphone, Edverification, register_xieyiqueren.isChecked());
            }
        });
        // The checkbox is the third condition for the button; its state is read live with
        // isChecked() each time, so every listener passes the current tick.
        register_xieyiqueren.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //是否同意注册协议
                but(Edphone, Edverification, register_xieyiqueren.isChecked());
            }
        });
        register_xieyi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(registerActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        });
        // Local checks run in checkRegisterTwo before any request; the button is enabled only when
        // both fields are non-empty and the agreement is ticked.
        registerButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkRegisterTwo(); //下一步
            }
        });
        registerObtaincode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                //验证手机号码 判断当前手机号码是否存在 不在则给该号码发短信验证码

                checkRegisterOne();

            }
        });

        registerEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = registerEdphone.getSelectionStart();
                editEnd = registerEdphone.getSelectionEnd();
                // Past 20 characters a toast is shown and the range from one before the cursor to
                // the selection end is deleted. For example, typing a 21st character at the end
                // leaves the cursor at 21, so delete(20, 21) removes just that character before
                // the text is written back.
                if (temp.length() > 20) { //大于 设定的值提示并删除超过字数的部分
                    Toast.makeText(registerActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    registerEdphone.setText(s);
                    registerEdphone.setSelection(tempSelection);
                }

                // The flag tracks emptiness only; whether the content is a valid number is checked
                // later, when a button is tapped.
                if (temp.length() > 0) { //判断不为空
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                but(Edphone, Edverification, register_xieyiqueren.isChecked());
            }
        });
        // Same 20-character limit and flag logic for the code field; it shares temp, editStart and
        // editEnd with the phone watcher.
        registerEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = registerEdverification.getSelectionStart();
                editEnd = registerEdverification.getSelectionEnd();
                if (temp.length() > 20) { //大于 设定的值提示并删除超过字数的部分
                    Toast.makeText(registerActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    registerEdverification.setText(s);
                    registerEdverification.setSelection(tempSelection);
                }

                if (temp.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                but(Edphone, Edverification, register_xieyiqueren.isChecked());
            }
        });
    }

    /**
     * 验证  获取验证码
     */
    private void checkRegisterOne() {
        // Trimmed before validation, so surrounding spaces neither fail Site.isMobileNO nor reach
        // the server.
        String Phone = registerEdphone.getText().toString().trim();
        boolean sj = Site.isMobileNO(Phone);

        if (sj) {
            HttpOne(Phone);
        } else {
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        }
    }

    /**
     * 验证  立即注册
     */
    private void checkRegisterTwo() {
        // The phone is validated before the code, so when both are wrong the user only sees the
        // phone message.
        String Phone = registerEdphone.getText().toString().trim();
        String Importcode = registerEdverification.getText().toString().trim();
        boolean sj = Site.isMobileNO(Phone);
        if (sj) {
            // An empty code after trimming stops here with a prompt; no request is sent.
            if (TextUtils.isEmpty(Importcode)) {
                ToasUtils.tosasCenterShort("请输入验证码");
            } else {
                HttpTwo(Importcode, Phone);
            }
        } else {
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and cancels pending OkGo requests tagged with this activity before
        // removing it from AppManager.
        timeCountUtil.cancel();
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);//将这个活动 移出活动管理器的暂存中
    }


    //判断按钮是否可以点击
    private void but(boolean one, boolean two, boolean three) {
        // The button is enabled only if all three are true; for example (true, true, false), an
        // unticked agreement, leaves it disabled.
        if (one && two && three) {
            registerButton.setEnabled(true);
        } else {
            registerButton.setEnabled(false);
        }
    }


    /**
     * 获取验证码
     */
    private void HttpOne(final String Phone) {

        // Type "1" with the phone asks Site.Codem to send an SMS code; caching is off so each tap
        // reaches the server.
        HttpParams params = new HttpParams();

        params.put("type", "1");
        params.put("phone", Phone);
        // post的请求方式
        OkGo.post(Site.Codem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CodeInfo>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {

                        LogUtils.e(codeInfoUserAppResponse.getReason());
                        // The countdown begins only after the server reports success; on an error
                        // the button is left as it was.
                        timeCountUtil.start();
                        ToasUtils.tosasCenterShort("验证码发送成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A message containing "注册手机已经存在" opens a dialog that offers login or
                        // password recovery, each carrying the phone as "myPhone". An
                        // IllegalStateException shows its own message, and any other error shows a
                        // generic server or network toast.
                        if (e.getMessage() != null && e.getMessage().contains("注册手机已经存在")) {
                            new SweetAlertDialog(registerActivity.this)
                                    .setTitleText("提示")
                                    .setContentText(e.getMessage())
                                    .setConfirmText("立即登录")
                                    .setCancelText("忘记密码")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // Closes any open login screen and this one before
                                            // starting a new login screen, so only one login
                                            // screen results and it receives the phone.
                                            AppManager.getAppManager().finishActivity(LonginActivity.class);
                                            AppManager.getAppManager().finishActivity(registerActivity.this);
                                            intent = new Intent(registerActivity.this, LonginActivity.class);
                                            intent.putExtra("myPhone", Phone);
                                            startActivity(intent);
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        // This path starts the recovery screen without finishing
                                        // registerActivity, so going back returns here.
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            //忘记密码
                                            intent = new Intent(registerActivity.this, mainFogretActivityOne.class);
                                            intent.putExtra("myPhone", Phone);
                                            startActivity(intent);
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();

                        } else if (e instanceof IllegalStateException) {
                            ToasUtils.tosasCenterShort(e.getMessage());
                        } else {
                            ToasUtils.tosasCenterShort("服务器或网络异常");
                        }
                    }
                });

    }

    /**
     * 点击立即注册 然后重新判断一次
     */
    private void HttpTwo(final String code, final String Phone) {

        // Type "2" sends the entered code with the phone so the server can check it before the
        // password step.
        HttpParams params = new HttpParams();

        params.put("type", "2");
        params.put("cd", code);
        params.put("phone", Phone);
        // post的请求方式
        OkGo.post(Site.Codem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<CodeInfo>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<CodeInfo> codeInfoUserAppResponse, Call call, Response response) {

                        // registerTwoActivity reads these back as PHONE and CODE and sends them
                        // again with the password.
                        intent = new Intent(registerActivity.this, registerTwoActivity.class);
                        intent.putExtra("a", Phone);
                        intent.putExtra("b", code);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // Errors here use the plain toast rather than the centered one used by
                        // HttpOne.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("服务器或网络异常");
                        }
                    }
                });

    }
}
