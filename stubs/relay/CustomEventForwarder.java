// Stand-in for the ad SDK's custom-event forwarder: the CustomEventListener that relays a custom
// event's results to the mediation listener it wraps.
package relay;

import customevent.CustomEventListener;
import listeners.InterstitialListener;

public class CustomEventForwarder implements CustomEventListener {
    /** The mediation listener the results go to. */
    public final InterstitialListener listener;

    public CustomEventForwarder(InterstitialListener listener) {
        this.listener = listener;
    }
}
