/*
 * Bridges a load callback to a custom-event listener for an interstitial. On failure it passes the
 * error on; on success it reports the load, stores the loaded ad on the `inter` holder and
 * attaches a full-screen content callback. Both paths skip the listener when it is null. Both cast
 * it to CustomEventForwarder and then cast that forwarder's inner listener, so any other listener
 * type fails with ClassCastException.
 */
package app.ads.adapter;

import com.adx.inter;
import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.Dt;
import com.google.android.gms.internal.ads.ba;

import relay.CustomEventForwarder;

import ads.LoadFailure;
import ads.LoadCallback;

import adlog.AdLog;

import listeners.InterstitialListener;

import customevent.CustomEventListener;

public final class InterstitialAdapter extends LoadCallback {

    public final inter interstitial;
    public final CustomEventListener listener;

    public InterstitialAdapter(inter interstitial, CustomEventListener listener) {
        this.interstitial = interstitial;
        this.listener = listener;
    }

    @Override
    public final void onLoadFailed(LoadFailure error) {
        if (listener != null) {
            CustomEventForwarder forwarder = (CustomEventForwarder) listener;
            AdLog.debug("Custom event adapter called onFailedToReceiveAd.");
            ((Dt) (InterstitialListener) forwarder.listener).onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onLoaded(Object adObject) {
        // adObject must be a ba; anything else throws ClassCastException before the listener hears
        // of the load.
        ba interstitialAd = (ba) adObject;

        if (listener != null) {
            CustomEventForwarder forwarder = (CustomEventForwarder) listener;
            AdLog.debug("Custom event adapter called onReceivedAd.");
            ((Dt) (InterstitialListener) forwarder.listener).onAdLoaded();
        }

        // This is set after the listener has been told of the load, so code reached from onAdLoaded() still
        // sees the previous interstitialAd.
        this.interstitial.interstitialAd = interstitialAd;

        interstitialAd.setFullScreenContentCallback(new d_2(this, 3));
    }
}
