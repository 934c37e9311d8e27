/*
 * On each click of the toggle icon, switches the fragment's first eight swatches between round and
 * square drawables, and flips both the static ActivityUtils.toggleActive flag and the settings
 * LiveData of the shared SettingsViewModel.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import common.ActivityUtils;

import com.dorratro.artwork.fillcolor.photo.R;

public final class ToggleClickListener implements View.OnClickListener {

    public final ImageView toggleIcon;
    public final PaletteFragment fragment;

    public ToggleClickListener(PaletteFragment fragment, ImageView toggleIcon) {
        this.fragment = fragment;
        this.toggleIcon = toggleIcon;
    }

    /**
     * Because the flag is flipped first, repeated clicks alternate between the two branches. The
     * swatch at ActivityUtils.selectedSwatch gets the selector drawable only while glitterEnabled
     * is false. Every other swatch, and all of them when glitter is on, gets the plain swatch in
     * the new shape.
     */
    @Override
    public final void onClick(View view) {
        if (!ActivityUtils.toggleActive) {
            ActivityUtils.toggleActive = true;
            this.toggleIcon.setImageResource(R.drawable.ic_glitter_fill);

            for (int i = 0; i < this.fragment.firstSwatches.size(); i++) {
                if (i == ActivityUtils.selectedSwatch && !(Boolean) this.fragment.paletteViewModel.glitterEnabled.getValue()) {
                    this.fragment.firstSwatches.get(i).setImageResource(R.drawable.circle_color_selector_sq);
                } else {
                    this.fragment.firstSwatches.get(i).setImageResource(R.drawable.circle_color_swatch_sq);
                }
            }
        } else {

            ActivityUtils.toggleActive = false;
            this.toggleIcon.setImageResource(R.drawable.ic_glitter);

            for (int i = 0; i < this.fragment.firstSwatches.size(); i++) {
                    if (i == ActivityUtils.selectedSwatch && !(Boolean) this.fragment.paletteViewModel.glitterEnabled.getValue()) {
                        this.fragment.firstSwatches.get(i).setImageResource(R.drawable.circle_color_selector);
                    } else {
                        this.fragment.firstSwatches.get(i).setImageResource(R.drawable.circle_color_swatch);
                    }
            }
        }

        // The settings value is negated only when it already holds a value, so a null value stays
        // null.
        MutableLiveData toggleState = this.fragment.toggleViewModel.settings;
        Boolean isEnabled = (Boolean) toggleState.getValue();
        if (isEnabled != null) {
            toggleState.setValue(!isEnabled);
        }
    }
}
