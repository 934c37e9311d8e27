/*
 * Holds one topic card's binding plus its TopicAdapter, which bind-time listeners receive so
 * clicks reach the adapter's context and callbacks.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.CardItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final TopicAdapter adapter;
    public final CardItemBinding binding;

    public CardViewHolder(TopicAdapter adapter, CardItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
