package com.obnevan.LocalDB;

import android.content.Context;

import com.obnevan.LocalDB.Sql.SQLProperty;

/** The app's local database under the name some callers use; it is DBManger's database. */
public class LocalDbManager {

    private final DBManger manager;

    private LocalDbManager(DBManger manager) {
        this.manager = manager;
    }

    public static LocalDbManager getInstance(Context context) {
        return new LocalDbManager(DBManger.getInstance(context));
    }

    /** The property table, where the login values (id, customer numbers, grade) are kept. */
    public SQLProperty getLoginInfo() {
        return manager.getSqlProperty();
    }
}
