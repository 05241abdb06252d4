/*
 * Scrolls an artist list in two ways: collectArtist builds a scroll scope from the update and
 * reads the layout's tier for scrollToArtist, and collectSearch lets the search model apply a
 * scroll inside the list's own scroll block.
 */
package app.core

internal object FlowCollectJob {
    internal suspend fun collectArtist(
        update: ArtistUpdate,
        source: ArtistListState,
        riskLevel: Int,
    ) {
        val scrollScope =
            ArtistScrollScope(update, source)
        val tier = source.layout.value.tier
        scrollToArtist(scrollScope, riskLevel, 100, tier)
    }

    internal suspend fun collectSearch(
        app: SearchViewModel,
        delta: Int,
        listState: ArtistListState,
    ) {
        // A zero delta returns before taking the list's scroll, so no scroll is started and
        // nothing else is interrupted.
        if (delta == 0) {
            return
        }
        listState.scroll(ScrollPriority.Default) { app.applyScroll(this) }
    }
}
