package app.core;

/** Where an imported library came from: Spotify's data download, a Spotify, Apple Music or YouTube Music link. */
public enum ImportSource implements LibraryFormat {
    SPOTIFY_DATA,
    SPOTIFY_LINK,
    APPLE_LINK,
    M3U,
    CSV,
    /** The app's own library file. */
    AETHER
}
