package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.DetailTopicActivity;

import model.TopicItem;

public final class TopicMatchFunction extends w6.h implements v6.l_2 {

    public final DetailTopicActivity activity;
    public final int index;

    public TopicMatchFunction(DetailTopicActivity detailTopicActivity, int i) {
        super(1);
        this.activity = detailTopicActivity;
        this.index = i;
    }

    @Override
    public final Object h(Object obj) {
        TopicItem topicItem = (TopicItem) obj;
        // The name at index is read on every call, so it follows later changes to images. An
        // out-of-range index throws.
        String name = ((TopicItem) this.activity.images.get(this.index)).name;
        return Boolean.valueOf(w6.g_2.a(topicItem.name, name));
    }
}
