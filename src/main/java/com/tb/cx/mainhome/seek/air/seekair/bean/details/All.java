/*
 * Describes one fare option of a ticket detail, with string fields for seat, fare, policy, rebate
 * and shop data plus an int AirDisVal. Each accessor only stores or returns its field. No value is
 * parsed, checked or derived, so amounts such as SeatFare, Fare and FareYouHui stay in whatever
 * text form they are given.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.details;

public class All {

	/**
	 * Kept apart from PolicyStand below; setting one leaves the other unchanged.
	 */
	private String PoicyStandard;
 public void setPoicyStandard(String PoicyStandard){
	 this.PoicyStandard=PoicyStandard;
 }
 public String getPoicyStandard(){
	 return PoicyStandard;
 }
    private String Type;

    public String getType() {
        return Type;
    }

    /**
     * The parameter is lowercase while the field is capitalized, so the bare Type names the field;
     * the setters through setShopInfo rely on the same pattern. Giving a parameter the field's
     * exact name would turn the line into a self-assignment that leaves the field null.
     */
    public void setType(String type) {
        Type = type;
    }

    private  String SeatLevel;

    public String getSeatLevel() {
        return SeatLevel;
    }

    public void setSeatLevel(String seatLevel) {
        SeatLevel = seatLevel;
    }

    private  String SeatFare;

    public String getSeatFare() {
        return SeatFare;
    }

    public void setSeatFare(String seatFare) {
        SeatFare = seatFare;
    }

    private  String SeatNum;
    public String getSeatNum() {
        return SeatNum;
    }

    public void setSeatNum(String seatNum) {
        SeatNum = seatNum;
    }

    private String SandN;

    public String getSandN() {
        return SandN;
    }

    public void setSandN(String sandN) {
        SandN = sandN;
    }

    private String Ruleid;

    public String getRuleid() {
        return Ruleid;
    }

    public void setRuleid(String ruleid) {
        Ruleid = ruleid;
    }

    private String ShopInfo;

    public String getShopInfo() {
        return ShopInfo;
    }

    public void setShopInfo(String shopInfo) {
        ShopInfo = shopInfo;
    }

    /**
     * Seatl is also declared in More; the two classes keep independent values, so setting one
     * never updates the other.
     */
    private String Seatl;
	public void setSeatl(String Seatl){
		this.Seatl = Seatl;
	}
	public String getSeatl(){
		return Seatl;
	}

	/**
	 * xuanzhe has no default value, so getXuanzhe returns null until setXuanzhe has been called.
	 */
	private String xuanzhe;
public void setXuanzhe(String xuanzhe){
	this.xuanzhe=xuanzhe;
}
public String getXuanzhe(){

	return xuanzhe;
}

	private String PlyID;
	public void setPlyID(String PlyID){
		this.PlyID = PlyID;
	}
	public String getPlyID(){
		return PlyID;
	}

	private String Rebate;
	public void setRebate(String Rebate){
		this.Rebate = Rebate;
	}
	public String getRebate(){
		return Rebate;
	}

	private String PolicyStand;
	public void setPolicyStand(String PolicyStand){
		this.PolicyStand = PolicyStand;
	}
	public String getPolicyStand(){
		return PolicyStand;
	}

	private String PlyAdder;
	public void setPlyAdder(String PlyAdder){
		this.PlyAdder = PlyAdder;
	}
	public String getPlyAdder(){
		return PlyAdder;
	}

	private String SHOP;
	public void setSHOP(String SHOP){
		this.SHOP = SHOP;
	}
	public String getSHOP(){
		return SHOP;
	}
	private String Fare;
	public void setFare(String Fare){
		this.Fare = Fare;
	}
	public String getFare(){
		return Fare;
	}
	private String Discount;
	public void setDiscount(String Discount){
		this.Discount = Discount;
	}
	public String getDiscount(){
		return Discount;
	}
	private String jj;
	public void setJj(String jj){
		this.jj = jj;
	}
	public String getJj(){
		return jj;
	}
	private String ry;
	public void setRy(String ry){
		this.ry = ry;
	}
	public String getRy(){
		return ry;
	}
	/**
	 * As an int, AirDisVal reads 0 until set, so an unset value and a real zero look the same.
	 */
	private int AirDisVal;
	public void setAirDisVal(int AirDisVal){
		this.AirDisVal = AirDisVal;
	}
	public int getAirDisVal(){
		return AirDisVal;
	}
	private String PlyInfo;
	public void setPlyInfo(String PlyInfo){
		this.PlyInfo = PlyInfo;
	}
	public String getPlyInfo(){
		return PlyInfo;
	}
	private String FareYouHui;
	public void setFareYouHui(String FareYouHui){
		this.FareYouHui = FareYouHui;
	}
	public String getFareYouHui(){
		return FareYouHui;
	}

}
