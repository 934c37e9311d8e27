// Stand-in for Play's TaskCompletionSource: the producer side of a PendingTask.
package tasks;

public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Like setException, but returns false instead of throwing when the task is already done. */
    public boolean trySetException(Exception exception) {
        return task.complete(null, exception);
    }
}
