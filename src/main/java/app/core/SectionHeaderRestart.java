/*
 * Keeps the title, subtitle, changed bits and defaults from one header call, so that each invoke
 * can call EqualizerKt.SectionHeader again with the same values.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** SectionHeader's restart block: composes the header again with the arguments it was given. */
public final class SectionHeaderRestart implements Function2 {
    public final String title;
    public final String subtitle;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public SectionHeaderRestart(String title, String subtitle, int changed, int defaults, byte kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The bits passed in as changedArg are ignored. Bit 1 is forced onto the stored bits
        // before updateChangedFlags, so stored bits of 6 become 7; defaults are passed through
        // unchanged.
        EqualizerKt.SectionHeader(title, subtitle, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
