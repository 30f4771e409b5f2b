/*
 * Gives a table's CREATE TABLE statement, which DBHelper.onCreate runs.
 */
package com.obnevan.LocalDB.Tables;

public interface Itable {
    String createTableSql();
}
