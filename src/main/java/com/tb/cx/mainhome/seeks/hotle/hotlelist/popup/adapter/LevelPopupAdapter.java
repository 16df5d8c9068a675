/*
 * Binds a list of LevelItem entries into rows, each showing the item's name with a checked or
 * unchecked look. The selection state lives in each LevelItem, so a caller changes isChecked and
 * rebinds to update a row.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.LevelItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LevelPopupAdapter extends BaseQuickAdapter<LevelItem, BaseViewHolder> {

    public LevelPopupAdapter(int layoutResId, List<LevelItem> data){
        super(layoutResId,data);

    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder holder, LevelItem item) {
        holder.setText(R.id.item_popup_level, item.getName());
        // Both branches set the background and the text color because rows are recycled; without
        // the else branch, a reused row would keep the checked look of its previous item.
        if (item.isChecked()) {
            holder.setBackgroundRes(R.id.item_popup_level_checked, R.drawable.shap_level);
            holder.setTextColor(R.id.item_popup_level, Color.parseColor("#2577e3"));
        } else {
            holder.setBackgroundRes(R.id.item_popup_level_checked, R.color.C6);
            holder.setTextColor(R.id.item_popup_level, Color.parseColor("#333333"));
        }
    }
}
