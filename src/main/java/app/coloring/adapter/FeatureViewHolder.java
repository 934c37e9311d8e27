package app.coloring.adapter;

import G0.g0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import layout.RowBinding;

/**
 * Holds only the binding, since feature rows have no click handling.
 */
public final class FeatureViewHolder extends g0_2 {

    public final RowBinding binding;

    public FeatureViewHolder(RowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
