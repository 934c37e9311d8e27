// Stand-in for willy's ScaleRatingBar (com.willy.ratingbar, not served by any registry here): the
// rating dialog's layout only inflates it, so it is a plain view.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no stars, unlike the library's rating bar.
 */
public class ScaleRatingBar extends View {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
