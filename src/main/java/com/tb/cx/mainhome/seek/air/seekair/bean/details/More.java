/*
 * Gathers the values used for one flight in the ticket detail screens: airline, flight and airport
 * names, times, terminals, delay state and prices. It also holds the refund and change fields,
 * plus a few used when adding passengers. Every member is a string field with a plain getter and
 * setter, and none reads another, so no call order matters and each value is null until its setter
 * runs. Several names differ only by case or suffix, such as Houre and HoureS, or type here
 * against Type in All, and each is stored separately.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.details;

public class More {

	private String AirNum;
public void setAirNum(String AirNum){
	this.AirNum=AirNum;
}
public String getAirNum(){
	return AirNum;
}
	private String BelongAcount;

    public String getBelongAcount() {
        return BelongAcount;
    }

    /**
     * The lowercase parameter lets the bare BelongAcount refer to the field; the same holds in
     * setHoureS, setAllTime and setPunctuality. Renaming any of these parameters to the field's
     * exact case would make the line a self-assignment.
     */
    public void setBelongAcount(String belongAcount) {
        BelongAcount = belongAcount;
    }

    /**
     * HoureS and Houre further down are two separate fields; writing one does not change the
     * other.
     */
    private String HoureS;

    public String getHoureS() {
        return HoureS;
    }

    public void setHoureS(String houreS) {
        HoureS = houreS;
    }

    /**
	 * 机票详情
	 * 时差
	 */
	private String AllTime;

    public String getAllTime() {
        return AllTime;
    }

    public void setAllTime(String allTime) {
        AllTime = allTime;
    }

    /**
	 * 搜索机票详情
	 * 航空公司
	 */

	private String AirCo;
    public void setAirCo(String AirCo){
		this.AirCo = AirCo;
	}
	public String getAirCo(){
		return AirCo;
	}

	private String AirImg;
	public void setAirImg(String AirImg){
		this.AirImg = AirImg;
	}
	public String getAirImg(){
		return AirImg;
	}
	/**
	 * 机票详情
	 */
	private String AirName;
	public void setAirName(String AirName){
		this.AirName = AirName;
	}
	public String getAirName(){
		return AirName;
	}

	/**
	 * 搜索机票详情
	 * 准点
	 */
	private String Punctuality;

    public String getPunctuality() {
        return Punctuality;
    }

    public void setPunctuality(String punctuality) {
        Punctuality = punctuality;
    }
    /**
	 * 搜索机票详情
	 * 起飞城市
	 */

	private String GoCity;

	public void setGoCity(String GoCity){
		this.GoCity = GoCity;
	}

	public String getGoCity() {
		return GoCity;
	}

	/**
     *
     * 延时状态
     */
    private String stateY;
    public void setStateY(String stateY){
        this.stateY = stateY;
    }
    public String getStateY(){
        return stateY;
    }
    /**
    *
    * 延时状态
    */
	private String overY;
	public void setOverY(String overY){
        this.overY = overY;
    }
    public String getOverY(){
        return overY;
    }
    /**
	 * 机票详情
	 * 飞机类型和编号
	 */
    private String AirCoandNum;
    public void setAirCoandNum(String AirCoandNum){
        this.AirCoandNum = AirCoandNum;
    }
    public String getAirCoandNum(){
        return AirCoandNum;
    }
	/**
	 * 机票详情
	 * 机场编号和飞机类型
	 */
    private String AirNumandCo;
    public void setAirNumandCo(String AirNumandCo){
        this.AirNumandCo = AirNumandCo;
    }
    public String getAirNumandCo(){
        return AirNumandCo;
    }
    /**
    *
    * 机票价格
    */
	private String AirPrice;
    /**
     * The price is kept as text, so totals or comparisons need parsing by the caller, and an unset
     * price reads as null.
     */
    public void setAirPrice(String AirPrice){
        this.AirPrice = AirPrice;
    }
    public String getAirPrice(){
        return AirPrice;
    }
	/**
	 * 机票详情
	 * 到达航站楼
	 */

	private String AirportTo;
    public void setAirportTo(String AirportTo){
        this.AirportTo = AirportTo;
    }
    public String getAirportTo(){
        return AirportTo;
    }
	/**
	 * 起飞时间
	 */

	private String Take;
    public void setTake(String Take){
        this.Take = Take;
    }
    public String getTake(){
        return Take;
    }
	/**
	 * 到达时间
	 */

	private String Arrive;

	public void setArrive(String Arrive){
		this.Arrive = Arrive;
	}

	public String getArrive() {
		return Arrive;
	}

	/**
	 * 机票 日历
	 */

	private String AirPicer;
    /**
     * AirPicer is a separate string from AirPrice; each setter writes only its own field.
     */
    public void setAirPicer(String AirPicer){
        this.AirPicer = AirPicer;
    }
    public String getAirPicer(){
        return AirPicer;
    }
	/**
	 * 添加乘客用
	 */

	private String type;

	/**
	 * type and name are lowercase fields, so this. is required in their setters to get past the
	 * same-named parameters.
	 */
	public void setType(String type){
		this.type = type;
	}
	public String getType(){
		return type;
	}
	private String name;

	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	private String goandtocity;
    public void setGoandtocity(String goandtocity){
        this.goandtocity = goandtocity;
    }
    public String getGoandtocity(){
        return goandtocity;
    }
	private String HoteCity;
    public void setHoteCity(String HoteCity){
        this.HoteCity = HoteCity;
    }
    public String getHoteCity(){
        return HoteCity;
    }

	/**
	 * 机票退改签
	 */

	private String AdaptDate;
    public void setAdaptDate(String AdaptDate){
        this.AdaptDate = AdaptDate;
    }
    public String getAdaptDate(){
        return AdaptDate;
    }

    private String AirType;

	/**
	 * 机票退改签中的
	 * 条约
	 */
	public void setAirType(String AirType){
        this.AirType = AirType;
    }
    public String getAirType(){
        return AirType;
    }
	/**
	 * 机票退改签中的
	 * 退票费用
	 */
	private String Houre;
    public void setHoure(String Houre){
        this.Houre = Houre;
    }
    public String getHoure(){
        return Houre;
    }

	/**
	 * STerminal and ETerminal are plain text with no link to AirportTo or Airport; each must be
	 * set on its own.
	 */
	private String STerminal;
	public void setSTerminal(String STerminal){
		this.STerminal = STerminal;
	}
	public String getSTerminal(){
		return STerminal;
	}

	private String ETerminal;
	public void setETerminal(String ETerminal){
		this.ETerminal = ETerminal;
	}

	public String getETerminal() {
		return ETerminal;
	}

	private String Airport;


	public void setAirport(String Airport){
		this.Airport = Airport;
	}
	public String getAirport(){
		return Airport;
	}

	/**
	 * 飞机类型
	 */

	private String AirLeve;
    public void setAirLeve(String AirLeve){
        this.AirLeve = AirLeve;
    }
    public String getAirLeve(){
        return AirLeve;
    }
	/**
	 * 经济舱 是多少折 没有的话 为"  "
	 * 要存起来，到订单里 显示
	 *
	 */
	private String Seatl;
    /**
     * The setter keeps the text unchanged, so a blank marker like the one described above comes
     * back as spaces, not null; isEmpty() is false for "  ", while trim().isEmpty() is true.
     */
    public void setSeatl(String Seatl){
        this.Seatl = Seatl;
    }
    public String getSeatl(){
        return Seatl;
    }
/**
 * RuleId is spelled differently from Ruleid in All, and the two hold separate values.
 */
private String RuleId;
	public void setRuleId(String RuleId){
		this.RuleId = RuleId;
	}
	public String getRuleId(){
		return RuleId;
	}

}
