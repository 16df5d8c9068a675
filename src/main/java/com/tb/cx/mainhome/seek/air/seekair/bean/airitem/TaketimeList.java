/*
 * Holds one string entry, Airlines, for the list kept by Taketime.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

/**
	 * 机票
	 * 真实时间
	 */
public class TaketimeList {
	
	private String Airlines;
	public void setAirlines(String Airlines){
		this.Airlines = Airlines;
	}
	public String getAirlines(){
		return Airlines;
	}
}
