/*
 * Holds the data for one row of a multi-type reservation list. The int passed to the constructor
 * is returned by getItemType, which the BaseRecyclerViewAdapterHelper MultiItemEntity contract
 * uses to pick a layout, and the ten public constants are the values that type is meant to take.
 * Every other member is a private field with a plain getter and setter that store and return the
 * value unchanged, with no validation, conversion or defaulting. Many flight fields come as an
 * unsuffixed field plus a twin ending in "two", and the insurance and category-title fields have
 * twins ending in "2"; the class never links a twin to its partner. Fields read as null, or 0 for
 * the int ones, until a setter runs, and setters may be called in any order.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One instance serves every row kind, so it carries the fields for all of them at once; which
 * fields a caller fills in is decided outside this class, and unfilled ones stay null or 0.
 */
public class ReservationItem implements MultiItemEntity {


    /**
     * The ten type constants run from 1 to 10 with no gaps or repeats; a new row kind needs an int
     * not already used here, because two kinds sharing a value would get the same layout from the
     * adapter.
     */
    public static final int Air_Title = 1;//机票的标题
    /**
     * Air_Content_One and Air_Content_Two are separate types, 2 and 3, so each can map to its own
     * layout even though both are built from this same bean.
     */
    public static final int Air_Content_One = 2;
    public static final int Air_Content_Two = 3;
    /**
     * Hotel_Title is 4, so an item built with new ReservationItem(Hotel_Title) returns 4 from
     * getItemType.
     */
    public static final int Hotel_Title = 4;
    public static final int Hotel_Content = 5;
    public static final int Traveller_Title = 6;
    public static final int Traveller_Content = 7;
    /**
     * Insurance, Invoice and Contacts have a single value each, unlike the air, hotel and
     * traveller groups, which each have a title value plus one or more content values.
     */
    public static final int Insurance = 8;
    public static final int Invoice = 9;
    public static final int Contacts = 10;
    /**
     * HotelPrice is kept as a String, so any arithmetic on it needs parsing by the caller, and a
     * null or non-numeric value reaches that parse unchanged.
     */
    private String HotelPrice;
    private String HotelPopup;
    /**
     * AirCo through FlightNo form the first set of flight fields; AirCotwo through FlightNotwo
     * repeat the same names with a "two" suffix, and setting one set leaves the other untouched.
     */
    private String AirCo;
    private String CabinCode;
    private String DepartDate;
    private String FromCitySan;
    private String ToCitySan;
    private String FlightNo;
    private String AirCotwo;
    private String CabinCodetwo;
    private String DepartDatetwo;
    private String FromCitySantwo;
    private String ToCitySantwo;
    private String FlightNotwo;
    /**
     * InvoiceType is an int, so an item whose setter was never called reports 0, which cannot be
     * told apart from an explicit setInvoiceType(0).
     */
    private int InvoiceType;
    private String Hourstwo;
    private String Hours;
    /**
     * JJ and RY follow the same twin scheme as the other fields, with JJtwo and RYtwo as their
     * separately stored partners.
     */
    private String JJ;
    private String RY;
    private String JJtwo;
    private String RYtwo;
    /**
     * TimeAndWeek and the Stop timing fields are plain Strings; nothing in this class parses them
     * or derives one from another, so StopTime is not computed from StopArriveTime and
     * StopDeparTime.
     */
    private String TimeAndWeek;
    private String StopTime;
    private String StopArriveTime;
    private String StopDeparTime;

    private String GoCity;
    private String ToCity;
    private String Cabin;
    private String TimeAndWeektwo;
    private String GoCitytwo;
    private String ToCitytwo;
    private String Cabintwo;
    /**
     * IsReturnAir is a String rather than a boolean, so checking it means comparing text that may
     * be null; changing it does not set or clear any of the "two" fields.
     */
    private String IsReturnAir;

    /**
     * The carrier and stop fields here and their twins from IsCarriertwo onward are stored
     * independently; nothing ties StopStatus to StopCityId or StopCityName.
     */
    private String IsCarrier;
    private String CarrierName;
    private String CarrierNo;
    private String Carrier;
    private String StopCityId;
    private String StopCityName;
    private String StopStatus;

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
    /**
     * chufajichang, daodajichang and the fields after them follow the same scheme: each unsuffixed
     * name has a partner ending in "two" with its own getter and setter further down.
     */
    private String chufajichang;
    private String daodajichang;

    private String chufajichangtwo;
    private String daodajichangtwo;
    private String daodashijian;
    private String chufashijian;
    private String chufashijiantwo;
    private String daodashijiantwo;



    /**
     * Person and RoomNum are Strings, so counts arrive as text and are neither parsed nor
     * range-checked here.
     */
    private String Person;
    private String RoomNum;
    private String shopid;
    private String yudingjianshu;
    private String jiudiantoutu;
    private String jiudianxiangqing;
    /**
     * The list is stored by reference: setJiudiansheshi keeps the caller's list and
     * getJiudiansheshi hands back that same object, so changes made through either side show up in
     * this item, and the getter returns null until the setter runs.
     */
    private List<Jiudiansheshi> jiudiansheshi;
    /**
     * AddressId and FapiaoID are ints that start at 0, so 0 is what callers see for an item that
     * was never given either id.
     */
    private int AddressId;
    private int FapiaoID;
    /**
     * UnsubscribeRule is a single String; any structure inside the rule text is left to whoever
     * displays it.
     */
    private String UnsubscribeRule;

    public String getUnsubscribeRule() {
        return UnsubscribeRule;
    }

    public void setUnsubscribeRule(String unsubscribeRule) {
        UnsubscribeRule = unsubscribeRule;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String person) {
        Person = person;
    }

    public String getRoomNum() {
        return RoomNum;
    }

    public void setRoomNum(String roomNum) {
        RoomNum = roomNum;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getYudingjianshu() {
        return yudingjianshu;
    }

    public void setYudingjianshu(String yudingjianshu) {
        this.yudingjianshu = yudingjianshu;
    }

    public String getJiudiantoutu() {
        return jiudiantoutu;
    }

    public void setJiudiantoutu(String jiudiantoutu) {
        this.jiudiantoutu = jiudiantoutu;
    }

    public String getJiudianxiangqing() {
        return jiudianxiangqing;
    }

    public void setJiudianxiangqing(String jiudianxiangqing) {
        this.jiudianxiangqing = jiudianxiangqing;
    }

    public List<Jiudiansheshi> getJiudiansheshi() {
        return jiudiansheshi;
    }

    public void setJiudiansheshi(List<Jiudiansheshi> jiudiansheshi) {
        this.jiudiansheshi = jiudiansheshi;
    }

    /**
     * A static getter for the constant 1; ReservationItem.getAir_Title() gives the same value as
     * reading Air_Title directly and needs no instance.
     */
    public static int getAir_Title() {
        return Air_Title;
    }


    /**
     * 保存的用户的输入信息
     */
    private String useridcardnum;
    /**
     * useridnum and useridcardnum above are separate fields with separate setters, so filling one
     * does not fill the other.
     */
    private String useridnum;

    private String userphonenum;
    private String fapiaotaitou;
    private String shengri;
    private String xingbie;

    private String zhengjianleixing;


    /**
     * gongjiwan, lidianshijian and ruzhushijian are independent Strings; no setter checks one
     * against another.
     */
    private String gongjiwan;

    private String lidianshijian;

    private String ruzhushijian;

    /**
     * Address is text and AddressId is an int; setting one does not change the other.
     */
    private String Address;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRuzhushijian() {
        return ruzhushijian;
    }

    public void setRuzhushijian(String ruzhushijian) {
        this.ruzhushijian = ruzhushijian;
    }

    public String getLidianshijian() {
        return lidianshijian;
    }

    public void setLidianshijian(String lidianshijian) {
        this.lidianshijian = lidianshijian;
    }

    public String getGongjiwan() {
        return gongjiwan;
    }

    public void setGongjiwan(String gongjiwan) {
        this.gongjiwan = gongjiwan;
    }

    public String getUseridcardnum() {
        return useridcardnum;
    }

    public void setUseridcardnum(String useridcardnum) {
        this.useridcardnum = useridcardnum;
    }

    public String getZhengjianleixing() {
        return zhengjianleixing;
    }

    public void setZhengjianleixing(String zhengjianleixing) {
        this.zhengjianleixing = zhengjianleixing;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getShengri() {
        return shengri;
    }

    public void setShengri(String shengri) {
        this.shengri = shengri;
    }

    public String getFapiaotaitou() {
        return fapiaotaitou;
    }

    public void setFapiaotaitou(String fapiaotaitou) {
        this.fapiaotaitou = fapiaotaitou;
    }

    public String getUserphonenum() {
        return userphonenum;
    }

    public void setUserphonenum(String userphonenum) {
        this.userphonenum = userphonenum;
    }

    public String getUseridnum() {
        return useridnum;
    }

    public void setUseridnum(String useridnum) {
        this.useridnum = useridnum;
    }

    /**
     * The AddressId getter and setter are split around the FapiaoID pair but still read and write
     * the same single field.
     */
    public int getAddressId() {
        return AddressId;
    }

    public int getFapiaoID() {
        return FapiaoID;
    }

    public void setFapiaoID(int fapiaoID) {
        FapiaoID = fapiaoID;
    }

    public void setAddressId(int addressId) {
        AddressId = addressId;
    }

    /**
     * These five fields use a "2" suffix rather than "two"; they mirror dingdanfenleibiaoti and
     * the insurance fields declared further down, and the class keeps both sets apart.
     */
    private String dingdanfenleibiaoti2;
    private String InsuranceName2;
    private String InsuranceCode2;
    /**
     * InsurancePirce2 is spelled the same way in its accessor names, so callers must use
     * getInsurancePirce2 and setInsurancePirce2 exactly as written.
     */
    private String InsurancePirce2;
    /**
     * isInsurance2 is a String, not a boolean, so its getter returns text or null rather than true
     * or false.
     */
    private String isInsurance2;

    public String getDingdanfenleibiaoti2() {
        return dingdanfenleibiaoti2;
    }

    public void setDingdanfenleibiaoti2(String dingdanfenleibiaoti2) {
        this.dingdanfenleibiaoti2 = dingdanfenleibiaoti2;
    }

    public String getInsuranceName2() {
        return InsuranceName2;
    }

    public void setInsuranceName2(String insuranceName2) {
        InsuranceName2 = insuranceName2;
    }

    public String getInsuranceCode2() {
        return InsuranceCode2;
    }

    public void setInsuranceCode2(String insuranceCode2) {
        InsuranceCode2 = insuranceCode2;
    }

    public String getInsurancePirce2() {
        return InsurancePirce2;
    }

    public void setInsurancePirce2(String insurancePirce2) {
        InsurancePirce2 = insurancePirce2;
    }

    public String getIsInsurance2() {
        return isInsurance2;
    }

    public void setIsInsurance2(String isInsurance2) {
        this.isInsurance2 = isInsurance2;
    }

    /**
     * Reads InsuranceName, which is declared further down the class; Java fields are visible to
     * every method of the class wherever in the class they appear.
     */
    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        InsuranceName = insuranceName;
    }

    public String getInsuranceCode() {
        return InsuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        InsuranceCode = insuranceCode;
    }

    public String getInsurancePirce() {
        return InsurancePirce;
    }

    public void setInsurancePirce(String insurancePirce) {
        InsurancePirce = insurancePirce;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }

    /**
     * The unsuffixed insurance fields, partners of the "2" set above; their accessors come before
     * them in the class.
     */
    private String InsuranceName;
    private String InsuranceCode;
    private String InsurancePirce;
    private String isInsurance;

    /**
     * peisongfangshi and peosongneisong are separate Strings, each with its own accessors spelled
     * as the field is.
     */
    private String peisongfangshi;
    private String peosongneisong;

    public String getPeisongfangshi() {
        return peisongfangshi;
    }

    public void setPeisongfangshi(String peisongfangshi) {
        this.peisongfangshi = peisongfangshi;
    }

    public String getPeosongneisong() {
        return peosongneisong;
    }

    public void setPeosongneisong(String peosongneisong) {
        this.peosongneisong = peosongneisong;
    }

    /**
     * dingdanfenleibiaoti is the unsuffixed partner of dingdanfenleibiaoti2; the two are read and
     * written independently.
     */
    private String dingdanfenleibiaoti;


    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    /**
     * 保存的用户联系人信息
     */

    private String lianxirentel;
    /**
     * chanpinIDtwo and the jipiao fields ending in "two" mirror chanpinID and the unsuffixed
     * jipiao fields declared later; no pair shares storage.
     */
    private String chanpinIDtwo;
    private String jipiaoshuomingbiaotitwo;
    private String jipiaozibiaoptitwo;
    private String jipiaomeirenjiagetwo;
    private String jipiaoshijiantwo;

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

    /**
     * lianxirenbiaoti is declared after the "two" block, but its accessors sit next to those of
     * lianxirentel.
     */
    private String lianxirenbiaoti;

    public String getLianxirentel() {
        return lianxirentel;
    }

    public void setLianxirentel(String lianxirentel) {
        this.lianxirentel = lianxirentel;
    }

    public String getLianxirenbiaoti() {
        return lianxirenbiaoti;
    }

    public void setLianxirenbiaoti(String lianxirenbiaoti) {
        this.lianxirenbiaoti = lianxirenbiaoti;
    }

    /**
     * 保存用户填的发票信息
     */

    public String getBaoxiaodizhi() {
        return baoxiaodizhi;
    }

    /**
     * Setter for baoxiaodizhi, whose field is declared after these accessors; like every setter
     * here it stores the argument as given, null included.
     */
    public void setBaoxiaodizhi(String baoxiaodizhi) {
        this.baoxiaodizhi = baoxiaodizhi;
    }

    public String getBaoxiaodianhua() {
        return baoxiaodianhua;
    }

    public void setBaoxiaodianhua(String baoxiaodianhua) {
        this.baoxiaodianhua = baoxiaodianhua;
    }

    public String getBaoxiaoren() {
        return baoxiaoren;
    }

    public void setBaoxiaoren(String baoxiaoren) {
        this.baoxiaoren = baoxiaoren;
    }

    private String baoxiaodizhi;
    private String baoxiaodianhua;

    private String baoxiaoren;

    /**
     * 保存的酒店信息
     */
    private String lvkeshenfenzhanghao;

    private String lvkexingmeng;
    private String chanpinID;

    private String jiudianruzhujieshijian;
    private String jiudianzibiaoti;
    private String jiudianmingcheng;

    /**
     * switchs is a String and starts as null; no method here reads it except its own getter.
     */
    private String switchs;

    private String jipiaoshuomingbiaoti;
    private String jipiaozibiaopti;

    private String jipiaomeirenjiage;
    private String jipiaoshijian;

    /**
     * The jipiaotanchuang fields come as an unsuffixed pair and a "two" pair, each with
     * independent accessors.
     */
    private String jipiaotanchuangtou;
    private String jipiaotanchuangmsg;

    private String jipiaotanchuangtoutwo;
    private String jipiaotanchuangmsgtwo;

    private String jipiaocoimg;
    private String jipiaocoimgtwo;

    public String getLvkeshenfenzhanghao() {
        return lvkeshenfenzhanghao;
    }

    public void setLvkeshenfenzhanghao(String lvkeshenfenzhanghao) {
        this.lvkeshenfenzhanghao = lvkeshenfenzhanghao;
    }

    public String getLvkexingmeng() {
        return lvkexingmeng;
    }

    public void setLvkexingmeng(String lvkexingmeng) {
        this.lvkexingmeng = lvkexingmeng;
    }



    public String getChanpinID() {
        return chanpinID;
    }

    public void setChanpinID(String chanpinID) {
        this.chanpinID = chanpinID;
    }

    public String getJiudianruzhujieshijian() {
        return jiudianruzhujieshijian;
    }

    public void setJiudianruzhujieshijian(String jiudianruzhujieshijian) {
        this.jiudianruzhujieshijian = jiudianruzhujieshijian;
    }

    public String getJiudianzibiaoti() {
        return jiudianzibiaoti;
    }

    public void setJiudianzibiaoti(String jiudianzibiaoti) {
        this.jiudianzibiaoti = jiudianzibiaoti;
    }

    public String getJiudianmingcheng() {
        return jiudianmingcheng;
    }

    public void setJiudianmingcheng(String jiudianmingcheng) {
        this.jiudianmingcheng = jiudianmingcheng;
    }




    public String getSwitchs() {
        return switchs;
    }

    public void setSwitchs(String switchs) {
        this.switchs = switchs;
    }


    /**
     * itemType is the only value the MultiItemEntity contract reads; the constructor sets it and
     * setItemType can replace it later.
     */
    private int itemType;

    /**
     * This is the only constructor, so every item starts with a type; the int is not checked
     * against the constants, so a value like 0 or 11 is stored and returned as is.
     */
    public ReservationItem(int itemType){
        this.itemType = itemType;
    }


    /**
     * getItemType satisfies MultiItemEntity and returns the stored int unchanged; for example, an
     * item made with new ReservationItem(Contacts) returns 10.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Replacing the type affects only later getItemType calls; nothing here notifies an adapter,
     * and the other fields are left alone, so an item switched from Hotel_Title (4) to Invoice (9)
     * keeps whatever HotelPrice and other values it already held.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public String getJipiaoshijian() {
        return jipiaoshijian;
    }

    public void setJipiaoshijian(String jipiaoshijian) {
        this.jipiaoshijian = jipiaoshijian;
    }



    public String getJipiaomeirenjiage() {
        return jipiaomeirenjiage;
    }

    public void setJipiaomeirenjiage(String jipiaomeirenjiage) {
        this.jipiaomeirenjiage = jipiaomeirenjiage;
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

    public String getJipiaocoimg() {
        return jipiaocoimg;
    }

    public void setJipiaocoimg(String jipiaocoimg) {
        this.jipiaocoimg = jipiaocoimg;
    }

    public String getJipiaocoimgtwo() {
        return jipiaocoimgtwo;
    }

    public void setJipiaocoimgtwo(String jipiaocoimgtwo) {
        this.jipiaocoimgtwo = jipiaocoimgtwo;
    }

    /**
     * Returns the String given to setHotelPrice, or null if none was set; no number or currency
     * formatting is applied.
     */
    public String getHotelPrice() {
        return HotelPrice;
    }

    public void setHotelPrice(String hotelPrice) {
        HotelPrice = hotelPrice;
    }

    public String getHotelPopup() {
        return HotelPopup;
    }

    public void setHotelPopup(String hotelPopup) {
        HotelPopup = hotelPopup;
    }

    public String getAirCo() {
        return AirCo;
    }

    public void setAirCo(String airCo) {
        AirCo = airCo;
    }

    public String getCabinCode() {
        return CabinCode;
    }

    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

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

    /**
     * Returns 0 for an item whose invoice type was never set.
     */
    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getHourstwo() {
        return Hourstwo;
    }

    public void setHourstwo(String hourstwo) {
        Hourstwo = hourstwo;
    }

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    public String getJJ() {
        return JJ;
    }

    /**
     * The parameter shares the field's name, so this.JJ is needed to write the field instead of
     * reassigning the parameter; the RY, JJtwo and RYtwo setters below rely on the same rule.
     */
    public void setJJ(String JJ) {
        this.JJ = JJ;
    }

    public String getRY() {
        return RY;
    }

    public void setRY(String RY) {
        this.RY = RY;
    }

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

    public String getCabintwo() {
        return Cabintwo;
    }

    public void setCabintwo(String cabintwo) {
        Cabintwo = cabintwo;
    }

    /**
     * Returns the raw IsReturnAir text, so callers must compare it as a String and allow for null.
     */
    public String getIsReturnAir() {
        return IsReturnAir;
    }

    public void setIsReturnAir(String isReturnAir) {
        IsReturnAir = isReturnAir;
    }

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

    public String getStopDeparTime() {
        return StopDeparTime;
    }

    public void setStopDeparTime(String stopDeparTime) {
        StopDeparTime = stopDeparTime;
    }

    /**
     * The getters for the second carrier set start here; each returns only its own "two" field and
     * never falls back to the unsuffixed one, so an unset twin gives null even when its partner
     * has a value.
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

    public String getStopDeparTimetwo() {
        return StopDeparTimetwo;
    }

    public void setStopDeparTimetwo(String stopDeparTimetwo) {
        StopDeparTimetwo = stopDeparTimetwo;
    }

    /**
     * chufajichangtwo has its own accessor pair below and is not derived from the value returned
     * here.
     */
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
     * chufashijian and daodashijian are stored separately, and no method compares or combines
     * them.
     */
    public String getChufashijian() {
        return chufashijian;
    }

    public void setChufashijian(String chufashijian) {
        this.chufashijian = chufashijian;
    }

    /**
     * The last accessor pair; like every getter in the class it returns the field directly, so
     * reading an item has no side effects.
     */
    public String getDaodashijian() {
        return daodashijian;
    }

    public void setDaodashijian(String daodashijian) {
        this.daodashijian = daodashijian;
    }



}
