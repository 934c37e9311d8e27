/*
 * Maps a view click to work chosen by kind; only kind 3 does anything, and it saves the colouring
 * canvas of the owner, which must then be a CanvasActivity. save writes the canvas bitmap into a
 * folder under the app's private files and reports the outcome with a toast.
 */
package actions;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.dorratro.artwork.fillcolor.photo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import coloring.painter.CanvasActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click action chosen by kind, for AppUtils.setClickAction. Kind 3 is the colouring screen's Save.
 */
public final class ClickAction implements Function1<View, Unit> {
    /** The library (MyLibraryActivity) lists the pictures of this folder under filesDir. */
    public static final String FOLDER = "Coloring Book";

    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        switch (kind) {
            case 3:
                // The cast throws if a kind 3 action was built with any other owner.
                save((CanvasActivity) owner);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the coloured picture as a new PNG, named by the time, then lets the screen show that
     * its edits are saved (updateSaveButtons, which acts only when there are edits).
     */
    public static void save(CanvasActivity activity) {
        File folder = new File(activity.getFilesDir(), FOLDER);
        // Each save gets a new name stamped with the milliseconds, so saves made at different
        // times sit side by side.
        File file = new File(folder, "coloring_" + System.currentTimeMillis() + ".png");
        Bitmap picture = activity.canvasState.getBitmap();
        boolean written;
        // The folder is created on the first save; if that fails, no stream is opened.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            written = false;
        } else {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect; compress returning false
                // counts as a failure, the same as an IOException.
                written = picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                written = false;
            }
        }
        if (!written) {
            // Removes any partial or empty file, so a failed save leaves nothing behind in the
            // folder.
            file.delete();
            Toast.makeText(activity, R.string.txt_picture_not_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.updateSaveButtons();
        Toast.makeText(activity, R.string.txt_picture_saved, Toast.LENGTH_SHORT).show();
    }
}
