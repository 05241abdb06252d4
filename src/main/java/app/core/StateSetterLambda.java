package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sets a state to the value it is handed (ComposeLambda kind 1: kind 1, the box's measured size). */
public final class StateSetterLambda implements Function1 {
    public final MutableLiveData state;
    public final byte kind;

    public StateSetterLambda(MutableLiveData state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
