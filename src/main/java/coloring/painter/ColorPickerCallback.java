package coloring.painter;

/**
 * The screen a ColorPickerDialogFragment reports to. PaletteActivity is the only implementer, and
 * the dialog's helpers cast the callback back to it, so the interface carries no methods.
 */
public interface ColorPickerCallback {
}
