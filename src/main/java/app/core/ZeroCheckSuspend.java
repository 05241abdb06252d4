/*
 * Suspend function that takes a DelayMarker and completes with whether its value differs from 0,
 * as judged by DelayMarker.valueEquals. create and invoke copy the marker's value into a new
 * instance of the same variant, and invoke then runs that instance at once with k87.a. Variants 0
 * and 1 take the same steps in each method.
 */
package app.core;

import app.core.k87;
import app.core.nq6;
import app.core.nz4;
import app.core.py0;
import app.core.re2;

public final class ZeroCheckSuspend extends nq6 implements re2 {
    /**
     * Copied from the DelayMarker in create or invoke, and read once per invokeSuspend.
     */
    public long value;
    public final byte variant;

    public ZeroCheckSuspend(int i, py0 continuation, byte b) {
        super(i, continuation);
        this.variant = b;
    }

    /**
     * The new instance is built with 2 and the given continuation, matching the instances built in
     * invoke.
     */
    @Override
    public final py0 create(Object obj, py0 continuation) {
        switch (this.variant) {
            case 0:
                ZeroCheckSuspend suspendLambdaBase = new ZeroCheckSuspend(2, continuation, (byte) 0);
                suspendLambdaBase.value = ((DelayMarker) obj).value;
                return suspendLambdaBase;
            default:
                ZeroCheckSuspend suspendLambdaBase2 = new ZeroCheckSuspend(2, continuation, (byte) 1);
                suspendLambdaBase2.value = ((DelayMarker) obj).value;
                return suspendLambdaBase2;
        }
    }

    @Override // a.o.re2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Object unit = k87.a;
        DelayMarker delayMarker = (DelayMarker) obj;
        switch (b) {
            case 0:
                long j = delayMarker.value;
                py0 continuation = (py0) obj2;
                ZeroCheckSuspend zeroCheckSuspend = new ZeroCheckSuspend(2, continuation, (byte) 0);
                zeroCheckSuspend.value = j;
                return zeroCheckSuspend.invokeSuspend(unit);
            default:
                long j2 = delayMarker.value;
                py0 continuation2 = (py0) obj2;
                ZeroCheckSuspend zeroCheckSuspend2 = new ZeroCheckSuspend(2, continuation2, (byte) 1);
                zeroCheckSuspend2.value = j2;
                return zeroCheckSuspend2.invokeSuspend(unit);
        }
    }

    @Override // a.o.nq6
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        long j = this.value;
        switch (b) {
            case 0:
                // The resumed value goes to nz4.Q before the result is computed; the instance's
                // own value, not the argument, decides the result.
                nz4.Q(obj);
                return Boolean.valueOf(!DelayMarker.valueEquals(j, 0L));
            default:
                nz4.Q(obj);
                return Boolean.valueOf(!DelayMarker.valueEquals(j, 0L));
        }
    }
}
