/*
 * Names the property table and its two text columns for SQLProperty's queries, and builds its
 * CREATE TABLE statement with the name column as primary key, so each name can be stored once.
 */
package com.obnevan.LocalDB.Tables;

public class TbEntityProperty implements Itable {
    public static String TRUE_VALUE = "TRUE";
    public static String FALSE_VALUE = "FALSE";
    public static String TABLE_NAME = "TB_PROPERTY";
    public static String NAME_COLUMN = "Property_name";
    public static String VALUE_COLUMN = "Property_value";

    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String createTableSql() {
        StringBuilder builder = new StringBuilder();
        // Square brackets quote identifiers in SQLite.
        builder.append("CREATE TABLE [").append(getTableName()).append("] (");
        builder.append("[" + NAME_COLUMN + "] TEXT , ");
        builder.append("[" + VALUE_COLUMN + "] TEXT");
        builder.append(", PRIMARY KEY([" + NAME_COLUMN + "]))");
        return builder.toString();
    }
}
