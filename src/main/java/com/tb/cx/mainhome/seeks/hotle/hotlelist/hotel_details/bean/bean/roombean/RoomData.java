/*
 * A room facility category holding its parent id, name and child entries.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean.roombean;

import java.util.List;

public class RoomData {

  public  int ParentId;
  public  String ParentName;

    public List<RoomBean> childFacility;
}
