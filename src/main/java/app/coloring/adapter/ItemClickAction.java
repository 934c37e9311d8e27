/*
 * Carries an artwork row's item and position into a one-argument view callback. When invoked, it
 * passes the item's path and that position to the adapter's onItemClick, if one is set, and
 * returns Unit.
 */
package app.coloring.adapter;

import android.view.View;

import model.ImageItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemClickAction extends Lambda implements Function1 {

    public final ArtworkAdapter adapter;
    public final ImageItem item;
    public final int position;

    public ItemClickAction(ArtworkAdapter adapter, ImageItem item, int position) {
        super(1);
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke(Object view) {
        // The argument must be a non-null View; anything else throws before the callback runs.
        Intrinsics.checkNotNullParameter((View) view, "it");

        Function2 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(item.path, position);
        }
        return Unit.INSTANCE;
    }
}
