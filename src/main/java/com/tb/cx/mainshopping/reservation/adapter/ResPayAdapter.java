package com.tb.cx.mainshopping.reservation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;

import java.util.List;

/**
 * Rows of the booking payment popup: one line of text per row.
 */
public class ResPayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResPayAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_popup_respay_text, item);
    }
}
