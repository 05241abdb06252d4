package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

/**
 * A media row's swipe gesture (was PointerLambda kind 0), attached only when the row has a swipe state.
 * drawMediaDetails never creates one, and nothing shows what the gesture does beyond its inputs (the swipe
 * animation, the haptics and the row's scope), so it handles no input.
 */
public final class RowSwipeGesture implements PointerInputEventHandler {
    public final Animatable2 swipe;
    public final HapticFeedbackHelper haptics;
    public final LayoutProvider scope;

    public RowSwipeGesture(Animatable2 swipe, HapticFeedbackHelper haptics, LayoutProvider scope) {
        this.swipe = swipe;
        this.haptics = haptics;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object pointerScope, kotlin.coroutines.Continuation continuation) {
        return Unit.INSTANCE;
    }
}
