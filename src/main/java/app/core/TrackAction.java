package app.core;

/**
 * Pairs a track with the result it came from. Both must be non-null, because getClass throws on
 * null.
 */
public final class TrackAction implements TrackCommand, ClickAction {
    public final Track track;
    public final ProfileResult origin;
    /** Kind 7 (Up next's row is let go: its drag state drops it): the drag state and the row. */
    public final SearchViewModel dragState;
    public final QueueEntry entry;
    public final byte kind;

    public TrackAction(Track track, ProfileResult origin) {
        track.getClass();
        origin.getClass();
        this.track = track;
        this.origin = origin;
        this.dragState = null;
        this.entry = null;
        this.kind = 0;
    }

    public TrackAction(SearchViewModel dragState, QueueEntry entry, byte kind) {
        this.track = null;
        this.origin = null;
        this.dragState = dragState;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dragState.drop(entry);
        return kotlin.Unit.INSTANCE;
    }
}
