/*
 * Wraps a RecyclerView holder in an immutable value, so an expanded row can be handed to the code
 * that animates it.
 */
package widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row in its expanded state: keeps the holder that shows it, so that an animator can
 * reach the row's view (see animation.LayoutUpdateListener, mode 0).
 */
public class ExpandedItem {

    public final RecyclerView.ViewHolder holder;

    public ExpandedItem(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }
}
