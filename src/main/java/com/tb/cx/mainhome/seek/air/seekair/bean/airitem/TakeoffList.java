/*
 * Holds one string entry, Airlines, for the list kept by Takeoff.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

/**
	 * 机票搜索
	 *真实地点
	 */
public class TakeoffList {
	//筛选机场
	private String Airlines;
	public void setAirlines(String Airlines){
		this.Airlines = Airlines;
	}
	public String getAirlines(){
		return Airlines;
	}
}
