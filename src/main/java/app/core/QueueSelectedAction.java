package app.core;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/** The queue sheet's Next (kind 13): the selected songs, in list order, play after the current one; selection mode ends. */
public final class QueueSelectedAction implements ClickAction {
    public final List trackList;
    public final ChartController actions;
    public final SelectionSet selectedIds;
    public final ParcelableState selectionMode;
    public final byte kind;

    public QueueSelectedAction(List trackList, ChartController actions, SelectionSet selectedIds,
            ParcelableState selectionMode, byte kind) {
        this.trackList = trackList;
        this.actions = actions;
        this.selectedIds = selectedIds;
        this.selectionMode = selectionMode;
        this.kind = kind;
    }

    /** The list's songs whose ids are selected, in list order. */
    static List<Track> selected(List trackList, SelectionSet selectedIds) {
        List<Track> out = new ArrayList<>();
        for (Object item : trackList) {
            if (selectedIds.contains(((Track) item).trackId)) {
                out.add((Track) item);
            }
        }
        return out;
    }

    @Override
    public Object invoke() {
        List<Track> chosen = selected(this.trackList, this.selectedIds);
        if (!chosen.isEmpty()) {
            PlayerController queue = this.actions.queue;
            queue.runOrQueue(new QueueInsert(queue, chosen, 0));
        }
        this.selectedIds.clear();
        this.selectionMode.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
