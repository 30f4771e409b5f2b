package com.tms.sdk.common.util;

import java.util.regex.Pattern;

public class StringUtil {
    static final Pattern HTML = Pattern.compile("<\\s*[a-zA-Z][^>]*>");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotNull(String s) {
        return !isEmpty(s) && !"null".equals(s);
    }

    /** True when the text holds an HTML tag. */
    public static boolean isHtml(String s) {
        return s != null && HTML.matcher(s).find();
    }
}
