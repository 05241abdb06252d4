package app.core

/**
 * The home list's items: the filter chips, the feed's state while it has no shelves (loading, or the
 * error with a retry), then each shelf (LayoutHelper.renderSectionHeader), and the listener's own
 * recently and most played songs (ComposeRecentSection).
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
        // The intro (HomeScreenKt2.BootScreen) heads the feed on the process's first launch (AppLocals.intro): its
        // art cycles while the list shows its top.
        val atTop = PlaybackStatsProvider(listState, 0.toByte())
        val paused = ClickAction { false }
        ComponentScope.addChild(list, "boot", { _: Any?, composer: Any?, _: Any? ->
            if ((composer as UiComposerImpl).consume(AppLocals.intro) == true) {
                BootScreen(ModifierCompanion.INSTANCE, atTop, paused, paused, composer, 0)
            }
            Unit
        }, 0)
        val chips = filters.value as List<*>
        if (chips.isNotEmpty()) {
            ComponentScope.addChild(list, "filters", { _: Any?, composer: Any?, _: Any? ->
                for (chip in chips) {
                    val label = (chip as FeedFilter).title
                    val chosen = label == selectedFilter.value
                    val choose = ClickAction {
                        // Choosing the chosen chip again goes back to the whole feed.
                        selectedFilter.value = if (chosen) null else label
                    }
                    line(if (chosen) "$label \u2713" else label, TextStyles.LABEL_LARGE, choose, composer)
                }
                Unit
            }, 0)
        }
        if (feedItems.isEmpty()) {
            val state = feedState
            ComponentScope.addChild(list, "state", { _: Any?, composer: Any?, _: Any? ->
                if (state is UserMessage) {
                    line(state.title, TextStyles.BODY_MEDIUM, null, composer)
                    line(state.subtitle, TextStyles.BODY_MEDIUM, null, composer)
                    line("Retry", TextStyles.LABEL_LARGE, ClickAction { refresh.invoke() }, composer)
                } else if (state !is Present) {
                    line("Loading\u2026", TextStyles.BODY_MEDIUM, null, composer)
                }
                Unit
            }, 0)
        }
        for (shelf in feedItems) {
            val section = shelf as MediaItem
            ComponentScope.addChild(list, itemKey(section), { _: Any?, composer: Any?, _: Any? ->
                LayoutHelper.renderSectionHeader(section, null, 0.0f, composer, 0, 6)
                Unit
            }, 0)
        }
        // The listener's own recently and most played songs, while no filter is chosen.
        val recent = ComposeRecentSection(selectedFilter, recentItems as SettableValue, 1.toByte())
        ComponentScope.addChild(list, "recent", { scope: Any?, composer: Any?, changed: Any? -> recent.invoke(scope, composer, changed) }, 0)
        val top = ComposeRecentSection(selectedFilter, topItems as SettableValue, 0.toByte())
        ComponentScope.addChild(list, "top", { scope: Any?, composer: Any?, changed: Any? -> top.invoke(scope, composer, changed) }, 0)
        return Unit
    }

    private fun line(text: String, style: Any?, onClick: ClickAction?, composer: Any?) {
        val modifier = if (onClick == null) ModifierCompanion.INSTANCE else ClickModifiers.combinedClickable(ModifierCompanion.INSTANCE, null, null, onClick)
        Text.text(text, style, modifier, 0L, null, 0, composer as Composer, 0, 0)
    }
}
