package app.core;

import kotlin.coroutines.Continuation;

/** A suspended caller waiting to be resumed with a value or a failure. */
public interface PendingContinuation extends Continuation {
}
