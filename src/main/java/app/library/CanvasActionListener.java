/*
 * Click handler for the coloring screen's toolbar, with mode choosing the action: 0 asks to exit,
 * 1 opens the fill panel and clears the two highlighted color slots, 2 offers a reset dialog when
 * a saved bitmap exists, 3 undoes and any other mode redoes. Undo and redo move the newest bitmap
 * between the undo and redo lists of activity.canvasState.history and redraw the canvas from
 * canvasState.getBitmap. Then they set the icon and enabled state of the undo, redo and erase
 * buttons from whether each list is empty.
 */
package app.library;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.coloringlib.TouchImageView;
import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import drawing.UndoStacks;

import java.util.ArrayList;

import app.font.TypefaceHelper;
import app.util.AppUtils;
import databinding.ActivityLayoutBinding;
import databinding.DialogBinding;
import common.ActivityUtils;
import dialog.ConfirmDialog;
import drawing.DrawingHistory;
import androidx.core.content.ContextCompat;

public final class CanvasActionListener implements View.OnClickListener {

    public final CustomActivity activity;
    public final int mode;

    public CanvasActionListener(CustomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.showExitDialog();
                break;
            case 1:
                // Shows the fill layout, then passes each of the first two colorHistory layouts to
                // TypefaceHelper.clearSelection and removes the background of the first two
                // paletteColors images. Both lists need at least two items, or get throws
                // IndexOutOfBoundsException.
                RelativeLayout layoutFill = ((ActivityLayoutBinding) activity.getBinding()).layoutFill;
                ActivityUtils.showView(layoutFill);
                ArrayList colorHistory = activity.colorHistory;
                TypefaceHelper.clearSelection((RelativeLayout) colorHistory.get(0), activity);
                ArrayList paletteColors = activity.paletteColors;
                ((ImageView) paletteColors.get(0)).setBackground(null);
                TypefaceHelper.clearSelection((RelativeLayout) colorHistory.get(1), activity);
                ((ImageView) paletteColors.get(1)).setBackground(null);
                activity.styleIndex = -1;
                break;
            case 2:
                // With no saved bitmap the click does nothing. Otherwise the system bars are
                // hidden before the dialog shows, and its buttons are wired after show. Cancel and
                // keep only dismiss the dialog (DialogDismissListener modes 2 and 3), while reset
                // goes to ResetDialogListener mode 0.
                if (activity.hasSavedBitmap) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity, R.style.CustomAlertDialog);
                    AppUtils.hideSystemBars(activity);
                    confirmDialog.show();
                    ((DialogBinding) confirmDialog.getBinding()).cancelButton.setOnClickListener(new DialogDismissListener(confirmDialog, 2));
                    ((DialogBinding) confirmDialog.getBinding()).keepButton.setOnClickListener(new DialogDismissListener(confirmDialog, 3));
                    ((DialogBinding) confirmDialog.getBinding()).resetButton.setOnClickListener(new ResetDialogListener(activity, confirmDialog));
                    break;
                }
                break;
            case 3:
                DrawingHistory drawingHistory = activity.canvasState;
                TouchImageView canvasView = activity.imageView;
                // Move the latest bitmap from the undo stack to the redo stack
                UndoStacks stacks = drawingHistory.history;
                ArrayList<Bitmap> undoStack = stacks.undo;
                // An empty undo list leaves both lists unchanged, yet the canvas is still redrawn
                // and the buttons are refreshed.
                if (!undoStack.isEmpty()) {
                    // Example: undo [A, B, C] with redo [] becomes undo [A, B] with redo [C]. The
                    // bitmap shown next comes from getBitmap, not from the moved entry.
                    stacks.redo.add(undoStack.get(undoStack.size() - 1));
                    undoStack.remove(undoStack.size() - 1);
                }
                canvasView.setImageBitmap(drawingHistory.getBitmap());
                Log.d("drawdraw", "draw");
                // Once undo is empty, the undo and erase buttons get disabled icons and state and
                // layoutBlockSave is hidden. In this class only the redo branch turns them back
                // on.
                if (activity.canvasState.history.undo.isEmpty()) {
                    ActivityLayoutBinding activityLayoutBinding = (ActivityLayoutBinding) activity.getBinding();
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_undo_black_disable);
                    activityLayoutBinding.undoButton.setImageDrawable(drawable);
                    ((ActivityLayoutBinding) activity.getBinding()).undoButton.setEnabled(false);
                    ((ActivityLayoutBinding) activity.getBinding()).eraseButton.setEnabled(false);
                    View layoutBlockSave = ((ActivityLayoutBinding) activity.getBinding()).layoutBlockSave;
                    ActivityUtils.hideView(layoutBlockSave);
                    ActivityLayoutBinding activityLayoutBinding2 = (ActivityLayoutBinding) activity.getBinding();
                    Drawable drawable2 = ContextCompat.getDrawable(activity, R.drawable.ic_erase_reseted);
                    activityLayoutBinding2.eraseButton.setImageDrawable(drawable2);
                }
                // After any undo that moved a bitmap, the redo list is non-empty, so redo is
                // switched on.
                if (!activity.canvasState.history.redo.isEmpty()) {
                    ActivityLayoutBinding activityLayoutBinding3 = (ActivityLayoutBinding) activity.getBinding();
                    Drawable drawable3 = ContextCompat.getDrawable(activity, R.drawable.ic_redo_black_active);
                    activityLayoutBinding3.redoButton.setImageDrawable(drawable3);
                    ((ActivityLayoutBinding) activity.getBinding()).redoButton.setEnabled(true);
                    break;
                }
                break;
            default:
                DrawingHistory drawingHistory2 = activity.canvasState;
                TouchImageView canvasView2 = activity.imageView;
                // Move the latest bitmap from the redo stack back to the undo stack
                UndoStacks stacks2 = drawingHistory2.history;
                ArrayList<Bitmap> redoStack = stacks2.redo;
                // Example: undo [A] with redo [C, B] becomes undo [A, B] with redo [C].
                if (!redoStack.isEmpty()) {
                    stacks2.undo.add(redoStack.get(redoStack.size() - 1));
                    redoStack.remove(redoStack.size() - 1);
                }
                canvasView2.setImageBitmap(drawingHistory2.getBitmap());
                Log.d("drawdraw", "draw");
                // After a redo that moved a bitmap, the undo list cannot be empty, so undo, erase
                // and layoutBlockSave are turned back on.
                if (!activity.canvasState.history.undo.isEmpty()) {
                    ActivityLayoutBinding activityLayoutBinding4 = (ActivityLayoutBinding) activity.getBinding();
                    Drawable drawable4 = ContextCompat.getDrawable(activity, R.drawable.ic_undo_black_active);
                    activityLayoutBinding4.undoButton.setImageDrawable(drawable4);
                    ((ActivityLayoutBinding) activity.getBinding()).undoButton.setEnabled(true);
                    ActivityLayoutBinding activityLayoutBinding5 = (ActivityLayoutBinding) activity.getBinding();
                    Drawable drawable5 = ContextCompat.getDrawable(activity, R.drawable.ic_erase);
                    activityLayoutBinding5.eraseButton.setImageDrawable(drawable5);
                    View layoutBlockSave2 = ((ActivityLayoutBinding) activity.getBinding()).layoutBlockSave;
                    ActivityUtils.showView(layoutBlockSave2);
                    ((ActivityLayoutBinding) activity.getBinding()).eraseButton.setEnabled(true);
                }
                // Redo is disabled only once the redo list has been drained.
                if (activity.canvasState.history.redo.isEmpty()) {
                    ActivityLayoutBinding activityLayoutBinding6 = (ActivityLayoutBinding) activity.getBinding();
                    Drawable drawable6 = ContextCompat.getDrawable(activity, R.drawable.ic_redo_black_disable);
                    activityLayoutBinding6.redoButton.setImageDrawable(drawable6);
                    ((ActivityLayoutBinding) activity.getBinding()).redoButton.setEnabled(false);
                    break;
                }
                break;
        }
    }
}
