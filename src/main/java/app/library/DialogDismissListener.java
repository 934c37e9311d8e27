/*
 * Click listener that dismisses the stored ConfirmDialog. Every mode value performs the same
 * dismiss, including modes 2 and 3 used by the cancel and keep buttons of the reset dialog in
 * CanvasActionListener.
 */
package app.library;

import android.view.View;

import dialog.ConfirmDialog;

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
                confirmDialog.dismiss();
                break;
            case 1:
                confirmDialog.dismiss();
                break;
            case 2:
                confirmDialog.dismiss();
                break;
            default:
                confirmDialog.dismiss();
                break;
        }
    }
}
