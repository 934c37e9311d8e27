/*
 * Lists favourite topics from its own list, which callers fill and then rebind through refresh.
 * Each row loads the topic's imageUrl with Glide behind a shimmer placeholder. The corner button
 * hands the TopicItem to onFavoriteClick through MultiClickListener type 2, while a tap on the
 * card goes to a FavoriteClickAction built with this adapter and the item. Each inflated row must
 * contain both child views, or holder creation throws.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

import action.FavoriteClickAction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import databinding.ItemBinding;
import model.TopicItem;
import app.util.AppUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;

public final class FavoriteAdapter extends RecyclerView.Adapter {

    /**
     * Created empty and never replaced, so callers change its contents in place and then call
     * refresh.
     */
    public final ArrayList favorites;
    public Function1 onFavoriteClick;
    public Function1 onItemSelected;

    /**
     * The context is only checked for null and is not kept.
     */
    public FavoriteAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.favorites = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return favorites.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder favoriteHolder = (FavoriteViewHolder) holder;

        Object entry = favorites.get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
        TopicItem item = (TopicItem) entry;

        ItemBinding binding = favoriteHolder.binding;

        RequestManager glideManager = Glide.with(binding.root);
        RequestBuilder<Drawable> glideRequest = glideManager.asDrawable();

        RequestBuilder<Drawable> urlRequest = glideRequest.load(item.imageUrl);
        // Unlike ArtworkAdapter, no centerCrop is requested, so the image keeps the ImageView's
        // own scale type.
        urlRequest.placeholder(AppUtils.shimmerPlaceholder).into(binding.thumbnail);

        FavoriteAdapter adapter = favoriteHolder.adapter;

        // Here primary is the adapter and secondary the item, the reverse of the order
        // ArtworkAdapter uses for type 0.
        MultiClickListener favoriteClick = new MultiClickListener(adapter, 2, item);
        binding.btnNotSelect.setOnClickListener(favoriteClick);

        MaterialCardView rootCard = binding.root;
        Intrinsics.checkNotNullExpressionValue(rootCard, "getRoot(...)");
        FavoriteClickAction clickAction = new FavoriteClickAction(adapter, 1, item);
        // The card's tap is wired through AppUtils.setClickAction, the same helper ArtworkAdapter
        // uses for its rows.
        AppUtils.setClickAction(rootCard, clickAction);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131492961, parent, false);

        int btnNotSelectId = 2131296625;
        int thumbnailId = 2131296629;
        // missingId follows each lookup, so the exception names the first child that is absent.
        int missingId = btnNotSelectId;
        ImageView btnNotSelect = (ImageView) ViewBindings.findChildViewById(view, btnNotSelectId);
        if (btnNotSelect != null) {
            missingId = thumbnailId;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, thumbnailId);
            if (thumbnail != null) {
                MaterialCardView rootView = (MaterialCardView) view;
                ItemBinding binding = new ItemBinding(rootView, btnNotSelect, thumbnail, 1);
                return new FavoriteViewHolder(this, binding);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Rebinds every row, after the list was refilled. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
