/*
 * Runs the second registration step: the user types a password twice, can switch both fields
 * between masked and plain text, and submits. It reads the phone and code that registerActivity
 * put in extras "a" and "b". Once the two entries match, it posts the phone and code with the
 * password to Site.Codem as type "3". Watchers and clear listeners keep Edphone and Edverification
 * up to date, and but() enables the confirm button only when both fields are non-empty. On success
 * it closes registerActivity through AppManager and then calls the no-argument finishActivity().
 */
package com.tb.cx.mainmine.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tb.cx.mainmine.register.info.CodeInfo;
import com.tb.cx.tool.text.ClearEditText;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册 页面
 */
public class registerTwoActivity extends BaseAppCompatActivity {
    private ImageView registertwo_yanjings; //显示眼睛
    private LinearLayout registertwo_yanjing; //显示眼睛

    private Button registertwoButton; //确定
    /**
     * Holds the first password entry, read as pass in checkRegister; registertwoEdverification
     * holds the repeat.
     */
    private ClearEditText registertwoEdphone; //密码
    private ClearEditText registertwoEdverification; //密码

    /**
     * 默认密码不可见
     */
    private boolean KG = true;
    /**
     * Non-empty flags for the two password fields, kept by their watchers and clear listeners and
     * read by but().
     */
    private boolean Edphone;
    private boolean Edverification;

    /**
     * Shared by both watchers and overwritten in each beforeTextChanged, so it refers to whichever
     * field changed last.
     */
    private CharSequence temp;//监听前的缓存信息

    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置

    private Intent intent;

    /**
     * Both come from getStringExtra in onCreate and are null if the activity is started without
     * those extras.
     */
    private String PHONE; //手机号码
    private String CODE; //验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);//将这个活动 添加到活动管理器中
        getToolbarTitle().setText("用户注册"); //标题栏 文字
        isShowBacking(); //标题栏 返回键
        initView();
        Click();
        // Reads the values that registerActivity's HttpTwo stored under the keys "a" and "b".
        intent = getIntent();
        PHONE = intent.getStringExtra("a");
        CODE = intent.getStringExtra("b");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registertwo;
    }

    private void initView() {

        registertwo_yanjings = (ImageView) findViewById(R.id.registertwo_yanjings);
        registertwo_yanjing = (LinearLayout) findViewById(R.id.registertwo_yanjing);
        registertwoButton = (Button) findViewById(R.id.registertwo_button);
        registertwoEdphone = (ClearEditText) findViewById(R.id.registertwo_edphone);
        registertwoEdverification = (ClearEditText) findViewById(R.id.registertwo_edverification);

        Site.setEditTextSZFUH(registertwoEdphone);
        Site.setEditTextSZFUH(registertwoEdverification);

    }

    private void Click() {


        registertwoEdphone.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                Edphone = false;
                but(Edphone, Edverification);
            }
        });
        registertwoEdverification.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                Edverification = false;
                but(Edphone, Edverification);
            }
        });
        // While KG is true both fields are masked. A tap switches both to plain text through
        // HideReturnsTransformationMethod with the eyeon icon, and the next tap restores
        // PasswordTransformationMethod with eyeoff, so the two fields always share one mode.
        registertwo_yanjing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (KG) {//密码不可见
                    registertwoEdphone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registertwoEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registertwo_yanjings.setImageResource(R.drawable.eyeon);
                    KG = false;
                } else {
                    registertwoEdphone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registertwoEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registertwo_yanjings.setImageResource(R.drawable.eyeoff);
                    KG = true;
                }
            }
        });
        registertwoButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {


                checkRegister();
            }
        });
        // Same 20-character limit as in registerActivity; for example, typing a 21st character at
        // the end leaves the cursor at 21 and delete(20, 21) removes it.
        registertwoEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = registertwoEdphone.getSelectionStart();
                editEnd = registertwoEdphone.getSelectionEnd();
                if (temp.length() > 20) { //大于 设定的值提示并删除超过字数的部分
                    Toast.makeText(registerTwoActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    registertwoEdphone.setText(s);
                    registertwoEdphone.setSelection(tempSelection);
                }

                // Only emptiness is tracked; the two entries are compared only when the confirm
                // button is tapped.
                if (temp.length() > 0) { //判断不为空
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                but(Edphone, Edverification);
            }
        });
        registertwoEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = registertwoEdverification.getSelectionStart();
                editEnd = registertwoEdverification.getSelectionEnd();
                if (temp.length() > 20) { //大于 设定的值提示并删除超过字数的部分
                    Toast.makeText(registerTwoActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    registertwoEdverification.setText(s);
                    registertwoEdverification.setSelection(tempSelection);
                }

                if (temp.length() > 0) {
                    Edverification = true;
                } else {
                    Edverification = false;
                }
                but(Edphone, Edverification);
            }
        });
    }

    //判断按钮是否可以点击
    private void but(boolean one, boolean two) {
        // The button is enabled only if both fields are non-empty; for example (true, false) keeps
        // it disabled.
        if (one && two) {
            registertwoButton.setEnabled(true);
        } else {
            registertwoButton.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);//将这个活动 移出活动管理器的暂存中
    }


    private void checkRegister() {
        String pass = registertwoEdphone.getText().toString().trim();
        String passtwo = registertwoEdverification.getText().toString().trim();
        // Compared after trimming, so entries that differ only in surrounding spaces count as
        // equal, and the trimmed value is what gets sent.
        if (!(pass.equals(passtwo))) {
            ToasUtils.tosasCenterShort("两次输入密码不一致");
        } else {
            HttpOne(pass, PHONE, CODE);
        }
    }

    /**
     * @param pass  密码
     * @param phone 手机号码
     * @param code  验证码
     */
    private void HttpOne(String pass, final String phone, String code) {

        HttpParams params = new HttpParams();

        // Type "3" submits the password together with the phone and code from the previous step.
        params.put("type", "3");
        params.put("pwd", pass);


        params.put("phone", phone);
        params.put("cd", code);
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
                        ToasUtils.toasShort("注册成功");
                        // The first step is closed by class first, then the no-argument
                        // finishActivity() is called.
                        AppManager.getAppManager().finishActivity(registerActivity.class);
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // An IllegalStateException shows its own message; any other failure gets a
                        // generic server or network toast.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("服务器或网络异常");
                        }
                    }
                });

    }
}
