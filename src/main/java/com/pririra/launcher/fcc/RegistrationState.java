package com.pririra.launcher.fcc;

/** State of the push registration kept in LauncherPreferences. */
public enum RegistrationState {
    NONE,
    REGISTERED,
    REFRESHED
}
