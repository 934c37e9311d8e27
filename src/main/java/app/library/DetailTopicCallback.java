/*
 * One-argument function for DetailTopicActivity. Mode 0 takes an image index and toggles that
 * item's selected flag: it adds a selected TopicItem copy to AppUtils.topicList or removes entries
 * with the same imageUrl. It then refreshes that adapter row and saves the list. Any other mode
 * takes a path string and shows an ad, with PairCallback mode 1 as the finish step, which starts
 * CustomActivity for that path.
 */
package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.DetailTopicActivity;

import ads.AdManager;
import app.coloring.adapter.TopicAdapter;
import app.util.AppUtils;
import model.TopicItem;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DetailTopicCallback extends Lambda implements Function1 {

    public final int mode;
    public final DetailTopicActivity activity;

    public DetailTopicCallback(DetailTopicActivity detailTopicActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = detailTopicActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                int intValue = ((Number) arg).intValue();
                DetailTopicActivity detailTopicActivity = this.activity;
                if (!((TopicItem) detailTopicActivity.images.get(intValue)).selected) {
                    // The added entry is a new TopicItem built from topic and imageUrl with
                    // selected true, not the adapter's own item.
                    AppUtils.topicList.add(new TopicItem(((TopicItem) detailTopicActivity.images.get(intValue)).topic, ((TopicItem) detailTopicActivity.images.get(intValue)).imageUrl, true));
                    ((TopicItem) detailTopicActivity.images.get(intValue)).selected = true;
                } else {
                    // removeIf drops every topicList entry whose imageUrl equals this item's, so
                    // all duplicates with that url go at once.
                    AppUtils.topicList.removeIf(new PredicateAdapter(new TopicMatchFunction(detailTopicActivity, intValue), 0));
                    ((TopicItem) detailTopicActivity.images.get(intValue)).selected = false;
                }
                ((TopicAdapter) detailTopicActivity.adapter.getValue()).notifyItemChanged(intValue);
                AppUtils.saveTopicList(detailTopicActivity, AppUtils.topicList);
                return Unit.INSTANCE;
            default:
                String path = (String) arg;
                AdManager.getInstance().show(this.activity, new PairCallback(path, 1, this.activity));
                return Unit.INSTANCE;
        }
    }
}
