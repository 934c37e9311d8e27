/*
 * A LiveData observer whose behaviour is picked by kind at construction. Kind 7 only writes a
 * shared static flag, so it needs no owner. Kind 10 casts owner to CustomActivity and updates the
 * undo, reset and redo buttons and the save block through its binding. Unknown kinds do nothing.
 */
package observer;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dorratro.artwork.fillcolor.photo.R;
import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;

import common.ActivityUtils;
import databinding.ActivityLayoutBinding;

/**
 * Observer of the colouring screen's view models, chosen by kind. 7: the palette toggle (a Boolean)
 * decides whether history colours are applied as glitter. 10: a new fill (the picture) can be taken
 * back, so undo and reset turn on, the save mark shows and redo turns off, as UndoStacks.push
 * dropped the redo list.
 */
public final class ActivityObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ActivityObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7:
                // Boolean.TRUE.equals turns null, or any value that is not Boolean.TRUE, into
                // false.
                ActivityUtils.glitterPreferred = Boolean.TRUE.equals(value);
                break;
            case 10:
                // A null value leaves the buttons as they are.
                if (value == null) {
                    return;
                }
                // owner must be a CustomActivity whose binding is an ActivityLayoutBinding, or
                // these casts throw.
                CustomActivity activity = (CustomActivity) owner;
                ActivityLayoutBinding binding = (ActivityLayoutBinding) activity.getBinding();
                binding.undoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_undo_black_active));
                binding.undoButton.setEnabled(true);
                // The erase button is the reset control, enabled along with undo.
                binding.eraseButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_erase));
                binding.eraseButton.setEnabled(true);
                // Icon and enabled state change together, so each button looks as it behaves.
                binding.redoButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_redo_black_disable));
                binding.redoButton.setEnabled(false);
                ActivityUtils.showView(binding.layoutBlockSave);
                break;
            default:
                break;
        }
    }
}
