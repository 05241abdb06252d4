/*
 * Lets Compose rerun SourceStatusCard by itself, from the arguments it captured, without
 * recomposing the card's caller.
 */
package app.core;

import java.util.Map;

import kotlin.Unit;

/** AudioStatusScreensKt.SourceStatusCard's restart block: composes the card again with the captured arguments. */
public final class SourceStatusCardRestart implements EffectFunction {
    public final String title;
    public final StreamSource streamSource;
    public final Map fieldValues;
    public final AudioRouteState route;
    public final EffectFunction easelIdle;
    public final Callback onSetupNearby;
    public final Callback onAllowHeadphones;
    public final Callback onRemove;
    /**
     * The caller's change flags as received on the first run; every restart reuses them unchanged.
     */
    public final int changed;

    public SourceStatusCardRestart(String title, StreamSource streamSource, Map fieldValues, AudioRouteState route, EffectFunction easelIdle,
            Callback onSetupNearby, Callback onAllowHeadphones, Callback onRemove, int changed) {
        this.title = title;
        this.streamSource = streamSource;
        this.fieldValues = fieldValues;
        this.route = route;
        this.easelIdle = easelIdle;
        this.onSetupNearby = onSetupNearby;
        this.onAllowHeadphones = onAllowHeadphones;
        this.onRemove = onRemove;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 1 is set on the stored flags before they go through VoiceFilter.updateChangedFlags;
        // the composer is the one passed to this restart.
        AudioStatusScreensKt.SourceStatusCard(title, streamSource, fieldValues, route, easelIdle, onSetupNearby, onAllowHeadphones, onRemove,
                (at0) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
