/*
 * Binds a QQ or WeChat openid, passed in through the intent extras "openid" and "type", to an
 * account by submitting a phone number and password. Two text watchers and the agreement checkbox
 * keep three conditions current, and but() enables the submit button only when all three hold.
 * Submitting posts a type 7 request to Site.OrderManage. A success broadcasts the first returned
 * More entry on EventBus and closes the screen. For two specific error messages, a dialog offers a
 * type 8 request instead, which sends only the openid.
 */
package com.tb.cx.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.tb.cx.mainmine.register.AgreementActivity;
import com.tb.cx.tool.text.ClearEditText;
import com.tb.cx.wxapi.bean.More;
import com.tb.cx.wxapi.bean.UsersItem;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class externalActivity extends BaseAppCompatActivity {
    private CheckBox register_xieyiqueren;
    private TextView register_xieyi;
    private TextView ext_edit_button;
    private ClearEditText Edphone, Edverification;
    /**
     * Non-empty flags for the phone and password fields; the text watchers update them and pass
     * them to but().
     */
    private boolean isEdphone;
    private boolean isEdverification;
    /**
     * Both watchers set this in beforeTextChanged and read it in their afterTextChanged for the
     * length checks, so it holds whichever field last changed.
     */
    private CharSequence temp;
    private int editStart;
    private int editEnd;
    private Intent intent;
    /**
     * The openid and its source type come from the launching intent; QQWX decides which request
     * key carries the openid, "QQ" or "WX".
     */
    private String openid, QQWX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: iniCreate reads the extras that the submit and dialog listeners use
        // later, and iniView must find the views before iniClick attaches listeners to them.
        iniCreate();
        iniView();
        iniClick();
        iniDate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_external;
    }

    private void iniCreate() {
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("绑定神兽账号");
        isShowBacking();

        openid = getIntent().getStringExtra("openid");
        QQWX = getIntent().getStringExtra("type");
    }

    private void iniView() {
        register_xieyiqueren = (CheckBox) findViewById(R.id.register_xieyiqueren);
        register_xieyi = (TextView) findViewById(R.id.register_xieyi);
        ext_edit_button = (TextView) findViewById(R.id.ext_edit_button);
        Edphone = (ClearEditText) findViewById(R.id.ext_edit_phone);
        Edverification = (ClearEditText) findViewById(R.id.ext_edit_pass);
    }

    private void iniClick() {
        register_xieyiqueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the agreement box re-evaluates the submit button, using the current
                // field flags.
                but(isEdphone, isEdverification, register_xieyiqueren.isChecked());
            }
        });
        Edphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = Edphone.getSelectionStart();
                editEnd = Edphone.getSelectionEnd();
                // Past 20 characters, this deletes the range from editStart - 1 to editEnd and
                // writes the text back. For example, a 21st character typed at the end with the
                // cursor at 21 deletes range 20 to 21, which is the character just typed.
                if (temp.length() > 20) {
                    Toast.makeText(externalActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    Edphone.setText(s);
                    Edphone.setSelection(tempSelection);
                }
                // The non-empty flag comes from temp's length, not from s.
                if (temp.length() > 0) {
                    isEdphone = true;
                } else {
                    isEdphone = false;
                }
                // Recomputed after every edit, so clearing a field disables the button again.
                but(isEdphone, isEdverification, register_xieyiqueren.isChecked());
            }
        });
        Edverification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = Edverification.getSelectionStart();
                editEnd = Edverification.getSelectionEnd();
                // Applies the same 20-character cap and non-empty tracking as the phone watcher,
                // here to the password field.
                if (temp.length() > 20) {
                    Toast.makeText(externalActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    Edverification.setText(s);
                    Edverification.setSelection(tempSelection);
                }
                if (temp.length() > 0) {
                    isEdverification = true;
                } else {
                    isEdverification = false;
                }
                but(isEdphone, isEdverification, register_xieyiqueren.isChecked());
            }
        });
        register_xieyi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(externalActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        });
        ext_edit_button.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Builds the bind request: the openid goes under the QQ or WX key that matches
                // QQWX, with type 7 plus the typed phone and password. If QQWX is neither value,
                // no openid key is sent.
                String phone = Edphone.getText().toString();
                String pass = Edverification.getText().toString();
                HttpParams params = new HttpParams();
                if (QQWX.equals("QQ")) {

                    params.put("QQSharedOpneId", openid);//QQSharedOpneId

                }
                if (QQWX.equals("WX")) {

                    params.put("WXSharedOpneId", openid);//WXSharedOpneId

                }
                params.put("type", 7);
                params.put("Phone", phone);
                params.put("Pwd", pass);
                exterDate(params);
            }
        });
    }

    private void iniDate() {

    }

    private void exterDate(HttpParams params) {
        // Cancels any request still tagged with this activity, so repeated submits leave only the
        // newest one running; the new request carries the same tag.
        OkGo.getInstance().cancelTag(this);
        // Posts to Site.OrderManage with caching disabled and parses the reply as
        // UserAppResponse<UsersItem>.
        OkGo.<UserAppResponse<UsersItem>>post(Site.OrderManage)
                .tag(this)
                .params(params)

                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<UsersItem>>() {

                    public void onSuccess(UserAppResponse<UsersItem> Date, Call call, Response response) {
                        // Only the first More entry of the payload is read. Its ID, name and
                        // nameNone are re-sent as a new More event on the default EventBus.
                        String ID = Date.getAllcalist().getMore().get(0).getID();
                        String name = Date.getAllcalist().getMore().get(0).getName();
                        String nameNone = Date.getAllcalist().getMore().get(0).getNameNone();

                        EventBus.getDefault().post(new More(ID, name, nameNone));
                        // Also asks AppManager to finish the centreActivity it tracks, then leaves
                        // this screen through onBackPressed.
                        AppManager.getAppManager().finishActivity(centreActivity.class);
                        onBackPressed();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The dialog appears only for the two server messages matched here.
                        // Confirming sends a type 8 request through exterDates, carrying just the
                        // openid key with no phone or password.
                        if (e.getMessage().contains("账号或密码错误")||e.getMessage().contains("您不是神兽会员")) {
                            new SweetAlertDialog(externalActivity.this)
                                    .setTitleText("提示")
                                    .setContentText(e.getMessage())
                                    .setConfirmText("直接进入")
                                    .setCancelText("取消")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Rebuilds the openid parameter the same way the
                                            // submit button does, keyed by QQWX, but with type 8.
                                            HttpParams params = new HttpParams();
                                            if (QQWX.equals("QQ")) {

                                                params.put("QQSharedOpneId", openid);//QQSharedOpneId

                                            }
                                            if (QQWX.equals("WX")) {

                                                params.put("WXSharedOpneId", openid);//WXSharedOpneId

                                            }
                                            params.put("type", 8);
                                            exterDates(params);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        // This toast shows for every error, whether or not the dialog appeared.
                        ToasUtils.toasShort("绑定失败");
                    }
                });
    }
    /**
     * Works like exterDate, except it does not cancel earlier tagged requests and does not finish
     * centreActivity on success; a failure shows a different toast.
     */
    private void exterDates(HttpParams params) {
        OkGo.<UserAppResponse<UsersItem>>post(Site.OrderManage)
                .tag(this)
                .params(params)

                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<UsersItem>>() {

                    public void onSuccess(UserAppResponse<UsersItem> Date, Call call, Response response) {
                                 // Reads the first More entry of the payload and rebroadcasts it
                                 // on EventBus, as in exterDate.
                                 String ID = Date.getAllcalist().getMore().get(0).getID();
                                 String name = Date.getAllcalist().getMore().get(0).getName();
                                 String nameNone = Date.getAllcalist().getMore().get(0).getNameNone();

                                 EventBus.getDefault().post(new More(ID, name, nameNone));
                                 onBackPressed();
                             }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToasUtils.toasShort("登录失败");
                    }
                });
    }
    /**
     * The submit button is enabled only when both fields hold text and the agreement box is
     * checked; any false input disables it.
     */
    private void but(boolean isEdphone, boolean isEdverification, boolean xieyi) {
        if (isEdphone && isEdverification && xieyi) {
            ext_edit_button.setEnabled(true);
        } else {
            ext_edit_button.setEnabled(false);
        }
    }

    /**
     * After the normal back handling, this also asks AppManager to finish this activity; onDestroy
     * repeats the call, so it runs on both exit paths.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
