package app.core

/** The body of ErrorMessages.rememberPlayableState's effect (an EffectLambda). */
object PlayableLoad {
    /**
     * While enabled, loads the key's state through the block: a Success is cached under the key and
     * becomes Present, an ErrorResult becomes the UserMessage ErrorMessages gives for its error (an
     * error it has no message for leaves the state as it was).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun load(effect: EffectLambda) {
        if (!effect.enabled) return
        val answer = (effect.block as suspend () -> Any?).invoke()
        if (answer is Success<*>) {
            effect.clock.putCached(answer.value, effect.key)
            effect.state.setValue(Present(answer.value))
        } else if (answer is ErrorResult) {
            ErrorMessages.toErrorMessage(answer.error)?.let { effect.state.setValue(it) }
        }
    }
}
