package com.tb.cx.mainshopping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;

import java.util.List;

/**
 * Rows of the cart's price-change popup: one line of text per changed cost.
 */
public class ShopPopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopPopupAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_dialog_popup_text, item);
    }
}
