package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The home page's refresh, run again when the recent songs, history, liked songs or the account's
 * signed-in state change. What it refreshes is the mix shown from [aiMix] (cached as "home:ai_mix"); no file shows
 * its body (its recent songs are Tracks, not the plays MultiStepCoroutine's mix generator reads), so the shown mix
 * stays as the Discover page's generator cached it.
 */
class HomeRefreshEffect(
    val container: AppContainer,
    val client: MediaSource,
    val statusState: ObservedState,
    val recentSongs: ObservedState,
    val savedItems: ObservedState,
    val topItems: ObservedState,
    val navigator: ChartController,
    val historyItems: ObservedState,
    val recentItems: ObservedState,
    val aiMix: SettableValue,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
