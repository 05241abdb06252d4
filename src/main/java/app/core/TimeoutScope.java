package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/** Starts a scope coroutine's block at once in the caller's thread (kotlinx's undispatched start). */
public final class TimeoutScope {
    private TimeoutScope() {
    }

    /**
     * Runs block on receiver in coroutine until it first suspends: its result, or the suspended
     * marker. Unless alwaysRethrow, a timeout of this coroutine thrown by the block is left to the
     * coroutine's own completion.
     */
    public static Object startUndispatched(ScopeCoroutine coroutine, boolean alwaysRethrow, Object receiver, EffectFunction block) {
        Function2 suspendBlock = (scope, continuation) -> block.invoke(scope, continuation);
        return alwaysRethrow
                ? UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, suspendBlock)
                : UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(coroutine, receiver, suspendBlock);
    }
}
