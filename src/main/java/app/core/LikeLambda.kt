package app.core

import kotlin.coroutines.Continuation

/**
 * The like button's burst: when the track turns liked, the burst runs from 0 to 1 and rests at 0 again.
 * The last liked value is kept, so a track that was already liked when shown does not burst.
 */
class LikeLambda(
    @JvmField val liked: Boolean,
    @JvmField val burst: Animatable2,
    @JvmField val previousLiked: SettableValue,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        val before = previousLiked.value == true
        previousLiked.value = liked
        if (liked && !before) {
            burst.snapTo(0f)
            burst.animateTo(1f, Easings.tween(600, 0, null, 6))
            burst.snapTo(0f)
        }
    }
}
