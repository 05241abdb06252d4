package app.core;

/** What a song list's "Load Remaining Songs" runs (SongListLambda kind 2): invoked, it loads the rest of the list's songs. */
public interface SongLoader extends Callback {
}
