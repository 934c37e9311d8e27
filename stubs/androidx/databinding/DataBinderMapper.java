// Stand-in for the databinding runtime's DataBinderMapper (androidx.databinding, not served by any
// registry here): maps a layout id and its inflated root to the layout's binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Lacks the library's abstract View-array getDataBinder, getLayoutId and convertBrIdToString.
 */
public abstract class DataBinderMapper {

    /** The binding for view inflated from layoutId, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
