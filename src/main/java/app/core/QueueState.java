package app.core;

import java.util.List;

/** The songs a list's Shuffle, Play and Add To Queue buttons act on (UiBlock kind 13, ShuffleAction). */
public final class QueueState {
    public final List tracks;

    public QueueState(List tracks) {
        this.tracks = tracks;
    }
}
