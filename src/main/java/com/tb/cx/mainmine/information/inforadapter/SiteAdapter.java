/*
 * Binds addresses into rows that show the name, phone and address details. When isOrderFill is
 * true, the chose_layout area is also registered with the adapter's child-click listener. Delete
 * taps call the callback from setInforDeleteCallBack with the position at click time.
 */
package com.tb.cx.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.information.inforbean.AddSitelist;

import java.util.List;

public class SiteAdapter extends BaseQuickAdapter<AddSitelist, BaseViewHolder> {

      private InforDeleteCallBack inforDeleteCallBack;
      /**
       * This is read on every bind, so set it before the list is shown, or refresh the list after
       * changing it, because rows already bound keep the old behaviour.
       */
      private boolean isOrderFill;

      public void setOrderFill(boolean orderFill) {
            isOrderFill = orderFill;
      }

      public SiteAdapter(int layoutResId, List<AddSitelist> data) {
            super(layoutResId, data);
      }

      @Override
      protected void convert(final BaseViewHolder baseViewHolder, AddSitelist addressList) {
            // Made visible on every bind so that the address line appears on reused rows.
            baseViewHolder.setVisible(R.id.item_info_number,true);
            baseViewHolder.setText(R.id.item_info_name, addressList.getName());
            baseViewHolder.setText(R.id.item_info_phone, addressList.getPhone());
            baseViewHolder.setText(R.id.item_info_number, addressList.getAddressDetails());
            baseViewHolder.addOnClickListener(R.id.item_info_layout);
            baseViewHolder.getView(R.id.infor_delete).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        if(inforDeleteCallBack != null){
                              inforDeleteCallBack.delete(baseViewHolder.getAdapterPosition());
                        }
                  }
            });
            if(isOrderFill){
                  baseViewHolder.addOnClickListener(R.id.chose_layout);
            }
      }

      public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
            this.inforDeleteCallBack = inforDeleteCallBack;
      }
}
