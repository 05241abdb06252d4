package app.core;

import java.io.IOException;

// okio's AsyncTimeout under the name OutputSink's timed form casts to: enter and exit bracket a call, and a call past
// the deadline fails with the timeout's exception (timeoutException, okio's newTimeoutException).
public class WatchdogTimeout extends okio.AsyncTimeout {
    public final IOException timeoutException(IOException cause) {
        return access$newTimeoutException(cause);
    }
}
