package com.obnevan.LocalDB;

import android.content.Context;

import com.obnevan.LocalDB.Sql.SQLProperty;

/** The user's stored values, read from DBManger's property table. */
public class UserInfo {

    private final SQLProperty properties;

    private UserInfo(SQLProperty properties) {
        this.properties = properties;
    }

    public static UserInfo getUserInfoFromPropertyDB(Context context) {
        return new UserInfo(DBManger.getInstance(context).getSqlProperty());
    }

    public SQLProperty getProperties() {
        return properties;
    }
}
