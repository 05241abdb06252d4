package app.core

/**
 * Plays a recognised song's query (playRequest: its first match plays, or starts a radio), then closes the
 * recognition screen; when nothing is found the query goes to search instead.
 */
suspend fun playRecognized(query: String, radio: Boolean, chart: ChartController, onSearch: de2, close: ClickAction) {
    val found = playRequest(query, radio, chart)
    close.invoke()
    if (!found) onSearch.invoke(query)
}
