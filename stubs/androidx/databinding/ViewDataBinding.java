// Stand-in for the databinding runtime's ViewDataBinding (androidx.databinding, not served by any
// registry here): a layout's binding that holds its root view, finds the bound views in the inflated
// tree and re-runs its bindings on request.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Both other arguments are ignored; the library keeps the component and makes one observer
        // slot per local field.
        this.mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Walks the tree under view and fills bindings: the root tagged "layout/<name>_<n>" goes to
     * slot n, a view tagged "binding_<n>" to slot n, and any other view whose id viewsWithIds maps
     * (id -> slot) to that slot. A slot already filled keeps its first view.
     */
    public static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            int index = underscoreIndex > 0 ? parseTagInt(tag, underscoreIndex + 1) : -1;
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        // Children are only walked; the library also takes an includes list and binds each
        // included layout to its own binding.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The number after the prefix, or -1 when it is not all digits. */
    private static int parseTagInt(String str, int start) {
        if (start >= str.length()) {
            return -1;
        }
        int val = 0;
        for (int i = start; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            val = val * 10 + (c - '0');
        }
        return val;
    }

    /** Asks for the bindings to run again; they run at once here. */
    public void requestRebind() {
        executePendingBindings();
    }

    /** Runs the bindings that are due. */
    public void executePendingBindings() {
        executeBindings();
    }

    /** The layout's own bindings; layouts without binding expressions have nothing to run. */
    protected void executeBindings() {
    }
}
