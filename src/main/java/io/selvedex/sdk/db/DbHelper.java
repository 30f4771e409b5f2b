/*
 * Wraps the SQLite file "abrix.v2.sql", reads string values from its string_store table, and
 * offers two static helpers that rewrite JSON payloads. The constructor opens the database once
 * and keeps it in database, which is null if opening failed; hasTables and getValue check for that
 * and fall back to false or null. The open hooks create and migrate nothing, so the tables must
 * already exist in the file, and hasTables reports whether they do.
 */
package io.selvedex.sdk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.helper.CloseUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DbHelper extends SQLiteOpenHelper implements LocalStore {

    public final SQLiteDatabase database;

    /**
     * Maps a two-letter suffix to a typed prefix: "age_l" becomes "long:age". Unknown suffixes are
     * returned unchanged, as is any input shorter than two characters.
     */
    public static String toTypedKey(String key) {
        // Math.max keeps substring from failing on inputs shorter than two characters; a bare "_s"
        // still matches below and becomes "string:". Only the first matching suffix applies, so
        // "x_s_l" becomes "long:x_s".
        final String rawKey = key.substring(0, Math.max(0, key.length() - 2));
        if (key.endsWith("_s")) {
            key = "string:" + rawKey;
        } else if (key.endsWith("_l")) {
            key = "long:" + rawKey;
        } else if (key.endsWith("_d")) {
            key = "double:" + rawKey;
        } else if (key.endsWith("_b")) {
            key = "boolean:" + rawKey;
        }
        return key;
    }

    /**
     * Returns a copy in which string values go through toTypedKey and the "param",
     * "user_properties", "location" and "abx:items" entries are rebuilt recursively; other nested
     * objects or arrays are copied as they are, so their strings keep their suffixes. Example:
     * {"param":{"age":"30_l"}} becomes {"param":{"age":"long:30"}}.
     */
    public static JSONObject sanitizeObject(JSONObject object) {
        JSONObject sane = new JSONObject();
        try {
            for (final Iterator<String> i = object.keys(); i.hasNext(); ) {
                final String key = i.next();
                Object obj;
                // A value under these keys that is not a JSON object becomes JSONObject.NULL, so
                // the key stays in the result.
                if (key.equals("param") || key.equals("user_properties") || key.equals("location")) {
                    JSONObject jsonChild = object.optJSONObject(key);
                    if (jsonChild != null) {
                        obj = sanitizeObject(jsonChild);
                    } else {
                        obj = JSONObject.NULL;
                    }
                } else if (key.equals("abx:items")) {
                    // getJSONArray and getJSONObject throw on a value of the wrong type; the catch
                    // below then ends the whole loop, so the caller gets only the keys copied
                    // before the failure.
                    JSONArray arr = object.getJSONArray(key);
                    JSONArray saneArr = new JSONArray();
                    for (int j = 0; j < arr.length(); ++j) {
                        JSONObject obj2 = arr.getJSONObject(j);
                        if (obj2 != null) {
                            saneArr.put(sanitizeObject(obj2));
                        }
                    }
                    sane.put(key, saneArr);
                    continue;
                } else {
                    obj = object.get(key);
                    if (obj instanceof String) {
                        obj = toTypedKey((String) obj);
                    }
                }
                sane.put(key, obj);
            }
        }
        catch (JSONException e) {
            AbxLog.e(e, true);
        }
        return sane;
    }


    public DbHelper(Context context) {
        super(context, "abrix.v2.sql", null, 1);
        SQLiteDatabase tempDb;
        try {
            // Opening here may run the empty onCreate or onUpgrade hooks; a failure leaves
            // database null instead of failing construction.
            tempDb = this.getReadableDatabase();
        } catch (final Exception e) {
            tempDb = null;
            AbxLog.e(e, true);
        }
        database = tempDb;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public final boolean hasTables() {
      if (database == null) {
        return false;
      }

      boolean has = false;
      Cursor cs = null;
      Cursor ce = null;
      final boolean hasTables;
      try {
        // Each query returns a row only when a table of that name exists; true is returned if
        // either table is found, not only when both are.
        cs = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "string_store" + "'", null);
        ce = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "events" + "'", null);

        if (cs != null && ce != null) {
          if(cs.getCount() > 0 || ce.getCount() > 0) {
            has = true;
          }
        }
        hasTables = has;
      } catch (Exception e) {
        AbxLog.w(e, true);
        // The finally block still closes both cursors before this false is returned.
        return false;
      } finally {
        CloseUtils.close(cs);
        CloseUtils.close(ce);
      }
      return hasTables;
    }


    // local store
    public final String getValue(String key) {
        String ret = null;

        if (database != null ) {
            Cursor cursor = null;
            try {
                // Column index 1 is value because of the projection order. The result is null when
                // no row matches, when database is null or when the query fails, so null alone
                // does not tell a missing key from an error.
                cursor = database.query("string_store", new String[]{"key", "value"}, "key = ?", new String[]{key}, null, null, null, null);
                if (cursor.moveToFirst()) {
                    ret = cursor.getString(1);
                }
            } catch (final SQLiteException e) {
                AbxLog.w(String.format("getValue from %s failed: %s", "string_store", e.getMessage()), true);
            } catch (final StackOverflowError e) {
                AbxLog.w(String.format("getValue from %s failed: %s", "string_store", e.getMessage()), true);
            } catch (final RuntimeException e) {
                AbxLog.w(String.format("getValue from %s failed: %s", "string_store", e.getMessage()), true);
            } finally {
                CloseUtils.close(cursor);
            }
        }

        return ret;
    }
}
