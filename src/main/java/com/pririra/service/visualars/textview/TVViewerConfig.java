/*
 * Holds text display settings with defaults of white, size 22, regular typeface and scale 0.7. The
 * string setters parse raw values, and null input keeps the previous setting.
 */
package com.pririra.service.visualars.textview;

import android.graphics.Color;
import android.graphics.Typeface;

import app.pririra.support.StringDecoder;

public class TVViewerConfig {
    public static final int ALIGN_DEFAULT = 0;

    public static final float SIZE_SMALL = 20.0f;
    public static final float SIZE_MEDIUM = 22.0f;
    public static final float SIZE_LARGE = 24.0f;

    public String label = null;
    public float scale = 0.7f;
    public int alignment = ALIGN_DEFAULT;
    public float textSize = SIZE_MEDIUM;
    public Typeface typeface = Typeface.DEFAULT;
    public int textColor = Color.WHITE;

    public int getAlignment() {return alignment;}
    public int getTextColor() {return textColor;}
    public float getTextSize() {return textSize;}
    public Typeface getTypeface() {return typeface;}
    public String getLabel() {return label;}
    public float getScale() {return scale;}

    public void setAlignment(int align) {
        alignment = align;
    }

    public void setTextColor(String color) {
        if(color == null) return;
        // Wrong length leaves the color unchanged, while a six-character value that fails to parse
        // resets it to white.
        if(color.length() != 6) return;

        // A decoded prefix is put in front of the six characters before Color.parseColor.
        String strColor = StringDecoder.decode("") + color;
        try {
            textColor = Color.parseColor(strColor);
        } catch (IllegalArgumentException e) {
            textColor = Color.WHITE;
        }
    }

    public void setTextSize(String size) {
        if(size == null) return;
        // One decoded word gives 20 and another gives 24; any other word, unknown ones included,
        // resets to 22.
        textSize = size.equalsIgnoreCase(StringDecoder.decode("")) ? SIZE_SMALL : size.equalsIgnoreCase(StringDecoder.decode("")) ? SIZE_LARGE : SIZE_MEDIUM;
    }

    public void setTypeface(String style) {
        if(style == null) return;
        // Only one decoded word gives bold; any other non-null value resets to regular.
        typeface = style.equalsIgnoreCase(StringDecoder.decode("")) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    public void setLabel(String msg) {
        if(msg == null || msg.length() == 0) return;
        label = msg;
    }

    public void setScale(String param) {
        if(param == null || param.length() == 0) return;

        try{
            // Scales by 0.1, so "7" gives 0.7 and "10" gives 1.0. There is no range check, and
            // non-numeric input resets to 0.7.
            scale = Float.parseFloat(param) * 0.1f;
        } catch (NumberFormatException e) {
            scale = 0.7f;
        }
    }
}
