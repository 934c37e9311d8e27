/*
 * Builds an AlertDialog with a message and two buttons in its constructor, so the caller only
 * shows it. Both buttons end in a dismissal, which fires the listener set last.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.dorratro.artwork.fillcolor.photo.R;

import app.coloring.ui.ImmersiveDismissListener;

/**
 * Asks before a screen is left with unsaved colouring: Yes runs leave, No only closes. However it
 * closes, the screen's full-screen state is restored (ImmersiveDismissListener).
 */
public final class ExitDialog extends AlertDialog {

    public ExitDialog(Activity activity, Runnable leave) {
        super(activity);
        setMessage(activity.getString(R.string.exit_message));
        // The platform dismisses an AlertDialog after a button click, so Yes also reaches the
        // dismiss listener after leave runs.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.yes), (dialog, which) -> leave.run());
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.no), (dialog, which) -> dismiss());
        setOnDismissListener(new ImmersiveDismissListener(this, activity.getWindow()));
    }
}
