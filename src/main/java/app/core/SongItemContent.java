package app.core;

import kotlin.Unit;

import java.util.List;

/**
 * A song section's rows (SongListComposables.addSongSection): the song at the item's index as a song row, marked when
 * it is the playing one (sourceId), whose press hands the song's index to the section's action
 * (as its actions, DispatchLambda3 kinds 1 and 14, take it).
 */
public final class SongItemContent implements ComposeFunction<Object, Object> {
    public final List tracks;
    public final String sourceId;
    public final boolean showSource;
    public final boolean hasDurations;
    public final ValueAction onTrackAction;

    public SongItemContent(List tracks, String sourceId, boolean showSource, boolean hasDurations, ValueAction onTrackAction) {
        this.tracks = tracks;
        this.sourceId = sourceId;
        this.showSource = showSource;
        this.hasDurations = hasDurations;
        this.onTrackAction = onTrackAction;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        int position = ((Number) index).intValue();
        Track track = (Track) this.tracks.get(position);
        ClickAction onPlay = () -> this.onTrackAction.invoke(position);
        SongListComposables.songRow(track, track.trackId.equals(this.sourceId), this.showSource, false, this.hasDurations,
                false, false, false, null, null, onPlay, (Composer) composer, 0, 992);
        return Unit.INSTANCE;
    }
}
