/*
 * Runs a two-argument block once as a three-state coroutine step. In state 0 it rethrows a failed
 * input, moves to state 1 and calls the block with context and itself. In state 1 it rethrows a
 * failed input, moves to state 2 and returns the input as the result. Any later call fails as
 * already completed.
 */
package app.core;

public final class SuspendInvoker extends CoroutineStepBase {
    public final EffectFunction block;
    public byte state;
    public final py0 context;

    public SuspendInvoker(py0 continuation, py0 continuation2, EffectFunction effectFunction) {
        super(continuation);
        this.block = effectFunction;
        this.context = continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.state;
        if (b == 0) {
            // Set before the call, so that a resume after the block suspends takes the state-1
            // branch.
            this.state = (byte) 1;
            ResultChecks.throwOnFailure(obj);
            EffectFunction effectFunction = this.block;
            if (effectFunction == null) {
                throw null;
            }
            kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(effectFunction, 2);
            return effectFunction.invoke(this.context, this);
        }
        if (b != 1) {
            StateErrors.fail("This coroutine had already completed");
            return null;
        }
        this.state = (byte) 2;
        ResultChecks.throwOnFailure(obj);
        return obj;
    }
}
