package com.obnevan.system.utils;

/** StringUtil checks under the first commit's class name. */
public class z {

    /** StringUtil.isNotNull. */
    public static boolean isNotNull(CharSequence s) { return StringUtil.isNotNull(s); }

    /** Whether the text is a number, digits only, such as a phone number (the live chat's privacy check). */
    public static boolean isNumber(CharSequence s) { return s != null && s.toString().matches("[0-9]+"); }

    /** StringUtil.isEmpty. */
    public static boolean isEmpty(CharSequence s) { return StringUtil.isEmpty(s); }
}
