// Stand-in for Play Core's logger: messages under the logcat tag "PlayCore", prefixed with the
// component's tag.
package logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class PlayLogger {
    /** The prefix put before each message, e.g. "ReviewService". */
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    /** "tag : message", with the arguments formatted in when there are any. */
    public static String format(String tag, String message, Object[] args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return tag + " : " + message;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }
}
