package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

// Stand-in for grpc's channel tracer: the channel's log id, the lock its events are kept under, and the Java logger lines go to.
public final class TraceLog {
    public static final Logger javaLogger = Logger.getLogger(TraceLog.class.getName());
    public final LogId logId;
    public final Object lock = new Object();

    public TraceLog(LogId logId) {
        this.logId = logId;
    }

    /** Logs the message, prefixed with the channel's id, at the given level. */
    public static void write(LogId logId, Level level, String message) {
        if (javaLogger.isLoggable(level)) {
            javaLogger.log(level, "[" + logId + "] " + message);
        }
    }
}
