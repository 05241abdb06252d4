/*
 * A PositionSource that keeps its constructor value in TimedSourceBase, maps every adjust input to
 * 0, reports a duration of -1 and a priority of Integer.MIN_VALUE + 1.
 */
package app.core;

public final class FixedTimeSource extends TimedSourceBase implements PositionSource {
    public FixedTimeSource(long j) {
        super(j);
    }

    @Override
    public final long adjust(long j) {
        return 0L;
    }

    @Override
    public final long duration() {
        return -1L;
    }

    @Override
    public final int priority() {
        return -2147483647;
    }
}
