/*
 * Holds a single Boolean LiveData shared by the palette pages, with no logic beyond its initial
 * false.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The palette pages' square/glitter toggle. It starts as false so that the toggle can invert it.
 */
public class SettingsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> settings = new MutableLiveData<>(Boolean.FALSE);
}
