package com.tb.cx.mainhome.seek.seekgrogpopup.bean.event;

//机票价格排序事件
public class EventAirPriceSort {
}
