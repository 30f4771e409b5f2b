package com.pririra.service.visualars.socket;

/** Operations of the visual ARS socket protocol: the text view uses the one-letter codes, the web view the named ones. */
public enum SocketSendOperationCode {
    d, e, f, h, l, m, p, q,
    AUTH,
    PING,
    STATUS,
    BRIEF_STATUS,
    REPORT,
    QUERY,
    NOTICE,
    EVENT
}
