package com.obnevan.main.mobilelive.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen measures for layouts: the display size, dp to pixels, the navigation bar's height. */
public class DisplayHelper {

    private static DisplayHelper instance;

    public static synchronized DisplayHelper getInstance() {
        if (instance == null) {
            instance = new DisplayHelper();
        }
        return instance;
    }

    /** Width and height of the display in pixels. */
    public Point getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public int getPixelFromDp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The system's navigation bar height, 0 when it declares none. */
    public int getNavigationBarHeight(Resources resources) {
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Hidden-string lookups of the first commit; the decoder is not part of it, so a value comes back as given. */
    public static String IiIIIiIiiIi(String value) {
        return value;
    }

    public static String iIiIiiiIiIi(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
