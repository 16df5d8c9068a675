/*
 * Bundles five sections, one per type: InsuranceList, ALLFaPiaoList, HotelCostInfoLists,
 * AirCostInfoLists and AllCostInfoLists. Each is a separate object held by reference, and a
 * section that was never set reads back as null. The class extends the empty CostdetailBean base,
 * like the list wrappers it holds, and adds no logic of its own.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

public class CostdetailItem extends CostdetailBean{


    //保险
    private InsuranceList InsuranceList;
    //发票
    private ALLFaPiaoList ALLFaPiaoList;

    private HotelCostInfoLists hotelCostInfoLists;

    private AirCostInfoLists airCostInfoLists;

    private AllCostInfoLists allCostInfoLists;

    public InsuranceList getInsuranceList() {
        return InsuranceList;
    }

    public void setInsuranceList(InsuranceList insuranceList) {
        InsuranceList = insuranceList;
    }

    public ALLFaPiaoList getALLFaPiaoList() {
        return ALLFaPiaoList;
    }

    /**
     * Parameter and field share one name here, so this. is required; without it the parameter is
     * assigned to itself and the field stays null.
     */
    public void setALLFaPiaoList(ALLFaPiaoList ALLFaPiaoList) {
        this.ALLFaPiaoList = ALLFaPiaoList;
    }

    public void setHotelCostInfoLists(HotelCostInfoLists hotelCostInfoLists) {
        this.hotelCostInfoLists = hotelCostInfoLists;
    }

    public HotelCostInfoLists getHotelCostInfoLists() {
        return hotelCostInfoLists;
    }

    public void setAirCostInfoLists(AirCostInfoLists airCostInfoLists) {
        this.airCostInfoLists = airCostInfoLists;
    }

    public AirCostInfoLists getAirCostInfoLists() {
        return airCostInfoLists;
    }

    public void setAllCostInfoLists(AllCostInfoLists allCostInfoLists) {
        this.allCostInfoLists = allCostInfoLists;
    }

    public AllCostInfoLists getAllCostInfoLists() {
        return allCostInfoLists;
    }
}
