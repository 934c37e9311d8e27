/*
 * Runnable that does one job, picked by kind, with a stored index; only kind 10 acts, writing
 * index into the owner PaletteFragment's pickerViewModel.selectedColor, and any other kind does
 * nothing.
 */
package actions;

import app.colorpicker.PaletteFragment;

/**
 * A task about one index, chosen by kind. Kind 10 belongs to a PaletteFragment: once its round
 * selector is drawn on swatch index, the shared history model is told that this slot is selected.
 */
public final class IndexedTask implements Runnable {
    public final int index;
    public final int kind;
    public final Object owner;

    public IndexedTask(int index, int kind, Object owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((PaletteFragment) owner).pickerViewModel.selectedColor.setValue(index);
                break;
            default:
                break;
        }
    }
}
