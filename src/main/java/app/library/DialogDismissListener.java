package app.library;

import android.view.View;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;

import dialog.ConfirmDialog;

/**
 * Every mode only dismisses the dialog. The mode just records which button was wired, such as 2
 * for cancel and 3 for keep in CanvasActionListener.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final ConfirmDialog dialog;
    public final int mode;

    public DialogDismissListener(ConfirmDialog confirmDialog, int mode) {
        this.mode = mode;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        switch (mode) {
            case 0:
                int i = CustomActivity.MODE_NONE;
                confirmDialog.dismiss();
                break;
            case 1:
                int i2 = CustomActivity.MODE_NONE;
                confirmDialog.dismiss();
                break;
            case 2:
                int i3 = CustomActivity.MODE_NONE;
                confirmDialog.dismiss();
                break;
            default:
                int i4 = CustomActivity.MODE_NONE;
                confirmDialog.dismiss();
                break;
        }
    }
}
