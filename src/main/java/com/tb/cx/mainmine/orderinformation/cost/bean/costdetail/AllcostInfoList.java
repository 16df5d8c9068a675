/*
 * Holds six strings for one row of the list in AllCostInfoLists: three names, each paired with a
 * BT-suffixed twin. All are independent and unchecked, so no value is derived from another.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

public class AllcostInfoList extends CostdetailBean{

    /**
     * Every field starts with a capital, which lets each setter assign it without this., since its
     * parameter differs only in case.
     */
    private String OrdersknockBT;
    private String OrdersoriginalpriceBT;
    private String SettlementpriceBT;
    /**
     * Settlementprice is not computed from Ordersoriginalprice or Ordersknock; whoever fills the
     * bean has to supply all three.
     */
    private String Settlementprice;
    private String Ordersknock;
    private String Ordersoriginalprice;

    public void setOrdersknockBT(String ordersknockBT) {
        OrdersknockBT = ordersknockBT;
    }

    public String getOrdersknockBT() {
        return OrdersknockBT;
    }

    public void setOrdersoriginalpriceBT(String ordersoriginalpriceBT) {
        OrdersoriginalpriceBT = ordersoriginalpriceBT;
    }

    public String getOrdersoriginalpriceBT() {
        return OrdersoriginalpriceBT;
    }

    public void setSettlementpriceBT(String settlementpriceBT) {
        SettlementpriceBT = settlementpriceBT;
    }

    public String getSettlementpriceBT() {
        return SettlementpriceBT;
    }

    public void setSettlementprice(String settlementprice) {
        Settlementprice = settlementprice;
    }

    public String getSettlementprice() {
        return Settlementprice;
    }

    public void setOrdersknock(String ordersknock) {
        Ordersknock = ordersknock;
    }

    public String getOrdersknock() {
        return Ordersknock;
    }

    public void setOrdersoriginalprice(String ordersoriginalprice) {
        Ordersoriginalprice = ordersoriginalprice;
    }

    public String getOrdersoriginalprice() {
        return Ordersoriginalprice;
    }
}
