package com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean;

/**
 * Common base type for hotel history entries.
 */
public class HistoryBean {

}
