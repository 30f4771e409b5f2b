/*
 * Base class for the value objects in this package. Its helpers turn null or empty Gson-filled
 * fields into fixed defaults: "", "N", false or 0. Subclass getters that go through them return a
 * default instead of null.
 */
package com.obnevan.main.mobilelive.vo;

import android.text.TextUtils;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MLBaseVO implements Serializable {
    public String getStringValue(String value) {
        return getStringValue(value, "");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return defValue. A blank string such as
     * " " is not empty and is returned unchanged.
     */
    public String getStringValue(String value, String defValue) {

        if (TextUtils.isEmpty(value)) {
            return defValue;
        }

        return  value;
    }

    public boolean getBooleanValueDefFalse(Boolean value) {

        if (value == null) {
            return false;
        }

        return value;
    }

    public int getIntValueDefZero(Integer value) {

        if (value == null) {
            return 0;
        }

        return value;
    }

    public String getStringValueDefNo(String value) {
        return getStringValue(value, "N");
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
