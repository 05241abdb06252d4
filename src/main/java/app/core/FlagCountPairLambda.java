/*
 * Suspend lambda of three arguments that pairs a Boolean flag with an int count in an
 * AccountTarget, completing inside its first invokeSuspend.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;

public final class FlagCountPairLambda extends SuspendLambda implements Function3 {
    public boolean flag;
    public int count;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        // Each call gets a fresh instance holding its arguments, so one lambda object can be
        // invoked repeatedly without shared state.
        FlagCountPairLambda flagCountPairLambda = new FlagCountPairLambda(3, continuation);
        flagCountPairLambda.flag = booleanValue;
        flagCountPairLambda.count = intValue;
        return flagCountPairLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean currentFlag = this.flag;
        int currentCount = this.count;
        // Rethrows when the resume value carries a failure, instead of producing the pair.
        ResultChecks.throwOnFailure(obj);
        return new AccountTarget(Boolean.valueOf(currentFlag), new Integer(currentCount));
    }

    public FlagCountPairLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
