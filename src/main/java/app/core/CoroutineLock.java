package app.core;

/** A coroutine mutex, as its lock-result step (LockRequest) receives it. */
public class CoroutineLock {
}
