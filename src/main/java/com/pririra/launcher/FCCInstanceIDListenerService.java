/*
 * When the instance ID token is refreshed, reads the stored registration ID and, if it is
 * non-blank, copies it into LauncherPreferences, clears the registration flag and marks the state
 * REFRESHED.
 */
package com.pririra.launcher;

import com.pririra.launcher.fcc.FccRegistrationStore;
import com.pririra.launcher.fcc.LauncherPreferences;
import com.pririra.launcher.fcc.RegistrationState;
import com.google.android.gms.iid.InstanceIDListenerService;

public class FCCInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
    	super.onTokenRefresh();
    	
        FccRegistrationStore store = new FccRegistrationStore(getApplicationContext());
        
        if( store.isAvailable() ) {
        	String regid = store.getRegistrationId();
        	// Blank means null, empty or only whitespace; a blank ID leaves the preferences
        	// untouched.
        	boolean gcmnull = regid==null || regid.equals("") || regid.trim().equals("");
        	// check registration
        	if(!gcmnull) {
        		LauncherPreferences setting = new LauncherPreferences(getApplicationContext());
        		LauncherPreferences.setRegistrationId(regid);
        		LauncherPreferences.setRegistrationFlag(false);
        		setting.setState(RegistrationState.REFRESHED);
        	}
        }
    }
}
