/*
 * Adapts a Choreographer frame callback to a suspended coroutine: on each frame it calls the
 * stored function with the frame time in nanoseconds and resumes the continuation with the result.
 * The FrameAwaiter argument is accepted but not kept.
 */
package app.core;

import android.view.Choreographer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FrameDispatcher2 implements Choreographer.FrameCallback {
    public final Function1 callback;
    public final Continuation frameOwner;

    public FrameDispatcher2(Continuation continuation, FrameAwaiter frameAwaiter, Function1 function1) {
        this.frameOwner = continuation;
        this.callback = function1;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Function1 function1 = this.callback;
        Object result;
        try {
            result = function1.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        this.frameOwner.resumeWith(result);
    }
}
