package com.obnevan.LocalDB;

import android.content.Context;

import com.obnevan.LocalDB.Sql.SQLProperty;

/** DBManger.getInstance, getSqlProperty and getValue under the first commit's class name. */
public class j {

    private final DBManger manager;

    private j(DBManger manager) {
        this.manager = manager;
    }

    public static j getInstance(Context context) {
        return new j(DBManger.getInstance(context));
    }

    public Property getSqlProperty() {
        return new Property(manager.getSqlProperty());
    }

    public static class Property {
        private final SQLProperty property;

        Property(SQLProperty property) {
            this.property = property;
        }

        public String getValue(String name) {
            return property.getValue(name);
        }
    }
}
