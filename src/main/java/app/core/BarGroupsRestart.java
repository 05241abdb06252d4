package app.core;

import java.util.List;

/**
 * BarChart.drawBarGroups' restart block: DispatchAction's kind 2, moved here while DispatchAction stays out (its other
 * kinds compose ReelCounterUi and HomeScreenKt, left out). It composes the groups again with the bars, callback and
 * modifier it was made with.
 */
public final class BarGroupsRestart implements EffectFunction {
    public final List items;
    public final Callback callback;
    public final Modifier2 modifier;

    public BarGroupsRestart(List items, Callback callback, Modifier2 modifier, int flags) {
        this.items = items;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        BarChart.drawBarGroups(items, callback, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
