package com.pririra.launcher;

/** The requests the launcher sends to its server. */
public enum LauncherServiceType {
    REGISTRATION,
    ACK,
    ACK_ONLY,
    SERVICE,
    DELETE,
    DELETE_ONLY,
    SVCAGREE,
    FEEDBACK,
    VALID,
    PAY_KEY
}
