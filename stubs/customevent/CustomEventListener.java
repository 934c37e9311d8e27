// Stand-in for the ad SDK's custom-event listener type (Google Mobile Ads'
// CustomEventInterstitialListener). The adapter only casts it to CustomEventForwarder.
package customevent;

public interface CustomEventListener {
}
