/*
 * Holds one nullable title string behind a plain getter and setter.
 */
package com.pririra.service.visualars.webview;

public class WVItem {

    public String title = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
