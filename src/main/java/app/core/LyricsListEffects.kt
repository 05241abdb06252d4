package app.core

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs [body] as a LaunchedEffect's block: [continuation] is the effect coroutine's. */
@Suppress("UNCHECKED_CAST")
internal fun runEffect(continuation: Any?, body: suspend () -> Unit): Any? =
    body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/**
 * Kind 9: the lyrics list's plain lines (LyricsVerseLayout.drawLyricsList): when they change, the old lines fade
 * out, the new ones take their place and fade in (they stay hidden when there are none).
 */
class CloudBackupTask(
    @JvmField val plain: List<*>,
    @JvmField val shown: SettableValue,
    @JvmField val alpha: Animatable2,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) {
        if (shown.value != plain) {
            alpha.animateTo(0f)
            shown.value = plain
        }
        if (plain.isNotEmpty()) alpha.animateTo(1f)
    }
}

/**
 * Kind 2: the lyrics' clock (LyricsVerseLayout.drawLyricsList): each frame it reads the player's position and sets
 * the clock to it, smoothed by the tracker between the player's coarse updates; while the overlay is active the
 * position is taken as it is.
 */
class OverlayClockEffect(
    @JvmField val tracker: DampedValueTracker,
    @JvmField val overlayActive: Boolean,
    @JvmField val clock: Clock2,
    @JvmField val position: Callback,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) {
        while (true) {
            withFrameNanos { nanos ->
                val observed = (position.invoke() as Number).toLong()
                clock.setTime(tracker.smooth(nanos, observed, !overlayActive).toLong())
            }
        }
    }
}

/** Kind 4: marks the lyrics list as moved by the user whenever a scroll gesture moves it. */
class ScrollLambda(
    @JvmField val listState: ListScrollState,
    @JvmField val userScrolling: SettableValue,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) {
        snapshotFlow { listState.scrollableState.isScrollInProgress() }.collect { moving ->
            if (moving) userScrolling.value = true
        }
    }
}

/**
 * The lyrics list's return to the sung line: once the user has let go of the list, it follows the line again
 * after 2.5 s, or 5 s when the list was scrolled far from it.
 */
class VerseOpacity(
    @JvmField val overlayActive: Boolean,
    @JvmField val listState: ListScrollState,
    @JvmField val userScrolling: SettableValue,
    @JvmField val scrolledAway: FloatState,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) {
        if (userScrolling.value == true && !listState.scrollableState.isScrollInProgress()) {
            delay(if (scrolledAway.value == true) 5000L else 2500L)
            userScrolling.value = false
        }
    }
}

/** Kind 7: while the lyrics overlay is active the list follows the sung line, so a user scroll ends. */
class ScrollReturnEffect(
    @JvmField val overlayActive: Boolean,
    @JvmField val listState: ListScrollState,
    @JvmField val userScrolling: SettableValue,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) {
        if (overlayActive && userScrolling.value == true && !listState.scrollableState.isScrollInProgress()) {
            userScrolling.value = false
        }
    }
}

/**
 * A verse's secondary line (LyricsVerseLayout.drawVerseItem): it opens while shown and folds otherwise; a line
 * already passed folds at once, and a line that waits for its active animation opens only after it.
 */
class VerseDimFunction(
    @JvmField val afterActive: Boolean,
    @JvmField val shownAnimation: Animatable2,
    @JvmField val shown: Boolean,
    @JvmField val passed: Boolean,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) {
        val target = if (shown) 1f else 0f
        if (passed && !shown) {
            shownAnimation.snapTo(target)
        } else {
            if (afterActive && shown) delay(350L)
            shownAnimation.animateTo(target)
        }
    }
}

/**
 * The lyrics list's alternate cues (LyricsVerseLayout.drawLyricsList's produced state, one per cue index, read by
 * the verse items): no source of alternates is known, so the list stays empty and each verse draws its own cue.
 */
class VerseLyricsContent(
    @JvmField val syntheticEndCue: Boolean,
    @JvmField val plain: List<*>,
    @JvmField val lines: List<*>,
    @JvmField val cues: List<*>,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) {
        (first as SettableValue).value = emptyList<SubtitleCue>()
    }
}
