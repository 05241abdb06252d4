/*
 * A coroutine state machine, driven by phase, that lowers the player to half and then zero of its
 * starting volume, applies targetVolume, and then raises it to half and full again, waiting with
 * delay(2) after each step. volume and step keep the starting level and loop counter across every
 * delay, so a resume continues at the correct step. Whether the job finishes or throws, the
 * starting volume is set back only if the controller's player is this one and the controller is
 * idle.
 */
package app.core

import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Fades the player out in two steps, applies [targetVolume], then fades back in.
 * The original volume is restored if the player is still current and idle.
 */
class VolumeFadeJob(
    @JvmField val quickPlayer: ExoPlayer,
    @JvmField val targetVolume: Float,
    @JvmField val controller: Crossfader,
    continuation: Resumable?
) : SuspendLambdaBase(2, continuation), BinaryFunction {

    /**
     * The volume read at the start. Every later step scales from it.
     */
    @JvmField
    var volume: Float = 0f

    /**
     * The loop counter saved before a delay. Phase 1 resumes the fade-out, and phase 3 resumes the
     * fade-in, at this value plus one.
     */
    @JvmField
    var step: Int = 0

    /**
     * 0 is a fresh start, 1 is waiting in the fade-out, 2 is waiting after applyTarget and 3 is
     * waiting in the fade-in. Any other value fails as a resume before invoke.
     */
    @JvmField
    var phase: Byte = 0

    /**
     * Returns a new job at phase 0 with the same player, target and controller.
     */
    override fun create(value: Any?, continuation: Resumable): Resumable {
        val targetVolume = this.targetVolume
        val controller = this.controller
        return VolumeFadeJob(quickPlayer, targetVolume, controller, continuation)
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as CoroutineScope, second as Resumable) as VolumeFadeJob).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val controller = this.controller
        val phase = this.phase.toInt()
        val idle = CrossfadeState.IDLE
        val player = this.quickPlayer
        val suspended = COROUTINE_SUSPENDED
        val baseVolume: Float
        var fadeOutStep = 1
        var fadeInStep = 1
        when (phase) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val impl = player as ExoPlayer
                impl.verifyThread()
                baseVolume = impl.volume
            }
            1 -> {
                fadeOutStep = step
                baseVolume = volume
            }
            2 -> baseVolume = volume
            3 -> {
                fadeInStep = step
                baseVolume = volume
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (phase == 0 || phase == 1) {
                if (phase == 1) {
                    ResultChecks.throwOnFailure(result)
                    fadeOutStep++
                }
                // For a base of 0.8, step 1 sets 0.4 and step 2 sets 0.
                while (fadeOutStep < 3) {
                    (player as ExoPlayer).setVolume((1.0f - fadeOutStep / 2.0f) * baseVolume)
                    volume = baseVolume
                    step = fadeOutStep
                    this.phase = 1
                    if (DelayUtils.delay(2L, this) === suspended) {
                        return suspended
                    }
                    fadeOutStep++
                }
                (player as ExoPlayer).applyTarget(targetVolume)
                volume = baseVolume
                this.phase = 2
                if (DelayUtils.delay(2L, this) === suspended) {
                    return suspended
                }
            } else {
                ResultChecks.throwOnFailure(result)
                if (phase == 3) {
                    fadeInStep++
                }
            }
            while (fadeInStep < 3) {
                // Step 1 gives half the base and step 2 the full base, for example 0.4 and then
                // 0.8 for a base of 0.8.
                val level = fadeInStep * baseVolume / 2.0f
                (player as ExoPlayer).setVolume(level)
                volume = baseVolume
                step = fadeInStep
                this.phase = 3
                if (DelayUtils.delay(2L, this) === suspended) {
                    return suspended
                }
                fadeInStep++
            }
        } catch (e: Throwable) {
            // On any throwable, including cancellation, the base volume is restored only when this
            // player is still the controller's and the controller is idle. The throwable is then
            // rethrown.
            if (player === controller.player && controller.state == idle) {
                (player as ExoPlayer).setVolume(baseVolume)
            }
            throw e
        }
        // The same check applies on normal completion, so a player that was replaced, or whose
        // controller is not idle, keeps its current volume.
        if (player === controller.player && controller.state == idle) {
            (player as ExoPlayer).setVolume(baseVolume)
        }
        return UnitValue.INSTANCE
    }
}
