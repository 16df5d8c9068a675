package com.tb.cx.mainmine.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainmine.register.changepass.MainFogret;
import com.tb.cx.mainmine.register.info.UserName;
import com.tb.cx.mainshopping.info.event.ShopEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的资料: the signed-in user's nickname and phone (as the login stored them in the "User"
 * preferences), the change-password flow (MainFogret with the phone as "myPhone"; MainFogretTwo
 * closes this screen when it is done) and signing out.
 */
public class MyDataActivity extends BaseAppCompatActivity {

    private TextView my_data_name;
    private TextView my_data_phone;
    private LinearLayout my_data_password;
    private Button my_data_logout;
    private SharedPreferences sharedPreferences;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("我的资料");
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        initView();
        Click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data;
    }

    private void initView() {
        my_data_name = (TextView) findViewById(R.id.my_data_name);
        my_data_phone = (TextView) findViewById(R.id.my_data_phone);
        my_data_password = (LinearLayout) findViewById(R.id.my_data_password);
        my_data_logout = (Button) findViewById(R.id.my_data_logout);
        my_data_name.setText(sharedPreferences.getString("nameNone", ""));
        my_data_phone.setText(sharedPreferences.getString("UserName", ""));
    }

    private void Click() {
        my_data_password.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(MyDataActivity.this, MainFogret.class);
                intent.putExtra("myPhone", sharedPreferences.getString("UserName", ""));
                startActivity(intent);
            }
        });
        // Signing out drops the keys the login stored; the mine tab re-reads its name and the cart
        // reloads (showing its login prompt) on these two events.
        my_data_logout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SharedPreferences.Editor mEditor = sharedPreferences.edit();
                mEditor.remove("UserName");
                mEditor.remove("UserGUID");
                mEditor.remove("nameNone");
                mEditor.commit();
                EventBus.getDefault().post(new UserName("用户名更新"));
                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                AppManager.getAppManager().finishActivity(MyDataActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
