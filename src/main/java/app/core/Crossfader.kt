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
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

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

    private suspend fun loop() {
        while (scope.isActive && (fadeSeconds > 0 || isCarrying())) {
            if (player.playWhenReady) step()
            val idle = state == CrossfadeState.IDLE || state == CrossfadeState.LEVEL || state == CrossfadeState.CARRYING
            delay(if (idle) 250L else 30L)
        }
    }

    private fun step() {
        when (state) {
            CrossfadeState.IDLE -> {
                val remaining = remainingMs() ?: return
                // The helper starts once the song is within the fade plus 4 s of its end, but not
                // in its last second, 150 ms ahead of the main player.
                if (remaining <= fadeSeconds * 1000L + 4000L && remaining >= 1000L && canStart()) {
                    val item = player.currentMediaItem ?: return
                    val shadow = obtainHelper()
                    levelItemIndex = player.currentMediaItemIndex
                    shadow.volume = 0f
                    shadow.playbackParameters = PlaybackParameters.DEFAULT
                    shadow.setMediaItems(listOf(item), 0, player.currentPosition + 150L)
                    shadow.prepare()
                    shadow.playWhenReady = true
                    state = CrossfadeState.LEVELLING
                }
            }
            CrossfadeState.LEVELLING, CrossfadeState.LEVEL -> {
                val shadow = this.shadow
                val remaining = remainingMs()
                if (shadow == null || !canStart() || shadow.playerError != null || remaining == null ||
                    player.currentMediaItemIndex != levelItemIndex
                ) {
                    reset()
                    return
                }
                if (shadow.isPlaying) {
                    // Level once the helper is within 25 ms of the main player.
                    val drift = shadow.currentPosition - player.currentPosition
                    if (abs(drift) <= 25L) {
                        if (shadow.playbackParameters.speed != 1f) shadow.playbackParameters = PlaybackParameters.DEFAULT
                        state = CrossfadeState.LEVEL
                    } else {
                        shadow.playbackParameters = PlaybackParameters(CarryCurves.catchUpSpeed(drift))
                        state = CrossfadeState.LEVELLING
                    }
                }
                if (state == CrossfadeState.LEVEL && remaining <= fadeSeconds * 1000L) {
                    startFade(remaining)
                } else if (remaining < 1000L) {
                    reset()
                }
            }
            CrossfadeState.FADING -> {
                val shadow = this.shadow ?: return reset()
                val now = SystemClock.elapsedRealtime()
                val fadeOut = ((now - fadeStartMs).toFloat() / fadeMs).coerceIn(0f, 1f)
                shadow.volume = if (shadow.playbackState == Player.STATE_ENDED) 0f else CarryCurves.fadeOut(fadeOut)
                // The next song's rise is timed from when it is first seen playing.
                if (mainStartMs == 0L && player.isPlaying) mainStartMs = now
                val fadeIn = if (mainStartMs == 0L) 0f else ((now - mainStartMs).toFloat() / fadeMs).coerceIn(0f, 1f)
                player.volume = sin(fadeIn * PI.toFloat() / 2f)
                // The fade's progress is published only with automix off, so it doesn't compete
                // with automix's own.
                val from = fromId
                val to = toId
                if (from != null && to != null && !AutomixState.automixEnabled.value) {
                    val rate = if (player.isPlaying && fadeIn < 1f) 1000f / fadeMs else 0f
                    AutomixState.publish(Blend(from, to, fadeIn, System.nanoTime(), rate))
                }
                // Done when the rise is full, or when the next song has not started within twice
                // the fade length.
                if (fadeIn >= 1f || (mainStartMs == 0L && now - fadeStartMs > fadeMs * 2L)) completeFade()
            }
            else -> stepCarry()
        }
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

    private fun stepCarry() {
        val shadow = this.shadow ?: return endCarry(app.core.CarryEnd.GAVE_UP)
        if (player.currentMediaItemIndex != carryItemIndex) return endCarry(app.core.CarryEnd.MOVED_ON)
        if (shadow.playerError != null) return endCarry(app.core.CarryEnd.COPY_FAILED)
        if (blocked()) return endCarry(app.core.CarryEnd.BLOCKED)
        val now = SystemClock.elapsedRealtime()
        if (state == CrossfadeState.CARRY_LOADING || state == CrossfadeState.CARRY_LEVELLING) {
            val remaining = remainingMs()
            // While loading or levelling, at least the larger of 8 s and the fade plus 4 s must be left.
            if (remaining == null || remaining < max(8000L, fadeSeconds * 1000L + 4000L)) return endCarry(app.core.CarryEnd.LATE)
        }
        when (state) {
            CrossfadeState.CARRY_LOADING -> {
                val position = player.currentPosition
                // Wait until the main player reaches the helper's start, then start the helper if
                // it is ready and no more than 400 ms behind.
                if (position < carryTargetMs - 40L) return
                if (shadow.playbackState == Player.STATE_READY && position - shadow.currentPosition <= 400L) {
                    shadow.playWhenReady = true
                    state = CrossfadeState.CARRY_LEVELLING
                    carryStartedMs = now
                    return
                }
                // With 3.3 s buffered ahead the helper is simply sought 300 ms past the main position.
                if (shadow.bufferedPosition >= position + 3300L) {
                    carryTargetMs = position + 300L
                    shadow.seekTo(carryTargetMs)
                    carryStartedMs = now
                    return
                }
                // After 12 s of waiting, up to two retries jump 12 s ahead while 15 s remain.
                if (now - carryStartedMs > 12_000L) {
                    retries++
                    val remaining = remainingMs()
                    if (retries <= 2 && remaining != null && remaining >= 15_000L) {
                        carryTargetMs = player.currentPosition + 12_000L
                        carryStartedMs = now
                        shadow.seekTo(carryTargetMs)
                        return
                    }
                    endCarry(app.core.CarryEnd.GAVE_UP)
                }
            }
            CrossfadeState.CARRY_LEVELLING -> {
                if (shadow.isPlaying) {
                    val pair = carryMeters
                    if (pair != null) {
                        mainEnvelope.record(player.currentPosition, pair.main.level)
                        helperEnvelope.record(shadow.currentPosition, pair.helper.level)
                    }
                    if (!aligned) {
                        if (carryUnmetered || pair == null) {
                            applyAlignment(0L)
                        } else if (player.currentPosition - carryTargetMs >= 3100L && now >= nextAlignAtMs) {
                            val offset = align(player.currentPosition)
                            if (offset != null) {
                                applyAlignment(offset)
                            } else if (++alignAttempts >= 4) {
                                // The fourth failed attempt settles for no offset.
                                applyAlignment(0L)
                            } else {
                                nextAlignAtMs = now + 300L
                            }
                        }
                    }
                    val drift = shadow.currentPosition - player.currentPosition - carryOffsetMs
                    carryDriftMs = drift
                    if (aligned && abs(drift) <= 25L) {
                        shadow.playbackParameters = PlaybackParameters.DEFAULT
                        state = CrossfadeState.CARRY_FADING
                        fadeStartMs = now
                        return
                    }
                    shadow.playbackParameters = PlaybackParameters(CarryCurves.catchUpSpeed(drift))
                }
                if (now - carryStartedMs > 12_000L) endCarry(app.core.CarryEnd.GAVE_UP)
            }
            CrossfadeState.CARRY_FADING -> {
                // The swap is a fixed 400 ms equal-power crossfade; then the copy is announced once.
                val fraction = ((now - fadeStartMs) / 400f).coerceIn(0f, 1f)
                player.volume = CarryCurves.fadeOut(fraction)
                shadow.volume = sin(fraction * PI.toFloat() / 2f)
                if (fraction >= 1f) {
                    state = CrossfadeState.CARRYING
                    carryId?.let(onCarrying)
                }
            }
            CrossfadeState.CARRYING -> {
                if (shadow.playbackState == Player.STATE_ENDED) player.volume = 1f
                // The muted main player follows the helper, corrected only beyond 50 ms.
                val drift = player.currentPosition - (shadow.currentPosition - carryOffsetMs)
                carryDriftMs = drift
                val speed = if (abs(drift) > 50L) CarryCurves.catchUpSpeed(drift) else 1f
                if (player.playbackParameters.speed != speed) player.playbackParameters = PlaybackParameters(speed)
                val remaining = remainingMs()
                // Near the end the carry closes as ENDED and the normal crossfade begins.
                if (fadeSeconds > 0 && remaining != null && remaining <= fadeSeconds * 1000L && canStart()) {
                    val end = CarryEnd(carryId ?: "", app.core.CarryEnd.ENDED, true, shadow.currentPosition)
                    finishCarry()
                    player.playbackParameters = PlaybackParameters.DEFAULT
                    levelItemIndex = player.currentMediaItemIndex
                    state = CrossfadeState.LEVEL
                    startFade(remaining)
                    onCarryEnded(end)
                }
            }
            else -> Unit
        }
    }

    fun applyAlignment(offsetMs: Long) {
        carryOffsetMs = offsetMs
        aligned = true
    }

    /**
     * Slides 2 s of the main player's level envelope over 3 s of the helper's and returns the shift
     * (10 ms a step, ±500 ms) with clearly the best correlation, or null when none stands out.
     */
    private fun align(position: Long): Long? {
        val reference = mainEnvelope.slice(position - 2600L, 200) ?: return null
        val candidate = helperEnvelope.slice(position - 3100L, 300) ?: return null
        val margin = (candidate.size - reference.size) / 2
        val scores = DoubleArray(margin * 2 + 1) { shift -> correlation(reference, candidate, shift) }
        val best = scores.indices.maxBy { scores[it] }
        val runnerUp = scores.indices.filter { abs(it - best) > 3 }.maxOfOrNull { scores[it] } ?: -1.0
        if (scores[best] < 0.6 || scores[best] - runnerUp < 0.1) return null
        return (best - margin) * 10L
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

    companion object {
        /** Speed that closes [drift] (follower minus leader, ms): ahead slows down, behind speeds up. */
        fun CarryCurves.catchUpSpeed(drift: Long): Float = (1f - drift / 1000f).coerceIn(0.9f, 1.1f)

        private fun correlation(reference: DoubleArray, candidate: DoubleArray, shift: Int): Double {
            val n = reference.size
            var refMean = 0.0
            var candMean = 0.0
            for (k in 0 until n) {
                refMean += reference[k]
                candMean += candidate[k + shift]
            }
            refMean /= n
            candMean /= n
            var cov = 0.0
            var refVar = 0.0
            var candVar = 0.0
            for (k in 0 until n) {
                val dr = reference[k] - refMean
                val dc = candidate[k + shift] - candMean
                cov += dr * dc
                refVar += dr * dr
                candVar += dc * dc
            }
            return if (refVar <= 0.0 || candVar <= 0.0) 0.0 else cov / sqrt(refVar * candVar)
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
