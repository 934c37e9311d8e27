/*
 * Finish callback that HomeClickListener modes 0 and 1 pass to AdManager.show. The target screen
 * is therefore started from onFinish, after the ad step, through ActivityUtils.startActivity on
 * the stored HomeActivity.
 */
package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.ColoringActivity;
import com.dorratro.artwork.fillcolor.photo.ui.HomeActivity;
import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;


import app.font.TypefaceHelper;
import app.util.AppUtils;
import common.ActivityUtils;

/**
 * Mode 0 opens ColoringActivity and any other mode opens MyLibraryActivity. keepMusicPlaying is set
 * before each start.
 */
public final class HomeCallback extends TypefaceHelper {

    public final HomeActivity activity;
    public final int mode;

    public HomeCallback(HomeActivity homeActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public final void onFinish() {
        HomeActivity homeActivity = this.activity;
        switch (mode) {
            case 0:
                AppUtils.keepMusicPlaying = true;
                ActivityUtils.startActivity(homeActivity, ColoringActivity.class);
                break;
            default:
                AppUtils.keepMusicPlaying = true;
                ActivityUtils.startActivity(homeActivity, MyLibraryActivity.class);
                break;
        }
    }
}
