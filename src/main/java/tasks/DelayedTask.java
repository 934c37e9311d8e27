/*
 * Runs one posted action chosen by an integer kind, casting the owner to the type that kind
 * expects.
 */
package tasks;

import app.colorpicker.PaletteFragment;

/**
 * A task posted with a delay, chosen by kind. Kind 23 belongs to a PaletteFragment: it redraws the
 * fragment's swatches without a selector, after a colour was picked from a list.
 */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((PaletteFragment) owner).refreshSwatches();
                break;
            // Every other kind does nothing, and the owner is never touched for it.
            default:
                break;
        }
    }
}
