package app.core

/**
 * The home list's items: the filter chips, the feed's state while it has no shelves (loading, or the
 * error with a retry), then each shelf (its title, then its items: a song plays the shelf's songs
 * from it), and the listener's own recently and most played songs.
 */
class HomeFeedContent(
    val feedState: FeedState,
    val feedItems: List<*>,
    val listState: LazyListState,
    val scrollAction: Callback,
    val isTouching: SettableValue,
    val selectedFilter: SettableValue,
    val filters: SettableValue,
    val refresh: Callback,
    val aiMix: SettableValue,
    val topItems: ObservedState,
    val recentItems: ObservedState,
    val playlists: ObservedState,
    val controller: PlayerController,
    val client: MediaSource,
    val moreState: SettableValue,
    val container: AppContainer,
    val feedKey: String,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        val list = scope as ComponentScope
        val chips = filters.value as List<*>
        if (chips.isNotEmpty()) {
            ComponentScope.addChild(list, "filters", { _: Any?, composer: Any?, _: Any? ->
                for (chip in chips) {
                    val label = (chip as FilterItem).label
                    val chosen = label == selectedFilter.value
                    val choose = ClickAction {
                        // Choosing the chosen chip again goes back to the whole feed.
                        selectedFilter.value = if (chosen) null else label
                        scrollAction.invoke()
                    }
                    line(if (chosen) "$label \u2713" else label, TextStyles.LABEL_LARGE, choose, composer)
                }
                Unit
            }, 0)
        }
        if (feedItems.isEmpty()) {
            val state = feedState
            ComponentScope.addChild(list, "state", { _: Any?, composer: Any?, _: Any? ->
                if (state is FeedState.Failed) {
                    line("Couldn't load your feed", TextStyles.BODY_MEDIUM, null, composer)
                    line("Retry", TextStyles.LABEL_LARGE, ClickAction { refresh.invoke() }, composer)
                } else if (state !is Present) {
                    line("Loading\u2026", TextStyles.BODY_MEDIUM, null, composer)
                }
                Unit
            }, 0)
        }
        for (shelf in feedItems) {
            val section = shelf as MediaItem
            ComponentScope.addChild(list, HomeFeedPage.itemKey(section), { _: Any?, composer: Any?, _: Any? ->
                shelfLines(section.title, section.items, composer)
                Unit
            }, 0)
        }
        val recent = recentItems.value as List<*>
        if (recent.isNotEmpty()) {
            ComponentScope.addChild(list, "recent", { _: Any?, composer: Any?, _: Any? ->
                shelfLines("Recently played", recent, composer)
                Unit
            }, 0)
        }
        val top = topItems.value as List<*>
        if (top.isNotEmpty()) {
            ComponentScope.addChild(list, "top", { _: Any?, composer: Any?, _: Any? ->
                shelfLines("Most played", top, composer)
                Unit
            }, 0)
        }
        return Unit
    }

    /** A shelf's title and its items; a song plays the shelf's songs, starting at it. */
    private fun shelfLines(title: String?, items: List<*>, composer: Any?) {
        if (title != null) {
            line(title, TextStyles.TITLE_MEDIUM, null, composer)
        }
        val songs = items.filterIsInstance<Track>()
        val navigator = (composer as ComposerImpl).consume(MainScreenKt.defaultShape) as ChartController
        for (item in items) {
            val card = item as TitledItem
            val subtitle = card.subtitle
            val text = if (subtitle.isNullOrBlank()) card.title else card.title + " \u2022 " + subtitle
            // Another card opens its page (an album card the album's), as the navigator handles it.
            val play = if (card is Track) ClickAction { PlayerController.setQueueAt(controller, songs, songs.indexOf(card), 0); Unit } else ClickAction { navigator.handleEvent(card); Unit }
            line(text, TextStyles.BODY_MEDIUM, play, composer)
        }
    }

    private fun line(text: String, style: Any?, onClick: ClickAction?, composer: Any?) {
        val modifier = if (onClick == null) ModifierCompanion.INSTANCE else ClickModifiers.combinedClickable(ModifierCompanion.INSTANCE, null, null, onClick)
        Text.text(text, style, modifier, 0L, null, 0, composer as Composer, 0, 0)
    }
}
