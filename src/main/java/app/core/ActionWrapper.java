package app.core;

import kotlin.Unit;

/**
 * The search bar's two press actions (ActionButtonsKt.SearchBar): kind 21, a press on the bar, moves the focus
 * to its field; kind 22, Clear, empties the field through its onValueChange.
 */
public final class ActionWrapper implements ClickAction {
    public final Object target;
    public final byte kind;

    public ActionWrapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 21) {
            ((FocusRequester) this.target).requestFocus();
        } else {
            ((ComposeFunction) this.target).invoke("");
        }
        return Unit.INSTANCE;
    }
}
