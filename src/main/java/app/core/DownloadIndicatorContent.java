/*
 * Captures ActionButtonsKt.DownloadIndicator's arguments so the composer can run it again with the
 * same values on recomposition: whether the track is kept, whether keeping is under way, the fill
 * fraction and the modifier.
 */
package app.core;

import kotlin.Unit;

/** Re-runs ActionButtonsKt.DownloadIndicator with the same arguments (the kind tells which of its exits made it). */
public final class DownloadIndicatorContent implements EffectFunction {
    public final boolean kept;
    public final boolean keeping;
    public final float fraction;
    public final Modifier2 modifier;
    public final int changed;
    public final byte kind;

    public DownloadIndicatorContent(boolean kept, boolean keeping, float fraction, Modifier2 modifier, int changed, byte kind) {
        this.kept = kept;
        this.keeping = keeping;
        this.fraction = fraction;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Every run gives the stored changed flags, with bit 0 set, to
        // VoiceFilter.updateChangedFlags; the changed argument handed in is not read.
        ActionButtonsKt.DownloadIndicator(this.kept, this.keeping, this.fraction, this.modifier, (Composer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
