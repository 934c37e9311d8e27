package app.colorpicker;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public abstract class BasePaletteFragment extends Fragment {
    public abstract ImageView getColorDropperButton();
    public abstract ImageView getColorPickerButton();
    public abstract ImageView getFirstPaletteColor();
    public abstract void refreshSwatches();
    public abstract void selectSwatch(int slot);
    /**
     * slot is a history slot and color a color value; the slot range is checked by the implementation.
     */
    public abstract void saveColorToHistory(int slot, int color);
    public abstract void scheduleDelayedRefresh();

    /** Same as refreshSwatches. */
    public final void refresh() {
        refreshSwatches();
    }

    /** Same as saveColorToHistory: the colour into the given history slot. */
    public final void setColorAt(int slot, int color) {
        saveColorToHistory(slot, color);
    }

    /** Same as selectSwatch: shows the slot as the selected one. */
    public final void setSelectedIndex(int slot) {
        selectSwatch(slot);
    }
}
