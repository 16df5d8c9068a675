/*
 * Lists AirItemTwo entries in a single layout, putting each entry's text into one view and making
 * that view report clicks to the adapter's child-click listener. Rows are rescaled with AutoUtils
 * after binding.
 */
package com.tb.cx.mainhome.seek.air.seekair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.AirItemTwo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirItemAdapterTwo extends BaseQuickAdapter<AirItemTwo,BaseViewHolder> {


    public AirItemAdapterTwo(int layoutResId, List<AirItemTwo> data) {
        super(layoutResId, data);
    }

    /**
     * The base bind fills the row through convert first, then AutoUtils scales it.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirItemTwo airItemTwo) {
        baseViewHolder.setText(R.id.air_start_name_two,airItemTwo.getTexttwo());
        baseViewHolder.addOnClickListener(R.id.air_start_name_two);

    }
}
