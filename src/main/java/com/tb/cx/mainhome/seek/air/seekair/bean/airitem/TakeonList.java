/*
 * Holds one string entry, Airlines, of the list kept by Takeon.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

/**
	 * 机票搜索
	 * 真实地点
	 */
public class TakeonList {
	// 筛选到达地
	private String Airlines;
	public void setAirlines(String Airlines){
		this.Airlines = Airlines;
	}
	public String getAirlines(){
		return Airlines;
	}
}
