/*
 * Handles the confirm tap of the library's delete dialog. It works on the activity's items list
 * and binding, then dismisses the dialog; neither mode nor the tapped view changes what it does.
 */
package app.listener;

import android.view.View;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import java.io.File;
import java.util.ArrayList;

import databinding.MyLibraryBinding;
import dialog.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.ImageItem;

/**
 * Yes on the library's delete dialog (mode 3): deletes the checked pictures, lists the folder
 * again, drops the selection and shows the empty layout when nothing is left.
 */
public final class ConfirmClickListener extends Lambda implements Function1 {
    public final MyLibraryActivity activity;
    public final int mode;
    public final ConfirmDialog dialog;

    public ConfirmClickListener(MyLibraryActivity activity, int mode, ConfirmDialog dialog) {
        super(1);
        this.activity = activity;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
        MyLibraryActivity activity = this.activity;
        for (ImageItem item : activity.items) {
            if (item.checked) {
                // The result of delete is not checked; the reload below reads the folder again, so
                // any file that remains still shows.
                new File(item.path).delete();
            }
        }
        ArrayList<ImageItem> items = activity.loadFiles();
        // The activity's list and the adapter get the same new list.
        activity.items = items;
        activity.getAdapter().replaceItems(items);
        activity.clearSelection();
        MyLibraryBinding binding = (MyLibraryBinding) activity.getBinding();
        boolean empty = items.isEmpty();
        // The empty layout and the ad container are always shown opposite each other.
        binding.layoutNoItem.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.adContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
