/*
 * Binds DistrictBean rows as price chips. A checked bean gets a solid green background with white
 * text. An unchecked bean gets the shape_air_hotel_price drawable with dark text. Taps on the row
 * layout are registered as child clicks, so an item-child listener on the list receives them.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirHotelpriceAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {
    public AirHotelpriceAdapter(int layoutResId, List<DistrictBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }
    @Override
    protected void convert(BaseViewHolder helper, DistrictBean item) {
        helper.setText(R.id.item_AH_price_tv, item.getTitle());
        // Each branch resets both the background and the text colour because holders are reused;
        // dropping either would carry the last item's look over.
        if (item.isChecked()) {
            helper.setBackgroundColor(R.id.item_AH_price_layout, Color.parseColor("#09C987"));
            helper.setTextColor(R.id.item_AH_price_tv, Color.parseColor("#FFFFFF"));
        }else {
            helper.setTextColor(R.id.item_AH_price_tv, Color.parseColor("#3E4B54"));
            helper.setBackgroundRes(R.id.item_AH_price_layout, R.drawable.shape_air_hotel_price);
        }
        helper.addOnClickListener(R.id.item_AH_price_layout);
    }
}
