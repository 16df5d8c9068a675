/*
 * Shows a list of All fare rows. The base adapter inflates the given layout and calls convert,
 * which writes four item fields into text views and registers two clickable child ids;
 * onBindViewHolder then rescales each bound row.
 */
package com.tb.cx.mainhome.seek.airorgrog.adapter;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seek.airorgrog.bean.airapace.All;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AApAdapter extends BaseQuickAdapter<All, BaseViewHolder> {

    public AApAdapter(int layoutResId, List<All> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs after the base bind, so new and recycled rows alike are resized for the screen.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, All aApItem) {
        LogUtils.e(aApItem);
        // Appending "" turns the int SeatFare, and the string fields, into text for setText.
        baseViewHolder.setText(R.id.air_apace_seatfare,aApItem.getSeatFare()+"");
        baseViewHolder.setText(R.id.air_apace_poicystandard,aApItem.getPoicyStandard()+"");
        baseViewHolder.setText(R.id.air_apace_sandn,aApItem.getSandN()+"");
        baseViewHolder.setText(R.id.air_apace_d,aApItem.getDiscount());

        baseViewHolder.addOnClickListener(R.id.air_apace_sandn);
        baseViewHolder.addOnClickListener(R.id.airxuanze);
    }
}
