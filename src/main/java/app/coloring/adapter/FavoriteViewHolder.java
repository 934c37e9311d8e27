package app.coloring.adapter;

import G0.g0_2;

import databinding.ItemBinding;

/**
 * Holds the adapter, so listeners created in binding can reach its callbacks.
 */
public final class FavoriteViewHolder extends g0_2 {

    public final FavoriteAdapter adapter;
    public final ItemBinding binding;

    public FavoriteViewHolder(FavoriteAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
