package app.core;

import kotlin.coroutines.Continuation;

// Stand-in for kotlin.coroutines.Continuation under another name the coroutine bodies use.
public interface py0 extends Continuation<Object> {
}
