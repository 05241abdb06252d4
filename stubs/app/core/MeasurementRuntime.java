package app.core;

import android.os.Handler;

// Stand-in for the measurement runtime that the measurement service (a ServiceContext) runs in: its log and the
// handler its work is posted to. The measurement backend is not rebuilt.
public final class MeasurementRuntime {
    public final MeasurementLog logger;
    public final Handler scheduler;

    public MeasurementRuntime(MeasurementLog logger, Handler scheduler) {
        this.logger = logger;
        this.scheduler = scheduler;
    }

    /** Fails when a component of the runtime was not created. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
