/*
 * Stores string properties by name in the property table. Writes go through putString, which
 * deletes any row with that name and then inserts the new pair, so a name holds one value; putLong
 * stores numbers as text through the same path. Reads return the stored text, or an empty string
 * when the name is missing or the query fails.
 */
package com.obnevan.LocalDB.Sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnevan.LocalDB.Tables.TbEntityProperty;
import com.obnevan.common.lib.Log;

public class SQLProperty extends PSqlEntity {
    public void deleteAll() {
        this.database.delete(TbEntityProperty.TABLE_NAME, null, null);
    }

    public final boolean deleteByName(String name) {
        // Returns true when at least one row was removed; String.valueOf turns a null name into
        // the text "null".
        return this.database.delete(TbEntityProperty.TABLE_NAME, TbEntityProperty.NAME_COLUMN + " = ?", new String[]{String.valueOf(name)}) != 0;
    }

    public String getValue(String name) {
        String value = "";
        Cursor cursor = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT ").append(TbEntityProperty.VALUE_COLUMN).append(" FROM ").append(TbEntityProperty.TABLE_NAME).append(" WHERE ").append(TbEntityProperty.NAME_COLUMN).append(" = ?");
            cursor = this.database.rawQuery(stringBuilder.toString(), new String[]{String.valueOf(name)});
            if (cursor.getCount() > 0) {
                // The primary key allows one matching row, so the loop reads at most one value.
                while (cursor.moveToNext()) {
                    value = cursor.getString(0);
                }
            }
        }
        catch (Exception exception) {
            Log.e(exception.getMessage());
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    public final synchronized boolean insertProperty(String name, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TbEntityProperty.NAME_COLUMN, name);
        contentValues.put(TbEntityProperty.VALUE_COLUMN, value);
        try {
            long n = this.database.insert(TbEntityProperty.TABLE_NAME, null, contentValues);
            // insert returns -1 when the row is rejected, for example a name already present under
            // the primary key.
            if (n != -1L) {
                return true;
            }
            return false;
        }
        catch (Exception exception) {
            Log.e(exception.getMessage());
            return false;
        }
    }

    public synchronized boolean putLong(String name, long l) {
        this.deleteByName(name);
        // The number is stored as decimal text, e.g. 1500L becomes "1500", and is read back as a
        // string.
        return this.putString(name, "" + l);
    }

    public synchronized boolean putString(String name, String value) {
        // Deleting first keeps the insert from colliding with the primary key; the lock covers
        // only this SQLProperty object.
        this.deleteByName(name);
        return this.insertProperty(name, value);
    }

    /** The same value as getValue, under the names its callers use. */
    public String getProperty(String name) {
        return getValue(name);
    }

    public String getString(String name) {
        return getValue(name);
    }

    public String getPropertyValue(String name) {
        return getValue(name);
    }

    public String c(String name) {
        return getValue(name);
    }

    /** The same store as putString and putLong, under the names its callers use. */
    public boolean setProperty(String name, String value) {
        return putString(name, value);
    }

    public boolean setProperty(String name, long value) {
        return putLong(name, value);
    }

    public boolean setValue(String name, String value) {
        return putString(name, value);
    }

    public boolean e(String name, long value) {
        return putLong(name, value);
    }

    public SQLProperty(SQLiteOpenHelper openHelper) {
        super(openHelper);
    }
}
