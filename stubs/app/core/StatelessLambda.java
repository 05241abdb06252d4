package app.core;

// Stand-in for the onDispose of an effect that has nothing to undo (DispatchLambda kind 2's, kind 0).
public final class StatelessLambda implements Effects.Disposer {
    public final byte kind;

    public StatelessLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
