/*
 * Binds each EndorBean to one row of a rule list, putting its Title and Description into the row
 * layout's two text views. Every bound row is also passed to AutoUtils so its sizes are scaled to
 * the screen.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.bean.EndorBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirEndorseAdapter extends BaseQuickAdapter<EndorBean, BaseViewHolder> {
    public AirEndorseAdapter(int layoutResId, List<EndorBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs after the base binding, so scaling applies to the fully bound row.
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, EndorBean bean) {
        holder.setText(R.id.item_air_endorse_time, bean.Title);
        holder.setText(R.id.item_air_endorse_price, bean.Description);
    }
}
