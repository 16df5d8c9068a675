/*
 * Holds a set of flight-related values, each a String behind a getter and a setter, with only the
 * default constructor, so every field starts null. Nothing here parses, validates or relates
 * values: times, prices, discounts and flag fields stay as the text they were given. Any
 * arithmetic, date handling or yes/no test happens in the code that reads them. IsActualPrice is
 * the one field that can be reached through two getter names and two setter names.
 */
package com.tb.cx.tool.json;

public class AirJson {
    private String AirCoandNum;

    public String getAirCoandNum() {
        return AirCoandNum;
    }

    public void setAirCoandNum(String airCoandNum) {
        AirCoandNum = airCoandNum;
    }

    private String Punctuality;

    public String getPunctuality() {
        return Punctuality;
    }

    public void setPunctuality(String punctuality) {
        Punctuality = punctuality;
    }

    /**
     * Declared as String rather than boolean, so the value that marks true or false is whatever
     * callers compare the text against. A null value means it was never set.
     */
    private String IsActualPrice;

    public String getIsActualPrice() {
        return IsActualPrice;
    }

    public void setIsActualPrice(String isActualPrice) {
        IsActualPrice = isActualPrice;
    }

    /**
     * Returns the same field as getIsActualPrice despite its boolean-style name, and it gives back
     * a String, not a boolean, so it cannot be used directly as a condition.
     */
    public String isActualPrice() {
        return IsActualPrice;
    }

    /**
     * Writes the same field as setIsActualPrice, so whichever of the two setters runs last decides
     * what both getters return. For example, setIsActualPrice("1") followed by setActualPrice("0")
     * leaves "0".
     */
    public void setActualPrice(String actualPrice) {
        IsActualPrice = actualPrice;
    }

    /**
     * AreaIDGo, AreaIDTo, CityIDGo and CityIDTo are four separate fields. Nothing keeps a Go value
     * paired with its To value or checks that the area and city IDs agree.
     */
    private String AreaIDGo;

    public String getAreaIDGo() {
        return AreaIDGo;
    }

    public void setAreaIDGo(String areaIDGo) {
        AreaIDGo = areaIDGo;
    }

    private String AreaIDTo;

    public String getAreaIDTo() {
        return AreaIDTo;
    }

    public void setAreaIDTo(String areaIDTo) {
        AreaIDTo = areaIDTo;
    }

    private String CityIDGo;

    public String getCityIDGo() {
        return CityIDGo;
    }

    public void setCityIDGo(String cityIDGo) {
        CityIDGo = cityIDGo;
    }

    private String CityIDTo;

    public String getCityIDTo() {
        return CityIDTo;
    }

    public void setCityIDTo(String cityIDTo) {
        CityIDTo = cityIDTo;
    }

    private String AirImg;

    public String getAirImg() {
        return AirImg;
    }

    public void setAirImg(String airImg) {
        AirImg = airImg;
    }

    private String CarrierNo;

    public String getCarrierNo() {
        return CarrierNo;
    }

    public void setCarrierNo(String carrierNo) {
        CarrierNo = carrierNo;
    }

    /**
     * IsCarrier is text like the other Is fields and is stored apart from Carrier and CarrierNo,
     * so setting one of them never changes the others.
     */
    private String IsCarrier;

    public String getIsCarrier() {
        return IsCarrier;
    }

    public void setIsCarrier(String isCarrier) {
        IsCarrier = isCarrier;
    }

    private String Carrier;

    public String getCarrier() {
        return Carrier;
    }

    public void setCarrier(String carrier) {
        Carrier = carrier;
    }

    /**
     * AirDiscount, StandPrice and the later price fields are strings with no numeric check. A
     * blank or non-numeric value is held as it is and only fails where a reader parses it.
     */
    private String AirDiscount;

    public String getAirDiscount() {
        return AirDiscount;
    }

    public void setAirDiscount(String airDiscount) {
        AirDiscount = airDiscount;
    }

    private String StandPrice;

    public String getStandPrice() {
        return StandPrice;
    }

    public void setStandPrice(String standPrice) {
        StandPrice = standPrice;
    }

    private String PlyAdder;

    public String getPlyAdder() {
        return PlyAdder;
    }

    public void setPlyAdder(String plyAdder) {
        PlyAdder = plyAdder;
    }

    /**
     * AirDate, AirDepTime and AirArrTime are separate strings, and no method combines them or
     * checks that AirArrTime comes after AirDepTime.
     */
    private String AirDate;

    public String getAirDate() {
        return AirDate;
    }

    public void setAirDate(String airDate) {
        AirDate = airDate;
    }

    private String AirDepTime;

    public String getAirDepTime() {
        return AirDepTime;
    }

    public void setAirDepTime(String airDepTime) {
        AirDepTime = airDepTime;
    }

    private String AirArrTime;

    public String getAirArrTime() {
        return AirArrTime;
    }

    public void setAirArrTime(String airArrTime) {
        AirArrTime = airArrTime;
    }

    private String AirCode;

    public String getAirCode() {
        return AirCode;
    }

    public void setAirCode(String airCode) {
        AirCode = airCode;
    }

    private String AirType;

    public String getAirType() {
        return AirType;
    }

    public void setAirType(String airType) {
        AirType = airType;
    }

    private String CapitalPrice;

    public String getCapitalPrice() {
        return CapitalPrice;
    }

    public void setCapitalPrice(String capitalPrice) {
        CapitalPrice = capitalPrice;
    }

    private String FuelPrice;

    public String getFuelPrice() {
        return FuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        FuelPrice = fuelPrice;
    }

    private String ChildPrice;

    public String getChildPrice() {
        return ChildPrice;
    }

    public void setChildPrice(String childPrice) {
        ChildPrice = childPrice;
    }

    /**
     * Hours is stored as given, not derived from AirDepTime and AirArrTime, so it can disagree
     * with them if a caller sets them inconsistently.
     */
    private String Hours;

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }


    private String Arrterminal;

    public String getArrterminal() {
        return Arrterminal;
    }

    public void setArrterminal(String arrterminal) {
        Arrterminal = arrterminal;
    }

    private String Depterminal;

    public String getDepterminal() {
        return Depterminal;
    }

    public void setDepterminal(String depterminal) {
        Depterminal = depterminal;
    }

    private String DepAirport;

    public String getDepAirport() {
        return DepAirport;
    }

    public void setDepAirport(String depAirport) {
        DepAirport = depAirport;
    }

    private String ArrAirport;

    public String getArrAirport() {
        return ArrAirport;
    }

    public void setArrAirport(String arrAirport) {
        ArrAirport = arrAirport;
    }

    private String IsAirFood;

    public String getIsAirFood() {
        return IsAirFood;
    }

    public void setIsAirFood(String isAirFood) {
        IsAirFood = isAirFood;
    }

    private String Cabin;

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    private String CabinCode;

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    /**
     * Rebate and PolicyStand sit alongside AirDiscount and StandPrice as independent strings, and
     * no method computes one of them from another.
     */
    private String Rebate;

    public String getRebate() {
        return Rebate;
    }

    public void setRebate(String rebate) {
        Rebate = rebate;
    }

    private String PolicyStand;

    public String getPolicyStand() {
        return PolicyStand;
    }

    public void setPolicyStand(String policyStand) {
        PolicyStand = policyStand;
    }
}
