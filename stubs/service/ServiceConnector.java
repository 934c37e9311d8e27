// Stand-in for Play Core's service connection manager (the one that binds to the Play Store's
// review service). It keeps the requests waiting for the service and a handler thread to run them
// on; in this stand-in there is no service to bind, so each request it runs fails (see ReviewTask).
package service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import logging.PlayLogger;
import tasks.TaskSource;

public final class ServiceConnector {
    /** Guards pendingSources and activeRequests. */
    public final Object lock = new Object();
    /** Requests whose task has not completed yet. */
    public final Set<TaskSource> pendingSources = new HashSet<>();
    /** How many requests were started on this connector. */
    public final AtomicInteger activeRequests = new AtomicInteger();
    public final PlayLogger logger;
    public final Context context;
    private final String name;
    private Handler handler;

    public ServiceConnector(Context context, PlayLogger logger, String name) {
        this.context = context;
        this.logger = logger;
        this.name = name;
    }

    /** The handler of the connector's own thread, started on first use. */
    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
