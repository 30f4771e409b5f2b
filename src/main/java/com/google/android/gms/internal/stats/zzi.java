/*
 * Unchecked exception, created with or without a message.
 */
package com.google.android.gms.internal.stats;

import unnamed.Nullable;

public final class zzi extends RuntimeException {
    public zzi() { }
    public zzi(@Nullable String message) { super(message); }
}
