package app.library;

import android.graphics.Color;
import android.widget.SeekBar;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;

import common.ActivityUtils;

/**
 * Blends currentColor2 toward gradientEndColor while the bar moves, and applies the blend when the
 * drag ends.
 */
public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CustomActivity activity;

    public ColorSeekListener(CustomActivity customActivity) {
        this.activity = customActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // progress / 100 is the weight given to gradientEndColor. Example: at progress 25, with a
        // start red of 40 and an end red of 200, red = 0.25*200 + 0.75*40 = 80. The int cast drops
        // any fraction.
        float f = i / 100.0f;
        CustomActivity customActivity = this.activity;
        int i2 = customActivity.currentColor2;
        int i3 = customActivity.gradientEndColor;
        float f2 = 1.0f - f;
        customActivity.defaultColor = Color.rgb((int) ((Color.red(i3) * f) + (Color.red(i2) * f2)), (int) ((Color.green(i3) * f) + (Color.green(i2) * f2)), (int) ((f * Color.blue(i3)) + (f2 * Color.blue(i2))));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * defaultColor is applied only here, once per drag, not on every progress change.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        boolean z = ActivityUtils.gradientMode;
        CustomActivity customActivity = this.activity;
        if (z) {
            if (!ActivityUtils.glitterEnabled) {
                customActivity.applyGlitter(customActivity.defaultColor, customActivity.colorPicked);
                return;
            }
            customActivity.applyColor(customActivity.defaultColor, customActivity.colorPicked);
        } else if (!ActivityUtils.colorMode) {
            customActivity.applyGlitter(customActivity.defaultColor, customActivity.colorPicked);
        } else {
            customActivity.applyColor(customActivity.defaultColor, customActivity.colorPicked);
        }
    }
}
