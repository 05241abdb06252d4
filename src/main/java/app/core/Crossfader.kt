package app.core

import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.aether.player.CrossfadeRules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Crossfades the end of each song into the next one on the same player, and carries the playing
 * song over to a better copy that arrived late. Both use a silent [helper] player: for a crossfade
 * it plays the current song's tail while [player] moves on to the next song; for a carry it plays
 * the late copy, levelled with the main player, and takes over from it.
 */
class Crossfader(
    var player: ExoPlayer,
    val helperFactory: () -> ExoPlayer,
    private val songAt: (Int) -> CrossfadeRules.Song?,
    private val scope: CoroutineScope,
    private val blocked: () -> Boolean,
    val onCarrying: (String) -> Unit,
    val onCarryEnded: (CarryEnd) -> Unit,
    val meters: () -> MeterPair?,
) {
    /** A finished carry of the song [id]; [announced] once it was heard, [positionMs] where the helper was. */
    class CarryEnd(val id: String, val outcome: app.core.CarryEnd, val announced: Boolean, val positionMs: Long)

    var state = CrossfadeState.IDLE
    var shadow: ExoPlayer? = null
    /** PlaybackService's name for [shadow]. */
    var helper: ExoPlayer?
        get() = shadow
        set(value) {
            shadow = value
        }
    var job: Job? = null

    /** Crossfade length in seconds; 0 turns song-end crossfades off. */
    var fadeSeconds = 0
        set(value) {
            field = value
            if (value <= 0 && state.ordinal in 1..2) reset()
            schedule()
        }
    /** PlaybackService's name for [fadeSeconds]. */
    var seconds: Int
        get() = fadeSeconds
        set(value) {
            fadeSeconds = value
        }

    // Carry of a late copy (set up by PlaybackService.carryOver).
    var carryId: String? = null
    var carryItemIndex = 0
    /** Buffer-wait retries of the current carry. */
    var retries = 0
    /** How far the copy's timeline runs ahead of the main player's (alignment result). */
    var carryOffsetMs = 0L
    /** Main-player position the helper is loaded at and waits for. */
    var carryTargetMs = 0L
    /** Last measured drift between helper and main player, offset excluded. */
    var carryDriftMs = 0L
    var carryMeters: MeterPair? = null
    var releaseMeters: (() -> Unit)? = null
    /** Alignment attempts of the current carry. */
    var alignAttempts = 0
    var carryUnmetered = false
    /** When the carry started, then when its levelling started. */
    var carryStartedMs = 0L
    /** When loading began waiting on the helper's buffer; 0 while not waiting. */
    var bufferWaitStartMs = 0L

    // PlaybackService's names for the carry's fields.
    var carryIndex: Int
        get() = carryItemIndex
        set(value) {
            carryItemIndex = value
        }
    var carryTicks: Int
        get() = retries
        set(value) {
            retries = value
        }
    var carryStartMs: Long
        get() = carryTargetMs
        set(value) {
            carryTargetMs = value
        }
    var carryChecks: Int
        get() = alignAttempts
        set(value) {
            alignAttempts = value
        }
    var loadingSince: Long
        get() = carryStartedMs
        set(value) {
            carryStartedMs = value
        }

    var aligned = false
    var nextAlignAtMs = 0L
    private var mainEnvelope = Envelope()
    private var helperEnvelope = Envelope()

    // Song-end crossfade.
    var levelItemIndex = C.INDEX_UNSET
    var fadeStartMs = 0L
    var fadeMs = 0L
    var mainStartMs = 0L
    var fromId: String? = null
    var toId: String? = null

    /** Reschedules on every change of what the main player plays; a running helper follows its play/pause. */
    val listener: Player.Listener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (state != CrossfadeState.IDLE && state != CrossfadeState.CARRY_LOADING) shadow?.playWhenReady = playWhenReady
            schedule()
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = schedule()
        override fun onPlaybackStateChanged(playbackState: Int) = schedule()
    }

    init {
        player.addListener(listener)
    }

    fun createShadow(): ExoPlayer = helperFactory()

    /** A crossfade blocker holds, or the song may not be crossfaded into the next one. */
    fun shouldStop(): Boolean = !canStart()

    /**
     * The carry's level envelopes (main player, helper) with the meters' levels now recorded at
     * each player's position; null when the carry has no meters.
     */
    val envelopes: EnvelopePair?
        get() {
            val pair = carryMeters
            if (carryUnmetered || pair == null) return null
            mainEnvelope.record(player.currentPosition, pair.main.level)
            shadow?.let { helperEnvelope.record(it.currentPosition, pair.helper.level) }
            return EnvelopePair(mainEnvelope, helperEnvelope)
        }

    fun isCarrying(): Boolean = state.ordinal >= CrossfadeState.CARRY_LOADING.ordinal

    /** True while the helper is in use or a crossfade blocker holds. */
    fun isBusy(): Boolean = state != CrossfadeState.IDLE || shadow?.isPlaying == true || blocked()

    /** Time left in the main player's song at its current speed; null when unknown. */
    fun remainingMs(): Long? {
        val duration = player.duration
        if (duration == C.TIME_UNSET || duration <= 0L) return null
        val speed = player.playbackParameters.speed.takeIf { it > 0f } ?: 1f
        return ((duration - player.currentPosition).coerceAtLeast(0L) / speed).toLong()
    }

    /** Starts the ticking loop if there is something to do and it is not running. */
    fun schedule() {
        if (job?.isActive == true) return
        if (fadeSeconds <= 0 && !isCarrying()) return
        job = scope.launch { loop() }
    }

    /** Ends any crossfade or carry at once, restoring the main player. */
    fun stop() {
        when {
            isCarrying() -> endCarry(if (player.playWhenReady) app.core.CarryEnd.STOPPED else app.core.CarryEnd.PAUSED)
            state != CrossfadeState.IDLE -> reset()
        }
    }

    /** A crossfade into the next song is allowed now. */
    fun canStart(): Boolean {
        if (fadeSeconds <= 0 || blocked()) return false
        if (player.repeatMode == Player.REPEAT_MODE_ONE) return false
        val index = player.currentMediaItemIndex
        val next = player.nextMediaItemIndex
        if (index == C.INDEX_UNSET || next == C.INDEX_UNSET) return false
        val first = songAt(index)
        val second = songAt(next)
        return first == null || second == null || !CrossfadeRules.isGapless(first, second)
    }

    private fun obtainHelper(): ExoPlayer = shadow ?: createShadow().also { shadow = it }

    /** The crossfade and carry loop: AutomixLambda kind 24 ticks while a fade length is set or a carry runs. */
    private suspend fun loop() {
        coroutineScope { AutomixLambda(this@Crossfader, null, 24).invoke(this) }
    }

    /** The main player moves on muted while the level helper plays the old song's tail. */
    fun startFade(remaining: Long) {
        val shadow = this.shadow ?: return reset()
        fadeMs = min(fadeSeconds * 1000L, remaining).coerceAtLeast(1L)
        fadeStartMs = SystemClock.elapsedRealtime()
        mainStartMs = 0L
        fromId = player.currentMediaItem?.mediaId
        toId = player.nextMediaItemIndex.takeIf { it != C.INDEX_UNSET }?.let { player.getMediaItemAt(it).mediaId }
        shadow.volume = 1f
        player.volume = 0f
        state = CrossfadeState.FADING
        player.seekToNextMediaItem()
    }

    fun completeFade() {
        fromId = null
        toId = null
        player.volume = 1f
        releaseHelper()
        state = CrossfadeState.IDLE
    }

    /** Drops a crossfade attempt and gives the main player back its full volume. */
    fun reset() {
        fromId = null
        toId = null
        releaseHelper()
        player.volume = 1f
        state = CrossfadeState.IDLE
    }

    private fun releaseHelper() {
        val shadow = this.shadow ?: return
        shadow.volume = 0f
        shadow.playWhenReady = false
        shadow.stop()
        shadow.clearMediaItems()
    }

    fun applyAlignment(offsetMs: Long) {
        carryOffsetMs = offsetMs
        aligned = true
    }

    private fun finishCarry() {
        releaseMeters?.invoke()
        releaseMeters = null
        carryMeters = null
        carryId = null
        aligned = false
        nextAlignAtMs = 0L
        mainEnvelope = Envelope()
        helperEnvelope = Envelope()
    }

    /** Ends the carry with [outcome]; the main player is heard again unless the crossfade takes over. */
    fun endCarry(outcome: app.core.CarryEnd) {
        val id = carryId ?: ""
        val announced = state == CrossfadeState.CARRYING
        val position = shadow?.let { it.currentPosition - carryOffsetMs } ?: player.currentPosition
        finishCarry()
        releaseHelper()
        player.playbackParameters = PlaybackParameters.DEFAULT
        player.volume = 1f
        state = CrossfadeState.IDLE
        onCarryEnded(CarryEnd(id, outcome, announced, position))
    }

    /** Level history at 10 ms steps of song position. */
    class Envelope {
        private val values = HashMap<Long, Float>()

        fun record(positionMs: Long, level: Float) {
            values[positionMs / 10L] = level
        }

        /** [count] steps from [fromMs], gaps held from the step before; null when too little is known. */
        fun slice(fromMs: Long, count: Int): DoubleArray? {
            if (fromMs < 0L) return null
            val first = fromMs / 10L
            var last = values[first] ?: values.entries.filter { it.key < first }.maxByOrNull { it.key }?.value ?: return null
            var known = 0
            val out = DoubleArray(count) { k ->
                val value = values[first + k]
                if (value != null) {
                    known++
                    last = value
                }
                last.toDouble()
            }
            return if (known * 4 >= count) out else null
        }
    }
}

/** AutomixLambda's name for a finished carry. */
typealias CarryResult = Crossfader.CarryEnd

/** AutomixLambda's name for the crossfader's state. */
typealias CarryState = CrossfadeState

/** The crossfade's speed and level curves. */
object CarryCurves {
    /** Speed that closes [drift] (follower minus leader, ms): ahead slows down, behind speeds up. */
    @JvmStatic
    fun catchUpSpeed(drift: Long): Float = (1f - drift / 1000f).coerceIn(0.9f, 1.1f)

    /** Volume at [progress] through a fade-out. */
    @JvmStatic
    fun fadeOut(progress: Float): Float = CrossfadeRules.fadeCurve(progress)
}

/** The main player's level envelope ([reference]) and the helper's ([candidate]) that a carry aligns. */
class EnvelopePair(val reference: Crossfader.Envelope, val candidate: Crossfader.Envelope) {
    companion object {
        @JvmStatic
        fun slice(envelope: Crossfader.Envelope, fromMs: Long, count: Int): DoubleArray? = envelope.slice(fromMs, count)
    }
}

object EnvelopeMath {
    /** [values] scaled so that the loudest is 1 (unchanged when all are silent). */
    @JvmStatic
    fun normalize(values: DoubleArray): DoubleArray {
        val peak = values.maxOfOrNull { kotlin.math.abs(it) } ?: 0.0
        return if (peak <= 0.0) values else DoubleArray(values.size) { values[it] / peak }
    }
}

/** What one attempt to align a carry's envelopes found. */
sealed interface AlignmentResult

class AlignmentFound(val offsetMs: Long) : AlignmentResult

/** The envelopes match at no shift clearly enough. */
object AlignmentNoMatch : AlignmentResult

/** Too little of the envelopes is recorded yet. */
object AlignmentNotReady : AlignmentResult
