package app.core;

import kotlin.Unit;

/** Re-runs MainScreenKt.mainContent with the same arguments (its restart block). */
public final class MainContentRestart implements EffectFunction {
    public final PagerState pagerState;
    public final Tint tint;
    public final boolean collapsed;
    public final Modifier2 modifier;

    public MainContentRestart(PagerState pagerState, Tint tint, boolean collapsed, Modifier2 modifier) {
        this.pagerState = pagerState;
        this.tint = tint;
        this.collapsed = collapsed;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        MainScreenKt.mainContent(this.pagerState, this.tint, this.collapsed, this.modifier, (UiComposer) composer, VoiceFilter.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
