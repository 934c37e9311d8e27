/*
 * Holds the permission screen's views as final fields, set once in the constructor, with getRoot
 * returning the top ConstraintLayout. It finds no views itself, so callers pass each one already
 * looked up.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the permission screen (layout activity_permission): a row with a switch for storage and
 * one for notifications, the description and Continue.
 */
public final class PermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RelativeLayout layoutNotifi;
    public final RelativeLayout layoutStorage;
    public final FrameLayout adContainer;
    /**
     * The switches are plain ImageViews, which keep no on/off state of their own; whatever code
     * toggles them must track the state and swap the image.
     */
    public final ImageView switchNotification;
    public final ImageView switchPermission;
    public final TextView txtContinue;
    public final TextView txtDescription;

    /**
     * Arguments are stored as given, without null checks.
     */
    public PermissionBinding(ConstraintLayout rootView, RelativeLayout layoutNotifi, RelativeLayout layoutStorage,
            FrameLayout adContainer, ImageView switchNotification, ImageView switchPermission, TextView txtContinue,
            TextView txtDescription) {
        this.rootView = rootView;
        this.layoutNotifi = layoutNotifi;
        this.layoutStorage = layoutStorage;
        this.adContainer = adContainer;
        this.switchNotification = switchNotification;
        this.switchPermission = switchPermission;
        this.txtContinue = txtContinue;
        this.txtDescription = txtDescription;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
