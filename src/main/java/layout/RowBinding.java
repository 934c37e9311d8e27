/*
 * One binding type serves two row layouts. The constructor takes four views in layout order and
 * assigns them to one set of fields by kind, leaving the other set null. Callers must check kind,
 * or know the layout, before reading a field.
 */
package layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a list row. kind 18 is an intro page (layout item_feature: icon, subtitle, title,
 * divider); kind 19 a category (layout item_category: image, layout, selected, name). The fields
 * of the other kind stay null.
 */
public final class RowBinding implements ViewBinding {
    public static final int KIND_FEATURE = 18;
    public static final int KIND_CATEGORY = 19;

    public final ViewGroup root;
    public final int kind;

    public final View icon;
    public final View subtitle;
    public final View title;
    public final View divider;

    public final ImageView image;
    public final RelativeLayout layout;
    /** Shown on the chosen category. */
    public final ImageView selected;
    public final TextView name;

    public RowBinding(ViewGroup root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.kind = kind;
        // Only 19 picks the category fields; any other kind, not just 18, is treated as a feature
        // row.
        if (kind == KIND_CATEGORY) {
            // These casts throw ClassCastException if the views passed are not of these types.
            this.image = (ImageView) first;
            this.layout = (RelativeLayout) second;
            this.selected = (ImageView) third;
            this.name = (TextView) fourth;
            this.icon = null;
            this.subtitle = null;
            this.title = null;
            this.divider = null;
        } else {
            // Feature views stay plain View, so callers cast them when they need a TextView or
            // ImageView.
            this.icon = first;
            this.subtitle = second;
            this.title = third;
            this.divider = fourth;
            this.image = null;
            this.layout = null;
            this.selected = null;
            this.name = null;
        }
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
