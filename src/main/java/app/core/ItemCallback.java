package app.core;

import kotlin.Unit;

/** Kind 1: Up next's row is picked up after a long press (with a haptic tick) and its drag starts. */
public final class ItemCallback implements ClickAction {
    public final SearchViewModel dragState;
    public final QueueEntry entry;
    public final HapticFeedbackHelper haptics;
    public final byte kind;

    public ItemCallback(SearchViewModel dragState, QueueEntry entry, HapticFeedbackHelper haptics, byte kind) {
        this.dragState = dragState;
        this.entry = entry;
        this.haptics = haptics;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        haptics.performLongPressHaptic();
        dragState.startDrag(entry);
        return Unit.INSTANCE;
    }
}
