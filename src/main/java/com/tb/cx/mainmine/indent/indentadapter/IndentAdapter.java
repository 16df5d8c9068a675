/*
 * Binds each order row into a list item: background from the selection flag, a category icon from
 * ImgType, six text fields, and a pay button shown only for orders whose payment status is 待付款.
 * Clicks on pay, delete, cancel and details are registered as child clicks, so whoever owns the
 * adapter handles them through BaseQuickAdapter's item-child click callback.
 */
package com.tb.cx.mainmine.indent.indentadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.indent.indentbean.MydingdanarrayBean;

import java.util.List;

public class IndentAdapter extends BaseQuickAdapter<MydingdanarrayBean,BaseViewHolder> {
    /**
     * Parameters arrive as (data, layout) and are passed to the library constructor in its
     * (layout, data) order.
     */
    public IndentAdapter(List<MydingdanarrayBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MydingdanarrayBean indent) {
        if(indent.isClick){
            baseViewHolder.setBackgroundRes(R.id.indent_lyout, R.color.C6);
        }else {
            baseViewHolder.setBackgroundRes(R.id.indent_lyout, R.color.C7);
        }
     // ImgType must not be null, since equals is called on it; values other than 1, 2 or 3 set no
     // icon here.
     if(indent.ImgType.equals("1")){
            baseViewHolder.setImageResource(R.id.dingdantu,R.drawable.x3_aoh);
        }
         if(indent.ImgType.equals("2")){
             baseViewHolder.setImageResource(R.id.dingdantu,R.drawable.x3_air);
        }
        if (indent.ImgType.equals("3")){
            baseViewHolder.setImageResource(R.id.dingdantu,R.drawable.x3_hotel);
        }
        baseViewHolder.setText(R.id.indent_title,indent.dingdanfenleibiaoti);
         baseViewHolder.setText(R.id.indent_state,indent.dingdanzhifuzhuangtai);
         baseViewHolder.setText(R.id.indent_number,indent.dingdansrtID);
         baseViewHolder.setText(R.id.indent_time,indent.dingdanzibiaoti);
         baseViewHolder.setText(R.id.indent_name,indent.dingdanzizibiaoti);
         baseViewHolder.setText(R.id.indent_price,indent.dingdanjiaqian);//总价
        // Payment status must also be non-null; only the exact string 待付款 shows the pay button and
        // makes it clickable.
        if (indent.dingdanzhifuzhuangtai.equals("待付款")) {
            baseViewHolder.setVisible(R.id.indent_pay,true);
            baseViewHolder.addOnClickListener(R.id.indent_pay);
        }else {
            baseViewHolder.setVisible(R.id.indent_pay,false);
        }
        	//子项目的点击监听
        baseViewHolder.addOnClickListener(R.id.indent_delete);
        baseViewHolder.addOnClickListener(R.id.indent_cancel);
		baseViewHolder.addOnClickListener(R.id.xiangqing);

    }

}
