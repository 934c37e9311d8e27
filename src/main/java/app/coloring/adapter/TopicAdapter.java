package app.coloring.adapter;

import G0.H;
import G0.g0_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import binding.CardItemBinding;
import model.TopicItem;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * List of topic cards. The action button reports the position, and a card tap reports the topic's
 * imageUrl.
 */
public final class TopicAdapter extends H {

    public final ArrayList topics;
    public final Context context;
    public v6.l_2 onTopicSelected;
    public v6.l_2 onPositionSelected;

    public TopicAdapter(Context context) {
        super();
        w6.g_2.e("context", context);

        this.context = context;
        // Starts empty. The item count comes straight from this list.
        topics = new ArrayList();
    }

    @Override
    public final int a() {
        return topics.size();
    }

    @Override
    public final void d(g0_2 holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;

        Object obj = topics.get(position);
        w6.g_2.d("get(...)", obj);
        TopicItem topic = (TopicItem) obj;

        CardItemBinding binding = cardViewHolder.binding;

        com.bumptech.glide.l_2 glideManager = com.bumptech.glide.b_2.e((CardView) binding.root);
        com.bumptech.glide.b_2 glideRequests = glideManager.t;
        com.bumptech.glide.j_2 glideRequest = new com.bumptech.glide.j_2(glideRequests, glideManager, Drawable.class, glideManager.u);

        com.bumptech.glide.j_2 urlRequest = (com.bumptech.glide.j_2) glideRequest.B(topic.imageUrl);
        ((com.bumptech.glide.j_2) urlRequest.j(AppUtils.requestConfig)).z((ImageView) binding.thumbnail);

        // The icon follows topic.selected and is set on every bind, so recycled cards do not keep
        // a stale icon.
        int iconRes = topic.selected ? 2131165435 : 2131165463;
        Context context = cardViewHolder.adapter.context;
        Drawable icon = U.a_2.b(context, iconRes);

        ImageView actionButton = (ImageView) binding.actionButton;
        actionButton.setImageDrawable(icon);

        // The position is captured at bind time, so the card must be rebound after a move for the
        // reported value to stay current.
        ActionClickListener positionClick = new ActionClickListener(position, 0, cardViewHolder.adapter);
        actionButton.setOnClickListener(positionClick);

        // The whole card reports imageUrl through onTopicSelected, not the position.
        MultiClickListener topicClick = new MultiClickListener(cardViewHolder.adapter, 1, topic);
        ((CardView) binding.root).setOnClickListener(topicClick);
    }

    @Override
    public final g0_2 e(ViewGroup parent) {
        w6.g_2.e("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131492960, parent, false);

        int actionButtonId = 2131296625;
        int thumbnailId = 2131296629;
        // missingId follows the current lookup, so the exception names the view that was not
        // found. Actions are checked first, then thumbnail.
        int missingId = actionButtonId;
        ImageView actionButton = (ImageView) com.bumptech.glide.c_2.e(view, actionButtonId);
        if (actionButton != null) {
            missingId = thumbnailId;
            ImageView thumbnail = (ImageView) com.bumptech.glide.c_2.e(view, thumbnailId);
            if (thumbnail != null) {
                CardView rootView = (CardView) view;
                CardItemBinding binding = new CardItemBinding(rootView, actionButton, thumbnail, 5);
                return new CardViewHolder(this, binding);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
