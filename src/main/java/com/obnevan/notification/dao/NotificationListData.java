/*
 * Holds a static list of thirty generated notifications plus an id-keyed lookup, both rebuilt by
 * setNotificationData. That method must run before the other list methods, which otherwise reach
 * null fields. Each list-returning method hands back a new ArrayList, so callers cannot reorder
 * the stored list, though the model objects inside are shared.
 */
package com.obnevan.notification.dao;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationListData {

    private static List<NotificationListModel> demoData;
    private static SparseArray<NotificationListModel> demoMap;

    public static void setNotificationData(String[] notiTypeArray) {

        demoData = new ArrayList<>();
        demoMap = new SparseArray<>();

        final int size = 30;
        for (int i = 0; i < size; i++) {
            NotificationListModel dataObject = new NotificationListModel();
            Date dateTime = new Date();    //날짜
            dataObject.dateTime = dateTime;
            // randomInRange(1, 2) gives index 1 or 2, so notiTypeArray needs at least three
            // entries, and index 0 is never chosen.
            dataObject.type = notiTypeArray[randomInRange(1, 2)];   //타입
            dataObject.label = dataObject.type + i;
            dataObject.index = i;

            demoData.add(dataObject);
            demoMap.put(dataObject.id, dataObject);
        }
    }

    public static int randomInRange(int n1, int n2) {
        int min = Math.min(n1, n2);
        int max = Math.max(n1, n2);

        // Inclusive at both ends: for (1, 2), Math.random() * 2 lies in [0, 2), truncates to 0 or
        // 1, and adding 1 gives 1 or 2.
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    public static final List<NotificationListModel> getDemoData() {

        return new ArrayList<>(demoData);
    }

    public static final List<NotificationListModel> addItemToList(NotificationListModel item, int pos) {

        demoData.add(pos, item);
        demoMap.put(item.id, item);

        return new ArrayList<>(demoData);
    }

    public static List<NotificationListModel> removeItemFromList(int pos) {

        for(int i = 0 ; i < demoData.size() ; i++) {
            // pos is compared with each model's index field, not with its place in the list.
            if(pos == demoData.get(i).index) {
                demoMap.remove(demoData.get(i).id);
                demoData.remove(i);
            }
        }

        return new ArrayList<>(demoData);
    }

    public static NotificationListModel findById(int id) {

        return demoMap.get(id);
    }
}
