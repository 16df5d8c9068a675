/*
 * Carries the display and booking details of up to two flight legs as plain strings. Each
 * unsuffixed field has a twin ending in "two", and the two sets are stored and read independently.
 * IsReturnAir is only another stored string: nothing here reads it or ties it to whether the "two"
 * fields are filled, so callers decide that. No parsing, validation or computation happens, so
 * every value comes back exactly as set and is null until its setter runs. Unlike the insurance
 * beans in this package, the class does not implement Serializable.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

/**
 * 机票
 */

public class Airlist {

    //起飞年月日
    private String DepartDate;
    //	起飞机场三字码
    private String FromCitySan;
    //	降落机场三字码
    private String ToCitySan;
    //	航班号
    private String FlightNo;
    //	航空公司英文标记
    private String AirCo;
    //	座位码，Z舱位
    private String CabinCode;
    //小时
    private String Hours;
    //JJ折扣
    private String JJ;
    //返点
    private String RY;
    //起飞年月日
    private String DepartDatetwo;
    //起飞机场三字码
    private String FromCitySantwo;
    //降落机场三字码
    private String ToCitySantwo;
    //航班号
    private String FlightNotwo;
    //航空公司英文标记
    private String AirCotwo;
    //小时
    private String Hourstwo;
    //JJ折扣
    private String JJtwo;
    //返点
    private String RYtwo;
    //座位码，Z舱位
    private String CabinCodetwo;

    /**
     * GoCity and ToCity are stored apart from FromCitySan and ToCitySan, and no accessor derives
     * one pair from the other, so each pair must be set on its own.
     */
    private String GoCity;
    private String ToCity;
    //舱位
    private String Cabin;
    /**
     * TimeAndWeek is one combined string with no separate time or weekday part, so any split or
     * formatting happens in the caller that fills it.
     */
    private String TimeAndWeek;
    /**
     * Cabintwo and the three fields below it mirror Cabin, GoCity, ToCity and TimeAndWeek for the
     * second leg, and they share no storage with those first-leg fields.
     */
    private String Cabintwo;
    private String GoCitytwo;
    private String ToCitytwo;
    private String TimeAndWeektwo;


    /**
     * 商品id
     */
    private String chanpinID;
    /**
     * 机票说明标题
     */
    private String jipiaoshuomingbiaoti;
    /**
     * 机票子标题
     */
    private String jipiaozibiaopti;
    /**
     * 机票每人价格
     */
    private String jipiaomeirenjiage;
    /**
     * 机票时间
     */
    private String jipiaoshijian;
    /**
     * 机票弹窗头
     */
    private String jipiaotanchuangtou;
    /**
     * 机票弹窗信息
     */
    private String jipiaotanchuangmsg;
    /**
     * 机票手机客户端图片
     */
    private String jipiaocoimg;
    /**
     * 出发机场
     */
    private String chufajichang;
    /**
     * 到达机场
     */
    private String daodajichang;
    /**
     * 出发时间
     */
    private String chufashijian;
    /**
     * 到达时间
     */
    private String daodashijian;
    /**
     * The carrier and stop fields are all strings, IsCarrier included, so a yes/no check on it is
     * a string comparison, and an unset value reads as null rather than false.
     */
    private String IsCarrier;
    private String CarrierName;
    private String CarrierNo;
    private String Carrier;
    /**
     * StopTime, StopArriveTime and StopDeparTime are held as three separate values, and nothing
     * here computes one from the others, so a stop duration is only what the caller stored.
     */
    private String StopCityId;
    private String StopCityName;
    private String StopStatus;
    private String StopTime;
    private String StopArriveTime;
    private String StopDeparTime;
    /**
     * 商品id
     */
    private String chanpinIDtwo;
    /**
     * 机票说明标题
     */
    private String jipiaoshuomingbiaotitwo;
    /**
     * 机票子标题
     */
    private String jipiaozibiaoptitwo;
    /**
     * 机票每人价格
     */
    private String jipiaomeirenjiagetwo;
    /**
     * 机票时间
     */
    private String jipiaoshijiantwo;
    /**
     * 机票弹窗头
     */
    private String jipiaotanchuangtoutwo;
    /**
     * 机票弹窗信息
     */
    private String jipiaotanchuangmsgtwo;
    /**
     * 机票手机客户端图片
     */
    private String jipiaocoimgtwo;
    /**
     * 出发机场
     */
    private String chufajichangtwo;
    /**
     * 到达机场
     */
    private String daodajichangtwo;
    /**
     * 出发时间
     */
    private String chufashijiantwo;
    /**
     * 到达时间
     */
    private String daodashijiantwo;
    /**
     * These are second-leg copies of the carrier and stop fields above, and filling them leaves
     * the first-leg values untouched.
     */
    private String IsCarriertwo;
    private String CarrierNametwo;
    private String CarrierNotwo;
    private String Carriertwo;
    private String StopCityIdtwo;
    private String StopCityNametwo;
    private String StopStatustwo;
    private String StopTimetwo;
    private String StopArriveTimetwo;
    private String StopDeparTimetwo;
    //是否往返机票
    private String IsReturnAir;

    /**
     * Under JavaBeans naming this getter exposes the property airCo rather than the capitalized
     * field name AirCo, so introspection-based tools see the lower-case name.
     */
    public String getAirCo() {
        return AirCo;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field;
     * naming the parameter AirCo would shadow the field and turn this into a self-assignment.
     */
    public void setAirCo(String airCo) {
        AirCo = airCo;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    /**
     * CabinCode is kept separate from Cabin, so setting one never updates the other.
     */
    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    /**
     * DepartDate is a string, so ordering or comparing dates needs parsing by the caller, and
     * nothing here checks its format.
     */
    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getFromCitySan() {
        return FromCitySan;
    }

    public void setFromCitySan(String fromCitySan) {
        FromCitySan = fromCitySan;
    }

    public String getToCitySan() {
        return ToCitySan;
    }

    public void setToCitySan(String toCitySan) {
        ToCitySan = toCitySan;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    /**
     * The second-leg accessors read and write only the "two" fields, so when only the first leg is
     * filled these return null.
     */
    public String getAirCotwo() {
        return AirCotwo;
    }

    public void setAirCotwo(String airCotwo) {
        AirCotwo = airCotwo;
    }

    public String getCabinCodetwo() {
        return CabinCodetwo;
    }

    public void setCabinCodetwo(String cabinCodetwo) {
        CabinCodetwo = cabinCodetwo;
    }

    public String getDepartDatetwo() {
        return DepartDatetwo;
    }

    public void setDepartDatetwo(String departDatetwo) {
        DepartDatetwo = departDatetwo;
    }

    public String getFromCitySantwo() {
        return FromCitySantwo;
    }

    public void setFromCitySantwo(String fromCitySantwo) {
        FromCitySantwo = fromCitySantwo;
    }

    public String getToCitySantwo() {
        return ToCitySantwo;
    }

    public void setToCitySantwo(String toCitySantwo) {
        ToCitySantwo = toCitySantwo;
    }

    public String getFlightNotwo() {
        return FlightNotwo;
    }

    public void setFlightNotwo(String flightNotwo) {
        FlightNotwo = flightNotwo;
    }

    public String getHourstwo() {
        return Hourstwo;
    }

    public void setHourstwo(String hourstwo) {
        Hourstwo = hourstwo;
    }

    /**
     * Hours is text, so a duration such as 2.5 stays exactly the string the caller gave, with no
     * unit conversion here.
     */
    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    /**
     * The JavaBeans rule leaves a name unchanged when its first two letters are capitals, so getJJ
     * exposes the property JJ, while getHours exposes hours.
     */
    public String getJJ() {
        return JJ;
    }

    /**
     * Here the parameter has exactly the field's name, so this.JJ is required; a bare JJ = JJ
     * would only reassign the parameter and leave the field null.
     */
    public void setJJ(String JJ) {
        this.JJ = JJ;
    }

    public String getRY() {
        return RY;
    }

    /**
     * This has the same shadowing as setJJ: without this. the RY field would never change.
     */
    public void setRY(String RY) {
        this.RY = RY;
    }

    /**
     * getJJtwo exposes the property JJtwo, which also stays unchanged because its first two
     * letters are capitals.
     */
    public String getJJtwo() {
        return JJtwo;
    }

    public void setJJtwo(String JJtwo) {
        this.JJtwo = JJtwo;
    }

    public String getRYtwo() {
        return RYtwo;
    }

    public void setRYtwo(String RYtwo) {
        this.RYtwo = RYtwo;
    }

    public String getCabintwo() {
        return Cabintwo;
    }

    public void setCabintwo(String cabintwo) {
        Cabintwo = cabintwo;
    }

    public String getTimeAndWeek() {
        return TimeAndWeek;
    }

    public void setTimeAndWeek(String timeAndWeek) {
        TimeAndWeek = timeAndWeek;
    }

    public String getGoCity() {
        return GoCity;
    }

    public void setGoCity(String goCity) {
        GoCity = goCity;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public String getTimeAndWeektwo() {
        return TimeAndWeektwo;
    }

    public void setTimeAndWeektwo(String timeAndWeektwo) {
        TimeAndWeektwo = timeAndWeektwo;
    }

    /**
     * GoCitytwo holds its own value and is never copied from the first leg's ToCity.
     */
    public String getGoCitytwo() {
        return GoCitytwo;
    }

    public void setGoCitytwo(String goCitytwo) {
        GoCitytwo = goCitytwo;
    }

    public String getToCitytwo() {
        return ToCitytwo;
    }

    public void setToCitytwo(String toCitytwo) {
        ToCitytwo = toCitytwo;
    }

    /**
     * The field is already lower-case, so the property name and the field name match here: both
     * are chanpinID.
     */
    public String getChanpinID() {
        return chanpinID;
    }

    public void setChanpinID(String chanpinID) {
        this.chanpinID = chanpinID;
    }

    public String getJipiaoshuomingbiaoti() {
        return jipiaoshuomingbiaoti;
    }

    public void setJipiaoshuomingbiaoti(String jipiaoshuomingbiaoti) {
        this.jipiaoshuomingbiaoti = jipiaoshuomingbiaoti;
    }

    public String getJipiaozibiaopti() {
        return jipiaozibiaopti;
    }

    public void setJipiaozibiaopti(String jipiaozibiaopti) {
        this.jipiaozibiaopti = jipiaozibiaopti;
    }

    /**
     * This value is a String, so any arithmetic on it needs parsing by the caller, and an unset
     * value is null, not zero.
     */
    public String getJipiaomeirenjiage() {
        return jipiaomeirenjiage;
    }

    public void setJipiaomeirenjiage(String jipiaomeirenjiage) {
        this.jipiaomeirenjiage = jipiaomeirenjiage;
    }

    public String getJipiaoshijian() {
        return jipiaoshijian;
    }

    public void setJipiaoshijian(String jipiaoshijian) {
        this.jipiaoshijian = jipiaoshijian;
    }

    public String getJipiaotanchuangtou() {
        return jipiaotanchuangtou;
    }

    public void setJipiaotanchuangtou(String jipiaotanchuangtou) {
        this.jipiaotanchuangtou = jipiaotanchuangtou;
    }

    public String getJipiaotanchuangmsg() {
        return jipiaotanchuangmsg;
    }

    public void setJipiaotanchuangmsg(String jipiaotanchuangmsg) {
        this.jipiaotanchuangmsg = jipiaotanchuangmsg;
    }

    public String getJipiaocoimg() {
        return jipiaocoimg;
    }

    public void setJipiaocoimg(String jipiaocoimg) {
        this.jipiaocoimg = jipiaocoimg;
    }

    public String getChufajichang() {
        return chufajichang;
    }

    public void setChufajichang(String chufajichang) {
        this.chufajichang = chufajichang;
    }

    public String getDaodajichang() {
        return daodajichang;
    }

    public void setDaodajichang(String daodajichang) {
        this.daodajichang = daodajichang;
    }

    public String getChufashijian() {
        return chufashijian;
    }

    public void setChufashijian(String chufashijian) {
        this.chufashijian = chufashijian;
    }

    public String getDaodashijian() {
        return daodashijian;
    }

    public void setDaodashijian(String daodashijian) {
        this.daodashijian = daodashijian;
    }

    /**
     * The bean property exposed here is isCarrier, derived from getIsCarrier; it carries text, so
     * callers compare strings instead of testing a boolean.
     */
    public String getIsCarrier() {
        return IsCarrier;
    }

    public void setIsCarrier(String isCarrier) {
        IsCarrier = isCarrier;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public void setCarrierName(String carrierName) {
        CarrierName = carrierName;
    }

    public String getCarrierNo() {
        return CarrierNo;
    }

    public void setCarrierNo(String carrierNo) {
        CarrierNo = carrierNo;
    }

    public String getCarrier() {
        return Carrier;
    }

    public void setCarrier(String carrier) {
        Carrier = carrier;
    }

    /**
     * StopCityId and StopCityName are separate values, and no lookup maps one to the other here.
     */
    public String getStopCityId() {
        return StopCityId;
    }

    public void setStopCityId(String stopCityId) {
        StopCityId = stopCityId;
    }

    public String getStopCityName() {
        return StopCityName;
    }

    public void setStopCityName(String stopCityName) {
        StopCityName = stopCityName;
    }

    public String getStopStatus() {
        return StopStatus;
    }

    public void setStopStatus(String stopStatus) {
        StopStatus = stopStatus;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }

    public String getStopArriveTime() {
        return StopArriveTime;
    }

    public void setStopArriveTime(String stopArriveTime) {
        StopArriveTime = stopArriveTime;
    }

    /**
     * The name keeps the spelling StopDeparTime, so callers and any name-based mapping must use
     * getStopDeparTime and the property stopDeparTime exactly.
     */
    public String getStopDeparTime() {
        return StopDeparTime;
    }

    public void setStopDeparTime(String stopDeparTime) {
        StopDeparTime = stopDeparTime;
    }

    /**
     * From here down, the second-leg product and display fields mirror the first-leg ones one for
     * one, each with its own getter and setter.
     */
    public String getChanpinIDtwo() {
        return chanpinIDtwo;
    }

    public void setChanpinIDtwo(String chanpinIDtwo) {
        this.chanpinIDtwo = chanpinIDtwo;
    }

    public String getJipiaoshuomingbiaotitwo() {
        return jipiaoshuomingbiaotitwo;
    }

    public void setJipiaoshuomingbiaotitwo(String jipiaoshuomingbiaotitwo) {
        this.jipiaoshuomingbiaotitwo = jipiaoshuomingbiaotitwo;
    }

    public String getJipiaozibiaoptitwo() {
        return jipiaozibiaoptitwo;
    }

    public void setJipiaozibiaoptitwo(String jipiaozibiaoptitwo) {
        this.jipiaozibiaoptitwo = jipiaozibiaoptitwo;
    }

    public String getJipiaomeirenjiagetwo() {
        return jipiaomeirenjiagetwo;
    }

    public void setJipiaomeirenjiagetwo(String jipiaomeirenjiagetwo) {
        this.jipiaomeirenjiagetwo = jipiaomeirenjiagetwo;
    }

    public String getJipiaoshijiantwo() {
        return jipiaoshijiantwo;
    }

    public void setJipiaoshijiantwo(String jipiaoshijiantwo) {
        this.jipiaoshijiantwo = jipiaoshijiantwo;
    }

    public String getJipiaotanchuangtoutwo() {
        return jipiaotanchuangtoutwo;
    }

    public void setJipiaotanchuangtoutwo(String jipiaotanchuangtoutwo) {
        this.jipiaotanchuangtoutwo = jipiaotanchuangtoutwo;
    }

    public String getJipiaotanchuangmsgtwo() {
        return jipiaotanchuangmsgtwo;
    }

    public void setJipiaotanchuangmsgtwo(String jipiaotanchuangmsgtwo) {
        this.jipiaotanchuangmsgtwo = jipiaotanchuangmsgtwo;
    }

    public String getJipiaocoimgtwo() {
        return jipiaocoimgtwo;
    }

    public void setJipiaocoimgtwo(String jipiaocoimgtwo) {
        this.jipiaocoimgtwo = jipiaocoimgtwo;
    }

    public String getChufajichangtwo() {
        return chufajichangtwo;
    }

    public void setChufajichangtwo(String chufajichangtwo) {
        this.chufajichangtwo = chufajichangtwo;
    }

    public String getDaodajichangtwo() {
        return daodajichangtwo;
    }

    public void setDaodajichangtwo(String daodajichangtwo) {
        this.daodajichangtwo = daodajichangtwo;
    }

    public String getChufashijiantwo() {
        return chufashijiantwo;
    }

    public void setChufashijiantwo(String chufashijiantwo) {
        this.chufashijiantwo = chufashijiantwo;
    }

    public String getDaodashijiantwo() {
        return daodashijiantwo;
    }

    public void setDaodashijiantwo(String daodashijiantwo) {
        this.daodashijiantwo = daodashijiantwo;
    }

    /**
     * This is the second-leg carrier flag, exposed as the property isCarriertwo; like IsCarrier it
     * is text and stays null until set.
     */
    public String getIsCarriertwo() {
        return IsCarriertwo;
    }

    public void setIsCarriertwo(String isCarriertwo) {
        IsCarriertwo = isCarriertwo;
    }

    public String getCarrierNametwo() {
        return CarrierNametwo;
    }

    public void setCarrierNametwo(String carrierNametwo) {
        CarrierNametwo = carrierNametwo;
    }

    public String getCarrierNotwo() {
        return CarrierNotwo;
    }

    public void setCarrierNotwo(String carrierNotwo) {
        CarrierNotwo = carrierNotwo;
    }

    public String getCarriertwo() {
        return Carriertwo;
    }

    public void setCarriertwo(String carriertwo) {
        Carriertwo = carriertwo;
    }

    public String getStopCityIdtwo() {
        return StopCityIdtwo;
    }

    public void setStopCityIdtwo(String stopCityIdtwo) {
        StopCityIdtwo = stopCityIdtwo;
    }

    public String getStopCityNametwo() {
        return StopCityNametwo;
    }

    public void setStopCityNametwo(String stopCityNametwo) {
        StopCityNametwo = stopCityNametwo;
    }

    public String getStopStatustwo() {
        return StopStatustwo;
    }

    public void setStopStatustwo(String stopStatustwo) {
        StopStatustwo = stopStatustwo;
    }

    public String getStopTimetwo() {
        return StopTimetwo;
    }

    public void setStopTimetwo(String stopTimetwo) {
        StopTimetwo = stopTimetwo;
    }

    public String getStopArriveTimetwo() {
        return StopArriveTimetwo;
    }

    public void setStopArriveTimetwo(String stopArriveTimetwo) {
        StopArriveTimetwo = stopArriveTimetwo;
    }

    /**
     * This is the last of the second-leg stop accessors, and it keeps the same StopDepar spelling
     * as the first leg.
     */
    public String getStopDeparTimetwo() {
        return StopDeparTimetwo;
    }

    public void setStopDeparTimetwo(String stopDeparTimetwo) {
        StopDeparTimetwo = stopDeparTimetwo;
    }

    /**
     * IsReturnAir is a string, not a boolean, and no method here consults it, so keeping it
     * consistent with the filled "two" fields is up to the caller.
     */
    public String getIsReturnAir() {
        return IsReturnAir;
    }

    /**
     * The parameter's lower-case first letter keeps it distinct from the field, so the bare
     * assignment writes the field.
     */
    public void setIsReturnAir(String isReturnAir) {
        IsReturnAir = isReturnAir;
    }
}
