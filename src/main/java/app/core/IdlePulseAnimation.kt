/*
 * Unless config2 is set, it waits 900 ms, then springs size to 1.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun playIdlePulse(
    config2: Boolean,
    size: Animatable2
) {
    if (config2) return
    delay(900L)

    val f = Easings.spring(1.1f, 1f, null)
    size.animateTo(1f, f)
}
