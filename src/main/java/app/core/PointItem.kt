package app.core

/** One point of an animated row (ScrollAnimationCoroutine): its position animates on its own. */
class PointItem(@JvmField val animatable: Animatable2)
