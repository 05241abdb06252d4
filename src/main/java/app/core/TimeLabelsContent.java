/*
 * Builds the seek bar's track on each composition. First, PlayerComponents.currentPositionMs turns
 * the playback, drag and seek states into one position. That position is then turned into a
 * fraction of the duration. The fraction and a description go on a single emitted layout node, and
 * the description uses elapsed rather than the computed position.
 */
package app.core;

/**
 * The seek bar's track inside its touch area: the played part as a fraction of the whole (the drag's while
 * dragging), described as "Seek bar" with the shown time, so it can be found and read.
 */
public final class TimeLabelsContent implements ComposeFunction {
    /**
     * This is the track length, in the unit the position is given in. At zero or below, the bar
     * shows empty.
     */
    public final long duration;
    public final boolean playing;
    public final boolean advancing;
    public final AnimatedFloat dragFraction;
    public final UpdatePlaybackState tickTime;
    public final UpdatePlaybackState seekPosition;
    public final UpdatePlaybackState seekTime;
    public final UpdatePlaybackState baseTime;
    public final UpdatePlaybackState basePosition;
    public final long elapsed;

    public TimeLabelsContent(long duration, boolean playing, boolean advancing, AnimatedFloat dragFraction, UpdatePlaybackState tickTime,
            UpdatePlaybackState seekPosition, UpdatePlaybackState seekTime, UpdatePlaybackState baseTime,
            UpdatePlaybackState basePosition, long elapsed) {
        this.duration = duration;
        this.playing = playing;
        this.advancing = advancing;
        this.dragFraction = dragFraction;
        this.tickTime = tickTime;
        this.seekPosition = seekPosition;
        this.seekTime = seekTime;
        this.baseTime = baseTime;
        this.basePosition = basePosition;
        this.elapsed = elapsed;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        // All the playback and seek states are handed over together, with tickTime's current long
        // value as the last argument.
        long position = PlayerComponents.currentPositionMs(duration, playing, advancing, dragFraction, seekPosition, seekTime, baseTime,
                basePosition, tickTime.getLong());
        // A non-positive duration gives 0, so the code never divides by zero or by a negative
        // length. Otherwise the ratio is clamped to 0..1. For example, position 90000 over
        // duration 60000 gives 1.5, which is clamped to 1.0.
        float fraction = duration <= 0L ? 0.0F : MathUtils.clamp(position / (float) duration, 0.0F, 1.0F);
        // The description passes the formatter 1000 times elapsed, so an elapsed of 75 is
        // formatted as 75000.
        Text.emit(c, Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F).then(new Modifier2.Layout("sliderTrack", fraction))
                .then(new Modifier2.Description("Seek bar " + StringFormat.format(elapsed * 1000L))));
        return UnitValue.INSTANCE;
    }
}
