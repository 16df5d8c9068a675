package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.io.Serializable;

/**
 * One flight row of the search list; Serializable so it can be put into an Intent or Bundle.
 */
public class AirListBean implements Serializable{
    public String  AirNo;    // 航班号

    //去
    public String jipiaochaxunhangkonggongsimingcheng;//航空公司

    public String jipiaochaxunzibiaotiCaName;//航空公司 飞机类型

    //--------------------------
    public String jipiaochaxunzibiaoti;//航空公司显示

    public String jipiaochaxunchufajichang;//机场

    public String jipiaochaxundaodajichang;//机场

    public String jipiaochaxunchufashijian;//时间

    public String jipiaochaxunchufajichangName;//机场名字

    public String jipiaochaxundaodashijian;//时间

    public String jipiaochaxundaodajichangName;//机场名字

    public String jipiaoshuliang;//机票数量

    public String jipiaochaxundazhe;//打折

    /**
     * Prices here are whole ints, while the discount and seat count fields stay strings.
     */
    public int jipiaochaxunjiaqian;//价钱

    public String aircoimg;

    public String CangWei;//航空舱位

    public String AirCo;     // 航空公司

    public int AirPrice;      //机票价格
    public int AirPriceEconomics;      //机票价格

    public boolean isChecked;

    /**
     * When IsCarrier is 1, StopStatus, StopTime and the StopCity fields describe that stop.
     */
    public int IsCarrier; //1:经停  0:直达

    public int StopStatus; //1:当天  2:次日

    public String StopTime;   //经停时间

    public String StopCityId; //经停三字码

    public String StopCityName; //经停城市名称

    //--------------------------
    //回
    public String jipiaochaxunchufashijians;//回的时间

    public String jipiaoshuliangTwo;//回的数量

    public String jipiaochaxundazheTwo;//回的打折

    public String shifoukuatian;//是否跨天
}
