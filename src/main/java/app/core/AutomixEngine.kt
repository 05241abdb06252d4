package app.core

import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Automix: mixes the end of the playing song into the next one on a second (standby) player and
 * hands playback over to it. A mix starts when a [TransitionRequest] is posted (PlaybackService
 * posts one in the song's last 12 s), with the incoming song entered at its analysed mix-in point.
 */
class AutomixEngine(
    val scope: CoroutineScope,
    val playerSource: () -> ExoPlayer,
    private val standby: () -> ExoPlayer,
    private val adopt: (ExoPlayer, ExoPlayer) -> Unit,
    private val analysisFor: (MediaItem) -> TrackAnalysis,
    private val requestAnalysis: (MediaItem, Long) -> Unit,
    private val leadMs: (PlaybackPeer) -> Long,
    private val isQueued: (MediaItem) -> Boolean,
    val setHeadroom: (Float) -> Unit,
    private val crossfadeBusy: () -> Boolean,
    private val blocked: () -> Boolean,
    private val mixable: (MediaItem, MediaItem) -> Boolean,
    private val sleepAtEnd: () -> Boolean,
    private val sleepNow: () -> Unit,
) {
    var state = AutomixPhase.IDLE
    var job: Job? = null
    var fadeJob: Job? = null
    /** The player [listener] is registered on. */
    var watched: ExoPlayer? = null
    /** Opened when the incoming player is ready to be heard. */
    val gate = MixGate()

    private var running = false
    private var mix: TransitionRequest? = null
    private var outgoing: ExoPlayer? = null
    private var incoming: ExoPlayer? = null

    /** Asks for analyses of the song that starts and the one after it. */
    val listener: Player.Listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val player = watched ?: return
            // The analysis takes the length the player knows (C.TIME_UNSET, unknown, makes it probe the file).
            if (mediaItem != null) requestAnalysis(mediaItem, player.duration)
            val next = player.nextMediaItemIndex
            if (next != C.INDEX_UNSET) requestAnalysis(player.getMediaItemAt(next), 0L)
        }
    }

    private val incomingListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) gate.open()
        }
    }

    /** Takes up each posted transition request. */
    suspend fun loop() {
        AutomixState.requests.state.collect { request ->
            if (request != null) {
                AutomixState.requests.post(null)
                start(request)
            }
        }
    }

    fun setRunning(running: Boolean) {
        this.running = running
        AutomixState.current.post(if (running) mix else null)
    }

    /** Forgets the mix planned next. */
    fun clearPlan() {
        AutomixState.queued.post(null)
    }

    fun resetState() {
        state = AutomixPhase.IDLE
        mix = null
        outgoing = null
        incoming?.removeListener(incomingListener)
        incoming = null
    }

    private fun start(request: TransitionRequest) {
        if (!AutomixState.automixEnabled.value || state != AutomixPhase.IDLE || running) return
        if (blocked() || crossfadeBusy() || sleepAtEnd()) return
        val from = playerSource()
        val item = from.currentMediaItem ?: return
        if (item.mediaId != request.id) return
        // Repeat-one plays the song again rather than mixing into the next one.
        if (from.repeatMode == Player.REPEAT_MODE_ONE) return
        val nextIndex = from.nextMediaItemIndex
        if (nextIndex == C.INDEX_UNSET) return
        val next = from.getMediaItemAt(nextIndex)
        if (next.mediaId != request.nextId || !mixable(item, next)) return
        val duration = from.duration
        if (duration == C.TIME_UNSET || duration <= 0L) return
        val analysis = analysisFor(next)
        val outAnalysis = analysisFor(item)
        // With both songs analysed, the planner lays the mix on their beats, cue points and energy:
        // where the outgoing song starts to fade, where it ends, and where the incoming one enters.
        val plan = if (outAnalysis.isReady() && analysis.isReady()) {
            TransitionCalculator.buildAudioTransition(outAnalysis, analysis, duration / 1000.0, "content_end", analysis.duration, null)
        } else null
        // The fade ends 300 ms before the outgoing song does, so it is done before the song moves on.
        val startAtMs = maxOf(from.currentPosition, ((plan?.transitionStart ?: 0.0) * 1000.0).toLong())
        val endMs = minOf(duration - 300L, plan?.let { (it.transitionEnd * 1000.0).toLong() } ?: Long.MAX_VALUE)
        val overlapMs = if (plan != null) endMs - startAtMs else (endMs - startAtMs).coerceAtMost(12_000L)
        if (overlapMs < 1_000L) return
        // The incoming song enters at the planned cue, else at its analysed mix-in point, else at its start.
        val entryMs = when {
            plan != null -> (plan.incomingCueTime * 1000.0).toLong()
            analysis.isReady() && analysis.mixInTime > 0.0 -> (analysis.mixInTime * 1000.0).toLong()
            else -> 0L
        }
        val to = standby()
        to.removeListener(incomingListener)
        gate.close()
        to.addListener(incomingListener)
        to.volume = 0f
        to.repeatMode = from.repeatMode
        to.shuffleModeEnabled = from.shuffleModeEnabled
        to.playbackParameters = from.playbackParameters
        to.setMediaItems((0 until from.mediaItemCount).map { from.getMediaItemAt(it) }, nextIndex, entryMs)
        to.prepare()
        if (to.playbackState == Player.STATE_READY) gate.open()
        mix = request
        outgoing = from
        incoming = to
        state = AutomixPhase.FADING
        setRunning(true)
        AutomixState.active.value = true
        // Up next shows the incoming song as "Mixing In" while the mix runs.
        PlayerFlows.pendingTrackId.value = request.nextId
        fadeJob = scope.launch { fade(from, to, startAtMs, overlapMs) }
    }

    private suspend fun fade(from: ExoPlayer, to: ExoPlayer, startAtMs: Long, overlapMs: Long) {
        // The incoming song must be ready before the outgoing one ends; otherwise the mix is dropped.
        if (withTimeoutOrNull(startAtMs - from.currentPosition + overlapMs) { gate.await() } == null) {
            bail(from, to)
            return
        }
        val itemId = from.currentMediaItem?.mediaId
        val itemIndex = from.currentMediaItemIndex
        // The mix begins at the planned point of the outgoing song.
        while (scope.isActive && from.currentPosition < startAtMs) {
            if (from.currentMediaItemIndex != itemIndex || blocked() || !AutomixState.automixEnabled.value) {
                bail(from, to)
                return
            }
            delay(30L)
        }
        to.playWhenReady = from.playWhenReady
        var startedMs = SystemClock.elapsedRealtime()
        var pausedMs = 0L
        while (scope.isActive) {
            // A skip on the outgoing player, or a blocker coming up, abandons the mix.
            // The outgoing player reaching its end and moving on by itself to the incoming song
            // completes the mix.
            if (from.currentMediaItemIndex != itemIndex && from.currentMediaItem?.mediaId == to.currentMediaItem?.mediaId) break
            if (from.currentMediaItemIndex != itemIndex || from.currentMediaItem?.mediaId != itemId || blocked() ||
                !AutomixState.automixEnabled.value
            ) {
                bail(from, to)
                return
            }
            // While both play, the incoming player follows the outgoing one's play/pause.
            if (to.playWhenReady != from.playWhenReady) to.playWhenReady = from.playWhenReady
            val now = SystemClock.elapsedRealtime()
            if (!from.playWhenReady) {
                if (pausedMs == 0L) pausedMs = now
                delay(40L)
                continue
            }
            if (pausedMs != 0L) {
                startedMs += now - pausedMs
                pausedMs = 0L
            }
            val fraction = ((now - startedMs).toFloat() / overlapMs).coerceIn(0f, 1f)
            val outGain = cos(fraction * PI.toFloat() / 2f)
            val inGain = sin(fraction * PI.toFloat() / 2f)
            from.volume = outGain
            to.volume = inGain
            // Equal-power gains sum above 1 mid-mix; the output ceiling keeps the peaks in.
            setHeadroom(1f / (outGain + inGain))
            val request = mix
            if (request != null) {
                val rate = if (from.isPlaying && fraction < 1f) 1000f / overlapMs else 0f
                AutomixState.publish(Blend(request.id, request.nextId, fraction, System.nanoTime(), rate))
            }
            if (fraction >= 1f || from.playbackState == Player.STATE_ENDED) break
            delay(30L)
        }
        finish(from, to)
    }

    /** Hands playback to the incoming player and quiets the outgoing one. */
    private fun finish(from: ExoPlayer, to: ExoPlayer) {
        val request = mix
        to.volume = 1f
        to.removeListener(incomingListener)
        setHeadroom(1f)
        adopt(from, to)
        from.playWhenReady = false
        from.stop()
        from.volume = 1f
        val now = playerSource()
        if (watched !== now) {
            watched?.removeListener(listener)
            now.addListener(listener)
            watched = now
        }
        endMix()
        AutomixState.lastMix.post(request)
    }

    /** Drops the mix: the incoming player falls silent over 120 ms and the outgoing one plays on at full volume. */
    private suspend fun bail(from: ExoPlayer, to: ExoPlayer) {
        state = AutomixPhase.BAILING
        val level = to.volume
        val startedMs = SystemClock.elapsedRealtime()
        while (scope.isActive) {
            val fraction = ((SystemClock.elapsedRealtime() - startedMs) / 120f).coerceIn(0f, 1f)
            to.volume = level * (1f - fraction)
            if (fraction >= 1f) break
            delay(15L)
        }
        to.removeListener(incomingListener)
        to.playWhenReady = false
        to.stop()
        to.volume = 1f
        from.volume = 1f
        setHeadroom(1f)
        endMix()
    }

    private fun endMix() {
        setRunning(false)
        AutomixState.active.value = false
        PlayerFlows.pendingTrackId.value = null
        resetState()
    }
}
