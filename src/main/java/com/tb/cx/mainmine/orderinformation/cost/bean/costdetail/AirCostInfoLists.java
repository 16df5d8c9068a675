/*
 * Wraps a list of AircostInfoList rows under the empty CostdetailBean base type; the list is kept
 * by reference and is null until set.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

import java.util.List;

public class AirCostInfoLists extends CostdetailBean{
    private List<AircostInfoList> aircostInfoList;

    public void setAircostInfoList(List<AircostInfoList> aircostInfoList) {
        this.aircostInfoList = aircostInfoList;
    }

    public List<AircostInfoList> getAircostInfoList() {
        return aircostInfoList;
    }


}
