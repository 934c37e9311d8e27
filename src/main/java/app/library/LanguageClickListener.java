/*
 * Click function for LanguageActivity, invoked with the clicked View. Mode 0 sets keepMusicPlaying
 * and finishes the screen. Mode 1 requires a non-empty selectedLanguage, saves it and records
 * false for first_access_lang in the first_lang preferences, then opens IntroActivity and closes
 * the task. Other modes save the language, go to HomeActivity and stop the shared music player on
 * the way.
 */
package app.library;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.HomeActivity;
import com.dorratro.artwork.fillcolor.photo.ui.IntroActivity;
import com.dorratro.artwork.fillcolor.photo.ui.LanguageActivity;


import app.util.AppUtils;
import common.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LanguageClickListener extends Lambda implements Function1 {

    public final int mode;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        LanguageActivity languageActivity = this.activity;
        int mode = this.mode;
        View view = (View) arg;
        switch (mode) {
            case 0:
                AppUtils.keepMusicPlaying = true;
                languageActivity.finish();
                break;
            case 1:
                // An empty selection only shows a toast and leaves the screen open; nothing is
                // saved or started.
                if (Intrinsics.areEqual(languageActivity.selectedLanguage, "")) {
                    Toast.makeText(languageActivity, R.string.please_select_a_language, Toast.LENGTH_SHORT).show();
                } else {
                    AppUtils.saveLanguage(languageActivity, languageActivity.selectedLanguage);
                    SharedPreferences sharedPreferences = languageActivity.getSharedPreferences("first_lang", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, before the task is closed below.
                    edit.putBoolean("first_access_lang", false);
                    edit.apply();
                    ActivityUtils.startActivity(languageActivity, IntroActivity.class);
                    // finishAffinity closes this screen and the activities below it in the task
                    // that share its affinity, so back does not return here.
                    languageActivity.finishAffinity();
                }
                break;
            default:
                // This mode saves without checking for an empty selection. It passes isMusicOn as
                // text to HomeActivity before the music is stopped and the player dropped.
                AppUtils.saveLanguage(languageActivity, languageActivity.selectedLanguage);
                ActivityUtils.startActivityWithValue(languageActivity, HomeActivity.class, String.valueOf(AppUtils.isMusicOn));
                MediaPlayer mediaPlayer = AppUtils.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                AppUtils.mediaPlayer = null;
                AppUtils.keepMusicPlaying = true;
                languageActivity.finishAffinity();
                break;
        }
        return unit;
    }
}
