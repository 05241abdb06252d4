package app.core

/**
 * What a launch's play request does (MainActivity's PlayAsked, read by MainScreen's EffectLambda):
 * the query is searched on the main source and its first song plays (its first music video when it finds no
 * song). A plain request queues the query's songs from that one; a radio request queues the first song alone, and
 * the player's radio tops the queue up with songs related to it. Returns whether a song was found.
 */
suspend fun playRequest(query: String, radio: Boolean, chart: ChartController): Boolean {
    val answer = chart.context.dataSources.mainSource.search(query, null) as? Success<*> ?: return false
    val tracks = (answer.value as SearchResult).items.filterIsInstance<Track>()
    // Songs come first; a query that finds only a music video (the catalogue's Long Way Round) plays that.
    val songs = tracks.filter { it.kind == MediaKind.SONG }.ifEmpty { tracks.filter { it.kind == MediaKind.MUSIC_VIDEO } }
    if (songs.isEmpty()) return false
    chart.enqueueAt(0, if (radio) songs.subList(0, 1) else songs)
    return true
}

/**
 * Takes a launch's play request: it plays (playRequest), then PlayAsked is cleared. Cleared only
 * afterwards, as the clearing re-keys MainScreen's effect, which would cancel the request still at work.
 */
suspend fun takePlayRequest(query: String, radio: Boolean, chart: ChartController): Boolean =
    try {
        playRequest(query, radio, chart)
    } finally {
        (app.aether.MainActivity.PlayAsked as MutableStateFlowImpl).updateState(null, null)
    }
