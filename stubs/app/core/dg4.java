package app.core;

// Stand-in under a raw name for the song list a list page scrolls in (SongListLambda kind 3): b gives its songs.
public interface dg4 {
    java.util.List b();
}
