package app.core;

import kotlin.Unit;

import java.util.List;

/**
 * A song list's action buttons (SongListComposables.songActionRow): kind 3 Shuffle plays the list shuffled, kind 4
 * Play plays it from its first song, kind 5 Add to queue adds it at the queue's end.
 */
public final class TrackListAction implements ClickAction {
    public final ChartController actions;
    public final List trackList;
    public final byte kind;

    public TrackListAction(ChartController actions, List trackList, byte kind) {
        this.actions = actions;
        this.trackList = trackList;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3:
                this.actions.enqueueShuffled(this.trackList);
                break;
            case 4:
                this.actions.enqueueAt(0, this.trackList);
                break;
            default:
                this.actions.queue.submit(this.trackList);
                break;
        }
        return Unit.INSTANCE;
    }
}
