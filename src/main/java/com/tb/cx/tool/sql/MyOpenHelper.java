/*
 * Creates the local SQLite database file and its five tables the first time it is opened.
 * SQLiteOpenHelper calls onCreate only when the file does not exist yet, so edits to the
 * statements below reach only fresh installs. The version constant is passed to the superclass and
 * onUpgrade has an empty body, so existing databases keep whatever tables they were created with.
 * SqlUtils constructs this helper and performs all reads and writes through the database it opens.
 */
package com.tb.cx.tool.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 功能描述：  数据库帮助类
 */

public class MyOpenHelper extends SQLiteOpenHelper {
    /**
     * Passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade on existing
     * installs instead of onCreate.
     */
    private static final int DB_VERSON = 1; // 数据库版本号
    /**
     * File name in the app's database directory; every SqlUtils instance opens this same file.
     */
    private static final String DB_NAME = "CityHistory.db";  // 数据库名称

    /**
     * A null cursor factory selects the default cursors; the file is opened only when
     * getReadableDatabase or getWritableDatabase is first called.
     */
    public MyOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSON);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The four route tables share one column list, so a HistoryCity can be stored in any of
        // them by passing the table name to SqlUtils. The _id column is filled by SQLite, never by
        // the insert code.
        StringBuffer sql3 = new StringBuffer();
        sql3.append("create table ").append(CityColumn.TABLE_NAME3).append("(")
                .append(CityColumn._ID).append(" Integer primary key autoincrement,")
                .append(CityColumn.CITYGO).append(" text,")
                .append(CityColumn.CITYGOID).append(" text,")
                .append(CityColumn.CITYTOID).append(" text,")
                .append(CityColumn.AIRPORTGO).append(" text,")
                .append(CityColumn.AIRPORTTO).append(" text,")
                .append(CityColumn.AREAIDGO).append(" text,")
                .append(CityColumn.AREAIDTO).append(" text,")
                .append(CityColumn.AIRTHREEWORDGO).append(" text,")
                .append(CityColumn.AIRTHREEWORDTO).append(" text,")
                .append(CityColumn.CITYTO).append(" text")
                .append(")");

        // Same layout as the table above, under TABLE_NAME4.
        StringBuffer sql4 = new StringBuffer();
        sql4.append("create table ").append(CityColumn.TABLE_NAME4).append("(")
                .append(CityColumn._ID).append(" Integer primary key autoincrement,")
                .append(CityColumn.CITYGO).append(" text,")
                .append(CityColumn.CITYGOID).append(" text,")
                .append(CityColumn.CITYTOID).append(" text,")
                .append(CityColumn.AIRPORTGO).append(" text,")
                .append(CityColumn.AIRPORTTO).append(" text,")
                .append(CityColumn.AREAIDGO).append(" text,")
                .append(CityColumn.AREAIDTO).append(" text,")
                .append(CityColumn.AIRTHREEWORDGO).append(" text,")
                .append(CityColumn.AIRTHREEWORDTO).append(" text,")
                .append(CityColumn.CITYTO).append(" text")
                .append(")");

        // 拼接sql（国际机票）
        StringBuffer sql1 = new StringBuffer();
        // All route fields are declared text, so SQLite stores ids and codes as strings, which
        // matches the getString reads in SqlUtils.
        sql1.append("create table ").append(CityColumn.TABLE_NAME).append("(")
                .append(CityColumn._ID).append(" Integer primary key autoincrement,")
                .append(CityColumn.CITYGO).append(" text,")
                .append(CityColumn.CITYGOID).append(" text,")
                .append(CityColumn.CITYTOID).append(" text,")
                .append(CityColumn.AIRPORTGO).append(" text,")
                .append(CityColumn.AIRPORTTO).append(" text,")
                .append(CityColumn.AREAIDGO).append(" text,")
                .append(CityColumn.AREAIDTO).append(" text,")
                .append(CityColumn.AIRTHREEWORDGO).append(" text,")
                .append(CityColumn.AIRTHREEWORDTO).append(" text,")
                .append(CityColumn.CITYTO).append(" text")
                .append(")");
        //    拼接sql (国内机票)
        StringBuffer sql2 = new StringBuffer();
        sql2.append("create table ").append(CityColumn.TABLE_NAME2).append("(")
                .append(CityColumn._ID).append(" Integer primary key autoincrement,")
                .append(CityColumn.CITYGO).append(" text,")
                .append(CityColumn.CITYGOID).append(" text,")
                .append(CityColumn.CITYTOID).append(" text,")
                .append(CityColumn.AIRPORTGO).append(" text,")
                .append(CityColumn.AIRPORTTO).append(" text,")
                .append(CityColumn.AREAIDGO).append(" text,")
                .append(CityColumn.AREAIDTO).append(" text,")
                .append(CityColumn.AIRTHREEWORDGO).append(" text,")
                .append(CityColumn.AIRTHREEWORDTO).append(" text,")
                .append(CityColumn.CITYTO).append(" text")
                .append(")");

        //拼接sql(关键字)
        StringBuffer sql5 = new StringBuffer();
        // Keyword table; longitude and latitude are text columns, so coordinates round-trip as the
        // exact strings that were stored.
        sql5.append("create table ").append(CityColumn.TABLE_NAME5).append("(")
                .append(CityColumn._ID).append(" Integer primary key autoincrement,")
                .append(CityColumn.NAME).append(" text,")
                .append(CityColumn.HOTELLONGITUDE).append(" text,")
                .append(CityColumn.HOTELLATIUDE).append(" text,")
                .append(CityColumn.PROID).append(" text,")
                .append(CityColumn.TYPE).append(" text,")
                .append(CityColumn.TYPENAME).append(" text")
                .append(")");


        // Runs only on a database with no tables yet, so none of these create statements can
        // collide with an existing table.
        db.execSQL(sql1.toString());
        db.execSQL(sql2.toString());
        db.execSQL(sql3.toString());
        db.execSQL(sql4.toString());
        db.execSQL(sql5.toString());
    }

    /**
     * Empty body: a version bump would neither alter nor recreate tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
