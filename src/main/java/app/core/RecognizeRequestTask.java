package app.core;

import app.aether.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A launch that asks to recognise a song opens the recogniser: the request flag is consumed (the
 * local value is set true and the shared flow reset to false), so one request is acted on once.
 */
public final class RecognizeRequestTask extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final ObservedState asked;
    public final SettableValue open;

    public RecognizeRequestTask(ObservedState asked, SettableValue open, Continuation completion) {
        super(2, completion);
        this.asked = asked;
        this.open = open;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if ((Boolean) this.asked.getValue()) {
            this.open.setValue(Boolean.TRUE);
            ((MutableStateFlowImpl) MainActivity.RecognizeAsked).updateState(null, Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
