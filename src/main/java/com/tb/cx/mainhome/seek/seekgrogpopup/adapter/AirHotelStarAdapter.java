/*
 * Binds DistrictBean rows for a star list. Each row shows the bean's title, and its checked flag
 * selects either green text with the x_shopadd icon or grey text with the x_shopremve icon. Taps
 * on the row layout are registered as child clicks, so an item-child listener on the list receives
 * them.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirHotelStarAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {
    public AirHotelStarAdapter(int layoutResId, List<DistrictBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // After the base binding, AutoUtils rescales the row so that AutoLayout sizing applies to
        // each bound row.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictBean item) {
        helper.setText(R.id.item_AH_star_tv, item.getTitle());
        // Both branches set the text colour and the image, because a recycled holder keeps
        // whatever the previous item left on it.
        if (item.isChecked()) {
            helper.setTextColor(R.id.item_AH_star_tv, Color.parseColor("#1ACD8F"));
            helper.setImageResource(R.id.item_AH_star_iv, R.drawable.x_shopadd);
        }else {
            helper.setTextColor(R.id.item_AH_star_tv, Color.parseColor("#8F8E90"));
            helper.setImageResource(R.id.item_AH_star_iv, R.drawable.x_shopremve);
        }
        helper.addOnClickListener(R.id.item_AH_star_layout);
    }
}
