/*
 * Empty supertype shared by AirItem, Getairhotel and Jijiajiutaocanarray, so one AirItemBean
 * reference can hold any of them.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

public class AirItemBean {
}
