package app.coloring.adapter;

import android.view.View;

import model.ImageItem;

/**
 * Row tap action. It passes the item's path and its bound position to the adapter's onItemClick,
 * if one is set.
 */
public final class ItemClickAction extends w6.h implements v6.l_2 {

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
    public final Object h(Object view) {
        w6.g_2.e("it", (View) view);

        v6.p onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.g(item.path, position);
        }
        return l6.j_2.a;
    }
}
