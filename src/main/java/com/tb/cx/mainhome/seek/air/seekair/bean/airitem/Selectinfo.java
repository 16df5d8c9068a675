/*
 * Groups the five filter sections of a ticket search: time, airlines, cabin, takeon and takeoff.
 * Each section is a reference that is stored and returned as is, and is null until set.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

public class Selectinfo {
	//机票查询-机票查询-机票查询筛选
	private Taketime taketime;
	public void setTaketime(Taketime taketime){
		this.taketime = taketime;
	}
	public Taketime getTaketime(){
		return taketime;
	}

	/**
	 * Field, type and parameter all spell Airlines; Java picks the type or the variable by
	 * context, and this.Airlines marks the field.
	 */
	private Airlines Airlines;
	public void setAirlines(Airlines Airlines){
		this.Airlines = Airlines;
	}
	public Airlines getAirlines(){
		return Airlines;
	}

	private Cabin cabin;
	public void setCabin(Cabin cabin){
		this.cabin = cabin;
	}
	public Cabin getCabin(){
		return cabin;
	}

	private Takeon takeon;
	public void setTakeon(Takeon takeon){
		this.takeon = takeon;
	}
	public Takeon getTakeon(){
		return takeon;
	}

	private Takeoff takeoff;
	public void setTakeoff(Takeoff takeoff){
		this.takeoff = takeoff;
	}
	public Takeoff getTakeoff(){
		return takeoff;
	}

}
