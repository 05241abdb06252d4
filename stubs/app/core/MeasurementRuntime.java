package app.core;

import android.content.Context;

// Stand-in for the measurement runtime that the measurement service (a ServiceContext) runs in: the app's context, its
// log, the worker its work is posted to, its stored settings, clock and config, and whether measurement is off. The
// measurement backend is not rebuilt.
public final class MeasurementRuntime {
    public final Context context;
    public final MeasurementLog logger;
    public final Scheduler scheduler;
    public final AppPreferences preferences;
    public final TimeSource clock;
    public final FeatureConfig config;
    public boolean disabled;

    public MeasurementRuntime(Context context, MeasurementLog logger, Scheduler scheduler, AppPreferences preferences,
            TimeSource clock, FeatureConfig config) {
        this.context = context;
        this.logger = logger;
        this.scheduler = scheduler;
        this.preferences = preferences;
        this.clock = clock;
        this.config = config;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /** Fails when a component of the runtime was not created. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** checkInitialized under the names InstallReferrerHelper calls it by. */
    public static void requireInitialized(Object component) {
        checkInitialized(component);
    }

    public static void requirePresent(Object component) {
        checkInitialized(component);
    }
}
