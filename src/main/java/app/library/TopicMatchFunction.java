/*
 * Predicate-style function that DetailTopicCallback wraps in PredicateAdapter. Given a TopicItem,
 * it returns true when its imageUrl equals that of the image at index in the activity's images
 * list, compared with null-safe Kotlin equality.
 */
package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.DetailTopicActivity;

import model.TopicItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TopicMatchFunction extends Lambda implements Function1 {

    public final DetailTopicActivity activity;
    public final int index;

    public TopicMatchFunction(DetailTopicActivity detailTopicActivity, int index) {
        super(1);
        this.activity = detailTopicActivity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        TopicItem topicItem = (TopicItem) arg;
        String name = ((TopicItem) this.activity.images.get(this.index)).imageUrl;
        return Boolean.valueOf(Intrinsics.areEqual(topicItem.imageUrl, name));
    }
}
