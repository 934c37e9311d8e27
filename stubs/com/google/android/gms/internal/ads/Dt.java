// Stand-in for the shrunk Google Mobile Ads class Dt: the mediation interstitial listener that
// receives a custom event's load result (j: failed to load, n: loaded). It keeps the last result.
package com.google.android.gms.internal.ads;

import adlog.AdLog;

import ads.LoadFailure;

import listeners.InterstitialListener;

public class Dt implements InterstitialListener {
    /** True once n() reported a loaded ad; a later failure clears it. */
    public boolean loaded;
    /** The error of the last failed load, null after a successful one. */
    public LoadFailure lastError;

    /** onAdFailedToLoad. */
    public void j(LoadFailure error) {
        loaded = false;
        lastError = error;
        AdLog.debug("Interstitial failed to load: " + error);
    }

    /** onAdLoaded. */
    public void n() {
        loaded = true;
        lastError = null;
        AdLog.debug("Interstitial loaded.");
    }
}
