package app.core

import kotlinx.coroutines.CoroutineScope

/** Loading a page's feed in the composition, as the home page asks for it. */
object FeedStates {
    /**
     * The feed under [key] as a [FeedState] (LOADING until [loader] answers, then [Present] with the
     * source's Success value or [FeedState.Failed] with its error) and the action that loads it again.
     * A new key or loader starts over.
     */
    @JvmStatic
    fun rememberFeed(key: String, force: Boolean, loader: Function1<*, *>, composer: Any?, changed: Int, defaults: Int): Pair<Any?, Any?> {
        val comp = composer as ComposerImpl
        val empty = EmptyValues.EMPTY
        val keyChanged = comp.changed(key)
        var rememberedState = comp.rememberedValue()
        if (keyChanged || rememberedState === empty) {
            rememberedState = StateFactory.mutableStateOf(FeedState.LOADING)
            comp.updateRememberedValue(rememberedState)
        }
        val state = rememberedState as ParcelableState
        var rememberedAttempt = comp.rememberedValue()
        if (rememberedAttempt === empty) {
            rememberedAttempt = StateFactory.mutableStateOf(0)
            comp.updateRememberedValue(rememberedAttempt)
        }
        val attempt = rememberedAttempt as ParcelableState
        val stateChanged = comp.changed(state)
        var refresh = comp.rememberedValue()
        if (stateChanged || refresh === empty) {
            refresh = Callback {
                state.value = FeedState.LOADING
                attempt.value = (attempt.value as Int) + 1
                Unit
            }
            comp.updateRememberedValue(refresh)
        }
        comp.launchedEffect(FeedLoad(loader, state), key, attempt.value, loader)
        return Pair(state.value, refresh)
    }

    private class FeedLoad(val loader: Function1<*, *>, val state: ParcelableState) : suspend (CoroutineScope) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override suspend fun invoke(scope: CoroutineScope) {
            val answer = (loader as suspend () -> Any?).invoke()
            state.value = if (answer is Success<*>) Present(answer.value) else FeedState.Failed(answer)
        }
    }
}
