// Stand-in for the Google Mobile Ads request builder under its shortened name d.
package com.google.android.gms.ads;

public class d extends AdRequest.Builder {
    public AdRequest a() {
        return build();
    }
}
