package com.obnevan.common;

/** Constant names shared between screens. */
public class ConstValue {

    /** Local broadcast actions. */
    public static class Broadcast {
        /** Sent when the OS notification permission screen was left, so the switch re-reads it. */
        public static final String ALARM_PERMISSION_SETTING = "com.obnevan.action.ALARM_PERMISSION_SETTING";
    }
}
