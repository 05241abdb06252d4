package app.core

/**
 * One artist in the listening stats: name, its picture when one was found, how many plays, how many
 * minutes listened, its most played track (whose artwork stands in when there's no picture), and the
 * artist's id on its source when a play named one.
 */
data class QueueItem(
    @JvmField val name: String,
    @JvmField val image: ArtworkSource?,
    @JvmField val count: Int,
    @JvmField val minutes: Int,
    @JvmField val track: Track,
    @JvmField val artwork: ArtworkSource,
    @JvmField val artistId: String? = null,
) {
    /** The artist's id under the name LambdaDispatcher kind 3 reads. */
    @JvmField val b: String? = artistId
}
