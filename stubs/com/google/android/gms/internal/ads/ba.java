// Stand-in for the shrunk Google Mobile Ads class ba: a loaded interstitial ad. b() sets the
// callback for its full-screen events; since no ad is ever shown here, that callback never fires.
package com.google.android.gms.internal.ads;

import com.google.ads.mediation.d_2;

public class ba {
    /** The full-screen content callback, set by b(). */
    public d_2 contentCallback;

    /** setFullScreenContentCallback. */
    public void b(d_2 callback) {
        this.contentCallback = callback;
    }
}
