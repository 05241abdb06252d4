package app.core

/** Compares song lists by track id. */
object TrackDiff {
    /** The songs of incoming that existing doesn't hold, each once, in incoming's order. */
    @JvmStatic
    fun newTracks(existing: List<Track>, incoming: List<Track>): List<Track> {
        val seen = existing.mapTo(HashSet()) { it.trackId }
        return incoming.filter { seen.add(it.trackId) }
    }
}
