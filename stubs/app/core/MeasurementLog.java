package app.core;

// Stand-in for the measurement runtime's log: Logger2 channels for errors (channel, level 6, Android's ERROR), warnings
// (level 5, Android's WARN) and verbose messages (level 2, Android's VERBOSE).
public final class MeasurementLog {
    public final Logger2 channel;
    public final Logger2 warnings;
    public final Logger2 verbose;

    public MeasurementLog(LogBackend backend) {
        this.channel = new Logger2(backend, 6, false, false);
        this.warnings = new Logger2(backend, 5, false, false);
        this.verbose = new Logger2(backend, 2, false, false);
    }
}
