package app.core;

/** When a throttled per-frame update last ran (frame time in nanoseconds; 0 before the first). */
public final class FrameStamp {
    public long lastNanos;
}
