/*
 * Mutable data holder for flight details such as terminals, times, airline, aircraft and prices.
 * All 31 fields are Strings, so prices and durations are kept as text and any arithmetic needs
 * parsing first; each starts null and stays so until its setter is called. Accessors read or write
 * one field each with no checks, and AApItem holds a list of these objects.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.airapace;

public class More {

    private String ETerminal;
    private String STerminal;
    /**
     * stateY and overY also appear in AApItem with the same accessors; each object keeps its own
     * values.
     */
    private String overY;
    private String stateY;
    private String Seatl;
    private String Punctuality;
    private String AirLeve;
    /**
     * AirCoandNum and AirNumandCo are two distinct fields with mirrored names; setting one leaves
     * the other untouched.
     */
    private String AirCoandNum;
    private String AirNumandCo;
    private String goandtocity;
    /**
     * Lower-case type, where All and AApItem use Type; the accessors are still named getType and
     * setType in all three.
     */
    private String type;
    private String Airport;
    private String HoteCity;
    /**
     * Houre and HoureS are separate fields, as are AirPrice and AirPicer below; each accessor
     * touches only its own one.
     */
    private String Houre;
    private String AdaptDate;
    private String AirType;
    private String Arrive;
    private String AirportTo;
    private String Take;
    private String AirPicer;
    private String AirPrice;
    private String name;
    private String GoCity;
    private String AirName;
    private String AirImg;
    private String AirCo;
    private String AllTime;
    private String HoureS;
    private String BelongAcount;
    private String AirNum;
    /**
     * RuleId with a capital I, unlike Ruleid in All, so the getter here is getRuleId.
     */
    private String RuleId;



    public String getAirNum() {
        return AirNum;
    }

    /**
     * A lower-case parameter lets the bare name AirNum refer to the field; setters whose parameter
     * spells the field name exactly, like setAirCoandNum, write this. instead.
     */
    public void setAirNum(String airNum) {
        AirNum = airNum;
    }

    public String getBelongAcount() {
        return BelongAcount;
    }

    public void setBelongAcount(String belongAcount) {
        BelongAcount = belongAcount;
    }

    public String getHoureS() {
        return HoureS;
    }

    public void setHoureS(String houreS) {
        HoureS = houreS;
    }

    public String getAllTime() {
        return AllTime;
    }

    public void setAllTime(String allTime) {
        AllTime = allTime;
    }

    public String getAirCo() {
        return AirCo;
    }

    public void setAirCo(String airCo) {
        AirCo = airCo;
    }

    public String getAirImg() {
        return AirImg;
    }

    public void setAirImg(String airImg) {
        AirImg = airImg;
    }

    public String getAirName() {
        return AirName;
    }

    public void setAirName(String airName) {
        AirName = airName;
    }

    public String getPunctuality() {
        return Punctuality;
    }

    public void setPunctuality(String punctuality) {
        Punctuality = punctuality;
    }

    public String getGoCity() {
        return GoCity;
    }

    public void setGoCity(String goCity) {
        GoCity = goCity;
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

    public void setAirNumandCo(String AirNumandCo) {
        this.AirNumandCo = AirNumandCo;
    }

    public String getAirNumandCo() {
        return AirNumandCo;
    }


    public void setAirPrice(String AirPrice) {
        this.AirPrice = AirPrice;
    }

    /**
     * Returns the text as stored; turning it into a number, e.g. "980" into 980, is left to the
     * caller.
     */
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


    /**
     * The parameter has the field's exact name, so this.type is needed; a bare type = type would
     * only reassign the parameter.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGoandtocity(String goandtocity) {
        this.goandtocity = goandtocity;
    }

    public String getGoandtocity() {
        return goandtocity;
    }

    public void setHoteCity(String HoteCity) {
        this.HoteCity = HoteCity;
    }

    public String getHoteCity() {
        return HoteCity;
    }

    public void setAdaptDate(String AdaptDate) {
        this.AdaptDate = AdaptDate;
    }

    public String getAdaptDate() {
        return AdaptDate;
    }

    public void setAirType(String AirType) {
        this.AirType = AirType;
    }

    public String getAirType() {
        return AirType;
    }

    public void setHoure(String Houre) {
        this.Houre = Houre;
    }

    public String getHoure() {
        return Houre;
    }

    public void setSTerminal(String STerminal) {
        this.STerminal = STerminal;
    }

    public String getSTerminal() {
        return STerminal;
    }

    public void setETerminal(String ETerminal) {
        this.ETerminal = ETerminal;
    }

    public String getETerminal() {
        return ETerminal;
    }

    public void setAirport(String Airport) {
        this.Airport = Airport;
    }

    public String getAirport() {
        return Airport;
    }

    public void setAirLeve(String AirLeve) {
        this.AirLeve = AirLeve;
    }

    public String getAirLeve() {
        return AirLeve;
    }

    public void setSeatl(String Seatl) {
        this.Seatl = Seatl;
    }

    public String getSeatl() {
        return Seatl;
    }

    public void setRuleId(String RuleId) {
        this.RuleId = RuleId;
    }

    public String getRuleId() {
        return RuleId;
    }
}
