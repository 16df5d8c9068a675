/*
 * Binds DistrictBean rows as selectable chips in a filter list. A checked bean gets the
 * shape_fillter2 background with blue text; an unchecked bean gets shape_fillter with grey text.
 * The row layout is registered for child clicks, so a listener on the list sees taps on it.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {

    private boolean isPrice;

    public PriceAdapter(int layoutResId, List<DistrictBean> data,boolean isPrice) {
        super(layoutResId, data);
        this.isPrice=isPrice;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictBean item) {
        helper.setText(R.id.item_price, item.getTitle());
        helper.addOnClickListener(R.id.item_price_layout);
        // Both states set the background and the text colour, so a recycled holder never keeps the
        // previous item's highlight.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.item_price_layout, R.drawable.shape_fillter2);
            helper.setTextColor(R.id.item_price, Color.parseColor("#2577e3"));
        }else {
            helper.setBackgroundRes(R.id.item_price_layout, R.drawable.shape_fillter);
            helper.setTextColor(R.id.item_price, Color.parseColor("#999999"));
        }
    }
}
