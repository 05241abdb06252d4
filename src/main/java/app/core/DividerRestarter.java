/*
 * Holds the divider's arguments so the composer can call SongListComposables.divider again with
 * the same dimmed value when that part of the screen recomposes.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

/** Re-runs SongListComposables.divider with the same arguments. */
public final class DividerRestarter implements EffectFunction {
    public final int changed;
    public final boolean dimmed;

    public DividerRestarter(int changed, boolean dimmed) {
        this.changed = changed;
        this.dimmed = dimmed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument handed in is not read; the stored flags, with bit 0 set, go through
        // VoiceFilter.updateChangedFlags.
        SongListComposables.divider(this.dimmed, (Composer) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
