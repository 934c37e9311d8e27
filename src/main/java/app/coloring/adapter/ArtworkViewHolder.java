/*
 * Holds one artwork row's binding plus its ArtworkAdapter, which bind-time listeners receive so
 * clicks reach the adapter's list and callbacks.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

public final class ArtworkViewHolder extends RecyclerView.ViewHolder {

    public final ArtworkAdapter adapter;
    public final ItemBinding binding;

    public ArtworkViewHolder(ArtworkAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
