package app.core;

import java.util.List;

import kotlin.Unit;

/** "Add all" of UiBlock's kind 12 ("AI Smart Picks"): kind 1 adds the picks the selection holds at the end of the queue. */
public final class YesAllAction implements ClickAction {
    public final PlayerController controller;
    public final ValueHolder selection;
    public final byte kind;

    public YesAllAction(PlayerController controller, ValueHolder selection, byte kind) {
        this.controller = controller;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        controller.submit((List) selection.getValue());
        return Unit.INSTANCE;
    }
}
