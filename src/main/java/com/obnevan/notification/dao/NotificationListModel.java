/*
 * A plain notification record; its constructor gives each new instance the next id from a static
 * counter, so the first id is 1.
 */
package com.obnevan.notification.dao;

import java.util.Date;

public class NotificationListModel {

    private static int nextId = 0;

    public String type;
    public String label;
    public int index = 0;
    public Date dateTime;
    public String pathToImage;

    public int id;

    public NotificationListModel() {
        this.id = ++nextId;
    }
}
