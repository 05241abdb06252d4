package app.core;

import kotlin.coroutines.Continuation;

// Stand-in name for kotlin.coroutines.jvm.internal.ContinuationImpl (Kotlin's standard library): the frame a
// suspend function keeps its label and locals in; resuming it runs invokeSuspend, which re-enters the function.
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
