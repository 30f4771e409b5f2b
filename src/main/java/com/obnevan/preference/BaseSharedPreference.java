/*
 * Base class for named private preference files. It opens the file once in the constructor and
 * offers typed reads, bulk removal, clearing and a single typed write. Each write builds its own
 * editor and ends with commit, so changes are saved synchronously before the call returns.
 */
package com.obnevan.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;

abstract class BaseSharedPreference {

    public final SharedPreferences prefs;

    public BaseSharedPreference(Context context, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * All keys are removed through one editor and saved with one commit. Keys that do not exist
     * are ignored.
     */
    public void removeKeys(List<String> keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys)
            editor.remove(key);
        editor.commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    public boolean contains(String key) {
        return (prefs == null) ? false : prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    public float getFloat(String key, float defVal) {
        return prefs.getFloat(key, defVal);
    }

    public int getInt(String key, int defVal) {
        return prefs.getInt(key, defVal);
    }

    public long getLong(String key, long defVal) {
        return prefs.getLong(key, defVal);
    }

    public String getString(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    public Set<String> getStringSet(String key, Set<String> defVal) {
        return prefs.getStringSet(key, defVal);
    }

    /**
     * Picks the typed put from the value's runtime class. A null, a Double or any other type
     * matches none of them and throws IllegalArgumentException before anything is written. A Set
     * is stored as a string set, so its elements must be strings.
     */
    public void putValue(String key, Object val) {

        SharedPreferences.Editor editor = prefs.edit();

        if (val instanceof Integer)
            editor.putInt(key, (Integer) val);
        else if (val instanceof Long)
            editor.putLong(key, (Long) val);
        else if (val instanceof Float)
            editor.putFloat(key, (Float) val);
        else if (val instanceof Boolean)
            editor.putBoolean(key, (Boolean) val);
        else if (val instanceof String)
            editor.putString(key, (String) val);
        else if (val instanceof Set)
            editor.putStringSet(key, (Set<String>) val);
        else
            throw new IllegalArgumentException("This type is not supported.");

        editor.commit();
    }

}
