package app.core

/**
 * An artist's record as its source knows it (MediaSource.loadRecord): `album` heads the record with the
 * artist's name and picture, `tracks` are the tracks its page lists.
 */
class ArtistDetails(@JvmField val album: Header, @JvmField val tracks: List<Track>) {
    class Header(@JvmField val name: String, @JvmField val artwork: ArtworkSource)
}
