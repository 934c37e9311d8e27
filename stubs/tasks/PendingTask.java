// Stand-in for Play's Task: the result of an asynchronous Play call. It completes once, with a
// result or an exception; each listener is told once, at once if the task is already done.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class PendingTask {
    private final Object lock = new Object();
    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public PendingTask addCompleteListener(OnCompleteListener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The result; throws IllegalStateException while running and the failure's wrapper after one. */
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Completes the task; false when it was already complete. */
    boolean complete(Object result, Exception exception) {
        List<OnCompleteListener> toNotify;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : toNotify) {
            listener.onComplete(this);
        }
        return true;
    }
}
