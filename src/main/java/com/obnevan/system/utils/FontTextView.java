/*
 * A TextView that, when inflated from XML, reads a bold flag and a language string from its
 * styleable attributes and hands both to setTextFont during construction. The context-only
 * constructor has no attributes, so it supplies "korean" and non-bold instead. setBold changes
 * only the typeface style, at any time after construction.
 */
package com.obnevan.system.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.lib.Log;

/**
 *  Description : 커스터마이징 TextView
* */

public class FontTextView extends TextView {
    public FontTextView(Context context) {
        super(context);
        setTextFont(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getContext() is valid here only because super has already run. Each getter obtains and
        // recycles its own TypedArray, so the attributes are read twice.
        setTextFont(context, getLanguage(attrs), getIsBold(attrs));
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextFont(context, getLanguage(attrs), getIsBold(attrs));
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTextFont(context, getLanguage(attrs), getIsBold(attrs));
    }

    public void setTextFont(Context context){
        String language = "korean";
        boolean bold = false;

        setTextFont(context, language, bold);
    }

    public void setTextFont(Context context, String language, boolean bold) {
    }

    /**
     * Returns false when the attribute is absent or when reading it throws. The exception is
     * logged, not rethrown.
     */
    public boolean getIsBold(AttributeSet attrs){
        boolean bBold = false;
        try{
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Mn);
            bBold = a.getBoolean(R.styleable.Mn_ftv0_bold, false);
            a.recycle();
        }catch (Exception ex){
            Log.e("err : " + ex.getMessage());
        }

        return bBold;
    }

    /**
     * Returns null when the attribute is absent, because getText yields null, and also when
     * reading or casting fails, since the catch keeps the initial null.
     */
    public String getLanguage(AttributeSet attrs){
        String language = null;
        try{
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Mn);
            language = (String) a.getText(R.styleable.Mn_ftv1_language);
            a.recycle();
        }catch (Exception ex){
            Log.e("err : " + ex.getMessage());
        }

        return language;
    }

    public void setBold(boolean isBold) {
        // A null typeface with a style applies that style to the default family.
        setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setText(String text){
        super.setText(text);
    }
}
