/*
 * Fills each ticket-holder row with name, ID card number and ticket number, and hides the dashed
 * divider after the list's last entry.
 */
package com.tb.cx.mainmine.orderinformation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.orderinformation.cost.bean.airnumber.Piaohaorenarray;

import java.util.List;

public class AirnumberAdapter extends BaseQuickAdapter<Piaohaorenarray,BaseViewHolder>
{


    public AirnumberAdapter(int layoutResId, List<Piaohaorenarray> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Piaohaorenarray item)
    {
        helper.setText(R.id.item_air_number_name,item.getXingming());
        helper.setText(R.id.item_air_number_card,item.getShengfenzhenghao());
        helper.setText(R.id.item_air_number_ticket,item.getPiaohao());

        //最后一项不显示分隔线
        if(item==getData().get(getData().size()-1))
        {
            // Reached only when this row's item is the very object stored last in the adapter's
            // data; it is compared by reference, not by content.
            helper.setVisible(R.id.item_air_number_DashView,false);
        }else
        {
            // Visibility is set in both branches because a recycled row may still carry the hidden
            // divider from an earlier bind.
            helper.setVisible(R.id.item_air_number_DashView,true);
        }

    }


}
