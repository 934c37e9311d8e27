/*
 * Click action for a favourite card: when invoked with the tapped view, it passes the item's
 * imageUrl to the adapter's onItemSelected if one is set, and returns Unit.
 */
package action;

import app.coloring.adapter.FavoriteAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.TopicItem;

/**
 * A tap on a favourite's card (kind 1): hands the page path to the adapter's onItemSelected.
 */
public final class FavoriteClickAction extends Lambda implements Function1 {
    public final FavoriteAdapter adapter;
    public final int kind;
    public final TopicItem item;

    public FavoriteClickAction(FavoriteAdapter adapter, int kind, TopicItem item) {
        super(1);
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        // Read at tap time rather than at construction, so a listener set on the adapter later
        // still gets the tap; when it is null the tap does nothing.
        Function1 onItemSelected = adapter.onItemSelected;
        if (onItemSelected != null) {
            onItemSelected.invoke(item.imageUrl);
        }
        return Unit.INSTANCE;
    }
}
