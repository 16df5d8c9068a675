/*
 * Plain holder for a departure ("Go") and destination ("To") pair, each side with a city name,
 * city id, AirPort, AreaID and AirThreeWord value, plus a separate id; every field is public and
 * mutable.
 */
package com.tb.cx.mainhome.seeks.airs.bean;

public class HistoryCity {
    public String cityGo;
    public String cityTo;
    public String cityGoId;
    public String cityToId;
    public String AirPortGo;
    public String AirPortTo;
    public String AreaIDGo;
    public String AreaIDTo;
    public String AirThreeWordGo;
    public String AirThreeWordTo;
    public String id;
    /**
     * Leaves every field null, for callers that fill the public fields directly.
     */
    public HistoryCity(){

    }
    /**
     * Assigns the ten Go/To fields in parameter order; id is not set here and stays null.
     */
    public HistoryCity(String cityGo,String cityTo,String cityGoId, String cityToId,String AirPortGo,String AirPortTo,String AreaIDGo,
                       String AreaIDTo,String AirThreeWordGo,String AirThreeWordTo){
        this.cityGo = cityGo;
        this.cityTo = cityTo;
        this.cityGoId = cityGoId;
        this.cityToId = cityToId;
        this.AirPortGo = AirPortGo;
        this.AirPortTo = AirPortTo;
        this.AreaIDGo = AreaIDGo;
        this.AreaIDTo = AreaIDTo;
        this.AirThreeWordGo = AirThreeWordGo;
        this.AirThreeWordTo = AirThreeWordTo;
    }
}
