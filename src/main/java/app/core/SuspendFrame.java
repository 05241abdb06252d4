package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A suspended caller's frame (kotlin's ContinuationImpl, as the frame classes extend it): the
 * continuation a ContinuationWrapper resumes, and the stack frame it reports as its caller. Resuming runs the
 * frame's step and hands its result on to the completion, unless the step suspended again.
 */
public abstract class SuspendFrame implements Continuation<Object>, StackFrame {
    public final Continuation<Object> completion;

    protected SuspendFrame() {
        this(null);
    }

    @SuppressWarnings("unchecked")
    protected SuspendFrame(Continuation completion) {
        this.completion = completion;
    }

    /** The frame's next step; a frame with no step of its own hands its result on unchanged. */
    public Object invokeSuspend(Object result) {
        return result;
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(outcome);
        }
    }

    @Override
    public StackFrame getCallerFrame() {
        return completion instanceof StackFrame ? (StackFrame) completion : null;
    }
}
