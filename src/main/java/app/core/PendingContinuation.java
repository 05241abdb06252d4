package app.core;

/** A suspended caller waiting to be resumed with a value or a failure. */
public interface PendingContinuation extends od0 {
}
