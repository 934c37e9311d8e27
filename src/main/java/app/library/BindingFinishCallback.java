/*
 * Finish callback that closes one of two screens, chosen by mode. Mode 0 treats the stored
 * activity as a DetailTopicActivity, sets keepMusicPlaying and finishes it. Any other mode treats
 * it as a SplashActivity, starts LanguageActivity on first language access or IntroActivity
 * otherwise, and then closes the task.
 */
package app.library;

import android.content.Intent;

import com.dorratro.artwork.fillcolor.photo.ui.DetailTopicActivity;
import com.dorratro.artwork.fillcolor.photo.ui.IntroActivity;
import com.dorratro.artwork.fillcolor.photo.ui.LanguageActivity;
import com.dorratro.artwork.fillcolor.photo.ui.SplashActivity;


import app.coloring.ui.BindingActivity;
import app.font.TypefaceHelper;
import app.util.AppUtils;

public final class BindingFinishCallback extends TypefaceHelper {

    public final BindingActivity activity;
    public final int mode;

    public BindingFinishCallback(BindingActivity bindingActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = bindingActivity;
    }

    @Override
    public final void onFinish() {
        BindingActivity bindingActivity = this.activity;
        switch (mode) {
            case 0:
                AppUtils.keepMusicPlaying = true;
                ((DetailTopicActivity) bindingActivity).finish();
                break;
            default:
                // The cast throws ClassCastException unless the stored BindingActivity is really a
                // SplashActivity, just as mode 0 needs a DetailTopicActivity.
                SplashActivity splashActivity = (SplashActivity) bindingActivity;
                if (AppUtils.isFirstLanguageAccess(splashActivity)) {
                    splashActivity.startActivity(new Intent(splashActivity, LanguageActivity.class));
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, IntroActivity.class));
                }
                // exitRequested is set before finishAffinity, which closes the splash and any
                // activities below it in the task that share its affinity.
                splashActivity.exitRequested = true;
                splashActivity.finishAffinity();
                break;
        }
    }
}
