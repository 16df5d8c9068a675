/*
 * Binds one cell per DayBean showing weekday, day of month and a price, and registers the whole
 * cell for child clicks. The checked day is drawn in the highlight color and the other days in
 * neutral colors.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.DayBean;
import com.tb.cx.tool.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirRiLiAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {
    public AirRiLiAdapter(int layoutResId, List<DayBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayBean item) {

        helper.addOnClickListener(R.id.item_air_rili_layout);
        // Any 周 in the text returned by DateUtils.getWeekTwo is removed before display.
        helper.setText(R.id.item_air_rili_zhou, DateUtils.getWeekTwo(item.nianyuerizhou).replace("周",""));
        helper.setText(R.id.item_air_rili_price, "¥"+item.sellMoney);
        // Null or empty sellMoney leaves the price blank instead of showing a lone ¥.
        if (TextUtils.isEmpty(item.sellMoney)) {
            helper.setText(R.id.item_air_rili_price, "");
        } else {
            helper.setText(R.id.item_air_rili_price, "¥"+item.sellMoney);
        }
        // Takes characters 8 and 9 of the date string, which hold the day in a yyyy-MM-dd layout;
        // a string shorter than 10 characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.item_air_rili_day, item.nianyuerizhou.substring(8,10));
        // Both branches set the background and all three text colors, so recycled cells never keep
        // the highlight.
        if (item.isChecked){
            helper.setBackgroundRes(R.id.item_air_rili_layout,R.color.C1);
            helper.setTextColor(R.id.item_air_rili_zhou, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.item_air_rili_day, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.item_air_rili_price, Color.parseColor("#ffffff"));
        }else {
            helper.setBackgroundRes(R.id.item_air_rili_layout,R.color.C7);
            helper.setTextColor(R.id.item_air_rili_zhou, Color.parseColor("#999999"));
            helper.setTextColor(R.id.item_air_rili_day, Color.parseColor("#333333"));
            helper.setTextColor(R.id.item_air_rili_price, Color.parseColor("#333333"));
        }
    }
}
