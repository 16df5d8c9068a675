/*
 * Binds a list of contacts into rows that show the buyer name and link phone. Taps on the row body
 * go to the adapter's child-click listener. Taps on the delete icon go to the InforDeleteCallBack
 * given through setInforDeleteCallBack, which must be set for deletes to have any effect.
 */
package com.tb.cx.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.information.inforbean.AddContactslist;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<AddContactslist, BaseViewHolder> {

      /**
       * Null until setInforDeleteCallBack is called, and while it is null, delete taps are
       * dropped.
       */
      private InforDeleteCallBack inforDeleteCallBack;

      public ContactsAdapter(int layoutResId, List<AddContactslist> data) {
            super(layoutResId, data);
      }

      @Override
      protected void convert(final BaseViewHolder baseViewHolder, AddContactslist addContactslist) {
            baseViewHolder.setText(R.id.item_info_name, addContactslist.getBuyerName());
            baseViewHolder.setText(R.id.item_info_number, addContactslist.getLinkPhone());
            baseViewHolder.addOnClickListener(R.id.item_info_layout);
            baseViewHolder.getView(R.id.infor_delete).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        if(inforDeleteCallBack != null){
                              // The position is read at click time rather than bind time, so it
                              // matches the row's current place after earlier rows are removed.
                              inforDeleteCallBack.delete(baseViewHolder.getAdapterPosition());
                        }
                  }
            });
      }

      public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
            this.inforDeleteCallBack = inforDeleteCallBack;
      }
}
