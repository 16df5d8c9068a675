/*
 * Wraps a list of HotelcostInfoList rows under the empty CostdetailBean base; the list is stored
 * by reference and is null until set.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

import java.util.List;

public class HotelCostInfoLists extends CostdetailBean{
    private List<HotelcostInfoList> hotelcostInfoList;

    public void setHotelcostInfoList(List<HotelcostInfoList> hotelcostInfoList) {
        this.hotelcostInfoList = hotelcostInfoList;
    }

    public List<HotelcostInfoList> getHotelcostInfoList() {
        return hotelcostInfoList;
    }
}
