/*
 * A coroutine context element that, added to a scope, catches failures no child handled and writes
 * them to the error log tagged with the scope's mode number; nothing is rethrown.
 */
package handlers;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Error handler of a background coroutine scope: an uncaught failure is logged instead of ending
 * the process. key is CoroutineExceptionHandler.Key; mode only tells the scopes apart in the log.
 */
public final class ColoringHost extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int mode;

    public ColoringHost(CoroutineContext.Key key, int mode) {
        // The coroutine machinery looks this element up by the key passed here.
        super(key);
        this.mode = mode;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Log.e("ColoringHost", "background job " + mode + " failed", exception);
    }
}
