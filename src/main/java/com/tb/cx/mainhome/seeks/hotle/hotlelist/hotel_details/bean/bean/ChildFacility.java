/*
 * Holds one child facility entry: a platform service id and its name.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean;

public class ChildFacility {


    public String PlatServicesId;
    public String PlatServiceName;
}
