package rating;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.measurement.i1_2;

import tasks.OnCompleteListener;
import tasks.PendingTask;

/**
 * Answers AppUtils.requestInAppReview. A successful request launches the review flow with the
 * ReviewInfo it got; a failed one (always so without the Play Store) is logged. When finishAfter is
 * set, the activity finishes once the review is over or has failed.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final Activity activity;
    public final boolean finishAfter;
    public final i1_2 reviewManager;

    public ReviewFlowListener(Activity activity, boolean finishAfter, i1_2 reviewManager) {
        this.activity = activity;
        this.finishAfter = finishAfter;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(PendingTask task) {
        // The launch task answers this listener again, with no manager to launch anything twice.
        if (task.isSuccessful() && reviewManager != null) {
            reviewManager.launchReviewFlow(activity, task.getResult())
                    .addCompleteListener(new ReviewFlowListener(activity, finishAfter, null));
            return;
        }
        if (!task.isSuccessful()) {
            Log.w("ReviewFlow", "In-app review failed", task.getException());
        }
        if (finishAfter) {
            activity.finish();
        }
    }
}
