// Stand-in for the shrunk Google Mobile Ads class ba: a loaded interstitial ad.
// setFullScreenContentCallback takes the callback for its full-screen events; since no ad is ever
// shown here, it is dropped.
package com.google.android.gms.internal.ads;

import com.google.ads.mediation.d_2;

public class ba {
    public void setFullScreenContentCallback(d_2 callback) {
    }
}
