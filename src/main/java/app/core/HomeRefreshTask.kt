package app.core

import kotlin.coroutines.Continuation

/**
 * The Discover page's refresh of its "AI Picks" (HomeScreen's effect; keyed on the counts of recent plays and liked
 * songs) under the name HomeScreenKt makes it by: MultiStepCoroutine's kind 8, the mix generator, which sets [aiMix].
 */
class HomeRefreshTask(
    private val container: AppContainer,
    private val source: MediaSource,
    private val recentPlays: MutableState,
    private val savedItems: MutableState,
    private val topTracks: MutableState,
    private val aiMix: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Lambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        MultiStepCoroutine(container, source, recentPlays, savedItems, topTracks, aiMix, continuation as Continuation<*>, kind)
            .invoke(scope, continuation)
}
