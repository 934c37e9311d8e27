// Stand-in for the shrunk Google Mobile Ads class T4 (T4_2): an ad view's touch tracker, whose
// recorder takes the touches ColoringTouchListener passes on (mode 2). Ad clicks need these
// signals; here they go nowhere.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class T4_2 {
    /** Records the touches on the ad view. */
    public final Recorder recorder = new Recorder();

    /** Takes the touches and drops them. */
    public static final class Recorder {
        public void record(MotionEvent event) {
        }
    }
}
