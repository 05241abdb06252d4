package app.core;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Where work runs: an ItemFactory's items, and the car connection monitor's register, unregister and notify steps
 * (ReceiverTask kinds 1, 0 and 2) on executor.
 */
public class Dispatcher extends ConnectionMonitor {
    public final Executor executor;

    public Dispatcher(Context context, Executor executor) {
        super(context);
        this.executor = executor;
    }
}
