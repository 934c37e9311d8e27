/*
 * Finish callback holding two untyped objects whose types depend on mode. Mode 0 starts an Intent
 * from a CustomActivity. Mode 1 turns an image path into extras and starts CustomActivity from
 * DetailTopicActivity. Mode 2 opens ViewActivity from MyLibraryActivity with a string. Other modes
 * set keepMusicPlaying and start an Intent from MyLibraryActivity. A mismatch between mode and
 * objects throws ClassCastException.
 */
package app.library;

import android.content.Intent;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import com.dorratro.artwork.fillcolor.photo.ui.DetailTopicActivity;
import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;
import com.dorratro.artwork.fillcolor.photo.ui.ViewActivity;


import app.font.TypefaceHelper;
import app.util.AppUtils;
import common.ActivityUtils;
import kotlin.text.StringsKt;

public final class PairCallback extends TypefaceHelper {

    public final Object primary;
    public final Object secondary;
    public final int mode;

    public PairCallback(Object primary, int mode, Object secondary) {
        super(0);
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onFinish() {
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (mode) {
            case 0:
                ((CustomActivity) primary).startActivity((Intent) secondary);
                break;
            case 1:
                String path = (String) primary;
                // Example: path "a/b/cats_3.png" gives pageName "cats_3" and folderName "cats".
                // With no slash or no underscore, the whole input string is kept as the fallback
                // value.
                String pageName = StringsKt.removeSuffix(StringsKt.substringAfterLast(path, "/", path), ".png");
                String folderName = StringsKt.substringBeforeLast(pageName, "_", pageName);
                DetailTopicActivity detailTopicActivity = (DetailTopicActivity) secondary;
                Intent intent = new Intent(detailTopicActivity, CustomActivity.class);
                intent.putExtra("intent_key", path);
                intent.putExtra(AppUtils.KEY_FOLDER, folderName);
                AppUtils.keepMusicPlaying = true;
                detailTopicActivity.startActivity(intent);
                break;
            case 2:
                String value = (String) secondary;
                ActivityUtils.startActivityWithValue((MyLibraryActivity) primary, ViewActivity.class, value);
                break;
            default:
                AppUtils.keepMusicPlaying = true;
                ((MyLibraryActivity) primary).startActivity((Intent) secondary);
                break;
        }
    }
}
