/*
 * Runs the last step of a password reset: the phone comes as the "a" extra from MainFogret, the
 * user types a new password twice, and a POST to Site.BackPass with type "3" sends phone and
 * password. Despite their names, fogrettwoEdphone holds the password and fogrettwoEdverification
 * its confirmation; Edphone and Edverification record whether each is non-empty, and but() enables
 * the confirm button only when both are. One eye control switches both fields between masked and
 * plain text together. On success the screen closes MyDataActivity, MainFogret and itself through
 * AppManager.
 */
package com.tb.cx.mainmine.register.changepass;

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
import com.tb.cx.mainmine.register.MyDataActivity;
import com.tb.cx.mainmine.register.info.User;
import com.tb.cx.tool.text.ClearEditText;

import okhttp3.Call;
import okhttp3.Response;

public class MainFogretTwo extends BaseAppCompatActivity {

    private Button fogrettwoButton;
    private ClearEditText fogrettwoEdverification;
    private ClearEditText fogrettwoEdphone;
    /**
     * Starts true; each eye click flips it and decides which transformation both password fields
     * get next.
     */
    private boolean KG = true;
    private LinearLayout fogrettwo_yanjing;
    private ImageView fogrettwo_yanjings;
    /**
     * True while the password field is non-empty; both fields start without text, so the button
     * begins disabled once but() runs.
     */
    private boolean Edphone;
    /**
     * True while the confirmation field is non-empty.
     */
    private boolean Edverification;
    /**
     * Shared by both text watchers; each overwrites it in beforeTextChanged before its own
     * afterTextChanged reads it.
     */
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    private Intent intent;
    /**
     * Phone number used as the account key in the type "3" request; read from the extra MainFogret
     * sets.
     */
    private String PHONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("设置密码");
        isShowBacking();
        initView();
        intent = getIntent();
        // PHONE must be set before Click wires the confirm button, because check hands it straight
        // to HttpTwo.
        PHONE = intent.getStringExtra("a");
        Click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fogret_two;
    }

    private void initView() {
        fogrettwo_yanjings = findViewById(R.id.fogrettwo_yanjings);
        fogrettwo_yanjing = findViewById(R.id.fogrettwo_yanjing);
        fogrettwoButton = findViewById(R.id.fogrettwo_button);
        fogrettwoEdphone = findViewById(R.id.fogrettwo_edphone);
        fogrettwoEdverification = findViewById(R.id.fogrettwo_edverification);
    }

    private void Click() {

        /**
         * 清除事件
         */
        fogrettwoEdphone.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                // Clearing the password through its icon resets only its flag; the other flag is
                // kept, and the button is disabled either way.
                Edphone = false;
                but(Edphone, Edverification);
            }
        });

        /**
         * 清除事件
         */
        fogrettwoEdverification.setOnEditTextClearListener(new ClearEditText.OnEditTextClearListener() {
            @Override
            public void onEditTextClear(ClearEditText v) {
                Edverification = false;
                but(Edphone, Edverification);
            }
        });

        /**
         * 隐藏 和显示事件
         */

        fogrettwo_yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When KG is true both fields get HideReturnsTransformationMethod, the icon
                // becomes eyeon and KG turns false; the next click restores
                // PasswordTransformationMethod and eyeoff, so the two fields never differ.
                if (KG) {
                    fogrettwoEdphone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    fogrettwoEdverification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    fogrettwo_yanjings.setImageResource(R.drawable.eyeon);
                    KG = false;
                } else {
                    fogrettwoEdphone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    fogrettwoEdverification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    fogrettwo_yanjings.setImageResource(R.drawable.eyeoff);
                    KG = true;
                }
            }
        });

        /**
         * 确定按钮
         */
        fogrettwoButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clicks go through NoDoubleClickListener into check, which validates before any
                // request.
                check();
            }
        });

        /**
         *  设置密码监听事件 限制输入文字数量
         */
        fogrettwoEdphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed in before the change for the length test below.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = fogrettwoEdphone.getSelectionStart();
                editEnd = fogrettwoEdphone.getSelectionEnd();
                // Past 20 characters the range from one before the selection start to the
                // selection end is removed, the text written back and the cursor put at the old
                // start.
                if (temp.length() > 20) {
                    Toast.makeText(MainFogretTwo.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogrettwoEdphone.setText(s);
                    fogrettwoEdphone.setSelection(tempSelection);
                }
                // Any length above zero marks the password as filled, then the button state is
                // recomputed with the confirmation flag.
                if (temp.length() > 0) {
                    Edphone = true;
                } else {
                    Edphone = false;
                }
                but(Edphone, Edverification);
            }
        });


        /**
         *  再次确认密码监听事件 限制输入文字数量
         */
        fogrettwoEdverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same shared temp as the password watcher; it is refreshed here before this
                // watcher reads it.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = fogrettwoEdverification.getSelectionStart();
                editEnd = fogrettwoEdverification.getSelectionEnd();
                // Applies the same 20-character limit to the confirmation field.
                if (temp.length() > 20) {
                    Toast.makeText(MainFogretTwo.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    fogrettwoEdverification.setText(s);
                    fogrettwoEdverification.setSelection(tempSelection);
                }
                // Sets the confirmation flag from the length and refreshes the button.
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
     * 按钮是否可以点击
     */
    private void but(boolean a, boolean b) {
        // Enables the confirm button only when both fields are filled; for example (false, true)
        // disables it.
        if (a && b) {
            fogrettwoButton.setEnabled(true);
        } else {
            fogrettwoButton.setEnabled(false);
        }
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

        /**
         * 注销Activity
         */
        AppManager.getAppManager().finishActivity(this);
    }

    private void check() {
        // Both values are trimmed, so surrounding spaces are neither compared nor sent; for
        // example "abc " and "abc" count as matching.
        String pass = fogrettwoEdphone.getText().toString().trim();
        String passtwo = fogrettwoEdverification.getText().toString().trim();
        // Mismatch is tested first; two empty fields are equal and fall through to the
        // empty-password message, and a field of spaces trims to empty too.
        if (!pass.equals(passtwo)) {
            ToasUtils.tosasCenterShort("两次输入密码不一致");
        } else if (pass.isEmpty()) {
            ToasUtils.tosasCenterShort("密码不能为空");
        } else {
            //网络请求
           HttpTwo(PHONE, pass);
        }
    }


    private void HttpTwo(String phone, String pass) {
        HttpParams params = new HttpParams();
        // Type "3" carries the phone and the new password under "pwd", completing the flow begun
        // with types "1" and "2".
        params.put("type", "3", new boolean[0]);
        params.put("phone", phone, new boolean[0]);
        params.put("pwd", pass, new boolean[0]);
        OkGo.post(Site.BackPass)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<User>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<User> codeInfoUserAppResponse, Call call, Response response) {
                        LogUtils.e(codeInfoUserAppResponse.getReason());
                        ToasUtils.toasShort("修改成功");
                        // Closes the account page and the first reset step by class, then calls
                        // the no-argument finishActivity, so the user does not land back on the
                        // earlier reset screens.
                        AppManager.getAppManager().finishActivity(MyDataActivity.class);
                        AppManager.getAppManager().finishActivity(MainFogret.class);
                        AppManager.getAppManager().finishActivity();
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
}
