package app.core;

/**
 * A media row's swipe offset as a derived state (was DerivedLambda kind 3): the swipe animation's value, 0 while
 * the row has no swipe state. Above 0 the row shows the queue action at its start, below 0 the heart at its end.
 */
public final class SwipeDirection implements Callback {
    public final Animatable2 swipe;

    public SwipeDirection(Animatable2 swipe) {
        this.swipe = swipe;
    }

    @Override
    public final Object invoke() {
        return this.swipe == null ? 0.0F : this.swipe.getValue();
    }
}
