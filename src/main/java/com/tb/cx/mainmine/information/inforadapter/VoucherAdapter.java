/*
 * Binds invoice titles into rows: the title goes in item_info_name, item_info_number is hidden,
 * and item_info_taitou shows the invoice nature. Row taps go to the adapter's child-click
 * listener. Delete taps call the callback set through setInforDeleteCallBack with the position at
 * click time.
 */
package com.tb.cx.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.information.inforbean.AddVoucherlist;

import java.util.List;

/**
 * 功能：发票抬头
 */

public class VoucherAdapter extends BaseQuickAdapter<AddVoucherlist,BaseViewHolder> {

      private InforDeleteCallBack inforDeleteCallBack;

      public VoucherAdapter(int layoutResId, List<AddVoucherlist> data) {
            super(layoutResId, data);
      }

      @Override
      protected void convert(final BaseViewHolder baseViewHolder, AddVoucherlist addVoucherlist) {
            baseViewHolder.setText(R.id.item_info_name,addVoucherlist.getInvoiceHead());
            baseViewHolder.addOnClickListener(R.id.item_info_layout);
            // Both views are set explicitly on each bind so that a reused row never shows the
            // number line instead of the nature.
            baseViewHolder.setVisible(R.id.item_info_number,false);
            baseViewHolder.setVisible(R.id.item_info_taitou,true);
            baseViewHolder.setText(R.id.item_info_taitou,addVoucherlist.getInvoiceNature());
            baseViewHolder.getView(R.id.infor_delete).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        if(inforDeleteCallBack != null){
                              inforDeleteCallBack.delete(baseViewHolder.getAdapterPosition());
                        }
                  }
            });
      }

      public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
            this.inforDeleteCallBack = inforDeleteCallBack;
      }
}
