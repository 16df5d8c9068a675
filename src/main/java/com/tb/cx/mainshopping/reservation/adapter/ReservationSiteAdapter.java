/*
 * Lists AddSitelist addresses with their name, phone and details, and shows an icon on the entry
 * whose isChecked is true. Change and row taps are forwarded to the host as child clicks. Delete
 * taps call the InforDeleteCallBack with the row's current adapter position.
 */
package com.tb.cx.mainshopping.reservation.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforbean.AddSitelist;

import java.util.List;

public class ReservationSiteAdapter extends BaseQuickAdapter<AddSitelist, BaseViewHolder> {
    private InforDeleteCallBack inforDeleteCallBack;

    public ReservationSiteAdapter(int layoutResId, List<AddSitelist> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddSitelist addressList) {
        holder.setText(R.id.item_pop_address_Name, addressList.getName());
        holder.setText(R.id.item_pop_address_Phone, addressList.getPhone());
        holder.setText(R.id.item_pop_address_details, addressList.getAddressDetails());
        holder.addOnClickListener(R.id.item_pop_address_Change);
        holder.addOnClickListener(R.id.item_pop_address_Layout);
        // The delete listener is attached only when a callback is already set at bind time.
        // setInforDeleteCallBack should therefore be called before rows are bound; rows bound
        // earlier get no delete listener until they are bound again.
        if (inforDeleteCallBack!=null) {
            holder.getView(R.id.item_pop_address_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inforDeleteCallBack.delete(holder.getAdapterPosition());
                }
            });
        }
        // Visibility is set in both cases, so a recycled row does not keep the previous address's
        // mark.
        if (addressList.isChecked()) {
            holder.setVisible(R.id.item_pop_address_iv, true);
        } else {
            holder.setVisible(R.id.item_pop_address_iv, false);
        }
    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }
}
