package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Up next's drag-to-reorder state: the rows shown (items), the move to run when a drag ends (onMove, from
 * and to queue positions), the dragged row and how far it has moved (px), the list's first visible row,
 * and the edge zone and scroll limit (px) near which a drag scrolls the list.
 */
public final class QueueHolder {
    public final ListState listState;
    public final CoroutineScope scope;
    public List items = java.util.Collections.emptyList();
    public Function2 onMove;
    public float edgePx;
    public float limitPx;
    public final MutableIntState firstVisible = new IntStateHolder(0);
    public final ParcelableState dragged = StateFactory.mutableStateOf(null);
    public final AnimatedFloat dragOffset = new AnimatedFloat(0.0F);

    public QueueHolder(ListState listState, CoroutineScope scope) {
        this.listState = listState;
        this.scope = scope;
    }

    /** The drag moves entry's row by dy px (the first move picks the row up). */
    public void dragBy(QueueEntry entry, float dy) {
        if (dragged.getValue() == null) {
            dragged.setValue(entry);
            dragOffset.setFloatValue(0.0F);
        }
        if (dragged.getValue() == entry) {
            dragOffset.setFloatValue(dragOffset.getFloatValue() + dy);
        }
    }

    /** The row the dragged one would land on: its place moved by whole rows of rowPx. */
    public int targetIndex(float rowPx) {
        QueueEntry entry = (QueueEntry) dragged.getValue();
        int from = items.indexOf(entry);
        if (from < 0 || rowPx <= 0.0F) {
            return from;
        }
        int to = from + Math.round(dragOffset.getFloatValue() / rowPx);
        return Math.max(0, Math.min(items.size() - 1, to));
    }

    /** The drag is let go: the row moves to where it was dropped (onMove, in queue positions). */
    public void endDrag(float rowPx) {
        QueueEntry entry = (QueueEntry) dragged.getValue();
        if (entry != null) {
            int to = targetIndex(rowPx);
            int from = items.indexOf(entry);
            if (to >= 0 && to != from && onMove != null) {
                onMove.invoke(entry.index, ((QueueEntry) items.get(to)).index);
            }
        }
        cancelDrag();
    }

    /** The drag is dropped where it started. */
    public void cancelDrag() {
        dragged.setValue(null);
        dragOffset.setFloatValue(0.0F);
    }
}
