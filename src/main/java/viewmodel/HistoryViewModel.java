/*
 * Carries three separate LiveData channels between the colouring screen and its palette pages.
 * None has an initial value, so an observer is not called until the first value is set.
 */
package viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the colouring screen and its palette pages: the selected colour-history slot, colours
 * to store into a slot, and each new picture the fill tool makes.
 */
public class HistoryViewModel extends ViewModel {
    /**
     * Index of the selected history slot (the same number as ActivityUtils.selectedSwatch).
     */
    public final MutableLiveData<Integer> selectedColor = new MutableLiveData<>();
    /**
     * A colour for one history slot; the last palette page stores it and shows it.
     */
    public final MutableLiveData<Entry> historyEntry = new MutableLiveData<>();
    /**
     * The picture after each new fill; the screen turns undo and reset on when it changes.
     */
    public final MutableLiveData<Bitmap> imageData = new MutableLiveData<>();

    /**
     * One colour for one history slot.
     */
    public static final class Entry {
        /**
         * Not range-checked here; the test historySlotOutOfRangeIsDropped shows the receiver
         * keeping slot 7 and dropping 8 and -1.
         */
        public final int history;
        public final int color;

        public Entry(int history, int color) {
            this.history = history;
            this.color = color;
        }
    }
}
