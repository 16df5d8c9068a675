/*
 * Runs the last step of password recovery: the user types a new password twice and submits it for
 * the phone number handed over under extra "a". As in the first step, text watchers and clear
 * listeners keep two flags, so the submit button is enabled only while both fields hold text, and
 * each field has a 20-character cap. A tap on the eye area switches both fields between plain and
 * masked text. Submitting compares the trimmed entries and, when they match, posts type 3 with
 * phone and password to Site.BackPass; success closes this screen and the first step through
 * AppManager.
 */
package com.tb.cx.mainmine.register.forgetpass;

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
import com.tb.cx.mainmine.register.info.User;
import com.tb.cx.tool.text.ClearEditText;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置密码
 */

public class mainFogretActivityTwo extends BaseAppCompatActivity {
    private LinearLayout fogrettwo_yanjing;
    private ImageView fogrettwo_yanjings;
    /**
     * Toggle state for the eye area: while true, the next tap shows both fields and sets the eyeon
     * icon; while false, it masks them and sets eyeoff.
     */
    private boolean KG = true;
    private Button fogrettwoButton;
    private ClearEditText fogrettwoEdphone;
    private ClearEditText fogrettwoEdverification;
    private int editStart;
    private int editEnd;
    /**
     * Fill state of the new-password and confirm fields; submit is enabled only when both are
     * true.
     */
    private boolean Edphone, Edverification;
    /**
     * Pre-edit text shared by both watchers, as are editStart and editEnd.
     */
    private CharSequence temp;
    private String PHONE;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("设置密码");
        isShowBacking();
        initView();
        intent = getIntent();
        // Phone number that mainFogretActivityOne put under "a" after the code was verified; it is
        // the phone sent with the new password.
        PHONE = intent.getStringExtra("a");
        Click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fogret_two;
    }

    // 控件视图
    private void initView() {
        fogrettwo_yanjings = (ImageView) findViewById(R.id.fogrettwo_yanjings);
        fogrettwo_yanjing = (LinearLayout) findViewById(R.id.fogrettwo_yanjing);
        fogrettwoButton = (Button) findViewById(R.id.fogrettwo_button);
        fogrettwoEdphone = (ClearEditText) findViewById(R.id.fogrettwo_edphone);//新密码
        fogrettwoEdverification = (ClearEditText) findViewById(R.id.fogrettwo_edverification);    // 确认密码
    }

    private void Click() {

        fogrettwoEdphone.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                // The clear icon empties the field, so its flag drops and the submit button is
                // checked again.
                Edphone = false;
                but(Edphone, Edverification);
            }
        });

        fogrettwoEdverification.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                Edverification = false;
                but(Edphone, Edverification);
            }
        });

        fogrettwo_yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields switch together, so the password and its confirmation always share
                // one visibility.
                if (KG == true) {
                    //设置密码显示
                    fogrettwoEdphone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    fogrettwoEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    fogrettwo_yanjings.setImageResource(R.drawable.eyeon);
                    KG = false;
                } else {
                    //设置密码隐藏
                    fogrettwoEdphone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    fogrettwoEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    fogrettwo_yanjings.setImageResource(R.drawable.eyeoff);
                    KG = true;
                }
            }
        });

        // Submit: check compares the two entries before HttpTwo sends anything.
        fogrettwoButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //防止重复点击
                check();
            }
        });

        fogrettwoEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captures the text before the edit; afterTextChanged reads its length for the cap
                // and for the fill flag.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = fogrettwoEdphone.getSelectionStart();
                editEnd = fogrettwoEdphone.getSelectionEnd();
                //超过20个字符后
                if (temp.length() > 20) {
                    Toast.makeText(mainFogretActivityTwo.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    // Over the cap, the range from one before the selection start to the selection
                    // end is deleted, the field is rewritten, and the cursor goes back to the
                    // saved start.
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogrettwoEdphone.setText(editable);
                    fogrettwoEdphone.setSelection(tempSelection);
                }
                if(temp.length()>0){
                    Edphone = true;
                }else {
                    Edphone = false;
                }
                but(Edphone, Edverification);
            }
        });

        // Mirror of the new-password watcher for the confirm field and its flag.
        fogrettwoEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = fogrettwoEdverification.getSelectionStart();
                editEnd = fogrettwoEdverification.getSelectionEnd();
                //超过20个字符后
                if (temp.length() > 20) {
                    Toast.makeText(mainFogretActivityTwo.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogrettwoEdverification.setText(editable);
                    fogrettwoEdverification.setSelection(tempSelection);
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

    /**
     * 设置提交按钮是否可用
     */
    private void but(boolean Edphone, boolean Edverification) {
        boolean status;
        // Example: new password typed but confirmation empty gives false, so the button stays
        // disabled.
        if (Edphone && Edverification) {
            status = true;
        } else {
            status = false;
        }
        fogrettwoButton.setEnabled(status);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from AppManager, which balances addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    private void check(){
        String pass = fogrettwoEdphone.getText().toString().trim();
        String passtwo = fogrettwoEdverification.getText().toString().trim();
        // Both entries are compared after trimming, so surrounding spaces are neither checked nor
        // sent; for example, "abc " and "abc" match and "abc" is sent.
        if (pass.equals(passtwo)){
            HttpTwo(PHONE,pass);
        }else {
            ToasUtils.tosasCenterShort("两次输入密码不一致");
        }
    }
    private void HttpTwo(final String phone,String pass) {
        HttpParams params = new HttpParams();
        // Type "3" carries the phone and the new password to the same Site.BackPass endpoint that
        // the first step calls with types 1 and 2.
        params.put("type", "3", true);
        params.put("phone", phone, true);
        params.put("pwd", pass, true);
        OkGo.<UserAppResponse<User>>post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> codeInfoUserAppResponse, Call call, Response response) {
                        LogUtils.e(codeInfoUserAppResponse.getReason());
                        ToasUtils.toasShort("修改成功");
                        // Closes the first step by class through AppManager, then calls
                        // AppManager's no-argument finishActivity.
                        AppManager.getAppManager().finishActivity(mainFogretActivityOne.class);
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same error display as the first step: the message of an
                        // IllegalStateException, otherwise a generic server or network message.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("服务器或网络异常");
                        }
                    }
                });
    }
}
