package app.core;

/**
 * DispatchLambda4's kind 11, moved here while DispatchLambda4 is left out: the option sheet's Equalizer row sends the
 * equaliser destination through the screen's navigator, then closes the sheet.
 */
public final class EqualiserOpenAction implements ClickAction {
    public final ChartController navigator;
    public final ClickAction onDismiss;

    public EqualiserOpenAction(ChartController navigator, ClickAction onDismiss) {
        this.navigator = navigator;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        // The dispatch runs before the callback is invoked.
        this.navigator.dispatchAndReset(EqualiserEffect.INSTANCE);
        return this.onDismiss.invoke();
    }
}
