/*
 * Holds a card root, its two image views and an int kind, all supplied by the caller; getRoot
 * returns the CardView so the card can be used wherever a ViewBinding root is expected.
 */
package binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a topic's page card (layout item_card): the page and its favourite button.
 */
public final class CardItemBinding implements ViewBinding {
    public final CardView root;
    public final ImageView actionButton;
    public final ImageView thumbnail;
    public final int kind;

    public CardItemBinding(CardView root, ImageView actionButton, ImageView thumbnail, int kind) {
        this.root = root;
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.kind = kind;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
