package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;

import unnamed.Identifier;

/**
 * Binder interface for remote account calls: four methods return a Bundle and take some mix of an
 * Account, a name and an extras Bundle, and one exchanges an AccountChangeEventsRequest for its
 * response; each may throw RemoteException.
 */
public interface zzf extends IInterface {
    @Identifier
    Bundle zze(Account account, String name, Bundle extras) throws RemoteException;
    @Identifier
    Bundle zzf(Account account) throws RemoteException;
    Bundle zzg(String name) throws RemoteException;

    AccountChangeEventsResponse zzh(AccountChangeEventsRequest request) throws RemoteException;
    Bundle zzd(String name, Bundle extras) throws RemoteException;
}
