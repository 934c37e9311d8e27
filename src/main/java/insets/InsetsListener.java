/*
 * Registered on a view, it receives each insets change, copies the system bar sizes into the
 * view's padding and passes the insets on unconsumed.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the view by the system bars, so an edge-to-edge screen keeps its content clear of them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public InsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces all four paddings, so any padding set in the layout is lost once insets arrive.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unchanged, so children still see the same insets.
        return insets;
    }
}
