package app.core;

import kotlin.coroutines.Continuation;

// Stand-in for the continuation Kotlin's standard library wraps a suspend block in when it starts it without a
// suspend lambda class (a ContinuationImpl whose invokeSuspend runs the block once).
public abstract class CoroutineStepBase extends ContinuationBase {
    public CoroutineStepBase(Continuation completion) {
        super(completion);
    }
}
