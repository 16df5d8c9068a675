/*
 * Holds a list of DayBean day entries in the AirTicketCal field.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class RiLiData2 {
   public List<DayBean> AirTicketCal;
}
