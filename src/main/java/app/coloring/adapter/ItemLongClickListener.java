/*
 * Handles a long press on an artwork row by switching the whole list into selection mode and then
 * telling onItemLongClick which row was pressed.
 */
package app.coloring.adapter;

import android.view.View;

import java.util.Iterator;

import model.ImageItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final ArtworkAdapter adapter;
    public final int position;

    public ItemLongClickListener(ArtworkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        ArtworkAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // A long press shows the selection button on every item
        Iterator it = adapter.items.iterator();
        while (it.hasNext()) {
            ((ImageItem) it.next()).selected = true;
        }
        // Rebinds every row so each now shows its select button.
        adapter.notifyDataSetChanged();
        Function1 onItemLongClick = adapter.onItemLongClick;
        if (onItemLongClick != null) {
            onItemLongClick.invoke(position);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
