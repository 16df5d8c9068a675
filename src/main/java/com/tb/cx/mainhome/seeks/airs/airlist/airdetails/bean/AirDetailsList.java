/*
 * A flat row of one priced fare option, with cabin, policy, fare, tax and issuing details. All
 * money-like values are plain ints, while discounts, seat counts and ids are kept as strings. The
 * fields from Ruleid2 onward, plus ShopInfo2 and SeatLevel2, give a second copy of the same set in
 * the same row.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean;

public class AirDetailsList {

    public String Ruleid;//政策id
    public String ShopInfo;//商务信息
    public String SeatLevel;//舱位等级
    public int PolicyStand;//政策系数
    public String PoicyStandard;//政策标准
    public String Seatl;//输入框里显示
    public int Fare;//公布价格
    public int jj;//机建
    public int ry;//燃油
    public int AirDisVal;//差价
    public int SeatFare;//组合舱位结算价
    public int SeatNumber;//单程张数
    public int NuminSeat;//中转需要的个数
    public String Discount;//出票折扣（去掉政策）
    public int Rebate;//返点
    public String DiscountS;//所有折扣
    public String SeatNum;//剩余票数
    public int FareYouHui;//公布优惠价格
    public String SandN;//显示加、重量、发条数
    public int price;//价格
    public String Type;//支付方式
    public String PlyID;//出票政策id
    public String PlyAdder;//出票地址
    public String PlyInfo;//出票信息
    public String xuanzhe;//选择集合

    /**
     * Each field from here on repeats an unsuffixed field above under the same name plus 2, and
     * carries the same meaning for the second set.
     */
    public String Ruleid2;
    public int PolicyStand2;
    public String PoicyStandard2;
    public String Seatl2;
    public int Fare2;
    public int jj2;
    public int ry2;
    public int AirDisVal2;
    public int SeatFare2;
    public int SeatNumber2;
    public int NuminSeat2;
    public String Discount2;
    public int Rebate2;
    public String DiscountS2;
    public String SeatNum2;
    public int FareYouHui2;
    public String SandN2;
    public String Type2;
    public String PlyID2;
    public String PlyAdder2;
    public String PlyInfo2;
    public String xuanzhe2;


    public String ShopInfo2;//商务信息
    public String SeatLevel2;//舱位等级

}
