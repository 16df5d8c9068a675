package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.bean;

/**
 * One change or refund rule line; Type takes the numbered values listed below.
 */
public class EndorBean {
    /**
     1.可退票
     2.不可退票
     3.有费用变更
     4.无费用变更
     */
    public int Type;

    //改签规定 退票规定
    public String Title;

    public String Description;
}
