// Stand-in for the ad SDK's ad manager (the app's ads.AdManager, also named app.ads.AdManager and
// core.AdManager in the shrunk build). No ad network is reached and no ad is shown: every call that
// takes a callback calls it on at once, so the screen goes on as if the ad had been closed.
package ads;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import adlog.AdLog;

import app.font.TypefaceHelper;

/**
 * One ad manager for the whole app. Interstitial calls finish their callback at once; banner and
 * native calls leave their container as it is (callers set its visibility).
 */
public final class AdManager {
    /** The single instance; Kotlin callers read it as AdManager.instance. */
    public static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    /** Called once from App; nothing is set up since no ad network is used. */
    public void init(Application application) {
        AdLog.debug("init: no ad network, ads are off for " + application.getPackageName());
    }

    /** Would show an interstitial; none shows, so the callback finishes at once. */
    public void show(Activity activity, TypefaceHelper callback) {
        AdLog.debug("show: no interstitial on " + activity.getClass().getSimpleName());
        finish(callback);
    }

    /** Same as show: the callback finishes at once. */
    public void showInterstitial(Activity activity, TypefaceHelper callback) {
        AdLog.debug("showInterstitial: no interstitial on " + activity.getClass().getSimpleName());
        finish(callback);
    }

    /** Would show the next loaded interstitial when there is one; there never is. */
    public void observe(Activity activity, TypefaceHelper callback) {
        AdLog.debug("observe: no interstitial on " + activity.getClass().getSimpleName());
        finish(callback);
    }

    /** Requests that would load an ad for later: nothing loads. */
    public void load(Activity activity, String adId) {
        AdLog.debug("load: " + adId + " not requested");
    }

    public void preload(Activity activity, String adId) {
        AdLog.debug("preload: " + adId + " not requested");
    }

    public void preloadNative(Activity activity, String adId) {
        AdLog.debug("preloadNative: " + adId + " not requested");
    }

    public void showLoading(Activity activity, String adId) {
        AdLog.debug("showLoading: " + adId + " not requested");
    }

    public void showBanner(Activity activity, String adId) {
        AdLog.debug("showBanner: " + adId + " not requested");
    }

    /** Native ads: the layout would be inflated into the container once an ad loads; none loads. */
    public void showNative(Activity activity, String adId, ViewGroup container, int layoutId) {
        AdLog.debug("showNative: " + adId + " not requested");
    }

    public void loadNative(Activity activity, String adId, ViewGroup container, int layoutId) {
        AdLog.debug("loadNative: " + adId + " not requested");
    }

    public void loadNativeAd(Activity activity, String adId, ViewGroup container, int layoutId) {
        AdLog.debug("loadNativeAd: " + adId + " not requested");
    }

    public void showAd(Activity activity, String adId, ViewGroup container, int layoutId) {
        AdLog.debug("showAd: " + adId + " not requested");
    }

    private static void finish(TypefaceHelper callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
