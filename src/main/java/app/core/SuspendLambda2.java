/*
 * Suspend lambda whose behavior depends on kind. Kind 0 snaps a ScrollState to arg. Kind 1 returns
 * an AccountTarget pairing arg with the value it was created for. Kind 2 sets a PlayerState3's
 * selectedHeight to arg. invoke builds a fresh copy through create and runs invokeSuspend on it.
 * Only kind 1 passes that result back; the other kinds return Unit.
 */
package app.core;

import androidx.compose.foundation.ScrollState;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

// Suspend lambda with three variants selected by kind.
public final class SuspendLambda2 extends SuspendLambdaBase implements Function22 {
    public final byte kind;
    public final int arg;
    public Object target;

    public SuspendLambda2(Object target, int arg, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Used only for kind 1. target stays unset until create assigns the invocation value.
     */
    public SuspendLambda2(int page, Continuation completion) {
        super(2, completion);
        this.kind = (byte) 1;
        this.arg = page;
    }

    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            // Kinds 0 and 2 ignore value and copy this instance's target and arg into the new
            // lambda.
            case 0 -> {
                return new SuspendLambda2((ScrollState) this.target, this.arg, completion, (byte) 0);
            }
            case 1 -> {
                SuspendLambda2 continuation = new SuspendLambda2(this.arg, completion);
                continuation.target = value;
                return continuation;
            }
            default -> {
                return new SuspendLambda2((PlayerState3) this.target, this.arg, completion, (byte) 2);
            }
        }
    }

    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0 -> {
                // first must be a LayoutProvider and second a Continuation for these casts. create
                // ignores first for this kind.
                SuspendLambda2 operation = (SuspendLambda2) create((LayoutProvider) first, (Continuation) second);
                // The result is discarded; invoke returns Unit for this kind.
                operation.invokeSuspend(unit);
            }
            case 1 -> {
                SuspendLambda2 anchor = (SuspendLambda2) this.create((Tagged2) first, (Continuation) second);
                return anchor.invokeSuspend(unit);
            }
            default -> {
                SuspendLambda2 operation = (SuspendLambda2) create((LayoutProvider) first, (Continuation) second);
                operation.invokeSuspend(unit);
            }
        }
        return unit;
    }

    public final Object invokeSuspend(Object object) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int target = this.arg;
        switch (kind) {
            case 0 -> {
                // Rethrows a failure carried by the resume value before doing any work.
                ResultKt.throwOnFailure(object);
                ((ScrollState) this.target).snapTo(target);
                return unit;
            }
            case 1 -> {
                Tagged2 track = (Tagged2) this.target;
                ResultKt.throwOnFailure(object);
                // For example, arg 3 with track t produces AccountTarget(3, t).
                Integer position = new Integer(target);
                return new AccountTarget(position, track);
            }
            default -> {
                ResultKt.throwOnFailure(object);
                ((PlayerState3) this.target).selectedHeight.setIntValue(target);
                return unit;
            }
        }
    }
}
