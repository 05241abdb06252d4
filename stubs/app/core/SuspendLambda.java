package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

// Stand-in name for kotlin.coroutines.jvm.internal.SuspendLambda (Kotlin's standard library): the body of a suspend
// lambda; invoke makes a copy bound to a completion through create and runs invokeSuspend, which a resume runs again.
// Built on Kotlin's ContinuationImpl like the library's own class, so that the bodies may implement the raw FunctionN.
public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction {
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    /** A suspend function's own frame (SuspendContinuation9 is one), which has no arity. */
    public SuspendLambda(Continuation completion) {
        this(-1, completion);
    }

    public int getArity() {
        return arity;
    }
}
