/*
 * Holds one nullable text value with a plain getter and setter.
 */
package com.pririra.service.visualars.textview;

public class TVItem {
    public String text = null;

    public TVItem() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
