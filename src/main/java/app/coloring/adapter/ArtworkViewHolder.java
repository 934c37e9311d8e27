package app.coloring.adapter;

import G0.g0_2;

import databinding.ItemBinding;

/**
 * Holds the adapter, so listeners created while binding can reach its callbacks.
 */
public final class ArtworkViewHolder extends g0_2 {

    public final ArtworkAdapter adapter;
    public final ItemBinding binding;

    public ArtworkViewHolder(ArtworkAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
