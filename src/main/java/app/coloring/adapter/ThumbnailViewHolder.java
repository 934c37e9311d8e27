/*
 * Builds a row binding from an inflated thumbnail row in its constructor, finding four required
 * children in order: an image, a relative layout, a selection image and a name text. missingId
 * follows the lookup in progress, so a failure throws with the resource name of the first absent
 * child. Unlike the other holders it keeps no adapter reference.
 */
package app.coloring.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import layout.RowBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public final RowBinding binding;

    public ThumbnailViewHolder(View view) {
        super(view);

        int missingId = 2131296627;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131296627);
        if (image != null) {
            missingId = 2131296646;
            RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296646);
            if (layout != null) {
                missingId = 2131296821;
                ImageView selected = (ImageView) ViewBindings.findChildViewById(view, 2131296821);
                if (selected != null) {
                    missingId = 2131296967;
                    TextView name = (TextView) ViewBindings.findChildViewById(view, 2131296967);
                    if (name != null) {
                        // The root must be a LinearLayout; success returns here, so the throw
                        // below runs only when a child is absent.
                        binding = new RowBinding((LinearLayout) view, image, layout, selected, name, 19);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
