// Stand-in for the ad SDK's logger (adlog.AdLog): writes to logcat under the tag "Ads".
package adlog;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
