// Stand-in for Play Core's merged completion callbacks (R8 merged several, told apart by mode).
// Mode 9: when a review request's task completes, its source leaves the connector's pending set.
package callbacks;

import service.ServiceConnector;
import tasks.OnCompleteListener;
import tasks.PendingTask;
import tasks.TaskSource;

public final class MergedCallback implements OnCompleteListener {
    public final Object owner;
    public final int mode;
    public final Object value;

    public MergedCallback(Object owner, int mode, Object value) {
        this.owner = owner;
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void onComplete(PendingTask task) {
        switch (mode) {
            case 9: {
                ServiceConnector connector = (ServiceConnector) owner;
                synchronized (connector.lock) {
                    connector.pendingSources.remove((TaskSource) value);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown callback mode " + mode);
        }
    }
}
