/*
 * A parent facility category with its id, name, type, image and child facility entries.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean;

import java.util.List;

public class HotelFcilicty {


    public int ParentID;
    public String ParentName;
    public String Type;
    public String Img;
    public List<ChildFacility> childFacility;
}
