/*
 * Holds the table and column names that MyOpenHelper uses to build its schema and SqlUtils uses to
 * read and write rows, so renaming a constant changes both the created tables and the queries. The
 * route columns are shared by four tables of identical shape, and a separate set serves the hotel
 * keyword table.
 */
package com.tb.cx.tool.sql;

/**
 *
 *    (机票)历史城市表
 */
public interface CityColumn {
    String TABLE_NAME = "airHotelCity";
    String ID = "ID";
    String CITYTOID = "cityToId";
    String CITYGO = "cityGo";
    String CITYTO = "cityTo";
    String CITYGOID = "cityGoId";
    String AIRPORTGO = "AirPortGo";
    String AIRPORTTO = "AirPortTo";
    String AREAIDGO = "AreaIDGo";
    String AREAIDTO = "AreaIDTo";
    String AIRTHREEWORDGO = "AirThreeWordGo";
    String AIRTHREEWORDTO = "AirThreeWordTo";
    String CITYCODE = "CityCode";
    String CITYSPELL = "CitySpell";
    String CITYNAME = "CityName";
    String COUNTRYNAME = "CountryName";
    String COUNTRYCODE = "CountryCode";
    String CONTINENT = "Continent";
    String AIRPORTCODE = "AirportCode";
    String AIRPORTNAME = "AirportName";
    String NAME = "Name";


    /**
     *
     *   (国内机票)历史城市表
     */
    String TABLE_NAME2 = "airHotelCity2";   // 历史城市国内机票
    String TABLE_NAME3 = "cityHistory";
    String TABLE_NAME4 = "cityHistory2";
    String TABLE_NAME5 = "keyword";   //(酒店)关键字
    /**
     * 酒店关键字
     */

    String HOTELLONGITUDE = "HotelLongitude";
    String HOTELLATIUDE = "HotelLatitude";
    String PROID = "ProId";
    /**
     * SqlUtils fills this column from getID() of the keyword bean and restores it with setID(), so
     * the pair round-trips through storage.
     */
    String TYPE = "type";          // type ID
    String TYPENAME = "typeName";  //  type 名字
    /**
     * Autoincrement primary key of every created table; removeAirCity deletes by it.
     */
    String _ID = "_id";

}
