/*
 * Binds travellers into rows with a name, a phone and an ID line. When isGouwuche is true, each
 * row also shows the chose_site2 icon, chosen by the item's checked state, and registers
 * item_info_xiugai for child clicks. Row taps go to the adapter's child-click listener. Delete
 * taps call the callback set through setInforDeleteCallBack with the position at click time.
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

public class TravellerAdapter extends BaseQuickAdapter<AddTravelist, BaseViewHolder> {

      private InforDeleteCallBack inforDeleteCallBack;
      /**
       * This is read in convert, so set it before rows are bound, or refresh the list afterwards,
       * because rows already bound keep their old look.
       */
      private boolean isGouwuche;
      public boolean isGouwuche() {
            return isGouwuche;
      }

      public void setGouwuche(boolean gouwuche) {
            isGouwuche = gouwuche;
      }

      public TravellerAdapter(int layoutResId, List<AddTravelist> data) {
            super(layoutResId, data);
      }

      @Override
      protected void convert(final BaseViewHolder baseViewHolder, AddTravelist addTravelist) {
            // Forced visible on each bind so that reused rows show the ID line even when its text
            // is cleared below.
            baseViewHolder.setVisible(R.id.item_info_number,true);
            if (isGouwuche) {
                  baseViewHolder.setVisible(R.id.chose_site2, true);
                  baseViewHolder.addOnClickListener(R.id.item_info_xiugai);
                  // Checked items get x_shopadd and unchecked ones get x_shopremve, so toggling
                  // ischecked on an item and rebinding that row flips the icon.
                  if (addTravelist.ischecked()) {
                        baseViewHolder.setImageResource(R.id.chose_site2, R.drawable.x_shopadd);
                  } else {
                        baseViewHolder.setImageResource(R.id.chose_site2, R.drawable.x_shopremve);
                  }
            }
            baseViewHolder.setText(R.id.item_info_name,addTravelist.getName());
            baseViewHolder.setText(R.id.item_info_phone,addTravelist.getPhone());
            // Shown as "证件号：" plus the code, and cleared when codeId is null.
            if(addTravelist.getCodeId()!=null){baseViewHolder.setText(R.id.item_info_number,"证件号：" + addTravelist.getCodeId());}else{baseViewHolder.setText(R.id.item_info_number,"");}
            baseViewHolder.addOnClickListener(R.id.item_info_layout);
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
