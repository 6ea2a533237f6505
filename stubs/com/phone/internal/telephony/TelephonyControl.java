// Stand-in for the device's hidden telephony interface, with the one call the app makes.
package com.phone.internal.telephony;

public interface TelephonyControl {
    /** Hangs up the ringing or current call. */
    boolean endCall();
}
