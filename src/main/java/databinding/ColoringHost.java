/*
 * Holds the language screen's views as final references. Showing Back and Change or Done,
 * according to how the screen was opened, is left to the screen code that uses these fields.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the language screen (layout activity_language). Back and Change show when the screen
 * is opened from the settings, Done on the first run.
 */
public final class ColoringHost implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Back, Change and Done are all ImageViews, so only their argument order tells them apart.
     */
    public final ImageView btnBack;
    public final ImageView btnChangeSetting;
    public final ImageView btnDoneFirst;
    public final FrameLayout adContainer;
    public final RecyclerView rvLanguage;
    public final TextView txtTitle;

    /**
     * Stores references only. Nothing is inflated or checked here, so the caller must pass views
     * already found in activity_language.
     */
    public ColoringHost(ConstraintLayout rootView, ImageView btnBack, ImageView btnChangeSetting,
            ImageView btnDoneFirst, FrameLayout adContainer, RecyclerView rvLanguage, TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChangeSetting = btnChangeSetting;
        this.btnDoneFirst = btnDoneFirst;
        this.adContainer = adContainer;
        this.rvLanguage = rvLanguage;
        this.txtTitle = txtTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
