/*
 * Binds travellers into rows with a name, a labelled phone and a labelled ID number. The row body
 * registers with the adapter's child-click listener. The delete icon calls the callback set
 * through setInforDeleteCallBack with the row's position at click time.
 */
package com.tb.cx.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.information.inforbean.AddTravelist;

import java.util.List;

/**
 * 功能：出行人
 */

public class InformationTravellerAdapter extends BaseQuickAdapter<AddTravelist,BaseViewHolder> {

      /**
       * Null until setInforDeleteCallBack is called, and delete taps are ignored until then.
       */
      private InforDeleteCallBack inforDeleteCallBack;

      public InformationTravellerAdapter(int layoutResId, List<AddTravelist> data) {
            super(layoutResId, data);
      }

      @Override
      protected void convert(final BaseViewHolder baseViewHolder, AddTravelist addTravelist) {
            baseViewHolder.setText(R.id.item_traveller_name,addTravelist.getName());
            baseViewHolder.setText(R.id.item_traveller_phone,"手机号  " + addTravelist.getPhone());
            // The number text is shown only when codeId is non-null; otherwise it is cleared.
            if(addTravelist.getCodeId()!=null){baseViewHolder.setText(R.id.item_traveller_number,"证件号  " + addTravelist.getCodeId());}else{baseViewHolder.setText(R.id.item_traveller_number,"");}
            // Only the row layout is registered for child clicks, and the delete icon bypasses
            // that path with its own listener.
            baseViewHolder.addOnClickListener(R.id.item_traveller_layout);
            baseViewHolder.getView(R.id.item_traveller_delete).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        if(inforDeleteCallBack != null){
                              // A new listener replaces the old one on each bind, so a reused row
                              // reports its current position rather than the one it first held.
                              inforDeleteCallBack.delete(baseViewHolder.getAdapterPosition());
                        }
                  }
            });
      }

      public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
            this.inforDeleteCallBack = inforDeleteCallBack;
      }
}
