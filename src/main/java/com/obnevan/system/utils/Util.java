package com.obnevan.system.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

/** Screen, colour and number helpers. */
public class Util {

    public static int convertDpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Digits grouped by thousands (12345 -> "12,345"). */
    public static String toNumFormat(long num) {
        return new DecimalFormat("#,###").format(num);
    }
}
