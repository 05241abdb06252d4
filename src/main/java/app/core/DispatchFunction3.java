/*
 * Composable callback that draws one of four main-screen header elements, picked by a fixed
 * variant byte, each given the same captured pager state and float value. invoke takes the
 * composer as its first argument and an Integer as its second, and every branch returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class DispatchFunction3 implements EffectFunction {
    public final byte variant;
    public final PagerState pagerState;
    public final float value;

    public DispatchFunction3(PagerState pagerState, float value, int i, byte variant) {
        this.variant = variant;
        this.pagerState = pagerState;
        this.value = value;
    }

    @Override // app.core.EffectFunction
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        float value = this.value;
        PagerState pagerState = this.pagerState;
        // The first argument must be a UiComposer or this cast throws ClassCastException; the
        // second argument is then forced to Integer, so a null or non-Integer fails before
        // anything is drawn.
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Variants 0 to 2 pick a specific header button. Any other byte falls back to
        // listenTogetherButton with the same state, value and flags.
        switch (variant) {
            case 0:
                MainScreenKt.settingsButton(pagerState, value, composer, VoiceFilter.updateChangedFlags(55));
                return unit;
            case 1:
                MainScreenKt.libraryTab(pagerState, value, composer, VoiceFilter.updateChangedFlags(55));
                return unit;
            case 2:
                MainScreenKt.profileHeader(pagerState, value, composer, VoiceFilter.updateChangedFlags(55));
                return unit;
            default:
                MainScreenKt.listenTogetherButton(pagerState, value, composer, VoiceFilter.updateChangedFlags(55));
                return unit;
        }
    }
}
