/*
 * Binds a list of All items into rows of one layout, showing policy, seat info, fare and discount.
 * Each row shows either the select button or the direct-buy view, depending only on whether SHOP
 * was given. Child-view clicks are registered on every bind, and AutoUtils rescales each row after
 * binding.
 */
package com.tb.cx.mainhome.seek.air.seekair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seek.air.seekair.bean.details.All;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirDetailsAdapter extends BaseQuickAdapter<All,BaseViewHolder> {

    /**
     * Only compared with null in convert and its text is never read, so any non-null value gives
     * select mode.
     */
    private String SHOP;
    /**
     * @param layoutResId
     * @param data
     * @param SHOP 非空时显示选择按钮，否则显示直接购买
     */
    public AirDetailsAdapter(int layoutResId, List<All> data, String SHOP) {
        super(layoutResId, data);
        this.SHOP = SHOP;
    }

    /**
     * The base bind fills the row through convert first, then AutoUtils scales the finished views.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, All airDetailsItem) {
        // The add and buy views get click routing even when their container is hidden.
        baseViewHolder.addOnClickListener(R.id.item_grog_details_add);
        baseViewHolder.addOnClickListener(R.id.item_grog_details_buy);
        baseViewHolder.addOnClickListener(R.id.item_air_details_airxuanze);
        baseViewHolder.addOnClickListener(R.id.air_details_sandn);

        baseViewHolder.setText(R.id.air_details_name, airDetailsItem.getPoicyStandard());
        baseViewHolder.setText(R.id.air_details_sandn, airDetailsItem.getSandN());
        baseViewHolder.setText(R.id.air_details_seatfare, airDetailsItem.getSeatFare()+"");
        baseViewHolder.setText(R.id.air_details_rebate, airDetailsItem.getDiscount());
        // Both views get an explicit state in each branch, because a recycled holder keeps
        // whatever the previous row set.
        if (SHOP != null){
            baseViewHolder.setVisible(R.id.item_air_details_airxuanze,true);
            baseViewHolder.setVisible(R.id.item_air_details_zhijiemai,false);

        }else {
            baseViewHolder.setVisible(R.id.item_air_details_airxuanze,false);
            baseViewHolder.setVisible(R.id.item_air_details_zhijiemai,true);
        }

    }
}
