package app.coloring.adapter;

import G0.H;
import G0.g0_2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import databinding.ItemBinding;
import helper.ActivityUtils;
import model.ImageItem;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Grid of artwork items. selected shows the selection button on a row, and checked picks which of
 * two images that button shows.
 */
public final class ArtworkAdapter extends H {

    public v6.p onItemClick;
    public v6.l_2 onItemLongClick;
    public v6.l_2 onAllSelected;
    public ArrayList items;

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void d(g0_2 holder, int position) {
        ArtworkViewHolder artworkHolder = (ArtworkViewHolder) holder;
        Object obj = items.get(position);
        w6.g_2.d("get(...)", obj);
        ImageItem item = (ImageItem) obj;

        ItemBinding binding = artworkHolder.binding;

        com.bumptech.glide.l_2 glideManager = com.bumptech.glide.b_2.e(binding.root);
        com.bumptech.glide.b_2 glideRequests = glideManager.t;
        com.bumptech.glide.j_2 glideRequest = new com.bumptech.glide.j_2(glideRequests, glideManager, Drawable.class, glideManager.u);

        com.bumptech.glide.j_2 urlRequest = (com.bumptech.glide.j_2) glideRequest.B(item.path);
        ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) urlRequest.j(AppUtils.requestConfig)).e()).z(binding.thumbnail);

        // Both branches must run on every bind, because recycled rows keep the previous item's
        // visibility.
        if (item.selected) {
            ImageView btnNotSelect = binding.btnNotSelect;
            w6.g_2.d("btnNotSelect", btnNotSelect);
            ActivityUtils.show(btnNotSelect);
        } else {
            ImageView btnNotSelect2 = binding.btnNotSelect;
            w6.g_2.d("btnNotSelect", btnNotSelect2);
            ActivityUtils.hide(btnNotSelect2);
        }

        binding.btnNotSelect.setImageResource(item.checked
                ? 2131165447
                : 2131165446);

        ArtworkAdapter adapter = artworkHolder.adapter;

        // Listeners are rebuilt on every bind, so they always carry the current item and position,
        // not those of a recycled row.
        ItemLongClickListener longClickListener = new ItemLongClickListener(adapter, position);
        binding.root.setOnLongClickListener(longClickListener);

        MultiClickListener selectListener = new MultiClickListener(item, 0, adapter);
        binding.btnNotSelect.setOnClickListener(selectListener);

        ItemClickAction clickAction = new ItemClickAction(adapter, item, position);
        AppUtils.setClickAction(binding.root, clickAction);
    }

    @Override
    public final g0_2 e(ViewGroup parent) {
        w6.g_2.e("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list attaches the row itself. The parent only supplies
        // layout parameters.
        View view = inflater.inflate(2131492958, parent, false);

        int btnNotSelectId = 2131296416;
        int thumbnailId = 2131296629;
        // missingId follows whichever lookup is running, so the exception names the first view
        // that was not found.
        int missingId = btnNotSelectId;
        ImageView btnNotSelect = (ImageView) com.bumptech.glide.c_2.e(view, btnNotSelectId);
        if (btnNotSelect != null) {
            missingId = thumbnailId;
            ImageView thumbnail = (ImageView) com.bumptech.glide.c_2.e(view, thumbnailId);
            if (thumbnail != null) {
                MaterialCardView rootView = (MaterialCardView) view;
                ItemBinding binding = new ItemBinding(rootView, btnNotSelect, thumbnail, 0);
                return new ArtworkViewHolder(this, binding);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the argument do not
     * reach the adapter. Passing this adapter's own list leaves it empty, since it is cleared
     * before the copy.
     */
    public final void replaceItems(ArrayList list) {
        w6.g_2.e("list", list);
        items.clear();
        items.addAll(list);
        c();
    }
}
