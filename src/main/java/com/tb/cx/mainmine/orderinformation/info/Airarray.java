/*
 * Holds one entry of an order's flight list as plain mutable properties with no logic of its own.
 * Every field is a String except the two int stop-status fields, and every field has a public
 * getter and setter that store or return the value unchanged. Most fields come in pairs, where a
 * name ending in two mirrors the same name without it, so one instance can carry two parallel sets
 * of the same data. CarrierName and IsReturn are the only fields with no two counterpart. Nothing
 * is validated: null, empty or malformed strings pass through as given, and unset String fields
 * read back as null.
 */
package com.tb.cx.mainmine.orderinformation.info;

/**
 * Extends the empty OrderItemBean only to share that common base type; it inherits no state or
 * behaviour from it.
 */
public class Airarray extends OrderItemBean {
    /**
     * First set of the paired flight fields. AirCo through ToCity each have a counterpart ending
     * in two, declared just below in the same order.
     */
    private String AirCo;
    private String FlightNo;
    private String DepartDate;
    private String CabinPrice;
    private String CabinCode;
    private String FromCity;
    private String ToCity;
    /**
     * Kept as separate fields rather than as a second instance of this class, so code that fills
     * or reads the second set must call the two accessors explicitly; filling only one set leaves
     * the other null.
     */
    private String AirCotwo;
    private String FlightNotwo;
    private String DepartDatetwo;
    private String CabinPricetwo;
    private String CabinCodetwo;
    private String FromCitytwo;
    private String ToCitytwo;
    /**
     * Stop fields for the first set. They are independent strings: nothing checks that StopCityId
     * matches StopCityName, or that the arrive time comes before the depart time.
     */
    private String StopTime;
    /**
     * CarrierName has no CarrierNametwo counterpart, unlike CarrierNo and Carrier.
     */
    private String CarrierName;
    private String CarrierNo;
    private String Carrier;
    private String StopCityId;
    private String StopCityName;
    private String StopArriveTime;
    private String StopDeparTime;
    private String StopTimetwo;
    private String CraaName;
    private String CraaNametwo;
    private String CarrierNotwo;
    private String Carriertwo;
    private String IsCarrier;
    private String IsCarriertwo;
    private String IsReturn;
    private String StopCityIdtwo;
    private String StopCityNametwo;
    private String StopArriveTimetwo;
    private String StopDeparTimetwo;
    /**
     * Twelve fields with pinyin names, each matched by a field of the same name plus two declared
     * right after them. This class only stores them and never reads them itself.
     */
    private String dijichengbiaoti;
    private String ordernum;
    private String hangkonggongsi;
    private String chufariqi;
    private String airnum;
    private String chufashijian;
    private String chufajichang;
    private String dadaojichang;
    private String dandashijian;
    private String piaohao;
    private String chupiaozuangtai;
    private String gaiqianzhuangtai;
    /**
     * Second set of the twelve pinyin fields, in the same order as the first set.
     */
    private String dijichengbiaotitwo;
    private String ordernumtwo;
    private String hangkonggongsitwo;
    private String chufariqitwo;
    private String airnumtwo;
    private String chufashijiantwo;
    private String chufajichangtwo;
    private String dadaojichangtwo;
    private String dandashijiantwo;
    private String piaohaotwo;
    private String chupiaozuangtaitwo;
    private String gaiqianzhuangtaitwo;
    //是不是经停 经停之前的状态（经停 ，直飞或者有经停进入）
    private int StopStatustwo;

    /**
     * The accessors for the two set come first here, ahead of those for the first set, so the
     * order of methods does not follow the order of fields; search by name rather than by
     * position.
     */
    public String getAirCotwo() {
        return AirCotwo;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * on the left resolves to the field and no this qualifier is needed.
     */
    public void setAirCotwo(String airCotwo) {
        AirCotwo = airCotwo;
    }

    public String getFlightNotwo() {
        return FlightNotwo;
    }

    public void setFlightNotwo(String flightNotwo) {
        FlightNotwo = flightNotwo;
    }

    public String getDepartDatetwo() {
        return DepartDatetwo;
    }

    public void setDepartDatetwo(String departDatetwo) {
        DepartDatetwo = departDatetwo;
    }

    public String getCabinPricetwo() {
        return CabinPricetwo;
    }

    public void setCabinPricetwo(String cabinPricetwo) {
        CabinPricetwo = cabinPricetwo;
    }

    public String getCabinCodetwo() {
        return CabinCodetwo;
    }

    public void setCabinCodetwo(String cabinCodetwo) {
        CabinCodetwo = cabinCodetwo;
    }

    public String getFromCitytwo() {
        return FromCitytwo;
    }

    public void setFromCitytwo(String fromCitytwo) {
        FromCitytwo = fromCitytwo;
    }

    public String getToCitytwo() {
        return ToCitytwo;
    }

    public void setToCitytwo(String toCitytwo) {
        ToCitytwo = toCitytwo;
    }

    public String getAirCo() {
        return AirCo;
    }

    public void setAirCo(String airCo) {
        AirCo = airCo;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getCabinPrice() {
        return CabinPrice;
    }

    public void setCabinPrice(String cabinPrice) {
        CabinPrice = cabinPrice;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    public String getFromCity() {
        return FromCity;
    }

    public void setFromCity(String fromCity) {
        FromCity = fromCity;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    /**
     * The getter for StopTimetwo sits here, while its setter sits further down with the other two
     * stop accessors; both act on the same field.
     */
    public String getStopTimetwo() {
        return StopTimetwo;
    }

    /**
     * From here on, many setters take a parameter spelled exactly like the field. The this
     * qualifier is what makes the assignment reach the field; without it the parameter would be
     * assigned to itself and the field would stay null.
     */
    public void setCarrierName(String CarrierName){
        this.CarrierName = CarrierName;
    }
    public String getCarrierName(){
        return this.CarrierName;
    }
    public void setCarrierNo(String CarrierNo){
        this.CarrierNo = CarrierNo;
    }
    public String getCarrierNo(){
        return this.CarrierNo;
    }
    public void setCarrier(String Carrier){
        this.Carrier = Carrier;
    }
    public String getCarrier(){
        return this.Carrier;
    }
    public void setStopCityId(String StopCityId){
        this.StopCityId = StopCityId;
    }
    public String getStopCityId(){
        return this.StopCityId;
    }
    public void setStopCityName(String StopCityName){
        this.StopCityName = StopCityName;
    }
    public String getStopCityName(){
        return this.StopCityName;
    }
    public void setStopTime(String StopTime){
        this.StopTime = StopTime;
    }
    public String getStopTime(){
        return this.StopTime;
    }
    public void setStopArriveTime(String StopArriveTime){
        this.StopArriveTime = StopArriveTime;
    }
    public String getStopArriveTime(){
        return this.StopArriveTime;
    }
    public void setStopDeparTime(String StopDeparTime){
        this.StopDeparTime = StopDeparTime;
    }
    public String getStopDeparTime(){
        return this.StopDeparTime;
    }

		/**
		 * Accessors for CraaName and some two carrier fields. IsCarriertwo is set here, while the
		 * accessors for IsCarrier appear near the end of the class.
		 */
		public void setCraaName(String CraaName){
			this.CraaName = CraaName;
		}
		public String getCraaName(){
			return this.CraaName;
		}
		public void setIsCarriertwo(String IsCarriertwo){
			this.IsCarriertwo = IsCarriertwo;
		}
		public String getIsCarriertwo(){
			return this.IsCarriertwo;
		}
		public void setCraaNametwo(String CraaNametwo){
			this.CraaNametwo = CraaNametwo;
		}
		public String getCraaNametwo(){
			return this.CraaNametwo;
		}
		public void setCarrierNotwo(String CarrierNotwo){
			this.CarrierNotwo = CarrierNotwo;
		}
		public String getCarrierNotwo(){
			return this.CarrierNotwo;
		}
		public void setCarriertwo(String Carriertwo){
			this.Carriertwo = Carriertwo;
		}
		public String getCarriertwo(){
			return this.Carriertwo;
		}

    /**
     * StopStatus is an int, so a new instance reports 0 until setStopStatus is called, and any int
     * value is accepted and stored as is.
     */
    public int getStopStatus() {
        return StopStatus;
    }

    public void setStopStatus(int stopStatus) {
        StopStatus = stopStatus;
    }

    /**
     * Declared after its accessors. Java lets methods use a field declared later in the class
     * body, so this placement has no effect on behaviour.
     */
    private int StopStatus;
		public void setStopCityIdtwo(String StopCityIdtwo){
			this.StopCityIdtwo = StopCityIdtwo;
		}
		public String getStopCityIdtwo(){
			return this.StopCityIdtwo;
		}
		public void setStopCityNametwo(String StopCityNametwo){
			this.StopCityNametwo = StopCityNametwo;
		}
		public String getStopCityNametwo(){
			return this.StopCityNametwo;
		}


    /**
     * Like StopStatus, this defaults to 0 and accepts any int; the class never reads it, so its
     * meaning depends entirely on the code that sets it.
     */
    public int getStopStatustwo() {
        return StopStatustwo;
    }

    public void setStopStatustwo(int stopStatustwo) {
        StopStatustwo = stopStatustwo;
    }

    /**
     * Setter paired with getStopTimetwo, which is declared near the top of the accessors.
     */
    public void setStopTimetwo(String StopTimetwo){
			this.StopTimetwo = StopTimetwo;
		}
		public String getStopArriveTimetwo(){
			return this.StopArriveTimetwo;
		}
		public void setStopArriveTimetwo(String StopArriveTimetwo){
			this.StopArriveTimetwo = StopArriveTimetwo;
		}
		public String getStopDeparTimetwo(){
			return this.StopDeparTimetwo;
		}
		public void setStopDeparTimetwo(String StopDeparTimetwo){
			this.StopDeparTimetwo = StopDeparTimetwo;
		}
    /**
     * Accessors for the first set of pinyin fields; each is a direct field read or write, so a
     * value set here comes back as the same reference.
     */
    public void setGaiqianzhuangtai(String gaiqianzhuangtai){
        this.gaiqianzhuangtai = gaiqianzhuangtai;
    }
    public String getGaiqianzhuangtai(){
        return this.gaiqianzhuangtai;
    }
    public void setPiaohao(String piaohao){
        this.piaohao = piaohao;
    }
    public String getPiaohao(){
        return this.piaohao;
    }
    public void setChupiaozuangtai(String chupiaozuangtai){
        this.chupiaozuangtai = chupiaozuangtai;
    }
    public String getChupiaozuangtai(){
        return this.chupiaozuangtai;
    }
    public void setDadaojichang(String dadaojichang){
        this.dadaojichang = dadaojichang;
    }
    public String getDadaojichang(){
        return this.dadaojichang;
    }
    public void setChufajichang(String chufajichang){
        this.chufajichang = chufajichang;
    }
    public String getChufajichang(){
        return this.chufajichang;
    }
    public void setDandashijian(String dandashijian){
        this.dandashijian = dandashijian;
    }
    public String getDandashijian(){
        return this.dandashijian;
    }
    public void setChufashijian(String chufashijian){
        this.chufashijian = chufashijian;
    }
    public String getChufashijian(){
        return this.chufashijian;
    }
    public void setHangkonggongsi(String hangkonggongsi){
        this.hangkonggongsi = hangkonggongsi;
    }
    public String getHangkonggongsi(){
        return this.hangkonggongsi;
    }
    public void setChufariqi(String chufariqi){
        this.chufariqi = chufariqi;
    }
    public String getChufariqi(){
        return this.chufariqi;
    }
    public void setAirnum(String airnum){
        this.airnum = airnum;
    }
    public String getAirnum(){
        return this.airnum;
    }
    public void setOrdernum(String ordernum){
        this.ordernum = ordernum;
    }
    public String getOrdernum(){
        return this.ordernum;
    }
    public void setDijichengbiaoti(String dijichengbiaoti){
        this.dijichengbiaoti = dijichengbiaoti;
    }
    public String getDijichengbiaoti(){
        return this.dijichengbiaoti;
    }
    /**
     * Stored as a String rather than a boolean, so whatever text callers put in comes back
     * unchanged; the class never interprets it.
     */
    public void setIsCarrier(String IsCarrier){
        this.IsCarrier = IsCarrier;
    }
    public String getIsCarrier(){
        return this.IsCarrier;
    }

    /**
     * Accessors for the second set of pinyin fields, mirroring those above one for one.
     */
    public void setGaiqianzhuangtaitwo(String gaiqianzhuangtaitwo){
        this.gaiqianzhuangtaitwo = gaiqianzhuangtaitwo;
    }
    public String getGaiqianzhuangtaitwo(){
        return this.gaiqianzhuangtaitwo;
    }
    public void setPiaohaotwo(String piaohaotwo){
        this.piaohaotwo = piaohaotwo;
    }
    public String getPiaohaotwo(){
        return this.piaohaotwo;
    }
    public void setChupiaozuangtaitwo(String chupiaozuangtaitwo){
        this.chupiaozuangtaitwo = chupiaozuangtaitwo;
    }
    public String getChupiaozuangtaitwo(){
        return this.chupiaozuangtaitwo;
    }
    public void setDadaojichangtwo(String dadaojichangtwo){
        this.dadaojichangtwo = dadaojichangtwo;
    }
    public String getDadaojichangtwo(){
        return this.dadaojichangtwo;
    }
    public void setChufajichangtwo(String chufajichangtwo){
        this.chufajichangtwo = chufajichangtwo;
    }
    public String getChufajichangtwo(){
        return this.chufajichangtwo;
    }
    public void setDandashijiantwo(String dandashijiantwo){
        this.dandashijiantwo = dandashijiantwo;
    }
    public String getDandashijiantwo(){
        return this.dandashijiantwo;
    }
    public void setChufashijiantwo(String chufashijiantwo){
        this.chufashijiantwo = chufashijiantwo;
    }
    public String getChufashijiantwo(){
        return this.chufashijiantwo;
    }
    public void setHangkonggongsitwo(String hangkonggongsitwo){
        this.hangkonggongsitwo = hangkonggongsitwo;
    }
    public String getHangkonggongsitwo(){
        return this.hangkonggongsitwo;
    }
    public void setChufariqitwo(String chufariqitwo){
        this.chufariqitwo = chufariqitwo;
    }
    public String getChufariqitwo(){
        return this.chufariqitwo;
    }
    public void setAirnumtwo(String airnumtwo){
        this.airnumtwo = airnumtwo;
    }
    public String getAirnumtwo(){
        return this.airnumtwo;
    }
    public void setOrdernumtwo(String ordernumtwo){
        this.ordernumtwo = ordernumtwo;
    }
    public String getOrdernumtwo(){
        return this.ordernumtwo;
    }
    public void setDijichengbiaotitwo(String dijichengbiaotitwo){
        this.dijichengbiaotitwo = dijichengbiaotitwo;
    }
    public String getDijichengbiaotitwo(){
        return this.dijichengbiaotitwo;
    }
    /**
     * IsReturn has no two counterpart. Like the other flag fields it is plain text, and this class
     * never reads it.
     */
    public void setIsReturn(String IsReturn){
        this.IsReturn = IsReturn;
    }
    public String getIsReturn(){
        return this.IsReturn;
    }
}
