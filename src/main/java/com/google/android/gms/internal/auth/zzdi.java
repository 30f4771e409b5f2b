/*
 * Wraps one present value: equality and hash both follow the wrapped value, zzb always reports
 * true, and zza returns the value; the value must be non-null because equals, hashCode and
 * toString dereference it.
 */
package com.google.android.gms.internal.auth;

import unnamed.Nullable;

final class zzdi extends zzdh {
    private final Object zza;

    public zzdi(Object value) { this.zza = value; }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (!(object instanceof zzdi)) return false;
        zzdi other = (zzdi)object;
        return this.zza.equals(other.zza);
    }
    @Override
    public final int hashCode() { return 0x598DF91C + this.zza.hashCode(); }
    @Override
    public final String toString() { return "Optional.of(" + this.zza.toString() + ")"; }

    @Override
    public final Object zza() { return this.zza; }
    @Override
    public final boolean zzb() { return true; }
}
