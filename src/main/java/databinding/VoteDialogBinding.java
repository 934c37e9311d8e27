/*
 * Finds and holds the two buttons of the vote dialog layout. inflate builds the layout and passes
 * its root to bind, which looks up each button by id. bind fails fast with the resource name if
 * either button is absent; the resulting binding is what the dialog sets as its content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorratro.artwork.fillcolor.photo.R;

/**
 * Views of the rating question shown on leaving Home (layout dialog_vote): Vote and Cancel.
 */
public final class VoteDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatButton btnVote;
    public final AppCompatTextView btnCancal;

    public VoteDialogBinding(LinearLayout rootView, AppCompatButton btnVote, AppCompatTextView btnCancal) {
        this.rootView = rootView;
        this.btnVote = btnVote;
        this.btnCancal = btnCancal;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VoteDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    public static VoteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, with attaching done by hand below, so the binding is built
        // the same way in both cases. When attachToParent is true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.dialog_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws, naming the view, when one of the views is missing. */
    public static VoteDialogBinding bind(View rootView) {
        // Buttons are checked in order, so if both are missing the message names btnVote.
        AppCompatButton btnVote = rootView.findViewById(R.id.btnVote);
        if (btnVote == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnVote));
        }
        AppCompatTextView btnCancal = rootView.findViewById(R.id.btnCancal);
        if (btnCancal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCancal));
        }
        // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new VoteDialogBinding((LinearLayout) rootView, btnVote, btnCancal);
    }
}
