/*
 * A lazily created, process-wide holder for the tab titles. getTabData fills the list with three
 * placeholder titles whenever it is empty. It returns the same list object on every call, so
 * changes made through it are seen by every caller.
 */
package com.obnevan.notification.dao;

import com.obnevan.common.lib.Log;

import java.util.ArrayList;

public class NotificationTabData {

    private static NotificationTabData uniqueInstance=null;
    ArrayList<String> dataSet = new ArrayList<String>();

    public static synchronized NotificationTabData getInstance() {

        if(uniqueInstance == null) {
            uniqueInstance = new NotificationTabData();
        } else {
            Log.e("TTT", "데이터 있음");
        }
        return uniqueInstance;
    }

    public ArrayList<String> getTabData() {

        if(dataSet.size() == 0) {
            for (int i=0;i<3;i++) {
                dataSet.add(i,"aaaa_"+i);
            }

        }
        return dataSet;
    }
}
