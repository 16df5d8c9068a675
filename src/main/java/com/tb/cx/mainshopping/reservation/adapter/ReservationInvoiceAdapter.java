/*
 * Shows AddVoucherlist entries with their head, nature and tax number, and marks the entry whose
 * isCecked is true with an icon. Change and row taps go through the library's child-click
 * mechanism to the host. Delete taps go instead to the InforDeleteCallBack given by
 * setInforDeleteCallBack, along with the row's position.
 */
package com.tb.cx.mainshopping.reservation.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforbean.AddVoucherlist;

import java.util.List;

public class ReservationInvoiceAdapter extends BaseQuickAdapter<AddVoucherlist, BaseViewHolder>
{
    private InforDeleteCallBack inforDeleteCallBack;
    public ReservationInvoiceAdapter(int layoutResId, List<AddVoucherlist> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddVoucherlist addVoucherlist) {
        holder.setText(R.id.item_pop_invoice_Name,addVoucherlist.getInvoiceHead());
        holder.setText(R.id.item_pop_invoice_type,addVoucherlist.getInvoiceNature());
        holder.setText(R.id.item_pop_invoice_number,"税号: "+addVoucherlist.getTaxpayerNum());
        holder.addOnClickListener(R.id.item_pop_invoice_Change);
        holder.addOnClickListener(R.id.item_pop_invoice_Layout);
        // The listener is replaced on each bind and reads getAdapterPosition only when tapped, so
        // it reports where the row is at that moment, even after rows above it were removed. The
        // callback field is also read at tap time, so it must be set before the user can tap
        // delete.
        holder.getView(R.id.item_pop_invoice_delete).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                inforDeleteCallBack.delete(holder.getAdapterPosition());
            }
        });

        // Both branches set visibility, so a recycled row never keeps the previous entry's mark.
        if (addVoucherlist.isCecked()){
            holder.setVisible(R.id.item_pop_invoice_iv,true);
        }else {
            holder.setVisible(R.id.item_pop_invoice_iv,false);
        }
    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }
}
