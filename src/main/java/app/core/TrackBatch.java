package app.core;

import java.util.ArrayList;

/**
 * Tracks handed to the playback service; MediaTask kind 11 puts the tracks the service knows in
 * place of those with a blank title.
 */
public final class TrackBatch {
    public final ArrayList tracks;

    public TrackBatch(ArrayList tracks) {
        this.tracks = tracks;
    }
}
