package app.core

import kotlin.coroutines.Continuation

/**
 * When tilting is switched off (or motion is reduced): the card levels out (both tilt angles to 0) and the
 * rest position is forgotten, so tilting starts afresh when it is switched on again.
 */
class TiltBlock(
    @JvmField val reduceMotion: Boolean,
    @JvmField val tiltEnabled: Boolean,
    @JvmField val tilt: Tilt,
    @JvmField val tiltX: AnimatedFloat,
    @JvmField val tiltY: AnimatedFloat,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        if (reduceMotion || !tiltEnabled) {
            tiltX.floatValue = 0f
            tiltY.floatValue = 0f
            tilt.reset()
        }
    }
}
