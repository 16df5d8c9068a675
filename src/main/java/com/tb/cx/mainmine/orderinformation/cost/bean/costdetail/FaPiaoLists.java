package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

/**
 * One invoice row of an order's cost detail: its label and its amount.
 */
public class FaPiaoLists {

    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }
}
