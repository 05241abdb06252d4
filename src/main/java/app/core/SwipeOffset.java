package app.core;

/**
 * Offsets in a swiped media row, as packed (x, y) pixels (was DrawLambda kinds 7, 8, 9): kind 9 moves the row by
 * the swipe value; kinds 7 and 8 (the queue and heart marks behind it) stay where the row's box places them, as
 * nothing shows them moving.
 */
public final class SwipeOffset implements ComposeFunction<Object, Object> {
    public final Animatable2 swipe;
    public final byte kind;

    public SwipeOffset(Animatable2 swipe, byte kind) {
        this.swipe = swipe;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object density) {
        if (this.kind != 9 || this.swipe == null) {
            return 0L;
        }
        return ((long) Math.round(this.swipe.getValue())) << 32;
    }
}
