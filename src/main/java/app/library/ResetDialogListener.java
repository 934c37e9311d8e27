/*
 * Click listener for ConfirmDialog buttons whose action is fixed by the constructor that built it:
 * the (activity, dialog) order gives mode 0 and the (dialog, activity) order gives mode 1. Mode 0
 * resets the canvas, clears the undo list, puts undo, redo and erase into their disabled look and
 * state, hides layoutBlockSave and dismisses the dialog. Mode 1 dismisses the dialog and shows an
 * ad, with ActivityCallback finishing the activity afterwards.
 */
package app.library;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import java.util.ArrayList;

import ads.AdManager;
import app.util.AppUtils;
import databinding.ActivityLayoutBinding;
import common.ActivityUtils;
import dialog.ConfirmDialog;
import androidx.core.content.ContextCompat;

public final class ResetDialogListener implements View.OnClickListener {

    public final CustomActivity activity;
    public final ConfirmDialog dialog;
    public final int mode;

    /**
     * This argument order yields mode 0, the reset action that CanvasActionListener attaches to
     * the dialog's reset button.
     */
    public ResetDialogListener(CustomActivity activity, ConfirmDialog confirmDialog) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        // The field is held here only as a Dialog, since dismiss is all this method needs from it.
        Dialog dialog = this.dialog;
        CustomActivity activity = this.activity;
        switch (mode) {
            case 0:
                // resetCanvas runs before the history and buttons are touched, so the toolbar is
                // updated after the canvas has been reset.
                activity.resetCanvas();
                activity.canvasState.history.undo.clear();
                activity.canvasState.history.undo.clear();
                ActivityLayoutBinding activityLayoutBinding = (ActivityLayoutBinding) activity.getBinding();
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_undo_black_disable);
                activityLayoutBinding.undoButton.setImageDrawable(drawable);
                ActivityLayoutBinding activityLayoutBinding2 = (ActivityLayoutBinding) activity.getBinding();
                Drawable drawable2 = ContextCompat.getDrawable(activity, R.drawable.ic_redo_black_disable);
                activityLayoutBinding2.redoButton.setImageDrawable(drawable2);
                ActivityLayoutBinding activityLayoutBinding3 = (ActivityLayoutBinding) activity.getBinding();
                Drawable drawable3 = ContextCompat.getDrawable(activity, R.drawable.ic_erase_reseted);
                activityLayoutBinding3.eraseButton.setImageDrawable(drawable3);
                ((ActivityLayoutBinding) activity.getBinding()).eraseButton.setEnabled(false);
                ((ActivityLayoutBinding) activity.getBinding()).undoButton.setEnabled(false);
                ((ActivityLayoutBinding) activity.getBinding()).redoButton.setEnabled(false);
                View layoutBlockSave = ((ActivityLayoutBinding) activity.getBinding()).layoutBlockSave;
                ActivityUtils.hideView(layoutBlockSave);
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                // keepMusicPlaying is set before the ad is shown.
                AppUtils.keepMusicPlaying = true;
                AdManager.getInstance().show(activity, new ActivityCallback(activity, 0));
                return;
        }
    }

    /**
     * The swapped argument order selects mode 1, which dismisses the dialog and then leaves
     * through the ad step.
     */
    public ResetDialogListener(ConfirmDialog dialog, CustomActivity activity) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
    }
}
