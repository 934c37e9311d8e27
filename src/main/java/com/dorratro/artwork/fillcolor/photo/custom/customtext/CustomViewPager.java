/*
 * Lets the pager switch between normal paging, no paging at all, or ignoring leftward drags,
 * chosen by a mode set through setPagingEnabled. Both touch handlers read the same pagingMode and
 * share initialX. In mode -1 they return false for every event. In mode 1 each ACTION_DOWN records
 * its x, and later ACTION_MOVE events left of that x are refused. All other events, and every
 * event in any other mode, go to the base pager.
 */
package com.dorratro.artwork.fillcolor.photo.custom.customtext;

import pager.BaseViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CustomViewPager extends BaseViewPager {
    /**
     * Starts at 0, which behaves like any mode other than -1 and 1: every event goes to the base
     * pager.
     */
    public int pagingMode;
    /**
     * X of the most recent ACTION_DOWN seen in mode 1, written by whichever handler gets the down
     * event first.
     */
    public float initialX;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    // Mode -1 blocks all paging; mode 1 blocks swipes toward the next page.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int mode = pagingMode;
        if (mode == -1) {
            return false;
        }
        if (mode == 1 && motionEvent != null) {
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                // Down at x=300 then a move to x=280 gives -20, so the move is swallowed; a move
                // to x=320 gives +20 and reaches the base pager.
                if (action == MotionEvent.ACTION_MOVE && motionEvent.getX() - initialX < 0.0f) {
                    return false;
                }
            } else {
                initialX = motionEvent.getX();
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int mode = pagingMode;
        if (mode == -1) {
            return false;
        }
        if (mode == 1 && motionEvent != null) {
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                // Same test as in onInterceptTouchEvent, so a leftward drag is refused whichever
                // handler receives it.
                if (action == MotionEvent.ACTION_MOVE && motionEvent.getX() - initialX < 0.0f) {
                    return false;
                }
            } else {
                initialX = motionEvent.getX();
                Log.d("initialXValue", String.valueOf(motionEvent.getX()));
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * The new mode applies from the next touch event; events already handled are not replayed.
     */
    public final void setPagingEnabled(int mode) {
        pagingMode = mode;
    }
}
