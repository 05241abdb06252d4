package app.core;

import kotlin.Unit;

/**
 * The custom sleep timer's steps (UiBlock): kind 2 ("Less") takes 5 minutes off, down to 5; kind 3 ("More") adds
 * 5, up to 720. Up next's row actions (ItemListContent): kind 0 plays the row's entry, kind 1 removes it from the
 * player's queue. Kind 7 is the slot step of Compose's RemoveCurrentGroup (DefaultSpec): each remembered object in the
 * removed group is handed to the remember manager as forgotten.
 */
public final class ItemAction implements ClickAction, kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableIntState minutes;
    public final PlayerController controller;
    public final QueueEntry entry;
    public final RememberTracker tracker;
    public final byte kind;

    public ItemAction(MutableIntState minutes, byte kind) {
        this(minutes, null, null, null, kind);
    }

    public ItemAction(RememberTracker tracker, byte kind) {
        this(null, null, null, tracker, kind);
    }

    public ItemAction(PlayerController controller, QueueEntry entry, byte kind) {
        this(null, controller, entry, null, kind);
    }

    private ItemAction(MutableIntState minutes, PlayerController controller, QueueEntry entry, RememberTracker tracker, byte kind) {
        this.minutes = minutes;
        this.controller = controller;
        this.entry = entry;
        this.tracker = tracker;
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

    /** Kind 7: the slot at an index of the removed group. */
    @Override
    public Object invoke(Object index, Object slot) {
        if (slot instanceof ComposerImpl.RememberObserver) {
            tracker.forgetting((ComposerImpl.RememberObserver) slot);
        }
        return Unit.INSTANCE;
    }
}
