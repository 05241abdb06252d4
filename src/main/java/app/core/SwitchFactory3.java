/*
 * Keeps the recommendation set, its item-click function and the changed flags, and invoke composes
 * the row again with them in the composer it is handed.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** HomeScreenKt.RecommendationRow's restart block (kinds 0 and 1): composes the recommendation card again. */
public final class SwitchFactory3 implements re2 {
    public final RecommendationSet recommendations;
    public final Function1 onItemClick;
    public final int changed;
    public final byte kind;

    public SwitchFactory3(RecommendationSet recommendations, Function1 onItemClick, int changed, byte kind) {
        this.recommendations = recommendations;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The recorded flags, with their lowest bit set, go through VoiceFilter.updateChangedFlags
        // in place of the flags invoke receives.
        HomeScreenKt.RecommendationRow(recommendations, onItemClick, (ComposeContext) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
