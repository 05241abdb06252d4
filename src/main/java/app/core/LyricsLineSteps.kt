package app.core

/**
 * Steps over the lines of line-based lyrics whose time tags are all zero (untimed LRC). Kind 17
 * gives a line's text without its time tags; kind 18 is [LineFilter] 18 (a line with text).
 */
@Suppress("UNCHECKED_CAST")
fun <R> predicateOf(kind: Int): (String) -> R = when (kind) {
    17 -> { line: String ->
        val trimmed = line.trim()
        LyricTags.parser.matchEntire(trimmed)?.groupValues?.get(4)?.trim() ?: trimmed
    }
    else -> LineFilter(kind)
} as (String) -> R

/** Kind 15: a line of text as a lyrics line at time 0 (its real time is unknown); null for no text. */
fun lineTransformOf(kind: Int): (String) -> LyricsLine? = { text ->
    check(kind == 15) { "lineTransformOf kind $kind" }
    if (text.isEmpty()) null else LyricsLine(0L, text, null, emptyList<ParsedCue>(), null, false)
}

/**
 * Tests on a lyrics line. Kind 7: a credit line ("Written by: ...", see LyricsParser.creditPattern);
 * kind 18: a line with text.
 */
class LineFilter(private val kind: Int) : (String) -> Boolean {
    override fun invoke(line: String): Boolean = when (kind) {
        7 -> LyricsParser.creditPattern.matches(line.trim())
        18 -> line.isNotBlank()
        else -> throw IllegalStateException("LineFilter kind $kind")
    }
}

/** Kind 4: the source mapped through [transform], nulls dropped (as mapNotNull). */
class TransformedSequence<T, R : Any>(
    private val source: Sequence<T>,
    private val transform: (T) -> R?,
    private val kind: Int,
) : Sequence<R> {
    override fun iterator(): Iterator<R> {
        check(kind == 4) { "TransformedSequence kind $kind" }
        return source.mapNotNull(transform).iterator()
    }
}

/**
 * Kind 1: how well a search result fits the request: the closer its length to the track's, the
 * higher (0 when either length is unknown).
 */
class ScoreSelector(
    private val request: LyricsQuery,
    private val toTrack: Function1<Any?, Any?>,
    private val kind: Int,
) : (Any?) -> Long {
    override fun invoke(result: Any?): Long {
        check(kind == 1) { "ScoreSelector kind $kind" }
        val track = toTrack(result) as TrackInfo
        val wanted = request.durationMs ?: return 0L
        val found = track.durationMs ?: return 0L
        return -kotlin.math.abs(wanted - found)
    }
}

/** Orders results by [selector]; on a tie a result from the requested album ranks higher. */
class ResultComparator(
    private val selector: ScoreSelector,
    private val request: LyricsQuery,
    private val toTrack: Function1<Any?, Any?>,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val byScore = selector(a).compareTo(selector(b))
        if (byScore != 0) return byScore
        return sameAlbum(a).compareTo(sameAlbum(b))
    }

    private fun sameAlbum(result: Any?): Boolean {
        val album = request.album ?: return false
        return (toTrack(result) as TrackInfo).album.equals(album, ignoreCase = true)
    }
}
