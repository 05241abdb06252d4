package app.core;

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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variants 0 to 2 pick a specific drawer. Any other byte falls back to drawDefault with
        // the same state, value and flags.
        switch (variant) {
            case 0:
                PagerDecorations.drawPrimary(pagerState, value, composer, VoiceFilter.updateChangedFlags(55));
                return unit;
            case 1:
                PagerDecorations.drawSecondary(pagerState, value, composer, VoiceFilter.updateChangedFlags(55));
                return unit;
            case 2:
                PagerDecorations.drawTertiary(pagerState, value, composer, VoiceFilter.updateChangedFlags(55));
                return unit;
            default:
                PagerDecorations.drawDefault(pagerState, value, composer, VoiceFilter.updateChangedFlags(55));
                return unit;
        }
    }
}
