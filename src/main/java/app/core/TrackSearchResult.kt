package app.core

/** The answer of a track-only search (MediaSource.searchTracks): the tracks found, best first. */
class TrackSearchResult(@JvmField val tracks: List<Track>)
