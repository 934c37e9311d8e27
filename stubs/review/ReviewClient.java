// Stand-in for Play review's service client (the object behind ReviewManager that talks to the Play
// Store's review service). There is no Play Store here: no connection is made, so
// AppUtils.requestInAppReview answers every request with a task failed with status -1.
package review;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

import api.StatusFailure;
import errors.ReviewErrorTexts;
import logging.PlayLogger;
import service.ServiceConnector;

public final class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final String packageName;
    /** The connection to the Play Store's review service; always null in this stand-in. */
    public final ServiceConnector connection;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.connection = null;
    }

    /** The failure a review request ends with when there is no service: "Review Error(code): ...". */
    public static StatusFailure failure(int code) {
        String text = !ReviewErrorTexts.messages.containsKey(code) ? ""
                : ReviewErrorTexts.messages.get(code)
                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                + ReviewErrorTexts.codeNames.get(code) + ")";
        String message = String.format(Locale.getDefault(), "Review Error(%d): %s", code, text);
        return new StatusFailure(new Status(code, message));
    }
}
