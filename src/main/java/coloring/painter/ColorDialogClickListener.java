/*
 * Handles the two buttons of ColorPickerDialogFragment. Mode 0 only dismisses the dialog. Any
 * other mode applies the picker's initialColor to its listener screen and then dismisses. On that
 * path the listener is cast to both PaletteActivity and CustomActivity, so it must be both or a
 * ClassCastException is thrown.
 */
package coloring.painter;

import android.view.View;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;

import common.ActivityUtils;

public final class ColorDialogClickListener implements View.OnClickListener {
    public final ColorPickerDialogFragment dialog;
    public final int mode;

    public ColorDialogClickListener(ColorPickerDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            default: {
                // initialColor is read at click time, so whatever value the picker holds then is
                // the one applied.
                ColorPickerDialogFragment picker = this.dialog;
                int initialColor = picker.initialColor;
                ColorPickerCallback listener = picker.listener;
                // Marks the pick as coming from history and stores the color in the selected
                // swatch slot. When no slot is selected yet, that is slot 0, with firstSwatch as
                // historyButton. The slot is then selected, currentButton is cleared, the color is
                // selected, and the options are hidden by setting optionsViewModel to FALSE.
                if (listener != null) {

                    ((PaletteActivity) listener).fromHistory = true;
                    ((PaletteActivity) listener).updateColor(initialColor);
                    // First pick without a selected history slot starts at slot 0
                    if (ActivityUtils.selectedSwatch == -1) {
                        ActivityUtils.selectedSwatch = 0;
                        ((PaletteActivity) listener).historyButton = ActivityUtils.firstSwatch;
                    }
                    ((PaletteActivity) listener).lastFragment.setColorAt(ActivityUtils.selectedSwatch, initialColor);
                    ((PaletteActivity) listener).lastFragment.setSelectedIndex(ActivityUtils.selectedSwatch);
                    ((PaletteActivity) listener).currentButton = null;
                    ((CustomActivity) listener).selectColor(initialColor);
                    ((PaletteActivity) listener).optionsViewModel.setValue(Boolean.FALSE);

                    // fromHistory was set to true above, so lastActiveImage gets the icon matching
                    // lastIsGlitter unless one of the calls in between cleared the flag.
                    if (((PaletteActivity) listener).fromHistory) {
                        if (((PaletteActivity) listener).lastActiveImage != null) {

                            ((PaletteActivity) listener).lastActiveImage.setImageResource((((PaletteActivity) listener).lastIsGlitter ? 2131165359 : 2131165358));
                        }
                    }
                }
                // Runs whether or not a listener was set, so with a null listener the color is
                // dropped and the dialog still closes.
                picker.dismiss();
                return;
            }
        }
    }
}
