package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

//费用明细的标题
public class CostdetailTiTleBean {
}
