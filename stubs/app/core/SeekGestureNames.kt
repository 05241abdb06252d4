// The seek bar's gesture body (AnimationLoop) names two player pieces otherwise: the long states the player
// files call UpdatePlaybackState, and the haptics helper whose tick is HapticFeedbackHelper's performTickHaptic.
package app.core

typealias LongState = UpdatePlaybackState

typealias HapticTicker = HapticFeedbackHelper

/** A tick as the dragged position passes a step. */
fun HapticFeedbackHelper.tick() = performTickHaptic()
