package app.core

import androidx.compose.animation.core.tween

/**
 * The main screen's keep launch (OfflineStorageManager.pending; DelayedOffsetEffect starts it): the point it starts
 * from (x and y as float bits, high and low word), its stage, and the progress of its two indicators and its timer.
 */
class KeepLaunch {
    @JvmField
    var offset = 0L
    @JvmField
    var stage = -1
    @JvmField
    val indicators = arrayOf(Animatable2(0.0f), Animatable2(0.0f))
    @JvmField
    val timer = Animatable2(0.0f)

    /** Sets the launch's stage: 0 as its indicators start, -1 once it has ended. */
    fun setState(stage: Int) {
        this.stage = stage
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
 * The launch's timer runs out (sooner when [compact]); then, unless a newer launch started from another point, the
 * launch ends and its indicators go back.
 */
suspend fun runTimer(state: OfflineStorageManager, offset: Long, compact: Boolean) {
    val launch = state.pending
    launch.timer.snapTo(0.0f)
    launch.timer.animateTo(1.0f, tween(durationMillis = if (compact) 1200 else 2400))
    if (launch.offset == offset) {
        launch.setState(-1)
        launch.indicators.forEach { it.snapTo(0.0f) }
    }
}
