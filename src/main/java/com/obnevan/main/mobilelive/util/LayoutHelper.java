package com.obnevan.main.mobilelive.util;

import android.widget.RelativeLayout;

/**
 * Lazily created singleton using double-checked locking.
 */
public class LayoutHelper {
    /** Hidden string: decoding returns what it is given. */
    public static String decodeString(String s) {
        return s;
    }

    private LayoutHelper() {

    }

    private static LayoutHelper instance;

    public static LayoutHelper getInstance() {
        if (instance == null) {
            synchronized (LayoutHelper.class) {
                if (instance == null) {
                    instance = new LayoutHelper();
                }
            }
        }

        return instance;
    }

    /**
     * RelativeLayout.LayoutParams.removeRule needs API 17. The view must get its params reapplied
     * or be relaid out before the change shows.
     */
    public void removeRelativeLayoutRule(RelativeLayout.LayoutParams layoutParams, int rule) {
        layoutParams.removeRule(rule);
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }

    /** Hidden-string lookup (NotificationClickResultActivity): gives back what it is given. */
    public static String decode(String s) {
        return s;
    }
}
