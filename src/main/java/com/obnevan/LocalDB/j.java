package com.obnevan.LocalDB;

import android.content.Context;

import com.obnevan.LocalDB.Sql.SQLProperty;

/** The first commit's short names for DBManger.getInstance, getSqlProperty and getValue. */
public class j {

    private final DBManger manager;

    private j(DBManger manager) {
        this.manager = manager;
    }

    public static j iIiIiiiIiIi(Context context) {
        return new j(DBManger.getInstance(context));
    }

    public Property iIiIiiiIiIi() {
        return new Property(manager.getSqlProperty());
    }

    public static class Property {
        private final SQLProperty property;

        Property(SQLProperty property) {
            this.property = property;
        }

        public String iIiIiiiIiIi_2(String name) {
            return property.getValue(name);
        }
    }
}
