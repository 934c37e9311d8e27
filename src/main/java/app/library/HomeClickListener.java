/*
 * Click function for the home screen, invoked with the clicked View, which it does not use. Modes
 * 0 and 1 show an ad with a HomeCallback of the same mode as the finish step. Modes 2 and 3 set
 * keepMusicPlaying and open the settings or version screen directly. Any other mode toggles
 * background music through the shared AppUtils.mediaPlayer and isMusicOn and updates the sound
 * toggle icon. The result is always Unit.
 */
package app.library;

import android.media.MediaPlayer;
import android.view.View;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.HomeActivity;
import com.dorratro.artwork.fillcolor.photo.ui.SettingActivity;
import com.dorratro.artwork.fillcolor.photo.ui.VersionActivity;

import ads.AdManager;
import app.util.AppUtils;
import databinding.HomeBinding;
import common.ActivityUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HomeClickListener extends Lambda implements Function1 {

    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        HomeActivity homeActivity = this.activity;
        int mode = this.mode;
        View view = (View) arg;
        switch (mode) {
            case 0:
                // The screen change waits for HomeCallback.onFinish, so mode 0 reaches
                // ColoringActivity and mode 1 reaches MyLibraryActivity only through the ad step.
                AdManager.getInstance().show(homeActivity, new HomeCallback(homeActivity, 0));
                break;
            case 1:
                AdManager.getInstance().show(homeActivity, new HomeCallback(homeActivity, 1));
                break;
            case 2:
                AppUtils.keepMusicPlaying = true;
                ActivityUtils.startActivity(homeActivity, SettingActivity.class);
                break;
            case 3:
                AppUtils.keepMusicPlaying = true;
                ActivityUtils.startActivity(homeActivity, VersionActivity.class);
                break;
            default:
                // isMusicOn is true while the music started here is playing. A click then stops and
                // drops the player and shows the sound-on icon.
                if (AppUtils.isMusicOn) {
                    MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
                    // A null player is skipped, but the flag is still cleared and the icon
                    // switched.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                    AppUtils.mediaPlayer = null;
                    AppUtils.isMusicOn = false;
                    ((HomeBinding) homeActivity.getBinding()).soundToggle.setImageResource(R.drawable.quick_icon_sound_on);
                } else {
                    // Otherwise a new player is created and started. MediaPlayer.create returns
                    // null on failure, so start is guarded, but isMusicOn still becomes true.
                    if (AppUtils.mediaPlayer != null) {
                        // An existing player is released before the reference is replaced, so it
                        // does not keep holding its resources.
                        AppUtils.mediaPlayer.release();
                    }
                    AppUtils.mediaPlayer = MediaPlayer.create(homeActivity, R.raw.music);
                    MediaPlayer mediaPlayer2 = AppUtils.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.start();
                    }
                    AppUtils.isMusicOn = true;
                    ((HomeBinding) homeActivity.getBinding()).soundToggle.setImageResource(R.drawable.quick_icon_sound_off);
                }
                break;
        }
        return unit;
    }
}
