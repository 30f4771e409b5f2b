package com.pririra.launcher;

/** Call states a call-linked service may run in, as bits of one byte. */
public class LauncherConstants {
    public static final byte CALLQUEST_SERVICE_CALL_STATE_NONE = 0;
    public static final byte CALLQUEST_SERVICE_CALL_STATE_IDLE = 1;
    public static final byte CALLQUEST_SERVICE_CALL_STATE_CALLING = 1 << 1;
    public static final byte CALLQUEST_SERVICE_CALL_STATE_RINGING = 1 << 2;
    public static final byte CALLQUEST_SERVICE_CALL_STATE_END_FROM_CALLING = 1 << 3;
    public static final byte CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGING = 1 << 4;
    public static final byte CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGINGCALL = 1 << 5;
}
