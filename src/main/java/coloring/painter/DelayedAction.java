/*
 * Runs one deferred palette step on the activity when posted to a Handler. Mode 0 publishes
 * ActivityUtils.selectedSwatch to historyViewModel.selectedColor. Any other mode calls
 * restoreGlitter, which may post mode 1 again.
 */
package coloring.painter;

import common.ActivityUtils;
import viewmodel.HistoryViewModel;

public final class DelayedAction implements Runnable {
    public final PaletteActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HistoryViewModel historyViewModel = this.activity.historyViewModel;
                Integer swatch = ActivityUtils.selectedSwatch;
                historyViewModel.selectedColor.setValue(swatch);
                break;

            default:
                this.activity.restoreGlitter();
                break;
        }
    }

    public DelayedAction(PaletteActivity paletteActivity, int mode) {
        this.mode = mode;
        this.activity = paletteActivity;
    }

    public final int mode;
}
