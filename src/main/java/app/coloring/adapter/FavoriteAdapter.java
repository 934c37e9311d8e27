package app.coloring.adapter;

import G0.H;
import G0.g0_2;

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

/**
 * List of favorite topics. The button hands the item to onFavoriteClick, and a card tap runs a
 * FavoriteClickAction built with kind 1.
 */
public final class FavoriteAdapter extends H {

    public final ArrayList favorites;
    public v6.l_2 onFavoriteClick;
    public v6.l_2 onItemSelected;

    public FavoriteAdapter(Context context) {
        super();
        w6.g_2.e("context", context);
        // The context is checked for null but not stored. This list backs the item count.
        this.favorites = new ArrayList<>();
    }

    @Override
    public final int a() {
        return favorites.size();
    }

    @Override
    public final void d(g0_2 holder, int position) {
        FavoriteViewHolder favoriteHolder = (FavoriteViewHolder) holder;

        Object obj = favorites.get(position);
        w6.g_2.d("get(...)", obj);
        TopicItem item = (TopicItem) obj;

        ItemBinding binding = favoriteHolder.binding;

        com.bumptech.glide.l_2 glideManager = com.bumptech.glide.b_2.e(binding.root);
        com.bumptech.glide.b_2 glideRequests = glideManager.t;
        com.bumptech.glide.j_2 glideRequest = new com.bumptech.glide.j_2(glideRequests, glideManager, Drawable.class, glideManager.u);

        com.bumptech.glide.j_2 urlRequest = (com.bumptech.glide.j_2) glideRequest.B(item.imageUrl);
        ((com.bumptech.glide.j_2) urlRequest.j(AppUtils.requestConfig)).z(binding.thumbnail);

        FavoriteAdapter adapter = favoriteHolder.adapter;

        // This listener is rebuilt on each bind, so a recycled card always reports its current
        // item.
        MultiClickListener favoriteClick = new MultiClickListener(adapter, 2, item);
        binding.btnNotSelect.setOnClickListener(favoriteClick);

        MaterialCardView rootCard = binding.root;
        w6.g_2.d("getRoot(...)", rootCard);
        FavoriteClickAction clickAction = new FavoriteClickAction(adapter, 1, item);
        AppUtils.setClickAction(rootCard, clickAction);
    }

    @Override
    public final g0_2 e(ViewGroup parent) {
        w6.g_2.e("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131492961, parent, false);

        // This is the same view ID that the topic card uses for its action button.
        int btnNotSelectId = 2131296625;
        int thumbnailId = 2131296629;
        // missingId follows the current lookup, so the thrown message names the first view that
        // was not found.
        int missingId = btnNotSelectId;
        ImageView btnNotSelect = (ImageView) com.bumptech.glide.c_2.e(view, btnNotSelectId);
        if (btnNotSelect != null) {
            missingId = thumbnailId;
            ImageView thumbnail = (ImageView) com.bumptech.glide.c_2.e(view, thumbnailId);
            if (thumbnail != null) {
                MaterialCardView rootView = (MaterialCardView) view;
                ItemBinding binding = new ItemBinding(rootView, btnNotSelect, thumbnail, 1);
                return new FavoriteViewHolder(this, binding);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
