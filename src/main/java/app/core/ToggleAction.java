package app.core;

import java.util.Collections;

import kotlin.Unit;

/**
 * A press that flips a Boolean state. Kind 1 (NoticeContentLambda's kind 9, the list header's "Select"/"Done"): leaving
 * selection also empties the selection. Kind 3 (its kind 18's surface) flips the first state only.
 */
public final class ToggleAction implements ClickAction {
    public final SettableValue first;
    public final SettableValue second;
    public final byte kind;

    public ToggleAction(SettableValue first, SettableValue second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean on = !(Boolean) first.getValue();
        first.setValue(on);
        if (kind == 1 && !on) {
            second.setValue(Collections.emptySet());
        }
        return Unit.INSTANCE;
    }
}
