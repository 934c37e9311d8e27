/*
 * One holder type serves two card layouts. kind records which layout the views came from, so
 * callers branch on it to decide what btnNotSelect means.
 */
package databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a picture card in My Library. kind 0 is a saved picture (layout item_artwork), where
 * btnNotSelect is its check; kind 1 a favourite page (layout item_favorite), where btnNotSelect
 * removes the favourite.
 */
public final class ItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView btnNotSelect;
    public final ImageView thumbnail;
    /**
     * 0 or 1, as in the class comment; nothing here checks the value.
     */
    public final int kind;

    /**
     * Does no checking: any int is accepted as kind, and nulls are stored as is.
     */
    public ItemBinding(MaterialCardView root, ImageView btnNotSelect, ImageView thumbnail, int kind) {
        this.root = root;
        this.btnNotSelect = btnNotSelect;
        this.thumbnail = thumbnail;
        this.kind = kind;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
