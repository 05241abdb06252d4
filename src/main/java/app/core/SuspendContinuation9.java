/*
 * Continuation for OkHttpNetworkClient.execute. It stores the resume result and hands itself back
 * to execute when resumed.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation9 extends SuspendLambda {
    public Function22 block;
    public Object first;
    public Object result;
    public int labelBits;

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        labelBits |= Integer.MIN_VALUE;
        // Re-enters execute with this continuation, passing null for the other arguments.
        return OkHttpNetworkClient.execute(null, null, null, this);
    }

    public SuspendContinuation9(Continuation completion) {
        super(completion);
    }
}
