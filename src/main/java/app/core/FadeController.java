package app.core;

import kotlin.Unit;

/**
 * A one-argument action over a state, by kind. Kind 10 (the library header's mode selector): the chosen index picks
 * the LibraryMode that becomes the state's value. Kind 27 (the headphones association's status): the text it is
 * given becomes the state's value, for the source card's status line. Kind 0 (NoticeContentLambda's kind 1 box): the
 * measured height becomes the state's value. Kinds 17 and 18 (PlayerControls' portrait and landscape seek bars): whether
 * the bar is being dragged becomes the state's value.
 */
public final class FadeController implements kotlin.jvm.functions.Function1<Object, Object>, ComposeFunction<Object, Object> {
    public final SettableValue state;
    public final byte kind;

    public FadeController(SettableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0 || kind == 17 || kind == 18) {
            state.setValue(value);
            return Unit.INSTANCE;
        }
        if (kind == 10) {
            state.setValue(LibraryMode.entries.get((Integer) value));
            return Unit.INSTANCE;
        }
        state.setValue((String) value);
        return Unit.INSTANCE;
    }
}
