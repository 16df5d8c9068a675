/*
 * Binds invoice titles into rows whose detail area depends on two fields. A nature of 个人 hides the
 * company block, and any other nature shows the taxpayer number. Within a company row, invoice
 * type 1 hides the extra block, while any other type fills it with the company address, phone,
 * bank name and account. Delete and edit taps both go to the adapter's child-click listener, which
 * tells them apart by view id.
 */
package com.tb.cx.mainmine.information.inforadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.information.inforbean.AddVoucherlist;

import java.util.List;

/**
 * 功能：发票抬头
 */

public class InformationInvoiceAdapter extends BaseQuickAdapter<AddVoucherlist,BaseViewHolder> {

      public InformationInvoiceAdapter(int layoutResId, List<AddVoucherlist> data) {
            super(layoutResId, data);
      }

      @Override
      protected void convert(BaseViewHolder holder, AddVoucherlist addVoucherlist) {
            holder.setText(R.id.item_invoice_name,addVoucherlist.getInvoiceHead());
            holder.setText(R.id.item_invoice_type,addVoucherlist.getInvoiceNature());
            // Each branch sets visibility explicitly because row views are reused. A row once
            // bound as a company must be hidden again when it is rebound to a personal title.
            if(addVoucherlist.getInvoiceNature().equals("个人")){
                  //个人
                  holder.setVisible(R.id.item_invoice_layout,false);
            }else {
                  //公司
                  holder.setVisible(R.id.item_invoice_layout,true);
                  holder.setText(R.id.item_company_tax,addVoucherlist.getTaxpayerNum());
                  if(addVoucherlist.getInvoiceType() == 1){
                        //普通信息
                        holder.setVisible(R.id.item_company_ZengZhi,false);
                  }else {
                        //增值发票
                        holder.setVisible(R.id.item_company_ZengZhi,true);
                        holder.setText(R.id.item_company_address,addVoucherlist.getCompanyAddress());
                        holder.setText(R.id.item_company_phone,addVoucherlist.getCompanyPhone());
                        holder.setText(R.id.item_company_openBankName,addVoucherlist.getBankName());
                        holder.setText(R.id.item_company_openBankNumber,addVoucherlist.getBankAccount());
                  }
            }
            holder.addOnClickListener(R.id.item_invoice_delete);
            holder.addOnClickListener(R.id.item_invoice_edit);
      }
}
