/*
 * Wraps a RealCall so it can be passed where a one-argument Kotlin function is expected; invoking
 * it cancels that call and returns Unit, with the argument otherwise unused.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.internal.connection.RealCall;

import okhttp3.internal.connection.RealCall;

// Cancels the captured call when invoked; kinds 0 and 1 ignore failures while cancelling.
public final class CallCanceler implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke: only 0 and 1 are told apart, and every other value behaves
     * alike.
     */
    public final byte kind;
    public final RealCall call;

    public CallCanceler(RealCall call, byte kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RealCall realCall = this.call;
        switch (kind) {
            case 0:
                Throwable cause = (Throwable) arg;
                try {
                    realCall.cancel();
                    return unit;
                } catch (Throwable unused) {
                    return unit;
                }
            case 1:
                Throwable cause2 = (Throwable) arg;
                try {
                    realCall.cancel();
                    return unit;
                } catch (Throwable unused2) {
                    return unit;
                }
            // Any kind other than 0 or 1 lands here, where an exception thrown by cancel reaches
            // the caller instead of being swallowed.
            default:
                realCall.cancel();
                return unit;
        }
    }
}
