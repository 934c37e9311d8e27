// Stand-in for the shrunk Google Mobile Ads mediation class d (merged callbacks, told apart by
// mode): the full-screen content callback InterstitialAdapter sets on a loaded interstitial.
package com.google.ads.mediation;

public class d_2 {
    /** owner: the adapter the full-screen events would go back to; mode: which merged callback (3 here). */
    public d_2(Object owner, int mode) {
    }
}
