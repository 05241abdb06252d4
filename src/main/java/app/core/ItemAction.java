package app.core;

import kotlin.Unit;

/** The custom sleep timer's steps (UiBlock): kind 2 ("Less") takes 5 minutes off, down to 5; kind 3 ("More") adds 5, up to 720. */
public final class ItemAction implements ClickAction {
    public final MutableIntState minutes;
    public final byte kind;

    public ItemAction(MutableIntState minutes, byte kind) {
        this.minutes = minutes;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int value = minutes.getIntValue();
        minutes.setIntValue(kind == 2 ? Math.max(5, value - 5) : Math.min(720, value + 5));
        return Unit.INSTANCE;
    }
}
