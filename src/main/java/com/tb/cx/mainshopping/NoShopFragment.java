package com.tb.cx.mainshopping;

import android.os.Bundle;

import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;

/**
 * 说明：空购物车Fragment. ShoppingFragment shows it over the cart while the signed-in user's cart
 * holds nothing.
 */
public class NoShopFragment extends LazyFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_no_shop);
    }
}
