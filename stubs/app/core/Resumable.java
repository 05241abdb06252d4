package app.core;

import kotlin.coroutines.Continuation;

// Stand-in for kotlin.coroutines.Continuation under the name some coroutine bodies pass their completion as.
public interface Resumable extends Continuation<Object> {
}
