package com.obnevan.LocalDB;

import android.content.Context;

import com.obnevan.LocalDB.Sql.SQLProperty;

/** The app's local database under the name some callers use; it is DBManger's database. */
public class LocalDbHelper {

    private final DBManger manager;

    private LocalDbHelper(DBManger manager) {
        this.manager = manager;
    }

    public static LocalDbHelper getInstance(Context context) {
        return new LocalDbHelper(DBManger.getInstance(context));
    }

    public SQLProperty getPropertyTable() {
        return manager.getSqlProperty();
    }
}
