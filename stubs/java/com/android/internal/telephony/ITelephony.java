// Compile-only stand-in for the device's hidden telephony interface: the two calls that
// com.ti2.product.smartcall.PhoneUtil makes, which Android 35's ITelephony no longer has. The pom
// deletes its class after compiling (execution "compile-only-stubs"), so at run time the device's
// own ITelephony (android-all's under Robolectric) is the one loaded.
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall();

    boolean showCallScreenWithDialpad(boolean showDialpad);
}
