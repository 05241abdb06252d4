package app.core

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The main screen's keep launch (OfflineStorageManager.pending; DelayedOffsetEffect starts it): a glass owner whose
 * ripple starts from the launch's point (x and y as float bits, high and low word), its stage, and the progress of
 * its two indicators.
 */
class KeepLaunch : AnimationOwner() {
    /** The point the launch starts from: the ripple's origin. */
    var offset: Long
        get() = origin
        set(value) {
            origin = value
        }
    @JvmField
    var stage = -1
    @JvmField
    val indicators = arrayOf(Animatable2(0.0f), Animatable2(0.0f))
    /** Whether a launch is current (its stage is 0): a keep's indicator then leaves the launch's indicators to it. */
    @JvmField
    val current = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** Sets the launch's stage: 0 as its indicators start, -1 once it has ended. */
    fun setState(stage: Int) {
        this.stage = stage
        current.value = stage >= 0
    }
}

/**
 * The owner's glass ripple: from [origin] (x and y as float bits, high and low word) a ring [edgeWidth] wide, with
 * the shader's [depth] and [dispersion], widens until its radius ([AnimationOwner.phase]) reaches [radius] after
 * [seconds], pressed by [pressedAmount]; the owner is active while it runs.
 */
suspend fun AnimationOwner.animate(
    origin: Long, edgeWidth: Float, depth: Float, dispersion: Float, radius: Float, pressedAmount: Float, seconds: Float,
) {
    this.origin = origin
    this.edgeWidth = edgeWidth
    this.depth = depth
    this.dispersion = dispersion
    this.pressedAmount = pressedAmount
    active = true
    try {
        val start = withFrameNanos { it }
        var fraction = 0f
        while (fraction < 1f) {
            fraction = withFrameNanos { ((it - start) / (seconds * 1e9f)).coerceAtMost(1f) }
            // Eases out: the ring slows as it widens.
            phase.floatValue = radius * (1f - (1f - fraction) * (1f - fraction))
        }
    } finally {
        active = false
    }
}

/** What a keep launch runs first (the keep itself), as DelayedOffsetEffect is handed it. */
typealias PendingItem = suspend () -> Unit

suspend fun runOnStart(item: PendingItem) = item()

/** The launch's indicator [index] grows in. */
suspend fun runIndicator(state: OfflineStorageManager, index: Int) {
    state.pending.indicators[index].animateTo(1.0f)
}

/**
 * The launch's ripple runs (SpringTickCoroutine; shorter when [compact]); then, unless a newer launch started from
 * another point, the launch ends and its indicators go back.
 */
suspend fun runTimer(state: OfflineStorageManager, offset: Long, compact: Boolean) {
    val launch = state.pending
    suspendCoroutineUninterceptedOrReturn<Any?> { SpringTickCoroutine(state, offset, compact, null).invoke(null, it) }
    if (launch.offset == offset) {
        launch.setState(-1)
        launch.indicators.forEach { it.snapTo(0.0f) }
    }
}

/** What a shake runs on (ShakeEffectJob): the glass owner it ripples. */
class ShakeHost(@JvmField val owner: AnimationOwner)
