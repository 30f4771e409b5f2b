/*
 * Names the watched-product table and its link, image and price columns for SQLWatchedProduct, and
 * builds its CREATE TABLE statement with all three as TEXT and link as primary key, so each link
 * is stored once.
 */
package com.obnevan.LocalDB.Tables;

public class TbEntityWatchedProduct implements Itable {
    public static String TABLE_NAME = "TB_WATCHED_PRODUCT";
    public static String LINK_COLUMN = "link";
    public static String IMAGE_COLUMN = "image";
    public static String PRICE_COLUMN = "price";

    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String createTableSql() {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE [").append(this.getTableName()).append("] (");
        builder.append("[" + LINK_COLUMN + "] TEXT , ");
        builder.append("[" + IMAGE_COLUMN + "] TEXT , ");
        builder.append("[" + PRICE_COLUMN + "] TEXT");
        builder.append(", PRIMARY KEY([" + LINK_COLUMN + "]))");
        return builder.toString();
    }
}
