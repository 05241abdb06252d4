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
import kotlinx.coroutines.coroutineScope
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.cos
import kotlin.math.sin

/**
 * Automix: mixes the end of the playing song into the next one on a second (standby) player and
 * hands playback over to it. Its loop is AutomixLambda kind 9, which plans each mix (planAutomix),
 * arms it and runs the fade over these members.
 */
class AutomixEngine(
    val scope: CoroutineScope,
    val playerSource: () -> ExoPlayer,
    private val standby: () -> ExoPlayer,
    private val adopt: (ExoPlayer, ExoPlayer) -> Unit,
    val analysisFor: (MediaItem) -> TrackAnalysis,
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
    var phase = AutomixPhase.IDLE
    /** PlaybackService's name for [phase]. */
    var state: AutomixPhase
        get() = phase
        set(value) {
            phase = value
        }
    var job: Job? = null
    var fadeJob: Job? = null
    /** The player [listener] is registered on. */
    var watched: ExoPlayer? = null
    /** Opened when the incoming player is ready to be heard. */
    val gate = MixGate()

    private var mix: TransitionRequest? = null
    var outgoing: ExoPlayer? = null
    var incoming: ExoPlayer? = null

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

    /** The mix loop: AutomixLambda kind 9 ticks the engine while its scope is active. */
    suspend fun loop() {
        coroutineScope { AutomixLambda(this@AutomixEngine, null, 9).invoke(this) }
    }

    fun setRunning(running: Boolean) {
        AutomixState.current.post(if (running) mix else null)
    }

    /** Forgets the mix planned next. */
    fun clearPlan() {
        AutomixState.queued.post(null)
    }

    fun resetState() {
        phase = AutomixPhase.IDLE
        mix = null
        outgoing = null
        incoming = null
    }

    private fun endMix() {
        setRunning(false)
        AutomixState.active.value = false
        PlayerFlows.pendingTrackId.value = null
        resetState()
    }

    // What the mix loop (AutomixLambda kind 9) reads and sets.

    /** The crossfader is busy (the constructor's crossfadeBusy). */
    val isBusy: () -> Boolean get() = crossfadeBusy

    /** Only one player may sound (bit-perfect route or casting): songs fade out and in instead of mixing. */
    val simpleFade: () -> Boolean get() = blocked

    /** The service whose player the loop reads. */
    lateinit var serviceRef: ServiceRef

    /** Smoothed positions of the two decks, for beat comparison. */
    val outgoingClock = DeckClock()
    val incomingClock = DeckClock()

    /** Output latency, so meters and headroom follow what is heard. */
    val latency by lazy { OutputLatency(serviceRef.service) }

    /** True when the outgoing deck stays the player (a dropped mix returns to it). */
    var keepOutgoing = false
    /** The item the kept outgoing deck holds. */
    var keptItemIndex = C.INDEX_UNSET
    /** The running mix is an automix (else a plain crossfade). */
    var automixMode = false
    /** Arming gives up after this time (elapsed realtime) unless the incoming deck is ready. */
    var armDeadlineMs = 0L
    var fadeMs = 0L
    /** Outgoing position where the fade ends; 0 lets the fade start as soon as the incoming deck is ready. */
    var fadeEndPositionMs = 0L
    /** Where the incoming song enters. */
    var incomingOffsetMs = 0L
    var transition = TransitionSettings()
    var outgoingTempo = 1.0
    var incomingTempo = 1.0
    /** The outgoing deck's tempo ramp before the overlap. */
    var tempoSteps = 0
    var tempoStepsDone = 0
    var tempoStartMs = 0L
    var tempoIntervalMs = 1L
    var outgoingAnalysis = TrackAnalysis()
    var incomingAnalysis = TrackAnalysis()
    var outgoingId: String? = null
    var incomingId: String? = null
    /** The plan of the running mix, and of the next one. */
    var activePlan: MixPlan? = null
    var upcomingPlan: MixPlan? = null
    /** Outgoing position where the planned mix starts. */
    var mixStartAtMs = 0L
    /** Why no loop mix is planned, for the status line. */
    var noLoopReason: String? = null
    var mixPair: Pair<String, String>? = null
    var previewPair: Pair<String, String>? = null
    var previewText = ""
    var idleSinceMs = 0L
    var lastPlanCheckMs = 0L
    /** Set by a planning call during a tick, so the tick keeps what is pending. */
    var handled = false
    val nudgeSamples = DoubleArray(5)
    var nudgeSampleCount = 0
    var nudgeUntilMs = 0L
    var nextNudgeAtMs = 0L
    /** [beatPhaseAt]'s answer: seconds past the last beat, and the beat period. */
    val beatPhase = DoubleArray(2)
    /** The incoming deck's tempo stepping back to normal after a mix. */
    var tempoDeck: ExoPlayer? = null
    var tempoItemIndex = C.INDEX_UNSET
    var tempoFactor = 1.0
    var tempoStepSize = 0.0
    var tempoStepMs = 1L
    var nextTempoStepAtMs = 0L
    // The deck swap ReversibleTimer reads: while [swapped] the decks' roles are exchanged, so the timer's forward
    // side is the second deck; each side's changes pass only while its volume flag is set.
    @JvmField
    var swapped = false
    @JvmField
    var primaryVolumeFlag = true
    @JvmField
    var secondaryVolumeFlag = true
    @JvmField
    var timer: TimerControl? = null
    /** A simple fade's fade-in of the next song. */
    var fadeInStartMs = 0L
    var fadeInMs = 1L
    var fadeInTarget = 1f
    var bailStartMs = 0L
    var bailLevel = 1f
    private var released = false

    /** How far along the analysis of [item] is. */
    fun readiness(item: MediaItem, analysis: TrackAnalysis): DeckReadiness = when {
        analysis.isReady() -> DeckReadiness.READY
        isQueued(item) -> DeckReadiness.ANALYSING
        else -> DeckReadiness.WAITING
    }

    /** Sleep at song end holds mixes off. */
    fun isSuppressed(): Boolean = sleepAtEnd()

    /** The visual of a mix is drawn while the inspector is open. */
    fun hasVisual(): Boolean = AutomixState.inspectorOpen.value

    /**
     * Plans the mix out of the playing song of length [durationMs] (while [paused], only the plan
     * is shown) and starts it once the outgoing song reaches the planned start.
     */
    fun planAutomix(durationMs: Long, paused: Boolean) {
        handled = true
        val from = playerSource()
        val item = from.currentMediaItem ?: return
        val nextIndex = from.nextMediaItemIndex
        if (nextIndex == C.INDEX_UNSET) return
        val next = from.getMediaItemAt(nextIndex)
        if (!mixable(item, next)) {
            clearPending()
            return
        }
        val outAnalysis = analysisFor(item)
        val inAnalysis = analysisFor(next)
        val analysed = outAnalysis.isReady() && inAnalysis.isReady()
        val plan = if (analysed) {
            TransitionCalculator.buildAudioTransition(outAnalysis, inAnalysis, durationMs / 1000.0, "content_end", inAnalysis.duration, null)
        } else {
            // Without both analyses, a plain equal-power mix over the song's last 12 s.
            TransitionCalculator.basicPlan(max(0.0, durationMs / 1000.0 - 12.0), durationMs / 1000.0 - 0.3, "not analysed")
        }
        val mixPlan = MixPlan.of(plan)
        upcomingPlan = mixPlan
        AutomixState.pendingPlan.value = mixPlan
        mixStartAtMs = (plan.transitionStart * 1000.0).toLong()
        // The basic plan counts as held off (its shouldStart is false), but it is what an unanalysed pair mixes by.
        if (paused || mixPlan.skipped && analysed) return
        val endMs = min(durationMs - 300L, (plan.transitionEnd * 1000.0).toLong())
        val overlapMs = endMs - max(mixStartAtMs, from.currentPosition)
        if (overlapMs < 1_000L) return
        prepareIncoming(from, durationMs)
        // The incoming deck is readied 4 s before the mix starts.
        if (from.currentPosition < mixStartAtMs - 4_000L) return
        beginCrossfade(
            overlapMs, durationMs, true, (plan.incomingCueTime * 1000.0).toLong(),
            plan.outgoingPlaybackRate.takeIf { it > 0.0 } ?: 1.0, plan.incomingPlaybackRate.takeIf { it > 0.0 } ?: 1.0,
            durationMs - endMs, TransitionSettings.of(plan), mixPlan,
        )
    }

    /** At repeat-one or the queue's end, a loop mix would be planned; none is rendered without the loop renderer. */
    fun planLoop(deck: ExoPlayer, durationMs: Long) {
        handled = true
        noLoopReason = if (!analysisFor(deck.currentMediaItem ?: return).isReady()) "not analysed" else "no loop renderer"
    }

    /** Loads the song after [deck]'s current one, paused and silent, on the standby deck. */
    fun prepareIncoming(deck: ExoPlayer, durationMs: Long) {
        handled = true
        val nextIndex = deck.nextMediaItemIndex
        if (nextIndex == C.INDEX_UNSET || durationMs <= 0L) return
        val next = deck.getMediaItemAt(nextIndex)
        val to = standby()
        if (to === deck || to.currentMediaItem?.mediaId == next.mediaId && to.playbackState != Player.STATE_IDLE) return
        to.volume = 0f
        to.playWhenReady = false
        to.repeatMode = deck.repeatMode
        to.shuffleModeEnabled = deck.shuffleModeEnabled
        to.setMediaItems((0 until deck.mediaItemCount).map { deck.getMediaItemAt(it) }, nextIndex, 0L)
        to.prepare()
    }

    /**
     * Arms a mix of [fadeMs] into the next song: the incoming deck enters at [incomingOffsetMs]
     * and the fade ends [endMarginMs] before the outgoing song of length [durationMs] does.
     */
    fun beginCrossfade(
        fadeMs: Long, durationMs: Long, automixMode: Boolean, incomingOffsetMs: Long, outgoingTempo: Double,
        incomingTempo: Double, endMarginMs: Long, settings: TransitionSettings, plan: MixPlan?,
    ) {
        handled = true
        val from = playerSource()
        val nextIndex = from.nextMediaItemIndex
        if (phase != AutomixPhase.IDLE || nextIndex == C.INDEX_UNSET) return
        prepareIncoming(from, durationMs)
        val to = standby()
        if (incomingOffsetMs > 0L) to.seekTo(nextIndex, incomingOffsetMs)
        this.fadeMs = fadeMs
        this.automixMode = automixMode
        this.incomingOffsetMs = incomingOffsetMs
        this.outgoingTempo = outgoingTempo
        this.incomingTempo = incomingTempo
        transition = settings
        activePlan = plan
        keepOutgoing = false
        keptItemIndex = from.currentMediaItemIndex
        released = false
        fadeEndPositionMs = durationMs - endMarginMs
        armDeadlineMs = SystemClock.elapsedRealtime() + max(1_000L, durationMs - from.currentPosition)
        // The outgoing tempo moves to the mix tempo in 8 steps before the fade.
        tempoSteps = if (abs(outgoingTempo - 1.0) > 0.0005) 8 else 0
        tempoStepsDone = 0
        tempoStartMs = from.currentPosition
        tempoIntervalMs = max(1L, (fadeEndPositionMs - fadeMs - tempoStartMs) / 8L)
        outgoing = from
        incoming = to
        mix = TransitionRequest(from.currentMediaItem?.mediaId ?: "", to.currentMediaItem?.mediaId ?: "")
        PlayerFlows.pendingTrackId.value = mix?.nextId
        AutomixState.active.value = true
        phase = AutomixPhase.ARMING
    }

    /** Fades the playing song out over its last [fadeMs] on its own player, then fades the next one in. */
    fun startSimpleFade(fadeMs: Long) {
        handled = true
        val deck = playerSource()
        if (phase != AutomixPhase.IDLE || fadeJob?.isActive == true) return
        val index = deck.currentMediaItemIndex
        fadeJob = scope.launch {
            val level = deck.volume
            while (isActive && deck.currentMediaItemIndex == index && deck.playbackState != Player.STATE_ENDED) {
                val left = deck.duration - deck.currentPosition
                deck.volume = level * easeIn((left.toFloat() / fadeMs).coerceIn(0f, 1f))
                delay(30L)
            }
            outgoing = deck
            fadeInStartMs = 0L
            fadeInMs = fadeMs
            fadeInTarget = level
            phase = AutomixPhase.FADE_IN
        }
    }

    fun finishFadeIn() {
        outgoing?.volume = fadeInTarget
        outgoing = null
        phase = AutomixPhase.IDLE
        idleSinceMs = SystemClock.elapsedRealtime()
    }

    /** Drops the pending plan and the readied incoming deck. */
    fun clearPending() {
        upcomingPlan = null
        AutomixState.pendingPlan.value = null
    }

    /** Ends loop arming without a loop. */
    fun cancelArming() {
        outgoing = null
        phase = AutomixPhase.IDLE
        idleSinceMs = SystemClock.elapsedRealtime()
    }

    /** Drops the mix: mid-fade the outgoing deck rises back over 120 ms and stays; before that the incoming deck is let go. */
    fun abort() {
        if (phase == AutomixPhase.FADING && outgoing != null) {
            keepOutgoing = true
            bailLevel = 1f
            bailStartMs = SystemClock.elapsedRealtime()
            phase = AutomixPhase.BAILING
            return
        }
        incoming?.let {
            it.playWhenReady = false
            it.stop()
            it.volume = 1f
        }
        outgoing?.volume = 1f
        setHeadroom(1f)
        endMix()
    }

    /** Ends the mix on the deck that stays: the incoming one, or the outgoing one when it is kept. */
    fun finish() {
        val from = outgoing
        val to = incoming
        val request = mix
        if (from != null && to != null) {
            if (keepOutgoing) {
                to.playWhenReady = false
                to.stop()
                to.volume = 1f
                from.volume = 1f
            } else {
                releaseOutgoing(from, to)
                to.volume = 1f
                // The incoming song steps back from the mix tempo to its own, one step a beat.
                if (abs(incomingTempo - 1.0) > 0.0005) {
                    tempoDeck = to
                    tempoItemIndex = to.currentMediaItemIndex
                    tempoFactor = incomingTempo
                    tempoStepSize = (incomingTempo - 1.0) / 8.0
                    tempoStepMs = ((activePlan?.beatSec ?: 0.5) * 1000.0).toLong().coerceAtLeast(1L)
                    nextTempoStepAtMs = to.currentPosition + tempoStepMs
                }
            }
        }
        setHeadroom(1f)
        AutomixState.mixVisual.value = null
        mixPair = null
        endMix()
        AutomixState.lastMix.post(request)
    }

    /** Hands playback to [incoming] and stops [outgoing], once. */
    fun releaseOutgoing(outgoing: ExoPlayer, incoming: ExoPlayer) {
        if (released) return
        released = true
        adopt(outgoing, incoming)
        outgoing.playWhenReady = false
        outgoing.stop()
        outgoing.volume = 1f
        val now = playerSource()
        if (watched !== now) {
            watched?.removeListener(listener)
            now.addListener(listener)
            watched = now
        }
    }

    /** Keeps the incoming deck's play settings with the outgoing one's. */
    fun syncDecks(outgoing: ExoPlayer, incoming: ExoPlayer, starting: Boolean) {
        if (starting) {
            incoming.repeatMode = outgoing.repeatMode
            incoming.shuffleModeEnabled = outgoing.shuffleModeEnabled
        } else if (incoming.shuffleModeEnabled != outgoing.shuffleModeEnabled) {
            incoming.shuffleModeEnabled = outgoing.shuffleModeEnabled
        }
    }

    /** The mix's levels for the inspector: how far the incoming side is heard, and the outgoing side's lead. */
    fun updateMeters(incomingLevel: Float, outgoingLevel: Float?) {
        AutomixState.meters.value = Pair(incomingLevel, outgoingLevel)
    }

    /** Draws nothing beyond the visual; the mix progress it follows is published each tick. */
    fun startVisualizer() {
        AutomixState.visualActive.value = true
    }

    /** The overlap in each song's seconds; the incoming side runs [MixWindow.inScale] times as fast. */
    fun mixWindow(): MixWindow {
        val outEnd = fadeEndPositionMs / 1000.0
        val outStart = outEnd - fadeMs / 1000.0
        val inScale = if (transition.matchTempo) incomingTempo / outgoingTempo else 1.0
        val inStart = incomingOffsetMs / 1000.0
        return MixWindow(outStart, outEnd, inStart, inStart + (outEnd - outStart) * inScale, inScale)
    }

    fun incomingGain(progress: Float): Float = sin(progress.coerceIn(0f, 1f) * PI.toFloat() / 2f)

    /** The outgoing side's equal-power gain at [progress]; [span] is the fade's length in ms. */
    fun outgoingGain(progress: Float, span: Float): Float =
        if (span <= 0f) 0f else cos(progress.coerceIn(0f, 1f) * PI.toFloat() / 2f)

    /** The outgoing deck's level, held full until the transition's hand-off point. */
    fun outgoingLevel(progress: Float): Float {
        val hold = transition.bassSwapPoint.takeIf { transition.eqMode == EqMode.BASS_HANDOFF } ?: 0f
        return if (progress < hold) 1f else outgoingGain((progress - hold) / (1f - hold), fadeMs.toFloat())
    }

    /** Fills [beatPhase] for [seconds] into [analysis]; false without a beat grid. */
    fun beatPhaseAt(analysis: TrackAnalysis, seconds: Double): Boolean {
        val period = analysis.beatInterval
        if (period <= 0.0 || seconds < analysis.firstBeat) return false
        beatPhase[0] = (seconds - analysis.firstBeat) % period
        beatPhase[1] = period
        return true
    }

    /** Steps the tempo ramp off; [restore] puts back the user's speed on the deck. */
    fun endTempoRamp(restore: Boolean) {
        val deck = tempoDeck
        if (deck != null && (restore || tempoFactor != 1.0)) deck.setPlaybackSpeed(AutomixState.playbackSpeed.value)
        tempoDeck = null
        tempoFactor = 1.0
    }

    companion object {
        /** How far [item]'s analysis is, for the status line. */
        @JvmStatic
        fun describe(engine: AutomixEngine, item: MediaItem?, current: Boolean): String {
            if (item == null) return if (current) "nothing playing" else "none"
            val analysis = engine.analysisFor(item)
            return when (engine.readiness(item, analysis)) {
                DeckReadiness.READY -> String.format(Locale.ROOT, "%.0f BPM", analysis.tempoBpm)
                DeckReadiness.ANALYSING -> "analysing"
                DeckReadiness.WAITING -> "waiting"
            }
        }

        /** The queue wraps to its start after [player]'s song (repeat all on the last song). */
        @JvmStatic
        fun endsQueue(player: ExoPlayer): Boolean =
            !player.shuffleModeEnabled && player.repeatMode == Player.REPEAT_MODE_ALL &&
                player.currentMediaItemIndex == player.mediaItemCount - 1

        /** [item]'s length as its metadata gives it; 0 when unknown. */
        @JvmStatic
        fun knownDurationMs(item: MediaItem): Long = item.mediaMetadata.durationMs ?: 0L

        /** The plain crossfade the loop runs with automix off. */
        @JvmStatic
        fun crossfadeMs(): Long = AutomixState.crossfadeSeconds.value * 1000L

        @JvmStatic
        fun easeIn(fraction: Float): Float = fraction * fraction

        /** Beat times of [analysis] from [from] to [to] (seconds), [beatSec] apart from its first beat. */
        @JvmStatic
        fun beatGrid(analysis: TrackAnalysis, from: Double, to: Double, beatSec: Double): DoubleArray {
            if (beatSec <= 0.0 || to <= from) return DoubleArray(0)
            val first = analysis.firstBeat + ceil((from - analysis.firstBeat) / beatSec) * beatSec
            val count = floor((to - first) / beatSec).toInt() + 1
            return DoubleArray(count.coerceAtLeast(0)) { first + it * beatSec }
        }

        /** [analysis]'s energy from [from] to [to] (seconds) in 128 columns, for the mix visual. */
        @JvmStatic
        fun waveform(item: MediaItem, deck: ExoPlayer, analysis: TrackAnalysis, from: Double, to: Double): FloatArray {
            val points = (analysis.energyCurve as List<*>).filterIsInstance<BeatPoint>()
            if (points.isEmpty() || to <= from) return FloatArray(0)
            return FloatArray(128) { column ->
                val at = from + (to - from) * column / 127.0
                (points.minByOrNull { abs(it.time - at) }?.weight ?: 0.0).toFloat()
            }
        }
    }

}
