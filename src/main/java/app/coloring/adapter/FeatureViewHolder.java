/*
 * Wraps a tutorial row's binding and passes its ConstraintLayout root to the base holder as the
 * item view that RecyclerView recycles.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import layout.RowBinding;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {

    public final RowBinding binding;

    public FeatureViewHolder(RowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
