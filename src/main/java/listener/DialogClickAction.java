/*
 * A one-argument Kotlin function used as a click handler on the rating dialog. It ignores the
 * clicked view and always dismisses the dialog; in mode 2 it also records the rating and starts
 * the review. It returns Unit, as Kotlin callers expect.
 */
package listener;

import android.app.Activity;

import app.util.AppUtils;
import dialog.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Vote on the rating dialog (mode 2): the dialog closes, the app stops asking (stored as rated),
 * and the in-app review runs; the activity finishes once it is over or has failed. Other modes
 * only close the dialog.
 */
public final class DialogClickAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;
    public final int mode;
    public final Activity activity;

    public DialogClickAction(ConfirmDialog dialog, int mode, Activity activity) {
        // Arity 1, matching Function1.
        super(1);
        this.dialog = dialog;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        dialog.dismiss();
        if (mode == 2) {
            // Recorded before the review starts, so it is stored whatever the review's outcome.
            AppUtils.setRatedFiveStar(activity);
            AppUtils.requestInAppReview(activity, true);
        }
        return Unit.INSTANCE;
    }
}
