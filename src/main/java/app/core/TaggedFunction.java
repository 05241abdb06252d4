/*
 * A flow collector and function object whose behavior is chosen by a kind byte set at
 * construction. As a collector, kind 0 reconciles an offline storage manager's items with a map of
 * download statuses, and kind 1 forwards each track id to a playback service. Any other kind
 * stores the received Result in an AtomicReference. As a function, it returns a queue entry's key.
 * Equality and hashing for every kind go through the function reference built by getReference.
 */
package app.core;

import app.aether.player.PlaybackService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFunction implements FlowCollector, TaggedMarker, kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Selects the branch taken in emit and in getReference: 0, 1, or any other value.
     */
    public final byte kind;
    /**
     * The receiver for the chosen kind: an OfflineStorageManager for kind 0, a PlaybackService for
     * kind 1, and an AtomicReference otherwise. It is null when the one-argument constructor is
     * used.
     */
    public final Object target;

    /** Kind 23: Up next's row key (DeferredAction kind 1's items key), the entry's key. */
    public TaggedFunction(byte kind) {
        this(null, kind);
    }

    @Override
    public final Object invoke(Object item) {
        // The result depends on neither kind nor target. The item must be a QueueEntry, or the
        // cast throws.
        return ((QueueEntry) item).key;
    }

    public TaggedFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // value is a Map of DownloadInfo entries, looked up per item by track id through
                // CanvasState.lookup.
                Map map = (Map) value;
                OfflineStorageManager manager = (OfflineStorageManager) this.target;
                HistoryList items = manager.items;
                // getClass() throws a NullPointerException here if the manager has no items list.
                items.getClass();
                // First pass: each unfinished item is updated from its status. A non-failed status
                // marks the item tracked and copies its progress. A tracked item whose status has
                // vanished is removed. A Kept status is recorded. A Failed status on a tracked
                // item shows a message and removes the item.
                Iterator iterator = StateLists.readRecord(items).entries.listIterator(0);
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // keepState is declared inside the loop, so an item with no status never sees
                    // the previous item's state.
                    DownloadState keepState = null;
                    if (!hasNext) {
                        break;
                    }
                    KeepItem item = (KeepItem) iterator.next();
                    if (!item.isFinished()) {
                        DownloadInfo status = (DownloadInfo) CanvasState.lookup(item.song.trackId, map);
                        DownloadState failed = DownloadState.Failed;
                        // Every status except Failed counts as tracking, including Kept. A Kept
                        // item is therefore marked tracked before it is marked kept.
                        if (status != null && status.status != failed) {
                            item.tracked = true;
                            float progress = status.progress;
                            item.progress.update(progress);
                        }
                        // When a status disappears, only items that were tracked earlier are
                        // dropped. An untracked item with no status stays in the list.
                        if (status == null && item.tracked) {
                            manager.remove(item);
                            // Continuing here skips the Kept and Failed checks for an item that
                            // has just been removed.
                            continue;
                        }
                        // Kept: the item's kept flag is set, the manager's count is incremented,
                        // and the item is posted before moving on.
                        if ((status != null ? status.status : null) == DownloadState.Kept) {
                            item.kept.setValue(Boolean.TRUE);
                            manager.keptCount++;
                            manager.keptEvents.post(item);
                            continue;
                        }
                        if (status != null) {
                            keepState = status.status;
                        }
                        // A Failed status on an item that was never tracked leaves the item in
                        // place, with no message.
                        if (keepState == failed && item.tracked) {
                            manager.showMessage("Couldn't keep this song");
                            manager.remove(item);
                        }
                    }
                }
                // Second pass: statuses that are Queued or Keeping are gathered, and a new item is
                // added for each one that is not dismissed and not already in the list.
                Iterable statuses = (Iterable) map.values();
                ArrayList pending = new ArrayList<>();
                for (Object entry : statuses) {
                    DownloadState state = ((DownloadInfo) entry).status;
                    if (state != DownloadState.Queued && state != DownloadState.Keeping) {
                        continue;
                    }
                    pending.add(entry);
                }
                // i is incremented straight after each read, so the continue inside the search
                // still advances to the next pending status.
                int size = pending.size();
                int i = 0;
                while (i < size) {
                    Object entry = pending.get(i);
                    i++;
                    DownloadInfo status = (DownloadInfo) entry;
                    HashSet dismissed = manager.dismissedIds;
                    Track song = status.track;
                    String songId = song.trackId;
                    // Statuses whose track id is in dismissedIds are skipped. The comparison uses
                    // TrackId values, not raw strings.
                    if (!dismissed.contains(new TrackId(songId))) {
                        // This block searches the items for one with the same track id. A match
                        // continues to the next pending status. Reaching the end breaks out of the
                        // block and falls through to create a new item. An empty list skips the
                        // search entirely.
                        search: {
                            if (!items.isEmpty()) {
                                ListIterator listIterator = items.listIterator();
                                ListCursor it;
                                do {
                                    it = (ListCursor) listIterator;
                                    if (!it.hasNext()) {
                                        break search;
                                    }
                                } while (!LayoutHelper.equalsNullSafe(((KeepItem) it.next()).song.trackId, songId));
                                continue;
                            }
                        }
                        manager.prepare();
                        manager.prepare();
                        // New items start out tracked and carry their status's progress, so a
                        // later emit removes them if their status goes away.
                        KeepItem item = new KeepItem(song, false, false);
                        item.tracked = true;
                        float progress = status.progress;
                        item.progress.update(progress);
                        // Square of the item size, centred horizontally and flush with the bottom of the container.
                        float itemSize = OfflineStorageDefaults.itemSize * manager.density;
                        // containerSize packs the width's float bits in its high 32 bits and the
                        // height's in its low 32 bits. For example, a 300 by 500 container with an
                        // item size of 100 gives x = 100 and y = 400.
                        float x = (Float.intBitsToFloat((int) (manager.containerSize >> 32)) - itemSize) / 2.0F;
                        float y = Float.intBitsToFloat((int) (manager.containerSize & 0xffffffffL)) - itemSize;
                        long xBits = Float.floatToRawIntBits(x);
                        // The offset is packed the same way, with x in the high half and y in the
                        // low half. The size packs itemSize into both halves.
                        long offset = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                        long sizeBits = Float.floatToRawIntBits(itemSize);
                        Bounds bounds = Rects.fromOffsetAndSize(offset, Float.floatToRawIntBits(itemSize) & 0xffffffffL | sizeBits << 32);
                        item.bounds.setValue(bounds);
                        items.add(item);
                        // A StorageTask is launched for each new item in the manager's scope.
                        CollectionUtils.launch(manager.scope, null, new StorageTask(item, null, (byte) 2), 3);
                    }
                }
                // refresh runs once per emit, after both passes, even when nothing changed.
                manager.refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 unwraps the track id string and passes it to the service's carryOver.
                String songId = ((TrackId) value).getValue();
                PlaybackService._access$carryOver_0_u0iew((PlaybackService) this.target, songId);
                return Unit.INSTANCE;
            }
        }
        // Any other kind casts value to a Result and stores it in the AtomicReference target.
        kotlin.Result result = (kotlin.Result) value;
        ((AtomicReference) this.target).set(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object getReference() {
        switch (this.kind) {
            case 0: {
                // Each reference names the method that emit performs for that kind. Equality and
                // hashing rest on these references.
                return new AdaptedFunctionReference(2, (OfflineStorageManager) this.target, OfflineStorageManager.class, "reconcile", "reconcile(Ljava/util/Map;)V", 4);
            }
            case 1: {
                return new AdaptedFunctionReference(2, (PlaybackService) this.target, PlaybackService.class, "carryOver", "carryOver-0-u0iew(Ljava/lang/String;)V", 4);
            }
        }
        return new AdaptedFunctionReference(2, (AtomicReference) this.target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0: {
                // Every kind applies the same rule: the other object must be both a FlowCollector
                // and a TaggedMarker, and its reference must equal this one's.
                if (other instanceof FlowCollector && other instanceof TaggedMarker) {
                    return this.getReference().equals(((TaggedMarker) other).getReference());
                }
                return false;
            }
            case 1: {
                if (other instanceof FlowCollector && other instanceof TaggedMarker) {
                    return this.getReference().equals(((TaggedMarker) other).getReference());
                }
                return false;
            }
        }
        if (other instanceof FlowCollector && other instanceof TaggedMarker) {
            return this.getReference().equals(((TaggedMarker) other).getReference());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                // The hash comes from the reference, which keeps it consistent with equals for
                // every kind.
                return this.getReference().hashCode();
            }
            case 1: {
                return this.getReference().hashCode();
            }
        }
        return this.getReference().hashCode();
    }
}
