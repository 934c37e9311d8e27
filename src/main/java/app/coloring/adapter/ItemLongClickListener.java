package app.coloring.adapter;

import android.view.View;

import java.util.Iterator;

import model.ImageItem;

/**
 * Long-press handler for one artwork row. The position is captured at bind time, so each rebind
 * creates a new listener.
 */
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
        w6.g_2.e("this$0", adapter);

        // A long press shows the selection button on every item
        Iterator it = adapter.items.iterator();
        while (it.hasNext()) {
            ((ImageItem) it.next()).selected = true;
        }
        adapter.c();
        v6.l_2 onItemLongClick = adapter.onItemLongClick;
        if (onItemLongClick != null) {
            onItemLongClick.h(position);
        }
        // Returning true consumes the long press, so the row's plain click does not fire as well.
        return true;
    }
}
