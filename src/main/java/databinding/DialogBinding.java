/*
 * Binds ConfirmDialog's layout. inflate creates the views, and bind looks up the four of them,
 * failing fast when one is absent. The constructor also stores each view under the other names
 * callers use. The aliases share objects, so a click listener set through confirmButton,
 * resetButton or btnYes replaces one set through the others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorratro.artwork.fillcolor.photo.R;

/**
 * Views of ConfirmDialog's body (layout dialog_confirm): the message, Close, Cancel and the
 * confirming button. The reset, exit and delete confirmations all use it.
 */
public final class DialogBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView closeButton;
    public final TextView txtMessage;
    public final TextView cancelButton;
    public final TextView confirmButton;
    /** The same views under the names the reset (keep/reset) and delete (positive/negative/yes) code reads. */
    public final ImageView keepButton, btnPositive;
    public final TextView btnNegative, resetButton, btnYes;

    public DialogBinding(RelativeLayout rootView, ImageView closeButton, TextView txtMessage, TextView cancelButton,
            TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.txtMessage = txtMessage;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        // closeButton doubles as keepButton and btnPositive, cancelButton as btnNegative, and
        // confirmButton as resetButton and btnYes.
        this.keepButton = closeButton;
        this.btnPositive = closeButton;
        this.btnNegative = cancelButton;
        this.resetButton = confirmButton;
        this.btnYes = confirmButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // No parent, so the root takes layout parameters from wherever it is later attached.
        return inflate(inflater, null, false);
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false and then added by hand when asked. The returned
        // root is therefore the inflated view itself, never the parent. attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws, naming the view, when one of the views is missing. */
    public static DialogBinding bind(View rootView) {
        // The cast needs the layout's root to be a RelativeLayout. Arguments are evaluated left to
        // right, so find throws on the first missing view in the order close, message, cancel,
        // confirm.
        return new DialogBinding((RelativeLayout) rootView, find(rootView, R.id.closeButton),
                find(rootView, R.id.txtMessage), find(rootView, R.id.cancelButton), find(rootView, R.id.confirmButton));
    }

    private static <T extends View> T find(View rootView, int id) {
        // The generic return lets each call site get its parameter's type without a cast. A view
        // of another type fails with ClassCastException when it is passed on.
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/name string, so the message names the
            // exact id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
