package app.core;

import java.util.List;

/**
 * A list of songs a load works through (LoadContinuation keeps it across a suspension; a source's related songs,
 * TrackPage, are one): its songs in order.
 */
public abstract class SongList {
    public abstract List<Track> getSongs();
}
