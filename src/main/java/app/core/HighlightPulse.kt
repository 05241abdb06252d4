/*
 * Runs a timed highlight effect for one artist and title as a resumable state machine. Mode 0
 * posts a Blend through Placeholders.setPulse, waits 10 s, posts a second Blend, waits 200 ms and
 * clears the pulse. Any other mode works through Placeholders.highlight instead, with waits of 2.6
 * s and 180 ms, and it advances or clears only while the stored Blend still names this artist and
 * title. The resumed field records which wait the coroutine is returning from, so invoke must
 * start it before any resume.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class HighlightPulse(
    val artist: String,
    val title: String,
    completion: Continuation<Any?>?,
    val mode: Byte
) : SuspendLambdaBase(2, completion), EffectFunction<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first wait, 1 after the first wait and 2 after the second; any
     * other value ends in an error.
     */
    var resumed: Byte = 0

    override fun create(o: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Any nonzero mode becomes 1, so the fresh instance takes the same branch as this one.
        return when (mode.toInt()) {
            0 -> HighlightPulse(artist, title, completion, 0)
            else -> HighlightPulse(artist, title, completion, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Each call builds a new instance, so resumed starts at 0 and the effect runs from its
        // first step.
        return (create(o, o1 as Continuation<Any?>) as HighlightPulse).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val coroutine = mode.toInt()
        if (coroutine == 0) {
            when (resumed.toInt()) {
                0 -> {
                    ResultKt.throwOnFailure(o)
                    val nanoTime = System.nanoTime()
                    Placeholders.setPulse(Placeholders.Blend(artist, title, 0.0f, nanoTime, 0.1f))
                    resumed = 1
                    // If delay finishes without suspending, control falls through to the second
                    // Blend, just as a resume with state 1 would.
                    if (DelayUtils.delay(10000L, this) == suspended) {
                        return suspended
                    }
                }
                1 -> ResultKt.throwOnFailure(o)
                2 -> {
                    ResultKt.throwOnFailure(o)
                    Placeholders.setPulse(null)
                    return Unit
                }
                else -> {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val nanoTime2 = System.nanoTime()
            Placeholders.setPulse(Placeholders.Blend(artist, title, 1.0f, nanoTime2, 0.0f))
            resumed = 2
            if (DelayUtils.delay(200L, this) == suspended) {
                return suspended
            }
            Placeholders.setPulse(null)
            return Unit
        }
        // This is set when resuming after the 180 ms wait, so the check and the second Blend are
        // skipped and only the final clear runs.
        var settled = false
        when (resumed.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(o)
                val highlight = Placeholders.highlight
                val nanoTime = System.nanoTime()
                val blend = Placeholders.Blend(artist, title, 0.0f, nanoTime, 0.3846154f)
                highlight.update(null, blend)
                resumed = 1
                if (DelayUtils.delay(2600L, this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(o)
            2 -> {
                ResultKt.throwOnFailure(o)
                settled = true
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (!settled) {
            // Only move on while this pulse is still the current one.
            val highlight = Placeholders.highlight
            val current = highlight.value as Placeholders.Blend?
            if (!Equality.areEqual(current?.artist, artist)) {
                return Unit
            }
            val current1 = highlight.value as Placeholders.Blend?
            if (!Equality.areEqual(current1?.title, title)) {
                return Unit
            }
            val nanoTime = System.nanoTime()
            val blend = Placeholders.Blend(artist, title, 1.0f, nanoTime, 0.0f)
            highlight.update(null, blend)
            resumed = 2
            if (DelayUtils.delay(180L, this) == suspended) {
                return suspended
            }
        }
        // The clear is conditional: if a Blend with a different artist or title has replaced this
        // one, that Blend is left in place.
        val highlight = Placeholders.highlight
        val current = highlight.value as Placeholders.Blend?
        if (Equality.areEqual(current?.artist, artist)) {
            val current1 = highlight.value as Placeholders.Blend?
            if (Equality.areEqual(current1?.title, title)) {
                highlight.set(null)
            }
        }
        return Unit
    }
}
