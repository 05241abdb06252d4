package app.core

/** A row of `queue_item`: the song at [ordinal] of the saved queue, as its stored JSON. */
data class QueueItemEntity(@JvmField val ordinal: Int, @JvmField val trackJson: String)

/** The row of `queue_state` (id 1): the playing index and position, shuffle and the repeat mode's number. */
data class TrackUpsert(
    @JvmField val id: Int,
    @JvmField val currentIndex: Int,
    @JvmField val positionMs: Long,
    @JvmField val shuffle: Boolean,
    @JvmField val repeat: Int,
)
