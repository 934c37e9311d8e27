/*
 * Handles three library-screen buttons, chosen by mode: closing the screen, clearing the
 * selection, and a select-all toggle. The toggle keeps its state in the activity's isEditing flag.
 * It flips the flag, swaps the select-all icon to match, sets checked on every entry of
 * activity.items to the new value, and then refreshes the adapter so the list redraws.
 */
package app.library;

import android.view.View;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import databinding.MyLibraryBinding;
import model.ImageItem;
import app.util.AppUtils;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Click handler for the library screen. mode picks the action, and activity is the activity it
 * acts on.
 */
public final class LibraryActionListener implements View.OnClickListener {
    public final int mode;
    public final MyLibraryActivity activity;

    public LibraryActionListener(MyLibraryActivity myLibraryActivity, int mode) {
        this.mode = mode;
        this.activity = myLibraryActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MyLibraryActivity myLibraryActivity = this.activity;
        // 0: close the screen, 1: clear the selection, otherwise: toggle "select all"
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                // AppUtils.keepMusicPlaying is set before finish(), so it is already true when the screen
                // closes.
                AppUtils.keepMusicPlaying = true;
                myLibraryActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                myLibraryActivity.clearSelection();
                return;
            default:
                Intrinsics.checkNotNullParameter(myLibraryActivity, "this$0");
                // When isEditing is false, this press sets it and checks every item. When it is
                // true, the press clears it and unchecks every item. With an empty items list,
                // only the flag and the icon change.
                if (!myLibraryActivity.isEditing) {
                    myLibraryActivity.isEditing = true;
                    ((MyLibraryBinding) myLibraryActivity.getBinding()).selectAllIcon.setImageDrawable(ContextCompat.getDrawable(myLibraryActivity, R.drawable.ic_checked));
                    Iterator it = myLibraryActivity.items.iterator();
                    while (it.hasNext()) {
                        ((ImageItem) it.next()).checked = true;
                    }
                } else {
                    myLibraryActivity.isEditing = false;
                    ((MyLibraryBinding) myLibraryActivity.getBinding()).selectAllIcon.setImageDrawable(ContextCompat.getDrawable(myLibraryActivity, R.drawable.ic_uncheck));
                    Iterator it2 = myLibraryActivity.items.iterator();
                    while (it2.hasNext()) {
                        ((ImageItem) it2.next()).checked = false;
                    }
                }
                // Items are changed in place, so the adapter must be refreshed. Without this, the
                // check marks on screen would not follow the new values.
                myLibraryActivity.getAdapter().refresh();
                return;
        }
    }
}
