/*
 * Keeps a short list of watched products, each an image, link and price stored as text, in the
 * watched-product table keyed by link. addProduct reads every row through getProducts, removes the
 * first one returned once there are more than 20, then inserts the new entry. getProducts returns
 * all rows, or an empty list when the table is empty or the query fails.
 */
package com.obnevan.LocalDB.Sql;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnevan.LocalDB.Tables.TbEntityWatchedProduct;
import com.obnevan.LocalDB.Tables.WatchedProductVo;
import com.obnevan.common.lib.Log;

import java.util.ArrayList;

public class SQLWatchedProduct extends PSqlEntity {
    private boolean deleteByLink(String link) {
        return this.database.delete(TbEntityWatchedProduct.TABLE_NAME, TbEntityWatchedProduct.LINK_COLUMN + " = ?", new String[]{String.valueOf(link)}) != 0;
    }

    public void deleteAll() {
        this.database.delete(TbEntityWatchedProduct.TABLE_NAME, null, null);
    }

    public boolean addProduct(WatchedProductVo watchedProductVo) {
        ArrayList<WatchedProductVo> arrayList = this.getProducts();
        int n = arrayList.size();
        // Drop the first stored entry once the list has grown past 20.
        if (n > 20) {
            this.deleteByLink(arrayList.get(0).link);
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(TbEntityWatchedProduct.IMAGE_COLUMN, watchedProductVo.image);
        contentValues.put(TbEntityWatchedProduct.LINK_COLUMN, watchedProductVo.link);
        contentValues.put(TbEntityWatchedProduct.PRICE_COLUMN, watchedProductVo.price);
        try {
            long rowId = this.database.insert(TbEntityWatchedProduct.TABLE_NAME, null, contentValues);
            if (rowId != -1L) {
                return true;
            }
            // A link that is already stored makes the insert fail on the primary key, giving
            // false.
            return false;
        }
        catch (Exception exception) {
            Log.e(exception.getMessage());
            return false;
        }
    }

    public ArrayList<WatchedProductVo> getProducts() {
        ArrayList<WatchedProductVo> arrayList = new ArrayList<WatchedProductVo>();
        Cursor cursor = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT ").append(TbEntityWatchedProduct.IMAGE_COLUMN).append(", ").append(TbEntityWatchedProduct.LINK_COLUMN).append(", ").append(TbEntityWatchedProduct.PRICE_COLUMN).append(" FROM ").append(TbEntityWatchedProduct.TABLE_NAME);
            cursor = this.database.rawQuery(stringBuilder.toString(), null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Columns are read by position in the select order image, link, price, so the
                    // query text and these indexes must change together.
                    arrayList.add(new WatchedProductVo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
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
        return arrayList;
    }

    public SQLWatchedProduct(SQLiteOpenHelper openHelper) {
        super(openHelper);
    }
}
