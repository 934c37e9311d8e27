// Stand-in for the ad SDK's custom-event interstitial (com.adx.inter): holds the interstitial that
// InterstitialAdapter receives once it has loaded. No ad loads here, so it stays null.
package com.adx;

import com.google.android.gms.internal.ads.ba;

public class inter {
    /** The loaded interstitial, set by InterstitialAdapter.onLoaded. */
    public ba interstitialAd;
}
