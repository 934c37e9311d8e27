/*
 * Click listener for a BindingActivity, whose mode picks the back action: mode 7 asks AdManager to
 * show and passes a BindingFinishCallback to do the rest, and every other mode sets
 * AppUtils.keepMusicPlaying and finishes at once.
 */
package clicks;

import android.view.View;

import com.dorratro.artwork.fillcolor.photo.ui.DetailTopicActivity;

import ads.AdManager;
import app.coloring.ui.BindingActivity;
import app.library.BindingFinishCallback;
import app.util.AppUtils;

/**
 * Back buttons of the category screens. Mode 6 closes the category list; mode 7 closes a topic's
 * pages after the ad layer, through BindingFinishCallback mode 0. Both keep the music playing.
 */
public final class ClickHandler implements View.OnClickListener {
    public final BindingActivity activity;
    public final int mode;

    public ClickHandler(BindingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 7:
                // The cast requires the activity to be a DetailTopicActivity for mode 7.
                AdManager.getInstance().show(activity, new BindingFinishCallback((DetailTopicActivity) activity, 0));
                break;
            default:
                // Any mode other than 7 lands here, not just 6.
                AppUtils.keepMusicPlaying = true;
                activity.finish();
                break;
        }
    }
}
