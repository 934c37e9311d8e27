/*
 * Data binding for the rating dialog. The constructor stores the six views. executeBindings has no
 * expressions to run, so all it does is reset mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

/**
 * Data binding of the star rating dialog (layout mp_dialog_rate). Its views are found by their
 * "binding_<n>" tags (slots 1 to 6), so no id table is needed.
 */
public final class MpDialogRateBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so there is nothing to look up.
     */
    public static final SparseIntArray sIncludes = null;

    /** Bit 0 set: the bindings have to run again. */
    public long mDirtyFlags;

    public final AppCompatTextView btnLater;
    public final AppCompatButton btnRate;
    public final AppCompatImageView imgIcon;
    public final ScaleRatingBar ratingBar;
    public final AppCompatTextView txtHeading;
    public final AppCompatTextView txtMessage;

    public MpDialogRateBinding(View root, AppCompatTextView btnLater, AppCompatButton btnRate,
            AppCompatImageView imgIcon, ScaleRatingBar ratingBar, AppCompatTextView txtHeading,
            AppCompatTextView txtMessage) {
        // A null binding component and 0 local fields mean no observable is watched.
        super(null, root, 0);
        this.btnLater = btnLater;
        this.btnRate = btnRate;
        this.imgIcon = imgIcon;
        this.ratingBar = ratingBar;
        this.txtHeading = txtHeading;
        this.txtMessage = txtMessage;
    }

    /** There are no expressions to evaluate; running the bindings just clears the dirty flags. */
    @Override
    protected void executeBindings() {
        // Synchronised on this, so the 64-bit write is atomic for any other code that locks on the
        // binding to read or set the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
