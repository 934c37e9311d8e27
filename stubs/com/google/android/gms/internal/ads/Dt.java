// Stand-in for the shrunk Google Mobile Ads class Dt: the mediation interstitial listener that
// receives a custom event's load result and logs it.
package com.google.android.gms.internal.ads;

import adlog.AdLog;

import ads.LoadFailure;

import listeners.InterstitialListener;

public class Dt implements InterstitialListener {
    public void onAdFailedToLoad(LoadFailure error) {
        AdLog.debug("Interstitial failed to load: " + error);
    }

    public void onAdLoaded() {
        AdLog.debug("Interstitial loaded.");
    }
}
