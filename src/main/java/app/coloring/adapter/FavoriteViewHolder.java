/*
 * Holds one favourite row's binding plus its FavoriteAdapter, which the bind step passes to
 * listeners so clicks reach the adapter's callbacks.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {

    public final FavoriteAdapter adapter;
    public final ItemBinding binding;

    public FavoriteViewHolder(FavoriteAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
