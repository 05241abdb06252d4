package app.core;

import kotlin.Unit;

/**
 * A one-argument action over a state, by kind. Kind 27 (the headphones association's status): the text it is
 * given becomes the state's value, for the source card's status line.
 */
public final class FadeController implements kotlin.jvm.functions.Function1<Object, Object> {
    public final SettableValue state;
    public final byte kind;

    public FadeController(SettableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue((String) value);
        return Unit.INSTANCE;
    }
}
