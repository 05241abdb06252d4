package app.core;

import android.os.SystemClock;

// Stand-in for media3's system clock: the device's elapsed realtime.
public final class SystemTimeSource implements TimeSource {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
