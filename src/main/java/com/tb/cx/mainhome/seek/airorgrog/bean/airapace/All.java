/*
 * Mutable data holder for one fare option, the row type AApAdapter binds; that adapter reads
 * SeatFare, PoicyStandard, SandN and Discount from it. SeatFare, Fare, AirDisVal and PolicyStand
 * are ints starting at 0; every other field is a String left null until set. Accessors read or
 * write one field each with no checks.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.airapace;

public class All {

    private String Type;
    private String Rebate;
    private String PoicyStandard;
    private String PlyAdder;
    private String PlyID;
    private String Seatl;
    private String xuanzhe;
    private String ShopInfo;
    private String SeatNum;
    private String SeatLevel;
    /**
     * SeatFare and Fare are separate ints; setting one leaves the other unchanged.
     */
    private int SeatFare;
    /**
     * Discount is the one value AApAdapter passes to setText without appending ""; the other three
     * it shows are turned into text first.
     */
    private String Discount;
    private String Ruleid;
    private String SHOP;
    private int Fare;
    private String ry;
    private String jj;
    private String SandN;
    /**
     * Like the other ints, AirDisVal reads 0 when never set, so a real 0 and a missing value look
     * the same.
     */
    private int AirDisVal;
    private String PlyInfo;
    private String FareYouHui;
    /**
     * An int here, unlike the String PolicyStand in AApItem, so copying between the two needs a
     * conversion, e.g. Integer.parseInt turning "3" into 3.
     */
    private int PolicyStand;

    public String getFareYouHui() {
        return FareYouHui;
    }

    /**
     * A lower-case parameter lets the bare capitalized name refer to the field; setters whose
     * parameter has the field's exact name, such as setSHOP, need this.
     */
    public void setFareYouHui(String fareYouHui) {
        FareYouHui = fareYouHui;
    }

    public String getPlyInfo() {
        return PlyInfo;
    }

    public void setPlyInfo(String plyInfo) {
        PlyInfo = plyInfo;
    }

    public int getAirDisVal() {
        return AirDisVal;
    }

    public void setAirDisVal(int airDisVal) {
        AirDisVal = airDisVal;
    }

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public String getRy() {
        return ry;
    }

    public void setRy(String ry) {
        this.ry = ry;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public int getFare() {
        return Fare;
    }

    public void setFare(int fare) {
        Fare = fare;
    }

    public String getSHOP() {
        return SHOP;
    }

    public void setSHOP(String SHOP) {
        this.SHOP = SHOP;
    }

    public void setPoicyStandard(String PoicyStandard) {
        this.PoicyStandard = PoicyStandard;
    }

    public String getPoicyStandard() {
        return PoicyStandard;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }

    public void setSeatLevel(String SeatLevel) {
        this.SeatLevel = SeatLevel;
    }

    public String getSeatLevel() {
        return SeatLevel;
    }

    public void setSeatFare(int SeatFare) {
        this.SeatFare = SeatFare;
    }

    public int getSeatFare() {
        return SeatFare;
    }

    public void setSeatNum(String SeatNum) {
        this.SeatNum = SeatNum;
    }

    public String getSeatNum() {
        return SeatNum;
    }

    public void setSandN(String SandN) {
        this.SandN = SandN;
    }

    public String getSandN() {
        return SandN;
    }

    /**
     * Spelled Ruleid here while More uses RuleId, so the getters are getRuleid here and getRuleId
     * there.
     */
    public void setRuleid(String Ruleid) {
        this.Ruleid = Ruleid;
    }

    public String getRuleid() {
        return Ruleid;
    }

    public void setShopInfo(String ShopInfo) {
        this.ShopInfo = ShopInfo;
    }

    public String getShopInfo() {
        return ShopInfo;
    }


    public void setSeatl(String Seatl) {
        this.Seatl = Seatl;
    }

    public String getSeatl() {
        return Seatl;
    }

    public void setXuanzhe(String xuanzhe) {
        this.xuanzhe = xuanzhe;
    }

    public String getXuanzhe() {
        return xuanzhe;
    }

    public void setPlyID(String PlyID) {
        this.PlyID = PlyID;
    }

    public String getPlyID() {
        return PlyID;
    }

    public void setRebate(String Rebate) {
        this.Rebate = Rebate;
    }

    public String getRebate() {
        return Rebate;
    }

    public void setPolicyStand(int PolicyStand) {
        this.PolicyStand = PolicyStand;
    }

    public int getPolicyStand() {
        return PolicyStand;
    }

    public void setPlyAdder(String PlyAdder) {
        this.PlyAdder = PlyAdder;
    }

    public String getPlyAdder() {
        return PlyAdder;
    }
}
