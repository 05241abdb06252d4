package app.core;

import kotlin.coroutines.Continuation;

/** A suspended caller: the continuation a ContinuationWrapper resumes, and the stack frame it reports as its caller. */
public interface SuspendFrame extends Continuation<Object>, StackFrame {
}
