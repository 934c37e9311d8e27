// Stand-in for the ad SDK's ad view (the view a loaded ad draws in). ColoringTouchListener passes
// its touches to the ad's touch tracker; with no ad loaded the tracker stays null.
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.T4_2;

public class AdViewWrapper extends FrameLayout {
    /** Receives the touches on the ad; null while no ad is loaded. */
    public T4_2 touchTracker;

    public AdViewWrapper(Context context) {
        super(context);
    }

    public AdViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
