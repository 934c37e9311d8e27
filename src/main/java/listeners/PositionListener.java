/*
 * A Kotlin one-argument function that receives the tapped CategoryItem. It builds an explicit
 * intent carrying the category's key, sets the shared music flag and starts the detail screen from
 * the given activity.
 */
package listeners;

import android.content.Intent;

import com.dorratro.artwork.fillcolor.photo.ui.ColoringActivity;
import com.dorratro.artwork.fillcolor.photo.ui.DetailTopicActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.CategoryItem;

/**
 * A tapped category (ColorPickerHost.onItemClick): opens its pages in DetailTopicActivity with the
 * category key under "intent_key". The music keeps playing across the switch.
 */
public final class PositionListener extends Lambda implements Function1 {
    public final ColoringActivity activity;
    public final int mode;

    public PositionListener(ColoringActivity activity, int mode) {
        super(1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object category) {
        // The argument must be a CategoryItem, or this cast throws.
        CategoryItem item = (CategoryItem) category;
        Intent intent = new Intent(activity, DetailTopicActivity.class);
        intent.putExtra("intent_key", item.key);
        // Set before startActivity, so the flag is already in place when this screen goes to the
        // background.
        AppUtils.keepMusicPlaying = true;
        activity.startActivity(intent);
        // Returns Unit, as a Kotlin function with no result must.
        return Unit.INSTANCE;
    }
}
