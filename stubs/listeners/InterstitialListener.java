// Stand-in for the ad SDK's mediation interstitial listener type (Google Mobile Ads'
// MediationInterstitialListener), implemented by Dt.
package listeners;

public interface InterstitialListener {
}
