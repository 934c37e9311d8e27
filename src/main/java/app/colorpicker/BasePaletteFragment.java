package app.colorpicker;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public abstract class BasePaletteFragment extends Fragment {
    public abstract ImageView getColorDropperButton();
    public abstract ImageView getColorPickerButton();
    public abstract ImageView getFirstPaletteColor();
    public abstract void refreshSwatches();
    public abstract void selectSwatch(int i);
    /**
     * i is a history slot and c a color value; the slot range is checked by the implementation.
     */
    public abstract void saveColorToHistory(int i, int c);
    public abstract void scheduleDelayedRefresh();

    /** The dropper button, under the name the fill listener uses. */
    public final ImageView getSelectedItem() {
        return getColorDropperButton();
    }

    /** Same as refreshSwatches. */
    public final void refresh() {
        refreshSwatches();
    }

    /** Same as saveColorToHistory: colour c into history slot i. */
    public final void setColorAt(int i, int c) {
        saveColorToHistory(i, c);
    }

    /** Same as selectSwatch: shows slot i as the selected one. */
    public final void setSelectedIndex(int i) {
        selectSwatch(i);
    }
}
