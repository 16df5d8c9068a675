/*
 * Holds the list of room facility categories.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean.roombean;

import java.util.List;

public class RoomResult {
public List<RoomData> room;
}
