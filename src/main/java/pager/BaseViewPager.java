/*
 * Registers one internal listener with ViewPager at construction and forwards scroll and selection
 * events from it to every entry of pageChangeListeners. Only position and offset reach the app's
 * listeners; the pixel offset and scroll-state changes are dropped.
 */
package pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that hands its scroll and selection events to the app's own PageChangeListeners.
 */
public class BaseViewPager extends ViewPager {
    /**
     * Null until the first listener is added; callers create the list on first use.
     */
    public List<PageChangeListener> pageChangeListeners;

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added in the constructor, so forwarding lasts the pager's whole life. The list is
        // checked on every event, so listeners added later are picked up.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListeners != null) {
                    // A copy, so a listener may add or remove listeners while it is told.
                    for (PageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                        listener.onPageScrolled(position, offset);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListeners != null) {
                    // Copied for the same reason as in onPageScrolled.
                    for (PageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                        listener.onPageSelected(position);
                    }
                }
            }
        });
    }
}
