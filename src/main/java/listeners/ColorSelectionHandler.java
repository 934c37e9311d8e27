/*
 * Dispatches a colour change on kind. Only kind 24 acts: it casts owner to
 * ColorPickerDialogFragment and writes the colour into the fragment and, when one is set, its
 * listener. Other kinds ignore the colour.
 */
package listeners;

import coloring.painter.ColorPickerCallback;
import coloring.painter.ColorPickerDialogFragment;
import coloring.painter.PaletteActivity;
import painter.ColorChangedListener;

/**
 * Colour listener that takes a kind number. Kind 24 belongs to a ColorPickerDialogFragment (owner):
 * the colour under the pointer becomes the dialog's colour, the one its apply button hands on, and
 * the screen behind it records it as selectedColor.
 */
public final class ColorSelectionHandler implements ColorChangedListener {
    public final Object owner;
    public final int kind;

    public ColorSelectionHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onColorChanged(int color) {
        switch (kind) {
            case 24:
                // For kind 24, owner must be that fragment, or this cast throws.
                ColorPickerDialogFragment dialog = (ColorPickerDialogFragment) owner;
                dialog.initialColor = color;
                ColorPickerCallback callback = dialog.listener;
                // A fragment with no listener only keeps the colour itself. A listener is cast to
                // PaletteActivity, so any other ColorPickerCallback would throw
                // ClassCastException.
                if (callback != null) {
                    ((PaletteActivity) callback).selectedColor = color;
                }
                break;
            default:
                break;
        }
    }
}
