package app.core;

import kotlin.Unit;

/** The queue sheet's long press on a song (kind 5): selection mode starts with the song selected. */
public final class SelectionToggleLambda implements ClickAction {
    public final SelectionSet selectedIds;
    public final Track track;
    public final ParcelableState selectionMode;
    public final byte kind;

    public SelectionToggleLambda(SelectionSet selectedIds, Track track, ParcelableState selectionMode, byte kind) {
        this.selectedIds = selectedIds;
        this.track = track;
        this.selectionMode = selectionMode;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.selectionMode.setValue(Boolean.TRUE);
        this.selectedIds.add(this.track.trackId);
        return Unit.INSTANCE;
    }
}
