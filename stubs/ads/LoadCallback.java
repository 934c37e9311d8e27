// Stand-in for the ad SDK's load callback (Google Mobile Ads' AdLoadCallback): told whether an ad
// loaded. Both methods do nothing unless overridden.
package ads;

public abstract class LoadCallback {

    /** The ad did not load; error says why. */
    public void onLoadFailed(LoadFailure error) {
    }

    /** The ad loaded; adObject is the loaded ad. */
    public void onLoaded(Object adObject) {
    }
}
