/*
 * Holds the detail record for one bookable room offer, shown as a leaf row under an Allcallist
 * parent in a multi-type expandable list. getItemType returns 1, so the adapter can give it a
 * layout distinct from the parent's type 0. It implements MultiItemEntity but not the expandable
 * interface, so it has no children of its own. Every field is a String with no default, so each
 * getter returns null until its setter runs, and numbers, ids, dates and flags all come back as
 * text. The class only stores values; it validates nothing and derives nothing.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization writes the whole object without extra
 * handling.
 */
public class Disanceng implements MultiItemEntity,Serializable {
    private String Person;
    /**
     * This is text here while Centter.Room is an int, so adding or comparing room counts across
     * the two needs parsing.
     */
    private String fangjianshu;//房间数
    /**
     * The parent Allcallist keeps planid as a String but roomtypeid as an int. Matching the plan
     * compares text directly, while matching the room type needs a conversion.
     */
    private String PlanId;
    private String RoomTypeId;
    private String BedCode;
    private String FcList;
    /**
     * Nothing links this value to the parent's RuleId or SaleRuleName; each must be set separately
     * to stay consistent.
     */
    private String SaleRuleID;
    private String HotelCity;//城市
    /**
     * This is a String here but an int in Allcallist. Integer.parseInt throws
     * NumberFormatException on null or non-digit text, so check before converting.
     */
    private String HotelID;//酒店ID
    private String HotelName;//酒店名称
    private String EnglishHotelName;
    /**
     * The star level is held as text, so sorting compares strings: "10" comes before "9" unless
     * the values are parsed into numbers first.
     */
    private String Start;//星级
    private String Specialities;
    private String Address;//酒店详细地址
    private String Productname;
    private String RoomTypeName;//床数
    private String IsFood;//是否有早
    /**
     * This value is stored as text, so any arithmetic on it needs parsing and a fallback for null
     * or empty values.
     */
    private String BreakFirstNum;//早餐数
    private String Paymenttype;
    private String biaoshizhuangtai;
    /**
     * No date format is enforced. Plain string comparison only orders dates correctly for a
     * fixed-width pattern such as yyyy-MM-dd, and counting nights needs real date parsing.
     */
    private String CheckIn;
    private String CheckOut;
    private String Url;
    private String roommianji;//: 房间面积
    private String guizemingcheng;//: 规则名称
    /**
     * The price is text here while the parent's pirce is an int, so comparing the two needs a
     * conversion and a decision about fractional values.
     */
    private String jiudianjiaqian;//: 酒店价钱
    private String jiudianzibiaoti;//: 酒店标题
    private String jiudianchuangmingcheng;//: 房间床铭称
    private String jiudianimageurl;
    private String bedkuan;//: 床宽
    private String strID;
    private String oneandtwobiaoshi;
    private String jiudianonebiaoti;
    private String jiudianyudingmanyidu;
    private String jiudianquerenzuidijia;
    private String jiudiantejiazhifu;
    private String jiudianyuding;
    private String fukuanfangshi;
    private String jiudianjiagouwuche;
    private String jiudiantoutu;
    private String lijianjia;

    /**
     * Like every setter here, this assigns the value as given, including null or empty text; there
     * is no trimming or checking.
     */
    public void setBiaoshizhuangtai(String biaoshizhuangtai) {
        this.biaoshizhuangtai = biaoshizhuangtai;
    }
    public String getBiaoshizhuangtai() {
        return biaoshizhuangtai;
    }
    public String getBedkuan() {
        return bedkuan;
    }
    public void setBedkuan(String bedkuan) {
        this.bedkuan = bedkuan;
    }
    public String getRoommianji() {
        return roommianji;
    }
    public void setRoommianji(String roommianji) {
        this.roommianji = roommianji;
    }
    public String getGuizemingcheng() {
        return guizemingcheng;
    }
    public void setGuizemingcheng(String guizemingcheng) {
        this.guizemingcheng = guizemingcheng;
    }
    public String getJiudianjiaqian() {
        return jiudianjiaqian;
    }
    public void setJiudianjiaqian(String jiudianjiaqian) {
        this.jiudianjiaqian = jiudianjiaqian;
    }
    public String getJiudianzibiaoti() {
        return jiudianzibiaoti;
    }
    public void setJiudianzibiaoti(String jiudianzibiaoti) {
        this.jiudianzibiaoti = jiudianzibiaoti;
    }
    public String getJiudianchuangmingcheng() {
        return jiudianchuangmingcheng;
    }
    public void setJiudianchuangmingcheng(String jiudianchuangmingcheng) {
        this.jiudianchuangmingcheng = jiudianchuangmingcheng;
    }
    public String getJiudianimageurl() {
        return jiudianimageurl;
    }
    public void setJiudianimageurl(String jiudianimageurl) {
        this.jiudianimageurl = jiudianimageurl;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }
    public String getStrID() {
        return strID;
    }
    public void setOneandtwobiaoshi(String oneandtwobiaoshi) {
        this.oneandtwobiaoshi = oneandtwobiaoshi;
    }
    public String getOneandtwobiaoshi() {
        return oneandtwobiaoshi;
    }
    public void setJiudianonebiaoti(String jiudianonebiaoti) {
        this.jiudianonebiaoti = jiudianonebiaoti;
    }
    public String getJiudianonebiaoti() {
        return jiudianonebiaoti;
    }
    public void setJiudianyudingmanyidu(String jiudianyudingmanyidu) {
        this.jiudianyudingmanyidu = jiudianyudingmanyidu;
    }
    public String getJiudianyudingmanyidu() {
        return jiudianyudingmanyidu;
    }
    public void setJiudianquerenzuidijia(String jiudianquerenzuidijia) {
        this.jiudianquerenzuidijia = jiudianquerenzuidijia;
    }
    public String getJiudianquerenzuidijia() {
        return jiudianquerenzuidijia;
    }
    public void setJiudiantejiazhifu(String jiudiantejiazhifu) {
        this.jiudiantejiazhifu = jiudiantejiazhifu;
    }
    public String getJiudiantejiazhifu() {
        return jiudiantejiazhifu;
    }
    public void setJiudianyuding(String jiudianyuding) {
        this.jiudianyuding = jiudianyuding;
    }
    public String getJiudianyuding() {
        return jiudianyuding;
    }
    public void setFukuanfangshi(String fukuanfangshi) {
        this.fukuanfangshi = fukuanfangshi;
    }
    public String getFukuanfangshi() {
        return fukuanfangshi;
    }
    public void setJiudianjiagouwuche(String jiudianjiagouwuche) {
        this.jiudianjiagouwuche = jiudianjiagouwuche;
    }
    public String getJiudianjiagouwuche() {
        return jiudianjiagouwuche;
    }
    public void setJiudiantoutu(String jiudiantoutu) {
        this.jiudiantoutu = jiudiantoutu;
    }
    public String getJiudiantoutu() {
        return jiudiantoutu;
    }
    public void setLijianjia(String lijianjia) {
        this.lijianjia = lijianjia;
    }
    public String getLijianjia() {
        return lijianjia;
    }
    public void setFangjianshu(String fangjianshu) {
        this.fangjianshu = fangjianshu;
    }
    public String getFangjianshu() {
        return fangjianshu;
    }
    /**
     * This getter returns null until setPerson runs; callers that show it should handle that case.
     */
    public String getPerson() {
        return Person;
    }
    public void setPerson(String person) {
        Person = person;
    }
    public void setPlanId(String PlanId) {
        this.PlanId = PlanId;
    }
    public String getPlanId() {
        return PlanId;
    }
    public void setRoomTypeId(String RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }
    public String getRoomTypeId() {
        return RoomTypeId;
    }
    public void setBedCode(String BedCode) {
        this.BedCode = BedCode;
    }
    public String getBedCode() {
        return BedCode;
    }
    public void setFcList(String FcList) {
        this.FcList = FcList;
    }
    public String getFcList() {
        return FcList;
    }
    public void setSaleRuleID(String SaleRuleID) {
        this.SaleRuleID = SaleRuleID;
    }
    public String getSaleRuleID() {
        return SaleRuleID;
    }
    public void setHotelCity(String HotelCity) {
        this.HotelCity = HotelCity;
    }
    public String getHotelCity() {
        return HotelCity;
    }

    /**
     * The value is stored untrimmed, so " 12" and "12" are different values in equality checks
     * against the parent's converted id.
     */
    public void setHotelID(String HotelID) {
        this.HotelID = HotelID;
    }
    public String getHotelID() {
        return HotelID;
    }
    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }
    public String getHotelName() {
        return HotelName;
    }
    public void setEnglishHotelName(String EnglishHotelName) {
        this.EnglishHotelName = EnglishHotelName;
    }
    public String getEnglishHotelName() {
        return EnglishHotelName;
    }
    public void setStart(String Start) {
        this.Start = Start;
    }
    public String getStart() {
        return Start;
    }

    public void setSpecialities(String Specialities) {
        this.Specialities = Specialities;
    }
    public String getSpecialities() {
        return Specialities;
    }
    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getAddress() {
        return Address;
    }

    public void setProductname(String Productname) {
        this.Productname = Productname;
    }
    public String getProductname() {
        return Productname;
    }
    public void setRoomTypeName(String RoomTypeName) {
        this.RoomTypeName = RoomTypeName;
    }
    public String getRoomTypeName() {
        return RoomTypeName;
    }
    public void setIsFood(String IsFood) {
        this.IsFood = IsFood;
    }
    public String getIsFood() {
        return IsFood;
    }

    public void setBreakFirstNum(String BreakFirstNum) {
        this.BreakFirstNum = BreakFirstNum;
    }
    public String getBreakFirstNum() {
        return BreakFirstNum;
    }
    public void setPaymenttype(String Paymenttype) {
        this.Paymenttype = Paymenttype;
    }
    public String getPaymenttype() {
        return Paymenttype;
    }

    public void setCheckIn(String CheckIn) {
        this.CheckIn = CheckIn;
    }
    public String getCheckIn() {
        return CheckIn;
    }
    public void setCheckOut(String CheckOut) {
        this.CheckOut = CheckOut;
    }
    public String getCheckOut() {
        return CheckOut;
    }

    /**
     * The value is stored as given, with no check that it forms a valid link.
     */
    public void setUrl(String Url) {
        this.Url = Url;
    }
    public String getUrl() {
        return Url;
    }

    /**
     * This must match the view type the adapter registered for child rows; changing it without
     * updating that mapping leaves the row matching no layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

}
