/*
 * Binds one-way fare options: rule name with discount, booking-rule text, fare, remaining tickets
 * and an official-site badge. The isChange flag is set through setChange and read at bind time.
 * When true, it swaps the buy area for a choose button in every row bound afterwards. Four child
 * views per row are registered for child clicks.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean.AirDetailsList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirOneWayDetailsAdapter extends BaseQuickAdapter<AirDetailsList, BaseViewHolder> {
    private boolean isChange;
    public AirOneWayDetailsAdapter(int layoutResId, List<AirDetailsList> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirDetailsList item) {

        helper.addOnClickListener(R.id.OneWay_details_addShop);
        helper.addOnClickListener(R.id.OneWay_details_reservationLayout);
        helper.addOnClickListener(R.id.OneWay_details_sandn);
        helper.addOnClickListener(R.id.OneWay_details_chose);
        // The rule name and the discount are joined by two spaces.
        helper.setText(R.id.OneWay_details_name, item.PoicyStandard+"  "+item.Discount);
        helper.setText(R.id.OneWay_details_sandn, item.SandN);
        helper.setText(R.id.OneWay_details_seatfare, item.SeatFare + "");

        // An exact match on 官网 shows the badge; a null PoicyStandard throws NullPointerException.
        if (item.PoicyStandard.equals("官网")) {
            helper.setVisible(R.id.OneWay_details_guanWang, true);
        } else {
            helper.setVisible(R.id.OneWay_details_guanWang, false);
        }

        // Seat counts below 9, such as 3, show 余3张 with the low-stock backgrounds. Counts of 9 or
        // more use the normal background and hide the count.
        if (item.NuminSeat < 9) {
            helper.setBackgroundRes(R.id.OneWay_details_reservation, R.drawable.selector_back_btn_detils);
            helper.setVisible(R.id.OneWay_details_count, true);
            helper.setBackgroundRes(R.id.OneWay_details_count, R.drawable.selector_back_btn_detils2);
            helper.setText(R.id.OneWay_details_count, "余" + item.NuminSeat + "张");
        } else {
            helper.setBackgroundRes(R.id.OneWay_details_reservation, R.drawable.selector_back_btn_detils3);
            helper.setVisible(R.id.OneWay_details_count, false);
        }

        // Both branches set both views, so a recycled row never shows the buy area and the choose
        // button together.
        if (isChange){
            helper.setVisible(R.id.OneWay_details_buyLayout,false);
            helper.setVisible(R.id.OneWay_details_chose,true);
        }else {
            helper.setVisible(R.id.OneWay_details_buyLayout,true);
            helper.setVisible(R.id.OneWay_details_chose,false);
        }
    }

    /**
     * Applies only to rows bound after the call.
     */
    public void setChange(boolean change) {
        isChange=change;
    }
}
