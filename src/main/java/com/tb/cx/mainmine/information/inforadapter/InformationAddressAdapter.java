/*
 * Binds saved addresses into rows with a name, a phone and a description made of the city followed
 * by the address details. Row taps go to the adapter's child-click listener. Delete taps call the
 * callback set through setInforDeleteCallBack with the row's current position.
 */
package com.tb.cx.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.information.inforbean.AddSitelist;

import java.util.List;

/**
 * 功能：常用地址
 */

public class InformationAddressAdapter extends BaseQuickAdapter<AddSitelist,BaseViewHolder> {

      private InforDeleteCallBack inforDeleteCallBack;

      public InformationAddressAdapter(int layoutResId, List<AddSitelist> data) {
            super(layoutResId, data);
      }

      @Override
      protected void convert(final BaseViewHolder baseViewHolder, AddSitelist addTravelist) {
            baseViewHolder.setText(R.id.item_address_name,addTravelist.getName());
            baseViewHolder.setText(R.id.item_address_phone,addTravelist.getPhone());
            // The two strings are joined with no separator, so city A and details B show as AB.
            baseViewHolder.setText(R.id.item_address_describe,addTravelist.getCity() + addTravelist.getAddressDetails());
            baseViewHolder.addOnClickListener(R.id.item_address_layout);
            baseViewHolder.getView(R.id.item_address_delete).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        if(inforDeleteCallBack != null){
                              // This is read when the click happens, not when the row is bound, so
                              // the position stays correct after earlier rows are removed.
                              inforDeleteCallBack.delete(baseViewHolder.getAdapterPosition());
                        }
                  }
            });
      }

      public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
            this.inforDeleteCallBack = inforDeleteCallBack;
      }
}
