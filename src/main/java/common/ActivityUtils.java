/*
 * Static helpers for view visibility, text styling, toasts and starting screens, plus static
 * fields that the colouring code reads and writes. Screens pass their single argument under the
 * extra "intent_key". resetState is the delete step behind the viewer's confirm button. The fields
 * are static, so a screen that relies on their starting values has to set them itself once another
 * screen has changed them.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.ViewActivity;

import java.io.File;
import java.util.Locale;

/**
 * View and screen helpers shared by every screen, and the colouring screen's shared state. The
 * state fields are static, so they outlive the activity that set them.
 */
public final class ActivityUtils {
    /** Palette page the colour pager shows; each fill style goes back to 0. */
    public static int paletteIndex;
    /** Selected history slot of the picker page; -1 while none is chosen. */
    public static int selectedSwatch = -1;
    /**
     * These flags all start false and keep whatever value was last written for the life of the
     * process.
     */
    public static boolean pagingEnabled;
    public static boolean gradientMode;
    public static boolean glitterEnabled;
    public static boolean toggleActive;
    /** True while picked colours go on plain, false while they go on as glitter. */
    public static boolean colorMode = true;
    public static boolean glitterPreferred;
    public static ImageView firstSwatch;
    public static Locale appLocale;

    /**
     * Private, so the class is never instantiated and is used only through its static members.
     */
    private ActivityUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the view also gives up its space in the layout.
     */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Same as show; hideView below is likewise the same as hide.
     */
    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    /** Single line that scrolls when it does not fit; it scrolls only while selected. */
    public static void enableMarquee(TextView textView) {
        // Marquee needs a single line; on several lines the text would wrap instead of scrolling.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the scroll forever.
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
    }

    /** The app font; a restricted context gets none and keeps the current typeface. */
    public static void applyFont(TextView textView) {
        Context context = textView.getContext();
        // A null from getFont leaves the TextView's typeface unchanged.
        Typeface typeface = context.isRestricted() ? null : ResourcesCompat.getFont(context, R.font.app_font);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /** Screen titles: the app font on one scrolling line. */
    public static void applyTitleStyle(TextView textView) {
        applyFont(textView);
        enableMarquee(textView);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Activity activity, Class<?> target) {
        // Plain intent with no extras or flags, so the target opens on top of the caller in the
        // same task.
        activity.startActivity(new Intent(activity, target));
    }

    /**
     * Same as startActivity.
     */
    public static void openActivity(Activity activity, Class<?> target) {
        startActivity(activity, target);
    }

    /** The value goes under "intent_key", where every screen reads its argument. */
    public static void startActivityWithValue(Activity activity, Class<?> target, String value) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("intent_key", value);
        activity.startActivity(intent);
    }

    /**
     * Leaves a dialog back to the app: its window returns to the full screen that BindingActivity
     * sets (light status bar, immersive sticky, hidden navigation).
     */
    public static void exitApp(Activity activity) {
        // setSystemUiVisibility replaces the whole flag set rather than adding to it, so any other
        // visibility flag on the decor view is cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Deletes the picture the viewer shows from the library folder and closes the viewer,
     * so the library lists what is left when it restarts.
     */
    public static void resetState(ViewActivity activity) {
        String path = activity.path;
        // A null path skips the delete. The result of delete() is not checked, so the viewer
        // closes whether or not the file went away.
        if (path != null) {
            new File(path).delete();
        }
        activity.finish();
    }
}
