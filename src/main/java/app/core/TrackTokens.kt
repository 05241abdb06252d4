package app.core

/**
 * What radio suggestions are compared by: a title without its bracketed parts ("(Official Video)",
 * "[Live]"), folded for matching, and a track's artists as folded name tokens, first artist first.
 */
object TrackTokens {
    @JvmField
    val pattern = CompiledPattern("[(\\[][^)\\]]*[)\\]]")

    @JvmStatic
    fun normalize(title: String): String = TextNormalizer.normalize(pattern.replace(title, " "))

    @JvmStatic
    fun tokens(track: Track): Set<String> =
        track.artists.mapNotNullTo(LinkedHashSet()) { artist -> artist.name?.let(TextNormalizer::normalize)?.ifEmpty { null } }
}
