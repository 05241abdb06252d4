package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Up next's drag-to-reorder state (QueueHolder makes it): the rows shown (items), the move to run when a drag
 * ends (onMove, from and to queue positions), the dragged row (draggingItem) and how far it has moved
 * (progress, px), the list's first visible row, and the edge zone and scroll limit (px) near which a drag
 * scrolls the list. It also carries the animation (animatable) and the pending search request that the
 * other files reading it under this name hold.
 */
public class SearchViewModel {
    public final ListState listState;
    public final CoroutineScope scope;
    public List items = java.util.Collections.emptyList();
    public Function2 onMove;
    public float edgePx;
    public float limitPx;
    public final MutableIntState firstVisible = new IntStateHolder(0);
    /** The row (a QueueEntry) being dragged, or null. */
    public final ParcelableState draggingItem = StateFactory.mutableStateOf(null);
    public final AnimatedFloat progress = new AnimatedFloat(0.0f);
    public final Animatable2 animatable = new Animatable2(0.0f);
    /** The search request waiting to run, cleared when its task has finished. */
    public final ParcelableState pending = StateFactory.mutableStateOf(null);

    public SearchViewModel(ListState listState, CoroutineScope scope) {
        this.listState = listState;
        this.scope = scope;
    }

    /**
     * FlowCollectJob.collectSearch's scroll (scope: the list's scroll scope): the list follows the first visible row
     * set here, shown at the top.
     */
    public final void applyScroll(ArtistState scope) {
        if (listState.firstVisibleItemIndex.getIntValue() != firstVisible.getIntValue()) {
            listState.scrollToItem(firstVisible.getIntValue(), 0);
        }
    }

    /** A long press picks entry's row up. */
    public final void startDrag(Object entry) {
        draggingItem.setValue(entry);
        progress.setFloatValue(0.0F);
    }

    /** drag(F): the picked-up row moves by dy px. */
    public final void setProgress(float dy) {
        if (draggingItem.getValue() != null) {
            progress.setFloatValue(progress.getFloatValue() + dy);
        }
    }

    /** A row's height in px: 64 dp, scaled as the edge zone (40 dp) is. */
    public final float rowPx() {
        return edgePx * (64.0F / PlayerComponents.queueEdgeSize);
    }

    /** The row the dragged one would land on: its place moved by whole rows of rowPx. */
    public final int targetIndex(float rowPx) {
        int from = items.indexOf(draggingItem.getValue());
        if (from < 0 || rowPx <= 0.0F) {
            return from;
        }
        int to = from + Math.round(progress.getFloatValue() / rowPx);
        return Math.max(0, Math.min(items.size() - 1, to));
    }

    /** entry's row is let go: it moves to where it was dropped (onMove, in queue positions). */
    public final void drop(Object entry) {
        if (draggingItem.getValue() == entry) {
            endDrag(rowPx());
        }
    }

    /** The drag is let go: the row moves to where it was dropped (onMove, in queue positions). */
    public final void endDrag(float rowPx) {
        QueueEntry entry = (QueueEntry) draggingItem.getValue();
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
    public final void cancelDrag() {
        draggingItem.setValue(null);
        progress.setFloatValue(0.0F);
    }
}
