// Stand-in for the shrunk Google Mobile Ads class Dt: the mediation interstitial listener that
// receives a custom event's load result (j: failed to load, n: loaded) and logs it.
package com.google.android.gms.internal.ads;

import adlog.AdLog;

import ads.LoadFailure;

import listeners.InterstitialListener;

public class Dt implements InterstitialListener {
    /** onAdFailedToLoad. */
    public void j(LoadFailure error) {
        AdLog.debug("Interstitial failed to load: " + error);
    }

    /** onAdLoaded. */
    public void n() {
        AdLog.debug("Interstitial loaded.");
    }
}
