package com.obnevan.system.utils;

/** The first commit's short names for StringUtil checks. */
public class z {

    /** StringUtil.isNotNull. */
    public static boolean iIiiIiIiiiI_2(CharSequence s) { return StringUtil.isNotNull(s); }

    /** StringUtil.isNotNull. */
    public static boolean IiIiiiIiiii_3(CharSequence s) { return StringUtil.isNotNull(s); }

    /** StringUtil.isEmpty. */
    public static boolean iiiIIiIiiiI(CharSequence s) { return StringUtil.isEmpty(s); }
}
