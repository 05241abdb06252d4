package app.core

import kotlin.coroutines.Continuation

/**
 * The Discover page's refresh of its "AI Picks" (HomeScreen's effect, kind 8; keyed on the counts of recent plays and
 * liked songs): the listener's most played and liked tracks ranked by their artists' weights (SuggestionRanker), those among
 * the ten last played left out, at most 20; with the profile they become [aiMix] (a ProfileHolder) and are kept in the
 * container's settings store under "home:ai_mix" for the run. No picks leave the shown ones as they are.
 */
class HomeRefreshTask(
    private val container: AppContainer,
    @Suppress("unused") private val source: MediaSource,
    private val recentPlays: ObservableValue,
    private val savedItems: ObservableValue,
    private val topTracks: ObservableValue,
    private val aiMix: SettableValue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : Lambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) { refresh() }

    private fun refresh() {
        val recent = recentPlays.value as List<*>
        val top = topTracks.value as List<*>
        val saved = savedItems.value as List<*>
        val profile = TasteProfileFactory.build(container.profileStore, recent, top, saved, 0L, 24)
        val topStats = top.filterIsInstance<TrackPlayStat>()
        val recentTracks = recent.filterIsInstance<TrackPlayStat>().map { it.track }
        val liked = saved.filterIsInstance<Track>()
        val weights = container.profileStore.buildProfile(topStats, recentTracks, liked)
        val lately = recentTracks.take(10).mapTo(HashSet()) { it.trackId }
        val picks = container.profileStore.rank(null, topStats.map { it.track } + liked, lately, weights, emptyMap(), emptySet(), 20)
        if (picks.isEmpty()) return
        val mix = ProfileHolder(profile, ArrayList(picks))
        aiMix.value = mix
        container.preferences.write(mix, "home:ai_mix")
    }
}
