/*
 * Shows topic cards from its own list, loading each topic image with Glide and showing one of two
 * icons according to the topic's selected flag. A tap on the icon sends the row position to
 * onPositionSelected through ActionClickListener kind 0, and a tap on the card sends the image URL
 * to onTopicSelected through MultiClickListener type 1; both callbacks are optional. The context
 * is kept so bind can resolve the icon drawable.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

public final class TopicAdapter extends RecyclerView.Adapter {

    /**
     * Created empty and final, so callers change its contents in place.
     */
    public final ArrayList topics;
    public final Context context;
    public Function1 onTopicSelected;
    public Function1 onPositionSelected;

    public TopicAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        topics = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return topics.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;

        Object entry = topics.get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
        TopicItem topic = (TopicItem) entry;

        CardItemBinding binding = cardViewHolder.binding;

        RequestManager glideManager = Glide.with(binding.root);
        RequestBuilder<Drawable> glideRequest = glideManager.asDrawable();

        RequestBuilder<Drawable> urlRequest = glideRequest.load(topic.imageUrl);
        urlRequest.placeholder(AppUtils.shimmerPlaceholder).into(binding.thumbnail);

        // selected picks between two drawable resources; both branches set the icon, so a recycled
        // card never keeps the previous one.
        int iconRes = topic.selected ? 2131165435 : 2131165463;
        Context context = cardViewHolder.adapter.context;
        Drawable icon = ContextCompat.getDrawable(context, iconRes);

        ImageView actionButton = binding.actionButton;
        actionButton.setImageDrawable(icon);

        // Argument order is position, kind, owner; the position is the one captured at this bind.
        ActionClickListener positionClick = new ActionClickListener(position, 0, cardViewHolder.adapter);
        actionButton.setOnClickListener(positionClick);

        MultiClickListener topicClick = new MultiClickListener(cardViewHolder.adapter, 1, topic);
        binding.root.setOnClickListener(topicClick);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131492960, parent, false);

        int actionButtonId = 2131296625;
        int thumbnailId = 2131296629;
        // missingId follows each lookup, so the exception names the first absent child.
        int missingId = actionButtonId;
        ImageView actionButton = (ImageView) ViewBindings.findChildViewById(view, actionButtonId);
        if (actionButton != null) {
            missingId = thumbnailId;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, thumbnailId);
            if (thumbnail != null) {
                CardView rootView = (CardView) view;
                // The inflated root must be a CardView, or the cast throws.
                CardItemBinding binding = new CardItemBinding(rootView, actionButton, thumbnail, 5);
                return new CardViewHolder(this, binding);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
