package app.coloring.adapter;

import G0.H;
import G0.g0_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import layout.RowBinding;
import model.FeatureItem;

import java.util.List;

/**
 * Static list of feature rows, each showing an icon, a title and a subtitle.
 */
public final class FeatureAdapter extends H {

    public final List items;

    public FeatureAdapter(Context context, List items) {
        super();
        w6.g_2.e("context", context);
        // The list is kept by reference, not copied, so changes the caller makes show up here.
        this.items = items;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void d(g0_2 holder, int position) {
        FeatureViewHolder featureHolder = (FeatureViewHolder) holder;
        FeatureItem item = (FeatureItem) items.get(position);

        w6.g_2.e("item", item);

        RowBinding binding = featureHolder.binding;
        ((AppCompatImageView) binding.icon).setImageResource(item.icon);
        ((TextView) binding.title).setText(item.title);
        ((TextView) binding.subtitle).setText(item.subtitle);
    }

    @Override
    public final g0_2 e(ViewGroup parent) {
        w6.g_2.e("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131492962, parent, false);

        // Views are looked up in this order: icon, subtitle, title, divider. The first one missing
        // is named in the exception.
        int missingId = 2131296629;
        AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.c_2.e(view, 2131296629);
        if (icon != null) {
            missingId = 2131296962;
            TextView subtitle = (TextView) com.bumptech.glide.c_2.e(view, 2131296962);
            if (subtitle != null) {
                missingId = 2131296966;
                TextView title = (TextView) com.bumptech.glide.c_2.e(view, 2131296966);
                if (title != null) {
                    missingId = 2131296986;
                    View divider = com.bumptech.glide.c_2.e(view, 2131296986);
                    if (divider != null) {
                        // The root must be a ConstraintLayout, or the cast throws.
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
