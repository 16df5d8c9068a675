package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

//费用明细
public class CostdetailBean {

}
