package app.core

/**
 * How one imported playlist was saved: the playlist's name and id (null when nothing matched and none
 * was made), how many songs were added, how many were there already, the entries that found no
 * song, whether the playlist is new, and whether the source was read only in part.
 */
data class ImportOutcome(
    @JvmField val name: String,
    @JvmField val playlistId: Long?,
    @JvmField val added: Int,
    @JvmField val alreadyThere: Int,
    @JvmField val unmatched: List<String>,
    @JvmField val created: Boolean,
    @JvmField val truncated: Boolean,
)
