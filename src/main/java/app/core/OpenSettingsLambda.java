package app.core;

/** Kind 5: the Settings button opens the Settings page over the Profile tab. */
public final class OpenSettingsLambda implements ClickAction {
    public final PagerState pagerState;
    public final byte kind;

    public OpenSettingsLambda(PagerState pagerState, byte kind) {
        this.pagerState = pagerState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 5) {
            throw new IllegalStateException("no settings action of kind " + this.kind);
        }
        this.pagerState.open(SettingsDestination.instance);
        return UnitValue.INSTANCE;
    }
}
