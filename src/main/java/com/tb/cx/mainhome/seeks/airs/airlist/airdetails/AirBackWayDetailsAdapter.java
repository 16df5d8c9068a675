/*
 * Binds round-trip fare options. Each row shows outbound and return seat level with discount, a
 * booking-rule text, the price and a remaining-ticket hint. setChange switches every row between a
 * buy area and a choose button. convert reads that flag at bind time, so rows show a change only
 * after they are rebound. Four child views per row are registered for child clicks.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean.AirDetailsList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AirBackWayDetailsAdapter extends BaseQuickAdapter<AirDetailsList, BaseViewHolder> {
    /**
     * True shows the choose button instead of the buy layout.
     */
    private boolean isChange;
    public void setChange(boolean change)
    {
        isChange=change;
    }
    public AirBackWayDetailsAdapter(int layoutResId, List<AirDetailsList> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirDetailsList item) {

        helper.addOnClickListener(R.id.backWay_details_reservationLayout);
        helper.addOnClickListener(R.id.backWay_details_addShop);
        helper.addOnClickListener(R.id.backWay_details_sandn);
        helper.addOnClickListener(R.id.backWay_details_chose);
        // The outbound line is prefixed 去 and the return line 返, each followed by seat level and
        // discount.
        helper.setText(R.id.backWay_details_nameGo, "去 "+item.SeatLevel+" "+item.Discount);
        helper.setText(R.id.backWay_details_nameTo, "返 "+item.SeatLevel2+" "+item.Discount2);
        helper.setText(R.id.backWay_details_sandn, item.SandN);
        helper.setText(R.id.backWay_details_seatfare, item.price + "");

        if (isChange) {
            helper.setVisible(R.id.backWay_details_buyLayout, false);
            helper.setVisible(R.id.backWay_details_chose, true);
        } else {
            helper.setVisible(R.id.backWay_details_buyLayout, true);
            helper.setVisible(R.id.backWay_details_chose, false);
        }

        // Only a PoicyStandard of exactly 官网 shows that badge; a null value throws
        // NullPointerException.
        if (item.PoicyStandard.equals("官网")) {
            helper.setVisible(R.id.backWay_details_guanWang, true);
        } else {
            helper.setVisible(R.id.backWay_details_guanWang, false);
        }
        // count is the smaller of the two legs' seat numbers; for example, 5 and 12 give 5. When
        // the two are equal, NuminSeat2 is used, which is the same value.
        int count = 0;
        if (item.NuminSeat < item.NuminSeat2) {
            count = item.NuminSeat;
        } else {
            count = item.NuminSeat2;
        }
        // A count under 9, such as 5, switches the reserve button to the low-stock background and
        // shows 余5张. A count of 9 or more keeps the normal background and hides the count.
        if (count < 9) {
            helper.setBackgroundRes(R.id.backWay_details_reservation, R.drawable.selector_back_btn_detils);
            helper.setVisible(R.id.backWay_details_count, true);
            helper.setBackgroundRes(R.id.backWay_details_count, R.drawable.selector_back_btn_detils2);
            helper.setText(R.id.backWay_details_count, "余" + count+ "张");
        } else {
            helper.setBackgroundRes(R.id.backWay_details_reservation, R.drawable.selector_back_btn_detils3);
            helper.setVisible(R.id.backWay_details_count, false);
        }
    }
}
