// Stand-in for Play review's request runnables (R8 merged two, told apart by mode).
// Mode 0, on a ReviewClient: asks the review service for a ReviewInfo; with no Play Store service in
// this stand-in, the request's source fails with status -1. Mode 1, on a ServiceConnector: binds the
// service (nothing to bind here) and then runs the request it was given.
package review;

import service.ServiceConnector;
import tasks.TaskSource;

public final class ReviewTask implements Runnable {
    public final Object owner;
    public final TaskSource source;
    public final Object next;
    public final int mode;

    public ReviewTask(Object owner, TaskSource source, Object next, int mode) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((TaskSource) next).trySetException(ReviewClient.failure(-1));
                return;
            default:
                ServiceConnector connector = (ServiceConnector) owner;
                connector.logger.info("Review service not available, running the request without it.");
                ((Runnable) next).run();
                return;
        }
    }
}
