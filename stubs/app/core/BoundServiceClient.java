package app.core;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for Play Core's client of one bound Play Store service (a ConnectTask's owner): the sources of the
// connects waiting on it, how many connects were made, and its logger. The Play Store's service is not on this
// device, so a task executed on it fails. (ServiceClient is Play services' client base, another type.)
public final class BoundServiceClient {
    public final Object lock = new Object();
    public final List<TaskCompletionSource> pendingSources = new ArrayList<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final Logger logger;

    public BoundServiceClient(String tag) {
        this.logger = new Logger(tag);
    }

    /** Runs the task once the service is bound; no service can be bound here, so the task fails. */
    public static void execute(BoundServiceClient client, ServiceTask task) {
        task.fail(new IllegalStateException("The service is not available on this device."));
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.i(tag, message);
        }
    }
}
