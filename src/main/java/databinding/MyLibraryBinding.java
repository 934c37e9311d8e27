/*
 * Holds the library screen's views as final public fields. The constructor fills them once, and
 * the screen's code reads them directly; nothing here looks up or changes a view. getRoot hands
 * back the top ConstraintLayout, the view a host sets as its content. tabAllWork and tabFavorite
 * are not separate views but second names for btnAllWork and btnFavorite, set from the same
 * constructor arguments.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of My Library (layout activity_my_library). The root is also btnEdit: a tap on the screen
 * ends the selection.
 */
public final class MyLibraryBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns it unchanged.
     */
    public final ConstraintLayout rootView;
    /** The All Work tab. */
    public final TextView btnAllWork;
    public final ImageView btnBack;
    public final CardView btnDelete;
    public final CardView btnDownload;
    /** The Favorites tab. */
    public final TextView btnFavorite;
    public final RelativeLayout btnSelectAll;
    public final CardView btnShare;
    public final FrameLayout frBanner;
    public final View headerBackground;
    /** The select-all check inside btnSelectAll. */
    public final ImageView selectAllIcon;
    /** Shown instead of the list while the shown tab is empty. */
    public final RelativeLayout layoutNoItem;
    /** Delete, download and share, shown while selecting. */
    public final LinearLayout layoutOperation;
    public final ConstraintLayout btnEdit;
    public final FrameLayout adContainer;
    /** The saved pictures. */
    public final RecyclerView rcvAllWork;
    /** The favourite pages. */
    public final RecyclerView rcvFavorite;
    public final TextView txtTitle;
    /** The two tabs under the names the tab switch reads (app.databinding.MyLibraryBinding). */
    public final TextView tabAllWork, tabFavorite;

    /**
     * Takes every view already found and checks none for null, so whoever builds the binding must
     * pass views that exist. btnEdit is its own argument and is not taken from rootView here.
     */
    public MyLibraryBinding(ConstraintLayout rootView, TextView btnAllWork, ImageView btnBack, CardView btnDelete,
            CardView btnDownload, TextView btnFavorite, RelativeLayout btnSelectAll, CardView btnShare,
            FrameLayout frBanner, View headerBackground, ImageView selectAllIcon, RelativeLayout layoutNoItem,
            LinearLayout layoutOperation, ConstraintLayout btnEdit, FrameLayout adContainer, RecyclerView rcvAllWork,
            RecyclerView rcvFavorite, TextView txtTitle) {
        this.rootView = rootView;
        this.btnAllWork = btnAllWork;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnDownload = btnDownload;
        this.btnFavorite = btnFavorite;
        this.btnSelectAll = btnSelectAll;
        this.btnShare = btnShare;
        this.frBanner = frBanner;
        this.headerBackground = headerBackground;
        this.selectAllIcon = selectAllIcon;
        this.layoutNoItem = layoutNoItem;
        this.layoutOperation = layoutOperation;
        this.btnEdit = btnEdit;
        this.adContainer = adContainer;
        this.rcvAllWork = rcvAllWork;
        this.rcvFavorite = rcvFavorite;
        this.txtTitle = txtTitle;
        // Aliases: tabAllWork is the very object passed as btnAllWork, and tabFavorite the one
        // passed as btnFavorite, so styling a tab through either name changes the same TextView.
        this.tabAllWork = btnAllWork;
        this.tabFavorite = btnFavorite;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
