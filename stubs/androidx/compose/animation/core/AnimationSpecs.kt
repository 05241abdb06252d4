// Stand-in for androidx.compose.animation.core's tween(): the tree's FloatTween (an easing is a (Float) -> Float here).
package androidx.compose.animation.core

import app.core.CubicEasing
import app.core.FloatTween

fun tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: (Float) -> Float = CubicEasing.STANDARD): FloatTween =
    FloatTween(durationMillis, delayMillis, easing)
