// Stand-in for the device's telephony service, which Robolectric (see robolectric.properties) uses
// in place of the device: the hidden TelephonyManager.getITelephony() hands back the platform's
// ITelephony that is also a TelephonyControl, and endCall() records the calls it ends.
package com.phone.internal.telephony;

import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

@Implements(TelephonyManager.class)
public class DeviceTelephonyShadow extends ShadowTelephonyManager {
    /** How many calls endCall() has ended. */
    public static int endedCalls;

    @Implementation
    protected static ITelephony getITelephony() {
        return (ITelephony) Proxy.newProxyInstance(TelephonyControl.class.getClassLoader(),
                new Class<?>[] {ITelephony.class, TelephonyControl.class},
                (proxy, method, args) -> {
                    // Every method but endCall throws, unlike the platform's ITelephony.
                    if (!method.getName().equals("endCall")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    // Only counts; no call is hung up.
                    endedCalls++;
                    return true;
                });
    }
}
