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
}
