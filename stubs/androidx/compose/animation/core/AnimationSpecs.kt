// Stand-in for androidx.compose.animation.core's tween() and spring(): the tree's FloatTween (an easing is a (Float) -> Float here) and spring.
package androidx.compose.animation.core

import app.core.CoroutineContextHolder
import app.core.CubicEasing
import app.core.Easings
import app.core.FloatTween

fun tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: (Float) -> Float = CubicEasing.STANDARD): FloatTween =
    FloatTween(durationMillis, delayMillis, easing)

/** Compose's spring(dampingRatio, stiffness, visibilityThreshold): Easings.spring. */
fun spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: Float? = null): CoroutineContextHolder =
    Easings.spring(dampingRatio, stiffness, visibilityThreshold, 0)
