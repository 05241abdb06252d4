/*
 * Each call of invoke recomputes the labels from the fields fixed at construction plus the latest
 * tick time, and hands both counts back together as an AccountTarget.
 */
package app.core;

/**
 * The seek bar's time labels: the shown position (PlayerComponents.currentPositionMs at the bar's clock) as
 * whole seconds elapsed, and the whole seconds remaining (never below 0).
 */
public final class PositionCalculator implements ClickAction {
    public final long duration;
    public final boolean playing;
    public final boolean advancing;
    public final UpdatePlaybackState tickTime;
    public final AnimatedFloat dragFraction;
    public final UpdatePlaybackState seekPosition;
    public final UpdatePlaybackState seekTime;
    public final UpdatePlaybackState baseTime;
    public final UpdatePlaybackState basePosition;

    public PositionCalculator(long duration, boolean playing, boolean advancing, UpdatePlaybackState tickTime, AnimatedFloat dragFraction,
            UpdatePlaybackState seekPosition, UpdatePlaybackState seekTime, UpdatePlaybackState baseTime,
            UpdatePlaybackState basePosition) {
        this.duration = duration;
        this.playing = playing;
        this.advancing = advancing;
        this.tickTime = tickTime;
        this.dragFraction = dragFraction;
        this.seekPosition = seekPosition;
        this.seekTime = seekTime;
        this.baseTime = baseTime;
        this.basePosition = basePosition;
    }

    @Override
    public Object invoke() {
        // Only tickTime is read at call time, so a new call is needed after each tick for the
        // labels to move.
        long position = PlayerComponents.currentPositionMs(duration, playing, advancing, dragFraction, seekPosition, seekTime, baseTime,
                basePosition, tickTime.getLong());
        // Integer division truncates: a position of 61999 ms shows 61 seconds.
        long elapsed = position / 1000L;
        // Duration is truncated on its own before subtracting: 180500 ms with 61999 ms elapsed
        // gives 180 - 61 = 119 seconds.
        long remaining = Math.max(0L, duration / 1000L - elapsed);
        return new AccountTarget(elapsed, remaining);
    }
}
