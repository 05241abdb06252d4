package app.core;

import java.util.List;

/** A list of songs and what a tap on one does (LambdaInvoker kind 27 hands it the song at a row's index). */
public final class SongListState {
    public final List<Track> songs;
    public final UnaryFunction onSongClick;

    public SongListState(List<Track> songs, UnaryFunction onSongClick) {
        this.songs = songs;
        this.onSongClick = onSongClick;
    }
}
