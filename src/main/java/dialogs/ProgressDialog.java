/*
 * A non-cancellable, untitled loading dialog whose only way out is onSaveResult, which the
 * background save calls with its outcome.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import com.dorratro.artwork.fillcolor.photo.R;

import app.dialog.SaveResultCallback;

/**
 * The loading dialog shown while pictures are saved in the background. It cannot be cancelled;
 * the save's end closes it and tells the result in a toast.
 */
public final class ProgressDialog extends Dialog implements SaveResultCallback {

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false));
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onSaveResult(boolean saved) {
        // Dismisses only while showing; the toast appears either way, so a result that arrives
        // after the dialog has closed is still reported.
        if (isShowing()) {
            dismiss();
        }
        Toast.makeText(getContext(), saved ? R.string.txt_download_done : R.string.txt_download_failed, Toast.LENGTH_SHORT).show();
    }
}
