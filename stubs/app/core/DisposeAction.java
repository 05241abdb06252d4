package app.core;

// Stand-in for an effect's cleanup with nothing to undo (Compose's onDispose {}), as a selectable text's
// registration effect (DispatchLambda2 kind 2) returns it.
public final class DisposeAction implements Runnable2 {
    public final byte kind;

    public DisposeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
