/*
 * Adapts a Kotlin Function1 to View.OnClickListener: each click passes the clicked view to
 * function and drops the return value, whatever mode holds.
 */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that hands the clicked view to a Kotlin function (AppUtils.setClickAction).
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final Function1 function;
    public final int mode;

    public DispatchClickListener(Function1 function, int mode) {
        this.function = function;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        this.function.invoke(view);
    }
}
