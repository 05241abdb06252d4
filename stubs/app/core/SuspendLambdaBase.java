package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: the base of the hand-written coroutine bodies.
// invoke(...) makes a fresh copy bound to a completion through create(...), then runs invokeSuspend; when a
// body suspends and is later resumed, resumeWith runs invokeSuspend again with the result and hands the
// final value (or failure) to the completion, as the compiler's own coroutine classes do. Subclasses
// override the create overload matching the completion type they are written with.
public abstract class SuspendLambdaBase extends ResumeBase implements Resumable, py0 {
    private final int arity;
    private final Continuation completion;

    public SuspendLambdaBase(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public int getArity() {
        return arity;
    }

    public Continuation getCompletion() {
        return completion;
    }

    /** The body; result is the value (or failure) the last suspension resumed with. */
    public abstract Object invokeSuspend(Object result);

    public Resumable create(Object value, Resumable completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** The form of create a one-argument body is written with (its argument is its captured state). */
    public Resumable create(Resumable completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public py0 create(Object value, py0 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /** The raw form of a failed result, as invokeSuspend receives it. */
    public static Object failureOf(Throwable failure) {
        return kotlin.ResultKt.createFailure(failure);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeRaw(Object result) {
        SuspendLambdaBase current = this;
        Object param = result;
        while (true) {
            Continuation next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable failure) {
                outcome = kotlin.ResultKt.createFailure(failure);
            }
            if (next instanceof SuspendLambdaBase) {
                current = (SuspendLambdaBase) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }
}
