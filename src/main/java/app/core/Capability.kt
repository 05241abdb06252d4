package app.core

/** What a content source offers; the app shows a screen or an action only for a source that offers it. */
enum class Capability {
    HOME, EXPLORE, CHARTS, MOODS, SEARCH, ALBUMS, ARTISTS, PLAYLISTS, RADIO, LYRICS, STREAM,
}
