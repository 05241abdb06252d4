package app.core;

import java.util.ArrayList;

/**
 * Kind 27: a tap on the keep layer's pile (AnimatedItemsContent) puts the pile away: with a haptic tick, each song
 * still keeping is dismissed (it gets no new card; OfflineStorageManager.reconcile skips dismissed ids) and its card
 * leaves. The songs keep on keeping.
 */
public final class wa implements ClickAction {
    public final OfflineStorageManager manager;
    public final byte kind;

    public wa(OfflineStorageManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 27) {
            throw new IllegalStateException("wa kind " + kind);
        }
        if (manager.haptics != null) {
            manager.haptics.performDefaultHaptic();
        }
        for (Object entry : new ArrayList<Object>(manager.items)) {
            KeepItem item = (KeepItem) entry;
            if (!item.a()) {
                manager.dismissedIds.add(new TrackId(item.song.trackId));
                manager.remove(item);
            }
        }
        return UnitValue.INSTANCE;
    }
}
