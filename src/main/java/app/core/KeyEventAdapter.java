package app.core;

import kotlin.Unit;

/** The search field's focus watch (ActionButtonsKt.SearchBar, kind 2): hands whether the field has the focus to onFocusChange. */
public final class KeyEventAdapter implements ComposeFunction<Object, Object> {
    public final ComposeFunction onFocusChange;
    public final byte kind;

    public KeyEventAdapter(ComposeFunction onFocusChange, byte kind) {
        this.onFocusChange = onFocusChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object focused) {
        if (this.onFocusChange != null) {
            this.onFocusChange.invoke(focused);
        }
        return Unit.INSTANCE;
    }
}
