/*
 * Guards a one-time initialization step. Construction bumps the tracker's initializer count.
 * initialize raises the pending count and sets the flag once, fails on a second call, and does
 * nothing while shouldDefer is true. checkInitialized fails until that has happened.
 */
package app.core;

public abstract class SearchStateHolder extends AdapterBase {
    public boolean initialized;

    public SearchStateHolder(MeasurementHub tracker) {
        super(tracker);
        ((MeasurementHub) app).initializerCount++;
    }

    public boolean shouldDefer() {
        return false;
    }

    public final void checkInitialized() {
        if (initialized) {
            return;
        }
        Assertions.fail("Not initialized");
    }

    public final void initialize() {
        if (!initialized) {
            // A deferred call leaves initialized false, so a later call can still complete
            // initialization.
            if (shouldDefer()) return;
            MeasurementHub tracker = (MeasurementHub) super.app;
            tracker.pendingCount.incrementAndGet();
            this.initialized = true;
        } else {
            Assertions.fail("Can't initialize twice");
        }
    }

    public SearchStateHolder(MeasurementHub tracker, int flags) {
        super(tracker);
        ((MeasurementHub) app).initializerCount++;
    }
}
