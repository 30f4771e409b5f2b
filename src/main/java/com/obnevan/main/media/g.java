package com.obnevan.main.media;

/** Hidden-string lookup (the live screen's web paths): gives back what it is given. */
public final class g {
    private g() {
    }

    public static String iIiIiiiIiIi(String str) {
        return str;
    }
}
