/*
 * Base for table accessors: opens the writable database once in the constructor and keeps it with
 * its helper for subclasses.
 */
package com.obnevan.LocalDB.Sql;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PSqlEntity {
    public SQLiteDatabase database;
    public SQLiteOpenHelper helper;

    public PSqlEntity(SQLiteOpenHelper openHelper) {
        this.database = openHelper.getWritableDatabase();
        this.helper = openHelper;
    }
}
