package com.tb.cx.mainshopping;

import android.os.Bundle;

import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;

/**
 * 说明：购物车. The cart as a screen of its own, opened from the flight, hotel and package screens:
 * the toolbar with its back arrow over the same ShoppingFragment that the cart tab shows (placed
 * by the layout).
 */
public class ShoppingActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("购物车");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
