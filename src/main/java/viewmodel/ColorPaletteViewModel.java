/*
 * Holds one Boolean LiveData flag, starting at false, that the palette pages observe. Both setters
 * write it through setValue, so they must be called on the main thread.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the current colour came from outside the swatches (the dropper): while it is true the
 * palette pages draw no selector on a swatch.
 */
public class ColorPaletteViewModel extends ViewModel {
    public final MutableLiveData<Boolean> glitterEnabled = new MutableLiveData<>(Boolean.FALSE);

    public void setActive(boolean active) {
        glitterEnabled.setValue(active);
    }

    /** Same as setActive. */
    public void setValue(Boolean active) {
        glitterEnabled.setValue(active);
    }
}
