package com.ixvotor;

/** Keeps whether an in-app message is on screen, so that only one shows at a time. */
public class InAppMessageManager {
    private static volatile boolean displaying;

    public static boolean isDisplaying() {
        return displaying;
    }

    public static void setDisplaying(boolean value) {
        displaying = value;
    }
}
