/*
 * Reads and writes the history tables through one database handle opened in the constructor. Route
 * entries (HistoryCity) and hotel keywords (InfoHotelfaFilitiesOne) are stored by mapping their
 * fields onto the CityColumn names. The caller chooses the table by passing its name, so the same
 * methods serve all four route tables. Queries return every row without filtering, ordering or
 * limit, and inserts never check for an existing equal row; deletes match either on Name or on
 * _id.
 */
package com.tb.cx.tool.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tb.cx.mainhome.seeks.airs.bean.HistoryCity;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesOne;

import java.util.ArrayList;
import java.util.List;

public class SqlUtils {
    /**
     * Opened once per SqlUtils instance and shared by all methods; this class never closes it.
     */
    private SQLiteDatabase db;

    public SqlUtils(Context context) {
        // Opening the database here triggers MyOpenHelper.onCreate on first use;
        // getReadableDatabase normally returns the same writable handle as getWritableDatabase,
        // which the inserts and deletes below need.
        db = new MyOpenHelper(context).getReadableDatabase();
    }

    /**
     * 添加城市
     */
    public void addHistoryCity(HistoryCity historyCity, String tablename) {
        // Ten route fields are copied and _id is left out so SQLite assigns it; values is
        // therefore never empty and the null-column argument of insert plays no part.
        ContentValues values = new ContentValues();
        // No duplicate check: saving the same route twice yields two rows.
        values.put(CityColumn.CITYGO, historyCity.cityGo);
        values.put(CityColumn.CITYTO, historyCity.cityTo);
        values.put(CityColumn.CITYGOID, historyCity.cityGoId);
        values.put(CityColumn.CITYTOID, historyCity.cityToId);
        values.put(CityColumn.AIRPORTGO, historyCity.AirPortGo);
        values.put(CityColumn.AIRPORTTO, historyCity.AirPortTo);
        values.put(CityColumn.AREAIDGO, historyCity.AreaIDGo);
        values.put(CityColumn.AREAIDTO, historyCity.AreaIDTo);
        values.put(CityColumn.AIRTHREEWORDGO, historyCity.AirThreeWordGo);
        values.put(CityColumn.AIRTHREEWORDTO, historyCity.AirThreeWordTo);
        db.insert(tablename, "_id=0", values);
    }

    /**
     * 查询所有数据
     */
    public List<HistoryCity> QueryHistoryAll(String tablename) {
        // No selection or ORDER BY, so every row comes back in whatever order SQLite returns it.
        Cursor c = db.query(tablename, null, null, null, null, null, null);
        List<HistoryCity> list = new ArrayList<HistoryCity>();
        try {
            while (c.moveToNext()) {
                HistoryCity historyCity = new HistoryCity();
                historyCity.cityGo = c.getString(c.getColumnIndex(CityColumn.CITYGO));
                historyCity.cityTo = c.getString(c.getColumnIndex(CityColumn.CITYTO));
                historyCity.cityGoId = c.getString(c.getColumnIndex(CityColumn.CITYGOID));
                historyCity.cityToId = c.getString(c.getColumnIndex(CityColumn.CITYTOID));
                historyCity.AirPortGo = c.getString(c.getColumnIndex(CityColumn.AIRPORTGO));
                historyCity.AirPortTo = c.getString(c.getColumnIndex(CityColumn.AIRPORTTO));
                historyCity.AreaIDGo = c.getString(c.getColumnIndex(CityColumn.AREAIDGO));
                historyCity.AreaIDTo = c.getString(c.getColumnIndex(CityColumn.AREAIDTO));
                historyCity.AirThreeWordGo = c.getString(c.getColumnIndex(CityColumn.AIRTHREEWORDGO));
                historyCity.AirThreeWordTo = c.getString(c.getColumnIndex(CityColumn.AIRTHREEWORDTO));
                // The generated _id is read back as a string so removeAirCity can pass it
                // unchanged as a selection argument.
                historyCity.id = c.getString(c.getColumnIndex(CityColumn._ID));
                list.add(historyCity);
            }
        } finally {
            // The finally block closes the cursor even if a column lookup or read throws partway
            // through the loop.
            c.close();
        }
        return list;
    }

    /**
     * 清除数据
     */
    public void clearData(String tablename) {
        // A null where clause removes every row of the table, but the autoincrement counter keeps
        // counting from its previous value.
        db.delete(tablename, null, null);
    }


    /**
     * 添加关键字
     */
    public void addKeyWord(InfoHotelfaFilitiesOne infoHotelfaFilitiesOne, String tablename) {
        ContentValues values = new ContentValues();
        // Six bean fields map to six text columns; _id is again assigned by SQLite.
        values.put(CityColumn.NAME, infoHotelfaFilitiesOne.getName());
        values.put(CityColumn.HOTELLONGITUDE, infoHotelfaFilitiesOne.getHotelLongitude());
        values.put(CityColumn.HOTELLATIUDE, infoHotelfaFilitiesOne.getHotelLatitude());
        values.put(CityColumn.PROID, infoHotelfaFilitiesOne.getProID());
        values.put(CityColumn.TYPE, infoHotelfaFilitiesOne.getID());
        values.put(CityColumn.TYPENAME, infoHotelfaFilitiesOne.getTypeName());
        db.insert(tablename, "_id=0", values);
    }

    /**
     * 查询关键字
     */
    public List<InfoHotelfaFilitiesOne> QueryKeyWord(String tablename) {
        // Returns every stored keyword with no ordering or limit, in the row order SQLite
        // provides.
        Cursor c = db.query(tablename, null, null, null, null, null, null);
        List<InfoHotelfaFilitiesOne> list = new ArrayList<InfoHotelfaFilitiesOne>();
        try {
            while (c.moveToNext()) {
                InfoHotelfaFilitiesOne infoHotelfaFilitiesOne = new InfoHotelfaFilitiesOne();
                infoHotelfaFilitiesOne.setName(c.getString(c.getColumnIndex(CityColumn.NAME)));
                infoHotelfaFilitiesOne.setHotelLongitude(c.getString(c.getColumnIndex(CityColumn.HOTELLONGITUDE)));
                infoHotelfaFilitiesOne.setHotelLatitude(c.getString(c.getColumnIndex(CityColumn.HOTELLATIUDE)));
                infoHotelfaFilitiesOne.setProID(c.getString(c.getColumnIndex(CityColumn.PROID)));
                infoHotelfaFilitiesOne.setID(c.getString(c.getColumnIndex(CityColumn.TYPE)));
                infoHotelfaFilitiesOne.setTypeName(c.getString(c.getColumnIndex(CityColumn.TYPENAME)));
                list.add(infoHotelfaFilitiesOne);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * 删除关键字
     */
    public void removeKeyWord(InfoHotelfaFilitiesOne infoHotelfaFilitiesOne,String tableName) {
        // Matches Name exactly, so every row with that name is removed, duplicates included.
        db.delete(tableName, "Name=?", new String[]{infoHotelfaFilitiesOne.getName()});
    }

    public void removeAirCity(HistoryCity historyCity, String tableName) {
        // Deletes at most one row, because _id is the primary key; the id must come from a
        // HistoryCity returned by QueryHistoryAll.
        db.delete(tableName, "_id=?", new String[]{historyCity.id});
    }

}
