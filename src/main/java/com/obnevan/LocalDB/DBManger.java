/*
 * Opens the local SQLite file hmall.db through one shared DBManger and hands out SQLProperty
 * objects bound to it. getInstance creates the manager on first call and returns it afterwards.
 * The helper's onCreate runs when the database file does not yet exist and creates the property
 * and watched-product tables. Each getSqlProperty call makes a new SQLProperty, which opens the
 * writable database through the same helper.
 */
package com.obnevan.LocalDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnevan.LocalDB.Sql.SQLProperty;
import com.obnevan.LocalDB.Tables.TbEntityProperty;
import com.obnevan.LocalDB.Tables.TbEntityWatchedProduct;

import unnamed.Marker;

public class DBManger {
    public DBHelper dbHelper;
    public static DBManger instance;

    public static DBManger getInstance(Context context) {
        // Only the first call's Context builds the helper; Contexts passed on later calls are
        // ignored.
        if (instance==null) instance = new DBManger(context);
        return instance;
    }

    public SQLProperty getSqlProperty() {
        // Each call returns a fresh object, so the synchronized methods of one SQLProperty do not
        // lock out another.
        return new SQLProperty(this.dbHelper);
    }

    /** getInstance and getSqlProperty under the other names their callers use. */
    public static DBManger withDB(Context context) {
        return getInstance(context);
    }

    public static DBManger a(Context context) {
        return getInstance(context);
    }

    public SQLProperty withSQLProperty() {
        return getSqlProperty();
    }

    public SQLProperty b() {
        return getSqlProperty();
    }

    public DBManger(Context context) {
        this.dbHelper = new DBHelper(context, null);
    }

    public class DBHelper extends SQLiteOpenHelper {
        public DBHelper(Context context) {
            super(context, "hmall.db", null, 1);
        }

        // The marker argument is not used.
        public DBHelper(Context context, Marker marker) {
            this(context);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL(new TbEntityProperty().createTableSql());
            database.execSQL(new TbEntityWatchedProduct().createTableSql());
            this.createTables(database);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }

        public final void createTables(SQLiteDatabase database) {
        }


    }
}
