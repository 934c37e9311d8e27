/*
 * Data binding wrapper that keeps only the download progress dialog's root view.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the saving-pictures progress (layout dialog_download). The layout has no bound expressions, so only the root is
 * kept; DataBinderMapperImpl builds it once the root's tag is checked.
 */
public final class DialogDownloadBinding extends ViewDataBinding {

    public DialogDownloadBinding(View root) {
        // A null binding component and 0 local fields mean nothing is observed.
        super(null, root, 0);
    }
}
