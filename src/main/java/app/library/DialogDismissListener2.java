package app.library;

import android.app.Dialog;
import android.view.View;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import dialog.ConfirmDialog;
import common.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button handler for a ConfirmDialog shown over the library screen. f$0 is the dialog and f$1 the
 * activity.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final int $r8$classId;
    public final ConfirmDialog f$0;
    public final MyLibraryActivity f$1;

    public DialogDismissListener2(ConfirmDialog confirmDialog, MyLibraryActivity myLibraryActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = confirmDialog;
        this.f$1 = myLibraryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        MyLibraryActivity myLibraryActivity = this.f$1;
        Dialog confirmDialog = this.f$0;
        // Both ids run the same steps. The dialog is dismissed first, then ActivityUtils.exitApp
        // is called with the activity.
        switch (i) {
            case 0:
                int i2 = MyLibraryActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(confirmDialog, "$dialog");
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                confirmDialog.dismiss();
                ActivityUtils.exitApp(myLibraryActivity);
                return;
            default:
                int i3 = MyLibraryActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(confirmDialog, "$dialog");
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                confirmDialog.dismiss();
                ActivityUtils.exitApp(myLibraryActivity);
                return;
        }
    }
}
