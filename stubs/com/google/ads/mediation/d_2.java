// Stand-in for the shrunk Google Mobile Ads mediation class d (merged callbacks, told apart by
// mode): the full-screen content callback InterstitialAdapter sets on a loaded interstitial.
package com.google.ads.mediation;

public class d_2 {
    /** The adapter the full-screen events go back to. */
    public final Object owner;
    /** Which merged callback this is (InterstitialAdapter uses 3). */
    public final int mode;

    public d_2(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
}
