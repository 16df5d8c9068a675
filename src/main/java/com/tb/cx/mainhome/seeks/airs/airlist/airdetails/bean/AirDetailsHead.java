package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean;

/**
 * Flight header on a one-way detail page. Times, prices and the on-time rate are all held as text.
 */
public class AirDetailsHead {

    public String name;//城市名称
    public String type;//名称
    public String stateY;//顺延
    public String overY;//跨天
    public String AirType;//是否经停
    public String Airport;//出发机场
    public String AdaptDate;//日期
    public String AirCoandNum;//航班号
    public String AirImg;//航空公司图标
    public String GoCity;//始发机场
    public String HoteCity;//到达城市
    public String Houre;//起飞时间
    public String HoureS;//到达时间
    public String AllTime;//飞行时间
    public String AirName;//机型

    public String Arrive;//经停站
    public String StopTime;//停留时间
    public String Take;//餐食

    public String StopCityId;
    public int StopStatus;
    public String StopArriveTime;
    public String StopDeparTime;
    public String StopCityName;

    public String STerminal;//出发航站楼
    public String ETerminal;//到达航站楼

    public String AirPrice;//实际价格
    public boolean IsActualPrice;//是否实际出票价
    public String RuleId;//政策ID

    public String AirPicer;//最低价
    public String Seat;//舱位

    public String CarrierNo;//承运航班号
    public String Carrier;//承运航司
    public String ActualAir;//实际承运
    public String BelongAcount;//公司id
    public int IsCarrier;//是否为共享航班

    public String AirCo;//航司Id
    /**
     * AirCoandNum is also labelled as the flight number, but the two are separate fields and are
     * not kept in sync here.
     */
    public String AirNum;//航班号

    public String AirportTo;//到达机场
    public String Punctuality;//准点率
    public String AirLeve;//机型
    public String goandtocity;//经停城市
    public String AirNumandCo;
}
