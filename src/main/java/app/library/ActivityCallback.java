/*
 * Finish callback that ResetDialogListener passes to AdManager.show. When onFinish runs, it
 * finishes the stored CustomActivity, and every value of mode leads to that same finish call.
 */
package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;

import app.font.TypefaceHelper;

public final class ActivityCallback extends TypefaceHelper {

    public final CustomActivity activity;
    public final int mode;

    public ActivityCallback(CustomActivity customActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = customActivity;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
