package app.core;

// Stand-in for the measurement runtime under the raw name the upload-batches callback casts its host to: its log
// (f), and the check (m) that a component it hands out was made.
public final class an8 {
    public final MeasurementLog f;

    public an8(MeasurementLog log) {
        this.f = log;
    }

    public static void m(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
