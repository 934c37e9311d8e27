/*
 * Shows a grid of saved artworks from a mutable list of ImageItem and turns row gestures into
 * selection state and callbacks. Binding loads each path with Glide and sets the select button
 * from the item's selected and checked flags. A long press (ItemLongClickListener) sets selected
 * on all items, the select button (MultiClickListener type 0) toggles checked and reports whether
 * all are checked, and a tap (ItemClickAction) sends path and position to onItemClick. Each change
 * calls notifyDataSetChanged, so every row is rebound and the positions the listeners captured
 * stay current.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import databinding.ItemBinding;
import common.ActivityUtils;
import model.ImageItem;
import app.util.AppUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;

public final class ArtworkAdapter extends RecyclerView.Adapter {

    public Function2 onItemClick;
    public Function1 onItemLongClick;
    public Function1 onAllSelected;
    /**
     * Every method reads this list directly, so it has to hold a list before the RecyclerView asks
     * for a count.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtworkViewHolder artworkHolder = (ArtworkViewHolder) holder;
        Object entry = items.get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
        ImageItem item = (ImageItem) entry;

        ItemBinding binding = artworkHolder.binding;

        RequestManager glideManager = Glide.with(binding.root);
        RequestBuilder<Drawable> glideRequest = glideManager.asDrawable();

        RequestBuilder<Drawable> urlRequest = glideRequest.load(item.path);
        urlRequest.placeholder(AppUtils.shimmerPlaceholder).centerCrop().into(binding.thumbnail);

        // The select button is visible only in selection mode, that is after a long press has set
        // selected.
        if (item.selected) {
            ImageView btnNotSelect = binding.btnNotSelect;
            Intrinsics.checkNotNullExpressionValue(btnNotSelect, "btnNotSelect");
            ActivityUtils.show(btnNotSelect);
        } else {
            ImageView btnNotSelect = binding.btnNotSelect;
            Intrinsics.checkNotNullExpressionValue(btnNotSelect, "btnNotSelect");
            ActivityUtils.hide(btnNotSelect);
        }

        // checked picks which of the two drawable resources the button shows.
        binding.btnNotSelect.setImageResource(item.checked
                ? 2131165447
                : 2131165446);

        ArtworkAdapter adapter = artworkHolder.adapter;

        // Listeners are rebuilt on every bind so they carry this row's current position and item.
        ItemLongClickListener longClickListener = new ItemLongClickListener(adapter, position);
        binding.root.setOnLongClickListener(longClickListener);

        MultiClickListener selectListener = new MultiClickListener(item, 0, adapter);
        binding.btnNotSelect.setOnClickListener(selectListener);

        ItemClickAction clickAction = new ItemClickAction(adapter, item, position);
        AppUtils.setClickAction(binding.root, clickAction);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Lookups run in order and missingId tracks the one being tried, so the exception names
        // the first absent child, e.g. the thumbnail id when the button exists but the thumbnail
        // does not.
        View view = inflater.inflate(2131492958, parent, false);

        int btnNotSelectId = 2131296416;
        int thumbnailId = 2131296629;
        int missingId = btnNotSelectId;
        ImageView btnNotSelect = (ImageView) ViewBindings.findChildViewById(view, btnNotSelectId);
        if (btnNotSelect != null) {
            missingId = thumbnailId;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, thumbnailId);
            if (thumbnail != null) {
                MaterialCardView rootView = (MaterialCardView) view;
                ItemBinding binding = new ItemBinding(rootView, btnNotSelect, thumbnail, 0);
                return new ArtworkViewHolder(this, binding);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void replaceItems(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Refills the existing list rather than replacing it, so listeners reading adapter.items
        // see the new entries; passing items itself would leave it empty, since clear runs before
        // addAll.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Rebinds every row, after flags were changed in place. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
