package com.obnevan.system.utils;

/** The first commit's short names for StringUtil checks. */
public class z {

    /** StringUtil.isNotNull. */
    public static boolean iIiiIiIiiiI_2(CharSequence s) { return StringUtil.isNotNull(s); }

    /** Whether the text is a number, digits only, such as a phone number (the live chat's privacy check). */
    public static boolean IiIiiiIiiii_3(CharSequence s) { return s != null && s.toString().matches("[0-9]+"); }

    /** StringUtil.isEmpty. */
    public static boolean iiiIIiIiiiI(CharSequence s) { return StringUtil.isEmpty(s); }
}
