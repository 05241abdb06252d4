package app.core;

// Stand-in for Compose's BeyondBoundsLayout scope as a focus search step (FocusPredicate) reads it: whether the search
// has been called off.
public interface CancelSignal {
    boolean isCancelled();
}
