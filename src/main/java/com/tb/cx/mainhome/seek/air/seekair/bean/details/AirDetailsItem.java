/*
 * Holds the two lists of a ticket detail result, More and All. Each is stored and returned by
 * reference and is null until set.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.details;

import java.util.List;

/**
 * 机票详情
 */
public class AirDetailsItem {

	private List<More> More;
	public void setMore(List<More> More){
		this.More = More;
	}
	public List<More> getMore(){
		return More;
	}

	private List<All> All;
	public void setAll(List<All> All){
		this.All = All;
	}
	public List<All> getAll(){
		return All;
	}

}
