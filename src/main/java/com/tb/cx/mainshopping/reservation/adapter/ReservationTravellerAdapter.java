/*
 * Lists AddTravelist travellers with their card type, name, phone and card number, and switches
 * each row's icon between two drawables by ischecked. Change and row taps become child clicks for
 * the host. Delete taps call the InforDeleteCallBack with the row's adapter position. Each bind
 * also rescales the row through AutoUtils.
 */
package com.tb.cx.mainshopping.reservation.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforbean.AddTravelist;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ReservationTravellerAdapter extends BaseQuickAdapter<AddTravelist, BaseViewHolder> {
    private InforDeleteCallBack inforDeleteCallBack;
    public ReservationTravellerAdapter(int layoutResId, List<AddTravelist> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder,positions);
        // Rescales after the library has bound the row, so recycled rows are scaled as well.
        AutoUtils.autoSize(holder.itemView);
    }
    @Override
    protected void convert(BaseViewHolder holder, AddTravelist addTravelist) {
        // Checked rows show x_shopadd and unchecked rows show x_shopremve; both branches set the
        // image, so a recycled row never keeps the previous traveller's icon.
        if (addTravelist.ischecked()){
            holder.setImageResource(R.id.item_pop_traveller_iv, R.drawable.x_shopadd);
        }else {
            holder.setImageResource(R.id.item_pop_traveller_iv, R.drawable.x_shopremve);
        }

        holder.setText(R.id.item_pop_traveller_CardType,addTravelist.getCodeType());

        holder.setText(R.id.item_pop_traveller_Name,addTravelist.getName());

        holder.setText(R.id.item_pop_traveller_Phone,addTravelist.getPhone());

        holder.setText(R.id.item_pop_traveller_CardNumber,addTravelist.getCodeId());

        holder.addOnClickListener(R.id.item_pop_traveller_Layout);
        holder.addOnClickListener(R.id.item_pop_traveller_Change);
        // A new listener replaces the old one on every bind. Both the position and the callback
        // are read at tap time, so the callback must be set before a delete tap and the reported
        // position matches the row's current place.
        holder.getView(R.id.item_pop_traveller_delete).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                inforDeleteCallBack.delete(holder.getAdapterPosition());
            }
        });

    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }
}
