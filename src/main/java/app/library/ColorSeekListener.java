/*
 * Seek bar listener for CustomActivity. During a drag, progress sets defaultColor. On release,
 * ActivityUtils flags pick applyGlitter or applyColor, each called with defaultColor and
 * colorPicked.
 */
package app.library;

import android.graphics.Color;
import android.widget.SeekBar;

import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;

import common.ActivityUtils;

/**
 * Blends baseColor toward gradientEndColor while the bar moves, and applies the blend when the
 * drag ends.
 */
public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CustomActivity activity;

    public ColorSeekListener(CustomActivity customActivity) {
        this.activity = customActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is read as a 0 to 100 range, so endWeight and startWeight stay between 0 and 1
        // only within it.
        float endWeight = progress / 100.0f;
        CustomActivity customActivity = this.activity;
        int startColor = customActivity.baseColor;
        int endColor = customActivity.gradientEndColor;
        float startWeight = 1.0f - endWeight;
        // Each channel is a weighted sum truncated to int. Example: progress 25, base red 200 and
        // end red 0 give 0*0.25 + 200*0.75 = 150. Color.rgb makes the result fully opaque.
        customActivity.defaultColor = Color.rgb((int) ((Color.red(endColor) * endWeight) + (Color.red(startColor) * startWeight)), (int) ((Color.green(endColor) * endWeight) + (Color.green(startColor) * startWeight)), (int) ((endWeight * Color.blue(endColor)) + (startWeight * Color.blue(startColor))));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        boolean gradientMode = ActivityUtils.gradientMode;
        CustomActivity customActivity = this.activity;
        // In gradient mode, glitterEnabled false picks applyGlitter and true picks applyColor.
        // Outside it, colorMode decides the same way.
        if (gradientMode) {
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
