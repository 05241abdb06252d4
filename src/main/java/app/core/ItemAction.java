package app.core;

import kotlin.Unit;

/**
 * The custom sleep timer's steps (UiBlock): kind 2 ("Less") takes 5 minutes off, down to 5; kind 3 ("More") adds
 * 5, up to 720. Up next's row actions (ItemListContent): kind 0 plays the row's entry, kind 1 removes it from the
 * player's queue.
 */
public final class ItemAction implements ClickAction {
    public final MutableIntState minutes;
    public final PlayerController controller;
    public final QueueEntry entry;
    public final byte kind;

    public ItemAction(MutableIntState minutes, byte kind) {
        this(minutes, null, null, kind);
    }

    public ItemAction(PlayerController controller, QueueEntry entry, byte kind) {
        this(null, controller, entry, kind);
    }

    private ItemAction(MutableIntState minutes, PlayerController controller, QueueEntry entry, byte kind) {
        this.minutes = minutes;
        this.controller = controller;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0 || kind == 1) {
            controller.runOrQueue(new QueueEdit(kind == 0 ? QueueEdit.PLAY_AT : QueueEdit.REMOVE, entry.index, 0));
            return Unit.INSTANCE;
        }
        int value = minutes.getIntValue();
        minutes.setIntValue(kind == 2 ? Math.max(5, value - 5) : Math.min(720, value + 5));
        return Unit.INSTANCE;
    }
}
