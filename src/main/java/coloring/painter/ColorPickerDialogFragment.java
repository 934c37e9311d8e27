/*
 * Shows a full-screen colour picker made of a main gradient view linked to a brightness gradient
 * view, starting at initialColor. The caller must set initialColor and listener before the view is
 * created, because onViewCreated reads initialColor and the apply button passes the colour to
 * listener. Brightness changes go to a ColorSelectionHandler. The close and apply buttons each get
 * a ColorDialogClickListener, with mode 0 and mode 1.
 */
package coloring.painter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.coloringlib.GradientView;

import listeners.ColorSelectionHandler;

public final class ColorPickerDialogFragment extends DialogFragment {
    /**
     * Colour the gradient starts at. The apply button hands this field to the listener, so it is
     * the value that gets applied.
     */
    public int initialColor;
    /**
     * Receiver of the applied colour. It may stay null, in which case the apply button only closes
     * the dialog.
     */
    public ColorPickerCallback listener;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both a missing dialog and a missing window are checked before the window is resized.
        if (dialog != null && dialog.getWindow() != null) {
            // Match-parent size plus a transparent background lets the inflated layout cover the
            // whole screen with no default dialog background behind it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        GradientView gradientView = view.findViewById(R.id.gradient_view);
        GradientView brightnessGradientView = view.findViewById(R.id.brightness_gradientView);
        // The two views are linked in both directions: the main gradient gets the brightness view,
        // and the brightness view gets the main gradient back.
        gradientView.setBrightnessGradientView(brightnessGradientView);
        gradientView.setColor(this.initialColor);
        brightnessGradientView.setBrightnessGradient(gradientView);
        brightnessGradientView.setOnColorChangedListener(new ColorSelectionHandler(this, 24));
        ((ImageView) view.findViewById(R.id.first_color)).setOnClickListener(new ColorDialogClickListener(this, 0));
        ((TextView) view.findViewById(R.id.tv_next_color)).setOnClickListener(new ColorDialogClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to " + 0 + ", " + android.R.style.Theme_Holo_Dialog_NoActionBar);
        }
        // setStyle has to run in onCreate, before the dialog is built, for the style and theme to
        // take effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131492925, container, false);
    }
}
