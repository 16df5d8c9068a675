/*
 * Row for a multi-type list from the BaseRecyclerViewAdapterHelper library, whose adapter reads
 * getItemType to pick a layout. That value is whatever int the constructor got, unchecked,
 * normally TITLE or ITEM.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//父布局
public class CostdetailTitle implements MultiItemEntity {

    public static final int TITLE = 0;
    //子布局
    public static final int ITEM = 1;

    public int itemType;

    public String Title;
    public String Item;
    public CostdetailTiTleBean tiTleBean;
    public List<CostdetailTitleItem> itemList;

    //自定义构造方法
    public CostdetailTitle(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
