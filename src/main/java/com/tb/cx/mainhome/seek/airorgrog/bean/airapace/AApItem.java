/*
 * Mutable data holder for one flight search row: strings for times, ports, prices, seat and policy
 * values, one int fare, and two lists, All of fare options and More of further details. Each
 * accessor only reads or writes its own field, with no checks or conversions, so fields never set
 * stay null, or 0 for SeatFare.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.airapace;

import java.util.List;

/**
 * @desc 航班查询列表
 */

public class AApItem {

    private String Type;
    private String Rebate;
    private String PoicyStandard;
    private String PlyAdder;
    private String PlyID;
    private String DiscountS;
    private String SeatNum;
    private String SeatLevel;
    /**
     * SeatFare is the only numeric field here; it reads 0 until set, so a real 0 can't be told
     * apart from a missing value.
     */
    private int SeatFare;
    private String Discount;
    /**
     * PolicyStand is a String here while All declares an int of the same name; PoicyStandard is a
     * separate field.
     */
    private String PolicyStand;
    private String Arrive;
    private String AirportTo;
    private String Take;
    private String Houre;
    private String AirPrice;
    private String AirCoandNum;
    private String SandN;
    private String AirPicer;
    private String stateY;
    private String overY;
    private String Seatl;
    /**
     * The field shares its name with the element type; Java keeps type and variable names apart,
     * so List<All> still names the class All, the row type AApAdapter binds.
     */
    private List<All> All;
    private List<More> More;


    /**
     * Stores the given list reference itself, null included; later changes to that list show
     * through getMore.
     */
    public void setMore(List<More> More){
        this.More=More;
    }
    public List<More> getMore(){
        return More;
    }

    /**
     * Like setMore, keeps the caller's list as is, null included.
     */
    public void setAll(List<All> All){
        this.All=All;
    }
    public List<All> getAll(){
        return All;
    }

    public void setStateY(String stateY){
        this.stateY=stateY;
    }
    public String getStateY(){
        return stateY;
    }

    public void setOverY(String overY){
        this.overY=overY;
    }
    public String getOverY(){
        return overY;
    }


    public void setAirCoandNum(String AirCoandNum) {
        this.AirCoandNum = AirCoandNum;
    }

    public String getAirCoandNum() {
        return AirCoandNum;
    }





    public void setHoure(String Houre) {
        this.Houre = Houre;
    }

    public String getHoure() {
        return Houre;
    }

    public void setAirPrice(String AirPrice) {
        this.AirPrice = AirPrice;
    }

    public String getAirPrice() {
        return AirPrice;
    }

    public void setAirportTo(String AirportTo) {
        this.AirportTo = AirportTo;
    }

    public String getAirportTo() {
        return AirportTo;
    }

    public void setTake(String Take) {
        this.Take = Take;
    }

    public String getTake() {
        return Take;
    }

    public void setArrive(String Arrive) {
        this.Arrive = Arrive;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setAirPicer(String AirPicer) {
        this.AirPicer = AirPicer;
    }

    public String getAirPicer() {
        return AirPicer;
    }

    public String getDiscountS() {
        return DiscountS;
    }

    public void setDiscountS(String discountS) {
        // The lower-case parameter leaves the bare name DiscountS meaning the field, so no this.
        // is needed; setters whose parameter matches the field's case use this. instead.
        DiscountS = discountS;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getPolicyStand() {
        return PolicyStand;
    }

    public void setPolicyStand(String policyStand) {
        PolicyStand = policyStand;
    }

    public String getPlyID() {
        return PlyID;
    }

    public void setPlyID(String plyID) {
        PlyID = plyID;
    }



    public String getSeatl() {
        return Seatl;
    }

    public void setSeatl(String seatl) {
        Seatl = seatl;
    }

    public String getRebate() {
        return Rebate;
    }

    public void setRebate(String rebate) {
        Rebate = rebate;
    }

    public String getPlyAdder() {
        return PlyAdder;
    }

    public void setPlyAdder(String plyAdder) {
        PlyAdder = plyAdder;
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
}
