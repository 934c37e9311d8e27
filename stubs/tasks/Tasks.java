// Stand-in for Play's Tasks helper: tasks that are already complete.
package tasks;

public final class Tasks {
    private Tasks() {
    }

    public static PendingTask forResult(Object result) {
        TaskSource source = new TaskSource();
        source.setResult(result);
        return source.task;
    }

    public static PendingTask forException(Exception exception) {
        TaskSource source = new TaskSource();
        source.setException(exception);
        return source.task;
    }
}
