/*
 * Holds a list of RiLiData entries, each with a time, a price and a selection flag.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class RiLiResult {
   public List<RiLiData> list;
}
