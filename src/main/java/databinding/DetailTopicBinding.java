/*
 * Holds the views of a topic's page list as final references for the screen to fill. The root and
 * backgroundLayout are the same ConstraintLayout. A background set through either name therefore
 * shows on the whole screen.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a topic's page list (layout activity_detail_topic). The root is also backgroundLayout,
 * which gets the topic's background.
 */
public final class DetailTopicBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** Back. */
    public final ImageView imageView;
    public final FrameLayout frBanner;
    public final View headerBackground;
    /**
     * Same object as rootView when the caller passes the root twice, as the layout requires.
     */
    public final ConstraintLayout backgroundLayout;
    /** The topic's pages. */
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * rootView and backgroundLayout are separate parameters, so the caller has to pass the root
     * for both. Nothing here checks that they match.
     */
    public DetailTopicBinding(ConstraintLayout rootView, ImageView imageView, FrameLayout frBanner,
            View headerBackground, ConstraintLayout backgroundLayout, RecyclerView recyclerView, TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frBanner = frBanner;
        this.headerBackground = headerBackground;
        this.backgroundLayout = backgroundLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
