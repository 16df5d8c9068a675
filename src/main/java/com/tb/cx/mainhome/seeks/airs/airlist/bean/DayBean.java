package com.tb.cx.mainhome.seeks.airs.airlist.bean;

/**
 * One calendar day; prices and flags are kept as strings, not numbers.
 */
public class DayBean  {
    public String MinPrice;//含税价格

    public String sellMoney;//不含税价格

    public String Time;//时间

    public String biaoji;//是否有价格

    public String huoqibiaoshiriqi;//时间2

    public String day ;//日

    public String nianyuerizhou;//时间3

    public String guoqi;//是否过期

    public boolean isChecked;//选择
}
