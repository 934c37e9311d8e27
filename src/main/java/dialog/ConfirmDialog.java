/*
 * Picks its layout binding by constructor: the one-argument form always uses the vote layout, the
 * two-argument form the confirm layout. The two-argument form asks the id's resource type to
 * decide whether it is a theme or message text. Both paths end in setUp, which installs the
 * binding's root as content; getBinding keeps the binding reachable for wiring buttons.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import com.dorratro.artwork.fillcolor.photo.R;

import databinding.DialogBinding;
import databinding.VoteDialogBinding;

/**
 * The app's yes/no dialog. Without a resource it is the rating dialog (VoteDialogBinding: Vote,
 * Cancel). With one it is the confirm dialog (DialogBinding): a style resource is its theme
 * (CustomAlertDialog asks to reset, DialogStyle to leave), a string resource its message. Callers
 * wire the buttons after show().
 */
public class ConfirmDialog extends Dialog {
    private final ViewBinding binding;

    public ConfirmDialog(Context context) {
        super(context);
        binding = VoteDialogBinding.inflate(getLayoutInflater());
        setUp();
    }

    public ConfirmDialog(Context context, int resId) {
        // A non-style id gives theme 0, the platform's default dialog theme.
        super(context, isStyle(context, resId) ? resId : 0);
        DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
        binding = dialogBinding;
        // Any resource that is not a style is treated as a string here; a style other than
        // DialogStyle leaves the layout's own text.
        if (!isStyle(context, resId)) {
            dialogBinding.txtMessage.setText(resId);
        } else if (resId == R.style.DialogStyle) {
            // The colouring screen's exit question; the layout's own text is the reset question.
            dialogBinding.txtMessage.setText(R.string.exit_message);
        }
        setUp();
    }

    private static boolean isStyle(Context context, int resId) {
        // Decides by the resource's type name; an id that names no resource makes
        // getResourceTypeName throw.
        return "style".equals(context.getResources().getResourceTypeName(resId));
    }

    private void setUp() {
        // Must come before setContentView, since the platform refuses window features once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The layout draws its own rounded card.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Typed as ViewBinding, so callers cast it to VoteDialogBinding or DialogBinding according to
     * the constructor used.
     */
    public final ViewBinding getBinding() {
        return binding;
    }
}
