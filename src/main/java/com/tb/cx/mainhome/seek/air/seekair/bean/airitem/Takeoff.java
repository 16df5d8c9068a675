/*
 * Wraps the TakeoffList entries; the getter returns the very list that was set, or null before any
 * set.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

public class Takeoff {
	private List<TakeoffList> takeoffList;
	public void setTakeoffList(List<TakeoffList> takeoffList){
		this.takeoffList = takeoffList;
	}
	public List<TakeoffList> getTakeoffList(){
		return takeoffList;
	}
}
