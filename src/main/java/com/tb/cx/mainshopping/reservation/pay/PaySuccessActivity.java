/*
 * Shows the amount and order number of a paid order from the PayItem passed in by the pay screen,
 * and offers a way to the order list or back home. onCreate reads that extra first, because Date
 * relies on it and on the views initView binds.
 */
package com.tb.cx.mainshopping.reservation.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tb.cx.MainActivity;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.mainmine.indent.IndentActivity;
import com.tb.cx.mainshopping.reservation.pay.bean.PayItem;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseAppCompatActivity{
    private TextView payPrice;
    private TextView payNumber;
    private TextView payWay;
    private Button look_order;
    private Button back_home;
    private PayItem payItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("支付成功");
        payItem= (PayItem) getIntent().getSerializableExtra("PayItem");
        initView();
        Date();
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    private void initView() {
        // Closes PayActivity through AppManager when this screen opens.
        AppManager.getAppManager().finishActivity(PayActivity.class);
        payPrice = (TextView) findViewById(R.id.pay_success_price);
        payWay = (TextView) findViewById(R.id.pay_way);
        payNumber = (TextView) findViewById(R.id.pay_number);
        look_order = (Button) findViewById(R.id.look_order);
        back_home = (Button) findViewById(R.id.back_home);
    }

    private void Date() {
        // The amount string is parsed as a double and cast to int, which drops the fraction:
        // "1299.50" shows as 1299.
        payPrice.setText(""+(int)Double.parseDouble(payItem.getJine()));//去除小数点
        payNumber.setText(payItem.getDingdanbianhao());
    }

    private void onClick() {
        look_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaySuccessActivity.this, IndentActivity.class));
                // Finishing after opening the order list keeps back from returning here.
                finish();
            }
        });
        back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is reached through AppManager.finishAllActivity2 with MainActivity; this
                // screen starts no intent itself.
                AppManager.getAppManager().finishAllActivity2(MainActivity.class);
            }
        });
    }


}
