/*
 * Stores the arguments of one progress-layer composition and, when invoked with a composer, calls
 * the matching PlayerComponents function with them. The two public constructors both fill the
 * private one, each leaving null the field only the other layer uses, so track and speed are never
 * both non-null.
 */
package app.core;

/**
 * The restart block of the two progress layers: PlayerComponents.ProgressBar (built with a speed) or
 * PlayerComponents.ArtworkProgress (built with a track). Composes the one it was built for again.
 */
public final class ArtworkLayerScope implements EffectFunction {
    public final Track track;
    public final PillLayout layout;
    public final NavigateAction speed;
    public final PxRect progress;
    public final float fraction;
    public final Modifier2 modifier;
    public final int changed;

    public ArtworkLayerScope(PillLayout layout, NavigateAction speed, PxRect progress, float fraction, Modifier2 modifier,
            int changed) {
        // With track null, invoke always takes the ProgressBar branch.
        this(null, layout, speed, progress, fraction, modifier, changed);
    }

    public ArtworkLayerScope(Track track, PillLayout layout, PxRect progress, float fraction, Modifier2 modifier, int changed) {
        // Speed is left null, so a null track given here would still send invoke to ProgressBar.
        this(track, layout, null, progress, fraction, modifier, changed);
    }

    private ArtworkLayerScope(Track track, PillLayout layout, NavigateAction speed, PxRect progress, float fraction,
            Modifier2 modifier, int changed) {
        this.track = track;
        this.layout = layout;
        this.speed = speed;
        this.progress = progress;
        this.fraction = fraction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; the stored changed value, with its lowest bit set, goes
        // through VoiceFilter.updateChangedFlags.
        int updated = VoiceFilter.updateChangedFlags(changed | 1);
        if (track != null) {
            PlayerComponents.ArtworkProgress(track, layout, progress, fraction, modifier, (Composer) composer, updated);
        } else {
            PlayerComponents.ProgressBar(layout, speed, progress, fraction, modifier, (Composer) composer, updated);
        }
        return UnitValue.INSTANCE;
    }
}
