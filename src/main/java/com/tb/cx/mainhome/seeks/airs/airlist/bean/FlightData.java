package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.io.Serializable;

/**
 * Search state passed between screens; unsuffixed fields describe the outbound leg, and "2" or
 * "Back" fields the return leg.
 */
public class FlightData implements Serializable{

    //起飞城市  这个id 也用了接口数据的，出发的
    public String AreaIDGo;

    //落地城市id 也用了接口数据的，到达的
    public String AreaIDTo;

    //去程的 历史记录
    public String SCity;
    //三字码
    public String SCitThreeWord;
    //id
    public String SCityID;

    //回程的 历史记录
    public String ECity;
    public String ECityThreeWord;
    public String ECityID;

    public String GoTime;//去的时间

    public String BackTime;//回的时间

    //--------------------------------单程
    //起飞时间
    public String timeGo;

    //落地
    public String timeTo;


    //-----------------------------------

    //起飞机场
    public String AirPortGo;

    //落地机场
    public String AirPortTo;

    //舱位 去
    public String Cangwei;

    //舱位 返回
    public String CangweiBack;

    //-----------------------------------

    //航空公司 去
    public String AirCo;

    //航空公司 返回
    public String AirCo2;

    //航班号 去
    public String FlightNo;

    //航班号 返回
    public String FlightNo2;

    //乘机人数 去
    public String Seat;

    //乘机人数 返回
    public String Seat2;

    //记录选择的航空公司 价格高低
    public String CanweiValue;

    /**
     * Return-leg counterpart of CanweiValue.
     */
    public String CanweiValue2;

    public String shopid;//商品id   到这里 这个是去程的id

    public String shopidtwo; //返回的id


    // 跳到机票详情的时候 需要在用到这个数据
    public String hangSi;//航司

    //首页需要判断是否是从首页过来的
    public boolean isHome;

}
