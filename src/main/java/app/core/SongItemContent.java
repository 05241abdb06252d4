package app.core;

import kotlin.Unit;

import java.util.List;

/**
 * A song section's rows (SongListComposables.addSongSection): the song at the item's index as a song row, marked when
 * it is the playing one (sourceId), whose press hands the song to the section's action.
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
        Track track = (Track) this.tracks.get(((Number) index).intValue());
        ClickAction onPlay = () -> this.onTrackAction.invoke(track);
        SongListComposables.songRow(track, track.trackId.equals(this.sourceId), this.showSource, false, this.hasDurations,
                false, false, false, null, null, onPlay, (Composer) composer, 0, 992);
        return Unit.INSTANCE;
    }
}
