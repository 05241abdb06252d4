package app.core;

import java.util.List;

/**
 * The library's song sections' press (PlaylistsScreen hands it to SongListComposables.addSongSection): kind 4 for
 * the liked songs, kind 5 for the kept songs; the pressed song's index plays the section's songs from it.
 */
public class SongClickLambda implements ValueAction {
    public final ChartController navigator;
    public final List tracks;
    public final byte kind;

    public SongClickLambda(ChartController navigator, List tracks, byte kind) {
        this.navigator = navigator;
        this.tracks = tracks;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        navigator.enqueueAt((Integer) index, tracks);
        return UnitValue.INSTANCE;
    }
}
