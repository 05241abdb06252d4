package app.core;

import java.util.List;

/**
 * The queue sheet's Next (kind 13) under the name SongListComposables makes it by: the first commit's ActionInvoker
 * kind 13, which it hands on to (the selected songs, in list order, go to the queue's end with "Added N tracks to
 * queue"; the selection empties and selection mode ends).
 */
public final class QueueSelectedAction implements ClickAction {
    public final ActionInvoker action;

    public QueueSelectedAction(List trackList, ChartController actions, SelectionSet selectedIds,
            ParcelableState selectionMode, byte kind) {
        this.action = new ActionInvoker(trackList, actions, selectedIds, (Object) selectionMode, kind);
    }

    @Override
    public Object invoke() {
        return this.action.invoke();
    }
}
