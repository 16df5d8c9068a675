/*
 * Wraps the TakeonList entries; the list reference is stored and returned unchanged, and is null
 * until set.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

public class Takeon {
	private List<TakeonList> takeonList;
	public void setTakeonList(List<TakeonList> takeonList){
		this.takeonList = takeonList;
	}
	public List<TakeonList> getTakeonList(){
		return takeonList;
	}
}
