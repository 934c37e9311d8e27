/*
 * Adapter that binds a list of CategoryItem objects to item_category rows and attaches a click
 * listener to each row; the caller sets onItemClick to receive the taps.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratro.artwork.fillcolor.photo.R;

import java.util.ArrayList;

import app.coloring.adapter.MultiClickListener;
import app.coloring.adapter.ThumbnailViewHolder;
import kotlin.jvm.functions.Function1;
import model.CategoryItem;

/**
 * The category list of the colouring screen: each row shows the category's icon and title. A tap
 * runs MultiClickListener case 4, which hands the category to onItemClick.
 */
public final class ColorPickerHost extends RecyclerView.Adapter<ThumbnailViewHolder> {
    public final Context context;
    /**
     * Untyped list; every element must be a CategoryItem, or binding throws ClassCastException.
     */
    public final ArrayList categories;
    public Function1 onItemClick;

    public ColorPickerHost(Context context, ArrayList categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        CategoryItem category = (CategoryItem) categories.get(position);
        holder.binding.image.setImageResource(category.icon);
        holder.binding.name.setText(category.title);
        // A fresh listener is made on each bind because holders are recycled, and the row must
        // carry the category now at this position rather than the one it was first bound to.
        holder.itemView.setOnClickListener(new MultiClickListener(this, 4, category));
    }
}
