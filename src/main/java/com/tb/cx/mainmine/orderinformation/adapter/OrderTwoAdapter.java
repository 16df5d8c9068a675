/*
 * Registers layouts for three row kinds, hotel (0), outbound flight (1) and return flight (2), for
 * a list of OrderTwoItem; convert binds nothing, so rows show their layouts exactly as inflated.
 */
package com.tb.cx.mainmine.orderinformation.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.orderinformation.info.two.OrderTwoItem;

import java.util.List;

public class OrderTwoAdapter extends BaseMultiItemQuickAdapter<OrderTwoItem,BaseViewHolder>
{


    public OrderTwoAdapter(List<OrderTwoItem> data)
    {
        super(data);
        //机票 一程
        addItemType(1,R.layout.item_order_two_air_one);
        //酒店
        addItemType(0,R.layout.item_order_two_hotel_one);

        //机票回程
        addItemType(2,R.layout.item_order_two_air_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTwoItem item)
    {

    }
}
