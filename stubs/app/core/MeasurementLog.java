package app.core;

// Stand-in for the measurement runtime's log: one Logger2 channel for warnings (level 5, Android's WARN).
public final class MeasurementLog {
    public final Logger2 warnings;

    public MeasurementLog(LogBackend backend) {
        this.warnings = new Logger2(backend, 5, false, false);
    }
}
