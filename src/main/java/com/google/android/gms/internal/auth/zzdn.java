package com.google.android.gms.internal.auth;

import java.io.Serializable;
import java.util.Arrays;

import unnamed.Nullable;

/**
 * Supplier that returns the same fixed value on every zza call, with equality, hash and text all
 * based on that value.
 */
final class zzdn implements Serializable, zzdj {
    final Object zza;
    public zzdn(Object value) { this.zza = value; }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (!(object instanceof zzdn)) return false;
        zzdn other = (zzdn)object;
        Object object1 = this.zza;
        Object object2 = other.zza;
        return object1 == object2 || object1.equals(object2);
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array, which is 31 plus the value's hash, e.g. 31 + 5 = 36 for a
        // value hashing to 5.
        return Arrays.hashCode(new Object[]{this.zza});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.zza.toString() + ")";
    }

    @Override
    public final Object zza() {
        return this.zza;
    }
}
