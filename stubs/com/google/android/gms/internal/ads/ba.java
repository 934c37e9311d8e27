// Stand-in for the shrunk Google Mobile Ads class ba: a loaded interstitial ad. b() takes the
// callback for its full-screen events; since no ad is ever shown here, it is dropped.
package com.google.android.gms.internal.ads;

import com.google.ads.mediation.d_2;

public class ba {
    /** setFullScreenContentCallback. */
    public void b(d_2 callback) {
    }
}
