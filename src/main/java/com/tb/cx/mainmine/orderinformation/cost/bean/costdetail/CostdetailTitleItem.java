/*
 * Child row data; being a CostdetailTiTleBean, it fits CostdetailTitle.tiTleBean.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

//子布局 item
public class CostdetailTitleItem extends CostdetailTiTleBean {

    public String Title;
    public String Item;
}
