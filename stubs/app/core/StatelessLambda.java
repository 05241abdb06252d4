package app.core;

// Stand-in for the onDispose of an effect that has nothing to undo (DispatchLambda kind 2's, kind 0), and for the
// overlay bubble's panel actions that capture nothing (kinds 11 and 12: the microphone and overlay permission
// buttons, which the bubble's panel never shows), which do nothing.
public final class StatelessLambda implements Effects.Disposer, NoArgFunction, kotlin.jvm.functions.Function0<Object> {
    public final byte kind;

    public StatelessLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
