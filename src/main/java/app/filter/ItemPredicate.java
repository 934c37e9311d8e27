/*
 * Predicate used to find a favourite matching item: invoked with a stored TopicItem, it returns
 * Boolean true when both imageUrl strings are equal.
 */
package app.filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.TopicItem;

/**
 * Matches the stored favourite that is the same page as item (same page path).
 */
public final class ItemPredicate extends Lambda implements Function1 {
    public final TopicItem item;
    public final int mode;

    public ItemPredicate(TopicItem item, int mode) {
        super(1);
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object favorite) {
        return Boolean.valueOf(item.imageUrl.equals(((TopicItem) favorite).imageUrl));
    }
}
