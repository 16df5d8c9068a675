/*
 * Represents one order entry in a multi-type list: it inherits the shared order bean fields and
 * reports the view type fixed when it is constructed.
 */
package com.tb.cx.mainmine.orderinformation.info.two;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tb.cx.mainmine.orderinformation.info.OrderItemBean;

public class OrderTwoItem extends OrderItemBean implements MultiItemEntity{
    public static final int ORDER_HOTEL = 0;
    public static final int ORDER_AIR = 1;
    public static final int ORDER_AIRTWO = 2;

    private int itemType;

    public OrderTwoItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
