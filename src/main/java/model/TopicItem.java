/*
 * topic and imageUrl are fixed at construction; selected is the only mutable field, so marking a
 * page as a favourite changes the object in place.
 */
package model;

/**
 * One colouring page of a topic: the topic name, the page's path (an android_asset URL) and
 * whether it is in the stored favourites. Stored as JSON in AppUtils.topicList.
 */
public final class TopicItem {
    public final String topic;
    public final String imageUrl;
    public boolean selected;

    public TopicItem(String topic, String imageUrl, boolean selected) {
        this.topic = topic;
        this.imageUrl = imageUrl;
        this.selected = selected;
    }
}
