package app.core

import androidx.compose.runtime.MutableState

/**
 * A reveal animation's state, as PlayerMediaLoader's reveal job (kind 1) drives it: its progress from 0 (hidden) to
 * 1 (shown), and whether it has been dismissed (the job then reports that it settled).
 */
class RevealState(val progress: Animatable2, val dismissed: MutableState<Boolean>)

/** The reveal's timings: it shows over 320 ms and hides over 200 ms. */
object RevealSpecs {
    val show = FloatTween(320)
    val hide = FloatTween(200)
}
