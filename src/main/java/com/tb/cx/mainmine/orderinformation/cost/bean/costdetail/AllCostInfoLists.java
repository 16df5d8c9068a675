/*
 * Wraps a list of AllcostInfoList rows under the empty CostdetailBean base; the list is stored by
 * reference and stays null until set.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

import java.util.List;

public class AllCostInfoLists  extends CostdetailBean{
    private List<AllcostInfoList> allcostInfoList;

    public void setAllcostInfoList(List<AllcostInfoList> allcostInfoList) {
        this.allcostInfoList = allcostInfoList;
    }

    public List<AllcostInfoList> getAllcostInfoList() {
        return allcostInfoList;
    }

}
