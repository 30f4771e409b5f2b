/*
 * Holds one eagerly created instance, which getInstance returns; it has no other state.
 */
package com.obnevan.common.network;

public class SmartDataParse {

    private static SmartDataParse ourInstance = new SmartDataParse();

    public static SmartDataParse getInstance() {
        return ourInstance;
    }

}
