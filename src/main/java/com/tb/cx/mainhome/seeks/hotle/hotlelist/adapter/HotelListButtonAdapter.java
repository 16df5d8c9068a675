/*
 * Shows each HotelButtonList as a row labelled with its name and registers the image view as a
 * child click target, so taps on it reach the adapter's item-child click listener. Each bound row
 * is rescaled with AutoUtils after the base binding.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelButtonList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HotelListButtonAdapter extends BaseQuickAdapter<HotelButtonList, BaseViewHolder> {

    public HotelListButtonAdapter(int layoutResId, List<HotelButtonList> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotelButtonList Button) {
        baseViewHolder.addOnClickListener(R.id.list_button_label_im);
        baseViewHolder.setText(R.id.list_button_label_tv, Button.getName());
    }
}
