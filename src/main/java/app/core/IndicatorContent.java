/*
 * Recomposes the buffering indicator with the modifier and change flags it captured.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerScreenKt.BufferingIndicator (kind 1): composes the indicator again with its modifier. */
public final class IndicatorContent implements Function2<Object, Object, Object> {
    public final Modifier2 modifier;
    public final int changed;
    public final byte kind;

    public IndicatorContent(Modifier2 modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The lowest bit is set in changed before VoiceFilter.updateChangedFlags turns it into the
        // flags the call receives; the incoming changedArg is not used.
        PlayerScreenKt.BufferingIndicator(modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
