package app.core;

/** The base of a PositionSource that starts at a given time. */
public abstract class TimedSourceBase {
    public final long startTime;

    public TimedSourceBase(long startTime) {
        this.startTime = startTime;
    }
}
