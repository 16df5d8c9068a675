/*
 * Holds one child row shown under a Jiudianxiangqingarray parent: a flat set of String and int
 * fields with plain get/set accessors and no logic. getItemType returns 1, against the parent's 0,
 * so a multi-type adapter can tell the two row kinds apart. The class does not extend
 * AbstractExpandableItem, so it has no children and cannot itself be expanded. Some values repeat
 * fields of the parent, such as the area string roommianji and an id whose getter differs only in
 * letter case (getStrID here, getStrid there). Nothing shown copies values between parent and
 * child, so each copy has to be filled on its own.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Implements MultiItemEntity directly, so it carries no sub-item list or expanded state. Every
 * field is a String or an int, so Serializable needs nothing more from callers.
 */
public class Jiudianxqziarray implements MultiItemEntity,Serializable{
        private   String Description;//备注
        private   String  RoomFloor;//所在楼层
        /**
         * Stored as an int, so an object that was never given a value reads 0, the no-extra-bed
         * case. Values other than 0 or 1 are stored without any check.
         */
        private   int IsBed;//1为有加床，0为无加床
        private   String WIFI;
        private   String UnsubscribeRule;//产品退订规则
        /**
         * Kept as a String, so no day arithmetic happens here. A caller that needs a number must
         * parse it and handle a null or non-numeric value.
         */
        private   String HotelDay;//入住天数
        private   String  RatePlanCategory;
        private   String  Person;//入住人
        /**
         * This is one of two independent area strings; the other is roommianjiChu. Setting one
         * leaves the other as it was, and the parent row keeps its own copy under the same name.
         */
        private   String roommianji;
        /**
         * An int with no unit stated in this class. An unset object reads 0, which cannot be told
         * apart from a real value of 0.
         */
        private   int HotelDisVal;//距离
        private   String  bedkuan;//床宽
        private   String  jiudianzibiaoti;//副标题
        /**
         * This is one of two payment fields; the other is Paymenttype. They are set independently,
         * so nothing stops them from disagreeing.
         */
        private   String  fukuanfangshi;//支付，后付
        private   String  HotelName;
        private   String  jiudianjiagouwuche;//加购物车
        private   String  jiudianyuding;//预订，预约
        private   String  jiudiantejiazhifu;
        private   String  jiudianquerenzuidijia;
        private   String  jiudianonebiaoti;
        private   String  oneandtwobiaoshi;//满意度标识
        private   String  jiudianjiaqian;//房间价钱
        /**
         * Unset ids read 0 rather than null, so an id of 0 cannot be told apart from a missing
         * one.
         */
        private   int  HotelID;
        private   String  biaoshizhuangtai;
        private   String  jiudianimageurl;//图片
        private   String  jiudianchuangmingcheng;
        private   String  jiudianyudingmanyidu;//满意度
        private   String  guizemingcheng;//滚动条房型


        private   String  EnglishHotelName;
        /**
         * Defaults to 0 until set, like every int field in this class.
         */
        private   int  Start;
        private   String  Specialities;
        private   String  Address;
        /**
         * Being an int, this value sorts numerically: 999 comes before 1000, where the text "1000"
         * would come before "999". It also cannot hold a fractional amount such as 199.5.
         */
        private   int  roomprice;//添加价格排序，第一个还价
        /**
         * Stored apart from roomprice with no link between the two. Nothing checks that one is
         * lower than the other, and both read 0 when unset.
         */
        private   int  preferprice;//第二个折扣价
        private   String  Productname;
        private   String  RoomTypeName;
        /**
         * Unlike IsBed, this flag is a String, so it is compared as text and reads null rather
         * than 0 when unset.
         */
        private   String  IsFood;
        /**
         * The parent row stores a similar value in strid, with a lower-case d. The two are never
         * synchronised by this code.
         */
        private   String  strID;
        /**
         * An int count that reads 0 until set, so a missing value looks the same as zero.
         */
        private   int  BreakFirstNum;
        private   String  Paymenttype;//付款方式
        /**
         * CheckIn and CheckOut are plain strings with no parsing or ordering check. A check-out
         * earlier than the check-in is stored exactly as given.
         */
        private   String  CheckIn;//入住时间
        private   String  CheckOut;//出店
        private   String  Url;
        private   String  PlanId;
        private   String  RoomTypeId;
        private   String  BedCode;
        private   String  FcList;
        private   String  SaleRuleID;
        private   String  HotelCity;
        /**
         * Independent of roommianji just above; callers decide which of the two area strings to
         * fill and read.
         */
        private   String roommianjiChu;

        public String getRoommianjiChu() {
                return roommianjiChu;
        }

        public void setRoommianjiChu(String roommianjiChu) {
                this.roommianjiChu = roommianjiChu;
        }

        public String getDescription() {
                return Description;
        }

        public void setDescription(String description) {
                Description = description;
        }

        public String getHotelDay() {
                return HotelDay;
        }

        public void setHotelDay(String hotelDay) {
                HotelDay = hotelDay;
        }

        public int getIsBed() {
                return IsBed;
        }

        /**
         * Stores any int it is given; the 0/1 meaning is not enforced here.
         */
        public void setIsBed(int isBed) {
                IsBed = isBed;
        }

        public String getRoomFloor() {
                return RoomFloor;
        }


        public void setRoomFloor(String roomFloor) {
                RoomFloor = roomFloor;
        }

        public String getWIFI() {
                return WIFI;
        }

        public void setWIFI(String WIFI) {
                this.WIFI = WIFI;
        }

        public String getUnsubscribeRule() {
                return UnsubscribeRule;
        }

        public void setUnsubscribeRule(String unsubscribeRule) {
                UnsubscribeRule = unsubscribeRule;
        }

        public String getRatePlanCategory() {
                return RatePlanCategory;
        }

        public void setRatePlanCategory(String ratePlanCategory) {
                RatePlanCategory = ratePlanCategory;
        }

        public String getPerson() {
                return Person;
        }

        public void setPerson(String person) {
                Person = person;
        }

        public String getGuizemingcheng() {
                return guizemingcheng;
        }


        public void setGuizemingcheng(String guizemingcheng) {
                this.guizemingcheng = guizemingcheng;
        }


        public String getRoommianji() {
            return roommianji;
        }

        public void setRoommianji(String roommianji) {
            this.roommianji = roommianji;
        }


        public void setBedkuan(String bedkuan) {
            this.bedkuan = bedkuan;
        }
        public String getBedkuan() {
            return bedkuan;
        }


        public void setHotelDisVal(int HotelDisVal) {
            this.HotelDisVal = HotelDisVal;
        }
        public int getHotelDisVal() {
            return HotelDisVal;
        }


        /**
         * Sorting by this value only orders rows once every child has been given a price, because
         * unset rows all read 0 and sort as the cheapest.
         */
        public void setRoomprice(int roomprice) {
            this.roomprice = roomprice;
        }
        public int getRoomprice() {
            return roomprice;
        }


        /**
         * Accepts any int, including values above roomprice or negative values.
         */
        public void setPreferprice(int preferprice) {
            this.preferprice = preferprice;
        }
        public int getPreferprice() {
            return preferprice;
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


        public void setJiudianyuding(String jiudianyuding) {
            this.jiudianyuding = jiudianyuding;
        }
        public String getJiudianyuding() {
            return jiudianyuding;
        }


        public void setJiudiantejiazhifu(String jiudiantejiazhifu) {
            this.jiudiantejiazhifu = jiudiantejiazhifu;
        }
        public String getJiudiantejiazhifu() {
            return jiudiantejiazhifu;
        }


        public void setJiudianquerenzuidijia(String jiudianquerenzuidijia) {
            this.jiudianquerenzuidijia = jiudianquerenzuidijia;
        }
        public String getJiudianquerenzuidijia() {
            return jiudianquerenzuidijia;
        }


        public void setJiudianyudingmanyidu(String jiudianyudingmanyidu) {
            this.jiudianyudingmanyidu = jiudianyudingmanyidu;
        }
        public String getJiudianyudingmanyidu() {
            return jiudianyudingmanyidu;
        }


        public void setJiudianonebiaoti(String jiudianonebiaoti) {
            this.jiudianonebiaoti = jiudianonebiaoti;
        }
        public String getJiudianonebiaoti() {
            return jiudianonebiaoti;
        }


        public void setOneandtwobiaoshi(String oneandtwobiaoshi) {
            this.oneandtwobiaoshi = oneandtwobiaoshi;
        }
        public String getOneandtwobiaoshi() {
            return oneandtwobiaoshi;
        }


        public void setStrID(String strID) {
            this.strID = strID;
        }
        public String getStrID() {
            return strID;
        }


        public String getJiudianjiaqian() {
            return jiudianjiaqian;
        }

        public void setJiudianjiaqian(String jiudianjiaqian) {
            this.jiudianjiaqian = jiudianjiaqian;
        }


        public void setJiudianzibiaoti(String jiudianzibiaoti) {
            this.jiudianzibiaoti = jiudianzibiaoti;
        }
        public String getJiudianzibiaoti() {
            return jiudianzibiaoti;
        }


        public void setJiudianchuangmingcheng(String jiudianchuangmingcheng) {
            this.jiudianchuangmingcheng = jiudianchuangmingcheng;
        }
        public String getJiudianchuangmingcheng() {
            return jiudianchuangmingcheng;
        }


        public void setJiudianimageurl(String jiudianimageurl) {
            this.jiudianimageurl = jiudianimageurl;
        }
        public String getJiudianimageurl() {
            return jiudianimageurl;
        }


        public void setBiaoshizhuangtai(String biaoshizhuangtai) {
            this.biaoshizhuangtai = biaoshizhuangtai;
        }
        public String getBiaoshizhuangtai() {
            return biaoshizhuangtai;
        }


        /**
         * A parameter name identical to the field's is why this. is used; the same pattern holds
         * for the other capitalised setters below.
         */
        public void setHotelID(int HotelID) {
            this.HotelID = HotelID;
        }
        public int getHotelID() {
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


        public void setStart(int Start) {
            this.Start = Start;
        }
        public int getStart() {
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


        public void setBreakFirstNum(int BreakFirstNum) {
            this.BreakFirstNum = BreakFirstNum;
        }
        public int getBreakFirstNum() {
            return BreakFirstNum;
        }


        /**
         * Writes only this field; fukuanfangshi keeps whatever value it already had.
         */
        public void setPaymenttype(String Paymenttype) {
            this.Paymenttype = Paymenttype;
        }
        public String getPaymenttype() {
            return Paymenttype;
        }


        /**
         * Stores the text as given, with no date format enforced.
         */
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


        public void setUrl(String Url) {
            this.Url = Url;
        }
        public String getUrl() {
            return Url;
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
         * Returns a fixed 1 for every child row, which must differ from the parent's 0 for a
         * multi-type adapter to tell the two row kinds apart.
         */
        @Override
        public int getItemType() {
            return 1;
        }
}
