/*
 * Screen for choosing a reimbursement invoice, with a TabFragmentFour embedded in its layout.
 * onCreate sets the toolbar title and then looks up that fragment by id.
 */
package com.tb.cx.mainshopping.reservation;

import android.os.Bundle;

import com.tb.cx.R;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.mainmine.information.TabFragmentFour;

/**
 * @purpose : 报销发票页面
 */

public class AddVoucherActivityTwo extends BaseAppCompatActivity {


    private TabFragmentFour voucherFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voucher_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("选择报销发票");
        initView();
    }

    private void initView() {
        // findFragmentById returns null when no fragment has this id, and the cast passes the null
        // through. A fragment of another class would throw ClassCastException.
        voucherFragment = (TabFragmentFour) getSupportFragmentManager().findFragmentById(R.id.voucher_two_fragment);
    }
}
