package app.core;

import java.util.List;

import kotlin.Unit;

/** Restart block of ReelCounterUi.arcColumns (kind 0): reruns it with the same cards, check and modifier, and the caller's bits, forced. */
public final class GridRestartLambda implements EffectFunction {
    public final List items;
    public final ClickAction check;
    public final Modifier2 modifier;
    public final int changed;
    public final byte kind;

    public GridRestartLambda(List items, ClickAction check, Modifier2 modifier, int changed, byte kind) {
        this.items = items;
        this.check = check;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ReelCounterUi.arcColumns(items, check, modifier, (AppComposer) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
