/*
 * Holds the arguments of one PlaybackControls.drawProgressIndicator call: the progress item,
 * density, label height, corner radius, queue size and change flags. Calling it repeats that call
 * with the composer it is given.
 */
package app.core;

/** The restart block of the keep layer's card (PlaybackControls.drawProgressIndicator): composes it again. */
public final class IndicatorLambda implements EffectFunction {
    public final KeepItem progress;
    public final float density;
    public final float labelHeight;
    public final float cornerRadius;
    public final int queueSize;
    public final int changed;

    public IndicatorLambda(KeepItem progress, float density, float labelHeight, float cornerRadius, int queueSize, int changed) {
        this.progress = progress;
        this.density = density;
        this.labelHeight = labelHeight;
        this.cornerRadius = cornerRadius;
        this.queueSize = queueSize;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The composer argument is cast to at0, and the flags argument is ignored.
        PlaybackControls.drawProgressIndicator(progress, density, labelHeight, cornerRadius, queueSize, (at0) composer,
                VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
