/*
 * Holds the home screen's views as final references. Each view is stored once, except btnMusic,
 * which is stored a second time as soundToggle. The music code and the screen code therefore work
 * on one ImageView, and an image set through either name shows the same state.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorratro.artwork.fillcolor.photo.custom.customtext.StrokeTextView;

/**
 * Views of the home screen (layout activity_home).
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * btnColoring and btnLibrary are both RelativeLayouts. Passing them in swapped order compiles
     * and binds each field to the other button.
     */
    public final RelativeLayout btnColoring;
    public final RelativeLayout btnLibrary;
    /** Music on/off; its image shows the state. */
    public final ImageView btnMusic;
    /** btnMusic under the name the music toggle reads (binding.HomeBinding). */
    public final ImageView soundToggle;
    public final ImageView btnSetting;
    public final CardView btnVersion;
    public final FrameLayout frBanner;
    public final View headerBackground;
    public final StrokeTextView txtTitle;

    /**
     * Stores references only, with no null checks, so a missing view surfaces when a caller first
     * uses the field.
     */
    public HomeBinding(ConstraintLayout rootView, RelativeLayout btnColoring, RelativeLayout btnLibrary,
            ImageView btnMusic, ImageView btnSetting, CardView btnVersion, FrameLayout frBanner,
            View headerBackground, StrokeTextView txtTitle) {
        this.rootView = rootView;
        this.btnColoring = btnColoring;
        this.btnLibrary = btnLibrary;
        this.btnMusic = btnMusic;
        // Same reference as btnMusic rather than a second view.
        this.soundToggle = btnMusic;
        this.btnSetting = btnSetting;
        this.btnVersion = btnVersion;
        this.frBanner = frBanner;
        this.headerBackground = headerBackground;
        this.txtTitle = txtTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
