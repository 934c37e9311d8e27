/*
 * Chains the two Play review tasks through one listener type. The first instance holds a
 * ReviewManager and answers the request task; on success it launches the flow and hands the launch
 * task a second instance whose manager is null. That second instance, or the first after a
 * failure, logs any failure and then finishes the activity if finishAfter asks for it.
 */
package rating;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Answers AppUtils.requestInAppReview. A successful request launches the review flow with the
 * ReviewInfo it got; a failed one (always so without the Play Store) is logged. When finishAfter is
 * set, the activity finishes once the review is over or has failed.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final Activity activity;
    public final boolean finishAfter;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(Activity activity, boolean finishAfter, ReviewManager reviewManager) {
        this.activity = activity;
        this.finishAfter = finishAfter;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        // The launch task answers this listener again, with no manager to launch anything twice.
        if (task.isSuccessful() && reviewManager != null) {
            reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult())
                    .addOnCompleteListener(new ReviewFlowListener(activity, finishAfter, null));
            return;
        }
        // A successful launch task arrives here with a null manager, so it writes no log and only
        // finishes.
        if (!task.isSuccessful()) {
            Log.w("ReviewFlow", "In-app review failed", task.getException());
        }
        if (finishAfter) {
            activity.finish();
        }
    }
}
