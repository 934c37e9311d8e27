/*
 * Adds no state or behaviour to RecyclerView.ViewHolder beyond giving expandable rows their own
 * holder type.
 */
package widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of a list row that can be expanded; LayoutUpdateListener redraws the list
 * (the parent of itemView) while the row's expansion animates.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
