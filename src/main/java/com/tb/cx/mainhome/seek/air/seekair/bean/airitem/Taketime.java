/*
 * Wraps the TaketimeList entries; callers share the stored list, so changes made through the
 * getter show here.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

public class Taketime {
	private List<TaketimeList> taketimeList;
	public void setTaketimeList(List<TaketimeList> taketimeList){
		this.taketimeList = taketimeList;
	}
	public List<TaketimeList> getTaketimeList(){
		return taketimeList;
	}
}
