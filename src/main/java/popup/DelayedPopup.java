/*
 * Wraps a wrap-content PopupWindow and a main-thread Handler. The touch interceptor schedules
 * pendingRunnable on the handler, and dismiss both cancels any pending run and closes the window.
 */
package popup;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import coloring.painter.ColoringTouchListener;

/**
 * A popup that runs pendingRunnable when it is pressed and held for 250 ms; the touch handling is
 * ColoringTouchListener mode 1, which starts the wait on a press inside and drops it on release.
 */
public final class DelayedPopup {
    public final PopupWindow popupWindow;
    /**
     * Bound to the main looper, so the held action runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable pendingRunnable;

    public DelayedPopup(View content, Runnable onHold) {
        this.pendingRunnable = onHold;
        this.popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchInterceptor(new ColoringTouchListener(this, 1));
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Cancelled first, so a hold still counting down cannot fire after the popup closes.
        handler.removeCallbacks(pendingRunnable);
        popupWindow.dismiss();
    }
}
