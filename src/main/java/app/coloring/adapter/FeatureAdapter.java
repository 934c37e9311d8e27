/*
 * Shows a fixed list of TutorialItem rows, each with an icon, a title and a subtitle. The list is
 * passed in once and read by position. Holder creation throws with the resource name of the first
 * of four required children that is missing, and one of those four is a divider that binding never
 * touches.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import layout.RowBinding;
import model.TutorialItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class FeatureAdapter extends RecyclerView.Adapter {

    public final List items;

    /**
     * The context is only null-checked, and the list is kept as given, so later changes to it show
     * only after the caller notifies the adapter.
     */
    public FeatureAdapter(Context context, List items) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder featureHolder = (FeatureViewHolder) holder;
        TutorialItem item = (TutorialItem) items.get(position);

        // A null entry throws here, before any view is changed.
        Intrinsics.checkNotNullParameter(item, "item");

        // Every bind sets all three fields, so a recycled row never keeps the previous item's icon
        // or text.
        RowBinding binding = featureHolder.binding;
        ((AppCompatImageView) binding.icon).setImageResource(item.icon);
        ((TextView) binding.title).setText(item.title);
        ((TextView) binding.subtitle).setText(item.subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131492962, parent, false);

        // missingId moves to the next id only after the previous lookup succeeds, so an absent
        // title, for example, reports the title id while icon and subtitle were found.
        int missingId = 2131296629;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296629);
        if (icon != null) {
            missingId = 2131296962;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131296962);
            if (subtitle != null) {
                missingId = 2131296966;
                TextView title = (TextView) ViewBindings.findChildViewById(view, 2131296966);
                if (title != null) {
                    missingId = 2131296986;
                    // The divider is required for the binding to be built even though
                    // onBindViewHolder leaves it alone.
                    View divider = ViewBindings.findChildViewById(view, 2131296986);
                    if (divider != null) {
                        RowBinding binding = new RowBinding((ConstraintLayout) view, icon, subtitle, title, divider, 18);
                        return new FeatureViewHolder(binding);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
