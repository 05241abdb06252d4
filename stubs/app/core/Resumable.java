package app.core;

import kotlin.coroutines.Continuation;

// Stand-in for kotlin.coroutines.Continuation under the name some coroutine bodies pass their completion as.
public interface Resumable extends Continuation<Object> {
    /** Resumes the caller with this value (Kotlin's Continuation.resume). */
    default void resume(Object value) {
        resumeWith(value);
    }
}
