// Stand-in for the shrunk class i1 (i1_2, filed under Play services' measurement package by R8): the
// review manager that wraps the review client (u) and launches the review flow. With no Play Store
// here there is no review screen to open, so the launch completes at once, as Play does when there
// is nothing to show.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

import review.ReviewClient;
import tasks.PendingTask;
import tasks.Tasks;

public final class i1_2 {
    /** The review client requests go through. */
    public final ReviewClient u;

    public i1_2(ReviewClient client) {
        this.u = client;
    }

    /** Shows the review screen for reviewInfo; the task completes when the user leaves it. */
    public PendingTask launchReviewFlow(Activity activity, Object reviewInfo) {
        ReviewClient.LOGGER.info("launchReviewFlow: no review screen (%s)", u.packageName);
        return Tasks.forResult(null);
    }
}
