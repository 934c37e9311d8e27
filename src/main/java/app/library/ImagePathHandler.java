/*
 * Two-argument callback that takes an image path and a position. It marks music to keep playing,
 * then shows an interstitial whose PairCallback (id 2) holds the activity and the path.
 */
package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import ads.AdManager;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePathHandler extends Lambda implements Function2 {
    public final MyLibraryActivity activity;

    public ImagePathHandler(MyLibraryActivity myLibraryActivity) {
        super(2);
        this.activity = myLibraryActivity;
    }

    @Override
    public final Object invoke(Object arg, Object position) {
        // The position is unboxed but its value is not used. A non-String path or a non-Number
        // position throws ClassCastException.
        String path = (String) arg;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(path, "path");
        // keepMusicPlaying is set before the interstitial is shown. InterstitialCallback id 2 receives
        // the path to act on afterwards.
        AppUtils.keepMusicPlaying = true;
        AdManager.getInstance().showInterstitial(this.activity, new PairCallback(this.activity, 2, path));
        return Unit.INSTANCE;
    }
}
