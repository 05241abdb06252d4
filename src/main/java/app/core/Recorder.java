package app.core;

import kotlin.coroutines.Continuation;

/** Records a played track (a suspending call: returns the result, or COROUTINE_SUSPENDED). */
public interface Recorder {
    Object record(Track track, Continuation<? super Object> continuation);
}
