package app.core;

import kotlin.coroutines.Continuation;

// Stand-in for Kotlin's Continuation under its raw name, as DispatchFunction2 kind 1 resumes one (PendingContinuation is one).
public interface od0 extends Continuation {
}
