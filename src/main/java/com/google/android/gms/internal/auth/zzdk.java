package com.google.android.gms.internal.auth;

import java.io.Serializable;

import unnamed.Nullable;

/**
 * Caches the delegate's first result and returns it on every later zza call; double-checked
 * locking runs the delegate once under concurrent calls, and a throwing delegate leaves nothing
 * cached, so the next call retries.
 */
final class zzdk implements Serializable, zzdj {
    final zzdj zza;
    transient volatile boolean zzb;
    @Nullable
    transient Object zzc;
    public zzdk(zzdj delegate) { this.zza = delegate; }

    @Override
    public final String toString() {
        Object supplier = this.zzb ? "<supplier that returned " + this.zzc + ">" : this.zza;
        return "Suppliers.memoize(" + supplier.toString() + ")";
    }

    @Override
    public final Object zza() {
        if (!this.zzb) {
            synchronized (this) {
                if (!this.zzb) {
                    Object object = this.zza.zza();
                    // zzc is set before the volatile zzb, so a reader that sees zzb true also sees
                    // zzc.
                    this.zzc = object;
                    this.zzb = true;
                    return object;
                }
            }
        }
        return this.zzc;
    }
}
