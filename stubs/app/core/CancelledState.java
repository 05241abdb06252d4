package app.core;

// Stand-in for Guava's AbstractFuture.Cancellation: the outcome of a cancelled future, and whether it asked to interrupt.
public final class CancelledState {
    public final boolean wasInterrupted;

    public CancelledState(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
