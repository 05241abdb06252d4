package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Gesture bodies over one action, by kind: 2, a tap anywhere runs it (the notices' backdrop closes the inbox). */
public final class PointerInputLambda implements PointerInputEventHandler {
    public final Callback action;
    public final byte kind;

    public PointerInputLambda(Callback action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, kotlin.coroutines.Continuation continuation) {
        ((PointerScope) scope).detectTaps((x, y) -> action.invoke());
        return kotlin.Unit.INSTANCE;
    }
}
