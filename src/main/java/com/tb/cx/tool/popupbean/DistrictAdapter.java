/*
 * Binds DistrictBean rows in one of two styles fixed at construction. With isFirst true, rows are
 * centred with no icon, and a checked row is white with blue text while an unchecked one is grey.
 * Otherwise rows are left-aligned, and the icon depends on the checked and alone flags.
 * setFirstBackWihte forces a white background on first-style rows. Each row registers a click on
 * its layout, for the host to handle.
 */
package com.tb.cx.tool.popupbean;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DistrictAdapter extends BaseQuickAdapter<DistrictBean, BaseViewHolder> {

    private boolean isFirst;
    /**
     * Only read in the isFirst style, after the checked colouring, so it overrides the grey
     * background but not the text colour.
     */
    private boolean isFirstBackColoer;

    public void setFirstBackWihte(boolean isFirstBackColoer) {
        this.isFirstBackColoer = isFirstBackColoer;
    }

    public DistrictAdapter(int layoutResId, List<DistrictBean> data, boolean isFirst) {
        super(layoutResId, data);
        this.isFirst = isFirst;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Scales the item after the base binding has filled it.
        AutoUtils.autoSize(holder.convertView);
    }


    @Override
    protected void convert(BaseViewHolder helper, DistrictBean item) {
        helper.setText(R.id.item_district_tv, item.getTitle());
        if (isFirst) {
            helper.setVisible(R.id.item_district_iv, false);
            TextView textView = helper.getView(R.id.item_district_tv);
            textView.setGravity(Gravity.CENTER);
            if (item.isChecked()) {
                helper.setBackgroundColor(R.id.item_district_layout, Color.WHITE);
                helper.setTextColor(R.id.item_district_tv, Color.parseColor("#2577e3"));
            } else {
                helper.setBackgroundColor(R.id.item_district_layout, Color.parseColor("#EFEFF3"));
                helper.setTextColor(R.id.item_district_tv, Color.parseColor("#999999"));
            }
            if (isFirstBackColoer) {
                helper.setBackgroundColor(R.id.item_district_layout, Color.WHITE);
            }
        } else {
            helper.setVisible(R.id.item_district_iv, true);
            TextView textView = helper.getView(R.id.item_district_tv);
            textView.setGravity(Gravity.LEFT);
            // The left padding of 30 px separates the text from the edge in the second style.
            textView.setPadding(30,0,0,0);
            // Alone rows show a tick when checked and hide the icon otherwise; other rows keep the
            // icon and switch between two drawables.
            if (item.isChecked()) {
                if (item.isAlone()) {
                    // Needed because the unchecked alone branch hides the icon, and a recycled
                    // view may arrive hidden.
                    helper.setVisible(R.id.item_district_iv, true);
                    helper.setImageResource(R.id.item_district_iv, R.drawable.tick);
                } else {
                    helper.setImageResource(R.id.item_district_iv, R.drawable.x_shopadd);
                }
            } else {
                if (item.isAlone()) {
                    helper.setVisible(R.id.item_district_iv, false);
                } else {
                    helper.setImageResource(R.id.item_district_iv, R.drawable.x_shopremve);
                }
            }
        }
        helper.addOnClickListener(R.id.item_district_layout);
    }


}
