/*
 * Click listener for the ConfirmDialog buttons on the library screen. On click it dismisses the
 * dialog and then asks ActivityUtils to exit the app for the activity it holds. mode picks a
 * switch branch, but both branches run the same null checks and the same two steps, so 0 and any
 * other value behave alike.
 */
package app.library;

import android.app.Dialog;
import android.view.View;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import dialog.ConfirmDialog;
import common.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button handler for a ConfirmDialog shown over the library screen. dialog is the dialog and activity the
 * activity.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * Set by the caller: LibraryUpdateHandler passes 0 for the positive button and 1 for the
     * negative one.
     */
    public final int mode;
    public final ConfirmDialog dialog;
    public final MyLibraryActivity activity;

    public DialogDismissListener2(ConfirmDialog confirmDialog, MyLibraryActivity myLibraryActivity, int mode) {
        this.mode = mode;
        this.dialog = confirmDialog;
        this.activity = myLibraryActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MyLibraryActivity myLibraryActivity = this.activity;
        Dialog confirmDialog = this.dialog;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(confirmDialog, "$dialog");
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                // The dialog is dismissed before exitApp runs on the activity it was shown over.
                confirmDialog.dismiss();
                ActivityUtils.exitApp(myLibraryActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(confirmDialog, "$dialog");
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                confirmDialog.dismiss();
                ActivityUtils.exitApp(myLibraryActivity);
                return;
        }
    }
}
