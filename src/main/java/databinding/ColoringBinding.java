/*
 * Plain holder for the categories screen's views. The constructor fills it once, the screen reads
 * it, and getRoot returns the layout root as a ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the categories screen (layout activity_coloring).
 */
public final class ColoringBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** Back. */
    public final ImageView imageView;
    /**
     * frBanner and adContainer are both FrameLayouts. The compiler cannot catch them being passed
     * in each other's place.
     */
    public final FrameLayout frBanner;
    public final View headerBackground;
    public final FrameLayout adContainer;
    /** The eight categories. */
    public final RecyclerView recyclerView;

    /**
     * Does no checking: a null argument is stored as is and fails only when used.
     */
    public ColoringBinding(ConstraintLayout rootView, ImageView imageView, FrameLayout frBanner, View headerBackground,
            FrameLayout adContainer, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frBanner = frBanner;
        this.headerBackground = headerBackground;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
