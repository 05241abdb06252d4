package app.core

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import androidx.media3.exoplayer.ExoPlayer
import app.aether.player.PlaybackService
import kotlin.math.abs

/** The service an automix engine plays through (AutomixLambda kind 9 reads its player through it). */
class ServiceRef(@JvmField val service: PlaybackService)

/** How far a song's analysis is, as the automix status shows it. */
enum class DeckReadiness { WAITING, ANALYSING, READY }

/** AutomixLambda's name for [DeckReadiness]. */
typealias StateGlobals = DeckReadiness

/** The readiness of the playing song and of the next one (AutomixState.deckStates). */
data class DeckStates(val current: DeckReadiness, val next: DeckReadiness)

/** AutomixLambda's names for a planned transition's kind and its EQ variant. */
typealias TransitionKind = FilterMode
typealias EqMode = FilterMode2

/**
 * How a mix blends: its [kind] and EQ mode, the EQ or bass swap point (progress 0..1), whether
 * the incoming tempo is matched and its beats nudged into line, the progress at which the
 * outgoing deck is let go, and a held tail ([tailMs] past [tailStart]) before the mix ends.
 */
class TransitionSettings(
    val kind: TransitionKind = TransitionKind.EQUAL_POWER,
    val eqMode: EqMode = EqMode.SWEEP,
    val eqSwap: Boolean = false,
    val eqSwapPoint: Float = 0.5f,
    val bassSwapPoint: Float = 0.5f,
    val matchTempo: Boolean = false,
    val beatNudge: Boolean = false,
    val releasePoint: Float = 1f,
    val holdTail: Boolean = false,
    val tailStart: Float = 1f,
    val tailMs: Float = 0f,
) {
    companion object {
        /** The settings a planned transition asks for. */
        @JvmStatic
        fun of(plan: TransitionPlan): TransitionSettings {
            val djMix = plan.transitionStyle != TransitionKind.EQUAL_POWER
            return TransitionSettings(
                kind = plan.transitionStyle,
                eqMode = plan.filterVariant ?: EqMode.SWEEP,
                eqSwap = plan.bassSwap,
                eqSwapPoint = plan.bassSwapFraction.toFloat(),
                bassSwapPoint = plan.handoffFraction.toFloat(),
                matchTempo = djMix && abs(plan.incomingPlaybackRate - 1.0) > 0.0005,
                beatNudge = djMix && plan.phaseLock,
                holdTail = plan.echoSeconds > 0.0,
                tailMs = (plan.echoSeconds * 1000.0).toFloat(),
            )
        }
    }
}

/** The style a mix is announced in. */
enum class MixStyle { CROSSFADE, BLEND, ECHO, FILTER }

/** A planned mix as the status line shows it; [skipped] when the planner holds it off. */
class MixPlan(
    val plan: TransitionPlan,
    val overlapSec: Double,
    val beatSec: Double,
    val tempoRatio: Double,
    val style: MixStyle,
    val notes: List<String>,
    val skipped: Boolean,
) {
    companion object {
        @JvmStatic
        fun of(plan: TransitionPlan): MixPlan {
            val style = when (plan.transitionStyle) {
                TransitionKind.DJ_FILTER -> MixStyle.FILTER
                TransitionKind.DJ_BLEND -> if (plan.echoSeconds > 0.0) MixStyle.ECHO else MixStyle.BLEND
                else -> MixStyle.CROSSFADE
            }
            val ratio = plan.incomingPlaybackRate.takeIf { it > 0.0 } ?: 1.0
            val notes = (plan.policyReasons ?: emptyList<Any?>()).mapNotNull { it?.toString() }
            return MixPlan(plan, plan.transitionEnd - plan.transitionStart, plan.beatSeconds, ratio, style, notes, !plan.shouldStart)
        }
    }
}

/** The overlap in seconds of each song; the incoming side plays [inScale] times as fast. */
class MixWindow(val outStart: Double, val outEnd: Double, val inStart: Double, val inEnd: Double, val inScale: Double)

/** What the mix inspector draws: both songs' waveforms around the overlap, the beats, both gain curves and the EQ swap point (-1 for none). */
class MixVisual(
    val outgoingWave: FloatArray,
    val incomingWave: FloatArray,
    val outStart: Double,
    val outEnd: Double,
    val inStart: Double,
    val inEnd: Double,
    val beats: Int,
    val beatGrid: DoubleArray,
    val outgoingCurve: FloatArray,
    val incomingCurve: FloatArray,
    val swapPoint: Float,
)

/**
 * A deck's position between the player's coarse updates: it runs on from an [anchor] (elapsed
 * realtime, position) at the deck's speed and re-anchors when the player's own position is more
 * than 40 ms away.
 */
class DeckClock {
    var anchor: LongArray? = null

    fun position(player: ExoPlayer): Double {
        val now = SystemClock.elapsedRealtime()
        val reported = player.currentPosition
        val start = anchor
        if (start != null) {
            val running = if (player.isPlaying) (now - start[0]) * player.playbackParameters.speed.toDouble() else 0.0
            val estimate = start[1] + running
            if (abs(estimate - reported) <= 40.0) return estimate
        }
        anchor = longArrayOf(now, reported)
        return reported.toDouble()
    }
}

/** The output's latency: what is played now is heard this much later. */
class OutputLatency(private val context: Context) {
    private val latencyMs: Long by lazy {
        val audio = context.getSystemService(AudioManager::class.java)
        val frames = audio?.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)?.toLongOrNull() ?: 0L
        val rate = audio?.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)?.toLongOrNull() ?: 0L
        // Two buffers are queued ahead of the one playing.
        if (rate > 0L) frames * 2L * 1000L / rate else 0L
    }

    fun outputLatencyMs(): Long = latencyMs

    /** Both decks play through the same output. */
    fun inputLatencyMs(): Long = latencyMs
}
