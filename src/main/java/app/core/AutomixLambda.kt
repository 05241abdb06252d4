/*
 * Runs many unrelated suspend bodies behind a single function type, from one-line forwards and
 * flow collections to two long polling loops that drive audio transitions. tickAutomix reads and
 * writes the fields of an AutomixEngine on each pass: it mirrors play state between the two decks,
 * publishes deck readiness and a status line, steps tempo ramps, advances the engine's phase, then
 * sleeps for an interval chosen by that phase. tickCarryLeveling does the same for a Crossfader,
 * moving a silent shadow player through levelling, fading and carrying states against the main
 * player. invoke casts receiver, target and the argument to whatever the chosen body expects.
 */
package app.core

import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import app.aether.AetherApp
import app.aether.player.PlaybackService
import app.core.SnapshotFlows.observe
import app.core.Track as Song
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Suspend bodies shared by several coroutines. [kind] selects the body; [receiver] and [target]
 * hold what the body captured. Bodies that work on the invocation argument read it from the
 * parameter of [invoke] instead of [receiver].
 */
@Suppress("UNCHECKED_CAST")
class AutomixLambda : suspend (Any?) -> Any? {
    /**
     * Stays null when the two-argument-plus-kind constructor is used, so only bodies that read
     * target or the invocation argument can be built that way.
     */
    private val receiver: Any?
    private val target: Any?
    private val kind: Byte

    // The completion is accepted for callers that build the lambda themselves; each invocation
    // runs on the continuation of its caller.
    constructor(receiver: Any?, target: Any?, completion: Continuation<*>?, kind: Byte) {
        // The completion continuation is not kept; only kind, receiver and target are stored.
        this.kind = kind
        this.receiver = receiver
        this.target = target
    }

    constructor(target: Any?, completion: Continuation<*>?, kind: Byte) {
        this.kind = kind
        this.receiver = null
        this.target = target
    }

    /**
     * Loops until the scope is no longer active and then returns Unit. Each pass runs in a fixed
     * order: sync play state, publish deck readiness and status text, drop a stale loop preview,
     * step the tempo ramp, run one phase step, then delay. Each phase step is written to be
     * re-entered on the next pass, so it does one slice of work and returns.
     */
    private suspend fun tickAutomix(scope: CoroutineScope): Any? {
        val engine = target as AutomixEngine
        // Both clocks are read once before the loop. The fading branch reads deck positions
        // through these same objects, while the arming branch clears their anchors through the
        // engine fields.
        val outgoingClock = engine.outgoingClock
        val incomingClock = engine.incomingClock
        while (scope.isActive) {
            // These are read again on every pass. simpleFade and setHeadroom are called as
            // functions, and analysisFor maps a media item to its analysis.
            val simpleFade = engine.simpleFade
            val setHeadroom = engine.setHeadroom
            val analysisFor = engine.analysisFor
            val serviceRef = engine.serviceRef
            val phase = engine.phase
            val fading = AutomixPhase.FADING
            // While both decks sound, the follower copies the leader's play/pause state.
            if (phase == fading || phase == AutomixPhase.BAILING) {
                // With keepOutgoing set, the outgoing deck follows the incoming one and plays when
                // there is no incoming deck. Without it the incoming deck follows the outgoing
                // deck, so pausing the old song also pauses the new one.
                val keepOutgoing = engine.keepOutgoing
                val outgoing = engine.outgoing
                if (keepOutgoing) {
                    if (outgoing != null) {
                        val incoming = engine.incoming
                        outgoing.playWhenReady = incoming?.playWhenReady ?: true
                    }
                } else if (outgoing != null) {
                    val playWhenReady = outgoing.playWhenReady
                    engine.incoming?.playWhenReady = playWhenReady
                }
            }
            val service = serviceRef.service
            val targetDeck = PlaybackService.player(service)
            val currentItem = targetDeck.currentMediaItem
            // nextMediaItemIndex is C.INDEX_UNSET when the player has no next item, so nextItem is
            // null and the next deck's readiness stays WAITING.
            val savedIndex = targetDeck.nextMediaItemIndex
            val nextItem = if (savedIndex == C.INDEX_UNSET) null else targetDeck.getMediaItemAt(savedIndex)
            val currentStatusFlow = AutomixState.deckStates
            var nextState = StateGlobals.WAITING
            // With no current item both sides report WAITING. A fresh CrossfadeState pair is
            // written to deckStates on every pass, whether or not it changed.
            val currentState = if (currentItem != null) engine.readiness(currentItem, analysisFor(currentItem)) else nextState
            if (nextItem != null) {
                nextState = engine.readiness(nextItem, analysisFor(nextItem))
            }
            currentStatusFlow.value = CrossfadeState(currentState, nextState)

            val liveDeck = PlaybackService.player(service)
            val liveItem = liveDeck.currentMediaItem
            val automixEnabled = AutomixState.automixEnabled
            val floaterText: String? = if (automixEnabled.value && liveItem != null) {
                val savedIndex2 = liveDeck.nextMediaItemIndex
                val nextItem2 = if (savedIndex2 == C.INDEX_UNSET) null else liveDeck.getMediaItemAt(savedIndex2)
                val currentPlan = engine.upcomingPlan
                if (currentPlan != null) {
                    val overlapSec = currentPlan.overlapSec
                    // The timed description needs three things: a plan that is not skipped, a next
                    // item, and a pending plan. Any other case falls back to describing both
                    // songs.
                    if (!currentPlan.skipped && nextItem2 != null && AutomixState.pendingPlan.value != null) {
                        // Seconds until the mix starts, floored at zero. For example, mixStartAtMs
                        // 95000 with position 87400 gives 7.6 s, shown as "in 8 s". Once the start
                        // has passed, the text reads "now".
                        val secondsLeft = ((engine.mixStartAtMs - liveDeck.currentPosition) / 1000.0).coerceAtLeast(0.0)
                        val whenText = if (secondsLeft > 0.0) "in ${ceil(secondsLeft).toInt()} s" else "now"
                        val beatSec = currentPlan.beatSec
                        // Bars count four beats each. An overlap of 16 s at beatSec 0.5 gives 16 /
                        // 2 = 8 bars. With no beat length the count is 0 and lengthText falls back
                        // to seconds with one decimal, such as "16.0 s".
                        val bars = if (beatSec > 0.0) (overlapSec / (4.0 * beatSec)).roundToInt() else 0
                        val lengthText = if (bars > 0) {
                            "$bars bars"
                        } else {
                            String.format(Locale.ROOT, "%.1f", overlapSec) + " s"
                        }
                        val noteText = currentPlan.notes.firstOrNull()?.let { " \u00b7 $it" } ?: ""
                        val loopText = engine.noLoopReason?.let { " \u00b7 no loop: $it" } ?: ""
                        // Style ordinal 0 reads as a plain crossfade with whole seconds and
                        // ordinal 3 as a filter mix. Every other style shows a tempo comment: a
                        // ratio within 0.0005 of 1 reads "same tempo", and 1.04 reads "next at
                        // 1.040×".
                        when (currentPlan.style.ordinal) {
                            0 -> "Automix \u00b7 crossfading $whenText \u00b7 " +
                                String.format(Locale.ROOT, "%.0f", overlapSec) + " s" + noteText + loopText
                            3 -> "Automix \u00b7 filter mix $whenText \u00b7 $lengthText$noteText$loopText"
                            else -> {
                                val tempoRatio = currentPlan.tempoRatio
                                val tempoText = if (abs(tempoRatio - 1.0) < 0.0005) {
                                    "same tempo"
                                } else {
                                    "next at " + String.format(Locale.ROOT, "%.3f", tempoRatio) + "\u00d7"
                                }
                                "Automix \u00b7 mixing $whenText \u00b7 $lengthText \u00b7 $tempoText$loopText"
                            }
                        }
                    } else {
                        // AutomixEngine.describe is given true for the playing song and false for
                        // the next one. The next item may be null here.
                        val currentMix = AutomixEngine.describe(engine, liveItem, true)
                        val nextMix = AutomixEngine.describe(engine, nextItem2, false)
                        "Automix \u00b7 this song: $currentMix \u00b7 next: $nextMix"
                    }
                } else {
                    val currentMix = AutomixEngine.describe(engine, liveItem, true)
                    val nextMix = AutomixEngine.describe(engine, nextItem2, false)
                    "Automix \u00b7 this song: $currentMix \u00b7 next: $nextMix"
                }
            } else {
                null
            }
            val statusText = AutomixState.statusText
            // The text is assigned only when it differs from the current value, so an unchanged
            // status is not reassigned on every 30 to 250 ms pass.
            if (statusText.value != floaterText) {
                statusText.value = floaterText
            }

            val loopPreview = AutomixState.loopPreview
            val idle = AutomixPhase.IDLE
            if (loopPreview.value != null) {
                // A preview counts as stale once the engine has been idle for more than 1500 ms.
                // For example, idleSinceMs 10000 and a clock of 11600 gives 1600 ms, which is
                // stale.
                val stale = engine.phase == idle && SystemClock.elapsedRealtime() - engine.idleSinceMs > 1500L
                // The preview is also dropped when the inspector is closed or when a live mix
                // visual has taken over the display. The preview pair and text are cleared along
                // with it.
                if (!AutomixState.inspectorOpen.value || AutomixState.mixVisual.value != null || stale) {
                    loopPreview.value = null
                    engine.previewPair = null
                    engine.previewText = ""
                }
            }

            // Step a running tempo ramp back towards normal speed.
            val tempoDeck = engine.tempoDeck
            // Tempo ramps are stepped only while the engine is idle. endTempoRamp(true) drops the
            // ramp if the deck is no longer the service's current player or has moved to another
            // queue index.
            if (tempoDeck != null && engine.phase == idle) {
                val position = tempoDeck.currentPosition
                if (tempoDeck === PlaybackService.player(service) &&
                    tempoDeck.currentMediaItemIndex == engine.tempoItemIndex
                ) {
                    val nextStepAt = engine.nextTempoStepAtMs
                    if (position >= nextStepAt - 2L * engine.tempoStepMs) {
                        if (position >= nextStepAt) {
                            // Each due step subtracts tempoStepSize once. A factor of 1.04 with
                            // steps of 0.01 reaches 1.0 after four steps, and the ramp then ends
                            // with endTempoRamp(false) instead of setting a speed.
                            engine.tempoFactor -= engine.tempoStepSize
                            if (abs(engine.tempoFactor - 1.0) < 0.0001) {
                                engine.endTempoRamp(false)
                            } else {
                                // The user's playback speed is multiplied by the ramp factor, so a
                                // user speed of 1.1 at factor 1.02 plays at 1.122. The next step
                                // is then due one interval later.
                                tempoDeck.setPlaybackSpeed(
                                    (AutomixState.playbackSpeed.value.toDouble() * engine.tempoFactor).toFloat()
                                )
                                engine.nextTempoStepAtMs += engine.tempoStepMs
                            }
                        }
                    } else {
                        engine.endTempoRamp(true)
                    }
                } else {
                    engine.endTempoRamp(true)
                }
            }

            run step@{
                when (engine.phase.ordinal) {
                    0 -> {
                        val isBusy = engine.isBusy
                        val currentDeck = PlaybackService.player(service)
                        // While the deck is not playing, the engine only pre-plans the next
                        // automix. It does this at most once per 250 ms with the inspector open,
                        // otherwise once per 1000 ms, and only when automix is on, the engine is
                        // not busy and there is a next item.
                        if (!currentDeck.isPlaying) {
                            if (!automixEnabled.value) return@step
                            val nowMs = SystemClock.elapsedRealtime()
                            val minimumGap = if (AutomixState.inspectorOpen.value) 250L else 1000L
                            if (nowMs - engine.lastPlanCheckMs < minimumGap) return@step
                            engine.lastPlanCheckMs = nowMs
                            if (isBusy() || !currentDeck.hasNextMediaItem()) return@step
                            if (currentDeck.repeatMode != Player.REPEAT_MODE_ONE && !AutomixEngine.endsQueue(currentDeck)) {
                                val item = currentDeck.currentMediaItem ?: return@step
                                val duration = currentDeck.duration
                                // The duration is taken from the player first, then from
                                // AutomixEngine.knownDurationMs, then from the analysis. For
                                // example, an analysis of 213.4 s gives 213400 ms. If none of
                                // these is positive, nothing is planned on this pass.
                                val knownDuration = duration.takeUnless { it == C.TIME_UNSET || it <= 0L }
                                    ?: AutomixEngine.knownDurationMs(item).takeIf { it > 0L }
                                    ?: (analysisFor(item).durationSec * 1000.0).roundToLong().takeIf { it > 0L }
                                    ?: return@step
                                engine.planAutomix(knownDuration, true)
                            }
                            return@step
                        }
                        engine.handled = false
                        if (!isBusy()) {
                            if (engine.isSuppressed()) {
                                // While suppressed, or with nothing queued next, any pending plan
                                // is cleared instead of planned.
                                AutomixState.pendingPlan.value = null
                            } else if (!currentDeck.hasNextMediaItem()) {
                                AutomixState.pendingPlan.value = null
                            } else {
                                val duration = currentDeck.duration
                                if (duration != C.TIME_UNSET && duration > 0L) {
                                    if (currentDeck.repeatMode != Player.REPEAT_MODE_ONE &&
                                        !AutomixEngine.endsQueue(currentDeck)
                                    ) {
                                        if (automixEnabled.value) {
                                            // With automix on, planAutomix owns the transition.
                                            // Otherwise the plain crossfade length from
                                            // AutomixEngine.crossfadeMs decides whether anything
                                            // happens.
                                            engine.planAutomix(duration, false)
                                        } else if (AutomixEngine.crossfadeMs() > 0L) {
                                            var fadeMs = AutomixEngine.crossfadeMs()
                                            if (duration != C.TIME_UNSET && duration > 0L) {
                                                // The fade is capped at a third of the song. An 8000
                                                // ms setting on an 18000 ms song gives 6000 ms.
                                                fadeMs = min(fadeMs, duration / 3L).coerceAtLeast(0L)
                                            }
                                            if (fadeMs > 0L) {
                                                currentDeck.currentMediaItem?.mediaId
                                                val remaining = duration - currentDeck.currentPosition
                                                // The simple fade starts only once the remaining
                                                // time is at or below the fade length. For example,
                                                // at 200000 ms duration and position 194500, 5500 ms
                                                // remain, which is under a 6000 ms fade.
                                                if (simpleFade()) {
                                                    if (remaining <= fadeMs) {
                                                        engine.startSimpleFade(fadeMs)
                                                    }
                                                } else {
                                                    // prepareIncoming is called on every pass in this
                                                    // window. beginCrossfade runs once the remaining
                                                    // time drops to the fade length plus 4000 ms: with a
                                                    // 6000 ms fade that is 10 s before the end.
                                                    engine.prepareIncoming(currentDeck, duration)
                                                    if (remaining <= 4000L + fadeMs) {
                                                        engine.beginCrossfade(
                                                            fadeMs, duration, false, 0L, 1.0, 1.0, 0L,
                                                            TransitionSettings(), null
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (automixEnabled.value) {
                                            // With repeat-one or at the end of the queue, automix
                                            // tries planLoop instead. The pending plan is cleared
                                            // whether or not automix is enabled.
                                            engine.planLoop(currentDeck, duration)
                                        }
                                        AutomixState.pendingPlan.value = null
                                    }
                                }
                            }
                        }
                        if (!engine.handled && engine.phase == idle) {
                            engine.clearPending()
                        }
                    }
                    1 -> {
                        val outgoing = engine.outgoing
                        // Each of these early exits ends the transition through abort: a missing
                        // deck, the feature turned off, no next item, the outgoing deck paused, or
                        // the arm deadline passed while the incoming deck is still not ready.
                        if (outgoing == null) {
                            engine.abort()
                            return@step
                        }
                        val incoming = engine.incoming
                        if (incoming == null) {
                            engine.abort()
                            return@step
                        }
                        // The feature check follows the mode the transition started in. An automix
                        // transition watches the automix toggle, and a plain crossfade watches for
                        // a positive crossfadeMs.
                        val stillWanted = if (engine.automixMode) {
                            AutomixState.automixEnabled.value
                        } else {
                            AutomixEngine.crossfadeMs() > 0L
                        }
                        if (!stillWanted) {
                            engine.abort()
                            return@step
                        }
                        // Queue checks use the outgoing deck when there is one, falling back to
                        // the service's player.
                        val queuePlayer = engine.outgoing ?: PlaybackService.player(engine.serviceRef.service)
                        if (!queuePlayer.hasNextMediaItem()) {
                            engine.abort()
                            return@step
                        }
                        if (!outgoing.playWhenReady) {
                            engine.abort()
                            return@step
                        }
                        val timedOut = SystemClock.elapsedRealtime() > engine.armDeadlineMs
                        val ready = incoming.playbackState == Player.STATE_READY
                        if (timedOut && !ready) {
                            engine.abort()
                            return@step
                        }
                        // Lead is the share of the fade already reached at the point being heard,
                        // with output latency added. With fadeEndPositionMs 200000, fadeMs 10000
                        // and latency 50, position 195000 gives (195050 - 190000) / 10000 = 0.505.
                        // Negative values pass null to the meter.
                        val lead = if (engine.fadeMs > 0L && engine.fadeEndPositionMs > 0L) {
                            val position = outgoing.currentPosition
                            val ahead = engine.latency.outputLatencyMs() + position
                            val fadeMs = engine.fadeMs
                            (ahead - (engine.fadeEndPositionMs - fadeMs)).toFloat() / fadeMs
                        } else {
                            0.0f
                        }
                        engine.updateMeters(0.0f, if (lead > 0.0f) lead.coerceAtMost(1.0f) else null)
                        if (engine.tempoSteps > 0) {
                            // The outgoing deck's pre-mix tempo ramp steps from 1 towards
                            // outgoingTempo. Position 103000 with tempoStartMs 100000 and interval
                            // 2000 gives step 2. With outgoingTempo 1.03 over 3 steps, that plays
                            // at 1.02 times the user speed.
                            val step = ((outgoing.currentPosition - engine.tempoStartMs) / engine.tempoIntervalMs + 1L)
                                .toInt()
                                .coerceIn(0, engine.tempoSteps)
                            // Speed is changed only when the step rises, so a step already reached
                            // is not applied again.
                            if (step > engine.tempoStepsDone) {
                                engine.tempoStepsDone = step
                                val tempo = (engine.outgoingTempo - 1.0) * step / engine.tempoSteps + 1.0
                                outgoing.setPlaybackSpeed((AutomixState.playbackSpeed.value.toDouble() * tempo).toFloat())
                            }
                        }
                        val fadeEnd = engine.fadeEndPositionMs
                        // && binds before ||. The branch waits while more than fadeMs remains
                        // before the fade end, or while the incoming deck is not yet ready. When
                        // fadeEndPositionMs is 0, only readiness is checked.
                        if (fadeEnd > 0L && fadeEnd - outgoing.currentPosition > engine.fadeMs || !ready) return@step

                        // The fade window has been reached: start the incoming deck silently.
                        val analysis = engine.analysisFor
                        // The decks are read again from the engine and the transition aborts if
                        // either is now null.
                        val fromDeck = engine.outgoing
                        if (fromDeck == null) {
                            engine.abort()
                            return@step
                        }
                        val toDeck = engine.incoming
                        if (toDeck == null) {
                            engine.abort()
                            return@step
                        }
                        // Resetting the nudge state and both clock anchors here means the first
                        // beat-nudge sample in the fading branch comes at least 300 ms after the
                        // incoming deck starts.
                        toDeck.volume = 0.0f
                        toDeck.playWhenReady = true
                        val now = SystemClock.elapsedRealtime()
                        engine.nudgeUntilMs = 0L
                        engine.nudgeSampleCount = 0
                        engine.outgoingClock.anchor = null
                        engine.incomingClock.anchor = null
                        engine.nextNudgeAtMs = now + 300L
                        val steps = engine.tempoSteps
                        // Any tempo steps not yet applied are completed at once, so the outgoing
                        // deck plays at its full target tempo from the start of the fade.
                        if (steps > 0 && engine.tempoStepsDone < steps) {
                            engine.tempoStepsDone = steps
                            fromDeck.setPlaybackSpeed(
                                (AutomixState.playbackSpeed.value.toDouble() * engine.outgoingTempo).toFloat()
                            )
                        }
                        // Analyses are taken from the decks' current items. An empty TrackAnalysis
                        // is used when a deck has no item.
                        engine.outgoingAnalysis = fromDeck.currentMediaItem?.let { analysis(it) } ?: TrackAnalysis()
                        engine.incomingAnalysis = toDeck.currentMediaItem?.let { analysis(it) } ?: TrackAnalysis()
                        toDeck.currentPosition
                        fromDeck.currentPosition
                        engine.syncDecks(fromDeck, toDeck, true)
                        // These ids are published with the progress in the fading branch, which
                        // publishes nothing while either is null.
                        engine.outgoingId = fromDeck.currentMediaItem?.mediaId
                        engine.incomingId = toDeck.currentMediaItem?.mediaId
                        // The mix visual is built only when hasVisual is true and a plan and both
                        // items are present. visualActive is still set either way.
                        AutomixState.visualActive.value = engine.hasVisual()
                        if (engine.hasVisual()) {
                            val plan = engine.activePlan
                            if (plan != null) {
                                val fromItem = fromDeck.currentMediaItem
                                if (fromItem != null) {
                                    val toItem = toDeck.currentMediaItem
                                    if (toItem != null) {
                                        val window = engine.mixWindow()
                                        val outStart = window.outStart
                                        val outEnd = window.outEnd
                                        val beatSec = plan.beatSec
                                        // Beats across the outgoing window, rounded. A 16 s window
                                        // at beatSec 0.5 gives 32, and an unknown beat length
                                        // gives 0.
                                        val beats = if (beatSec > 0.0) ((outEnd - outStart) / beatSec).roundToInt() else 0
                                        val grid = AutomixEngine.beatGrid(engine.outgoingAnalysis, outStart, outEnd, beatSec)
                                        var tempoRatio = 1.0
                                        if (engine.transition.matchTempo) {
                                            tempoRatio = engine.incomingTempo / engine.outgoingTempo
                                        }
                                        // With matchTempo the curve span is stretched by the tempo
                                        // ratio, the same way the fading branch stretches its
                                        // span.
                                        val curveSpan = (engine.fadeMs.toDouble() * tempoRatio).toFloat()
                                        // Gain curves are sampled at 64 points with t = i / 63, so
                                        // the first sample is at 0, the last at 1, and every value
                                        // is clamped to 0..1.
                                        val outCurve = FloatArray(64) {
                                            engine.outgoingGain(it / 63.0f, curveSpan).coerceIn(0.0f, 1.0f)
                                        }
                                        val inCurve = FloatArray(64) {
                                            engine.incomingGain(it / 63.0f).coerceIn(0.0f, 1.0f)
                                        }
                                        AutomixState.mixProgress.value = 0.0f
                                        engine.mixPair = Pair(fromItem.mediaId, toItem.mediaId)
                                        AutomixState.loopPreview.value = null
                                        engine.previewPair = null
                                        engine.previewText = ""
                                        // Waveforms reach 24% of the overlap beyond each side of it.
                                        val span = (outEnd - outStart) * 0.24
                                        // The incoming waveform margin is scaled by inScale. A 20
                                        // s window gives a 4.8 s margin on the outgoing side and
                                        // 4.8 × inScale on the incoming side.
                                        val inScale = window.inScale
                                        AutomixState.mixVisual.value = MixVisual(
                                            AutomixEngine.waveform(
                                                fromItem, fromDeck, engine.outgoingAnalysis,
                                                outStart - span, span + outEnd
                                            ),
                                            AutomixEngine.waveform(
                                                toItem, toDeck, engine.incomingAnalysis,
                                                window.inStart - span * inScale, span * inScale + window.inEnd
                                            ),
                                            outStart, outEnd, window.inStart, window.inEnd,
                                            beats, grid, outCurve, inCurve,
                                            engine.transition.let { settings ->
                                                if (settings.kind == TransitionKind.DJ_FILTER &&
                                                    settings.eqMode == EqMode.BASS_HANDOFF
                                                ) {
                                                    // A DJ filter in bass-handoff mode marks the bass
                                                    // swap point, a plain EQ swap marks its swap point,
                                                    // and every other transition passes -1.0f.
                                                    settings.bassSwapPoint
                                                } else if (settings.eqSwap) {
                                                    settings.eqSwapPoint
                                                } else {
                                                    -1.0f
                                                }
                                            }
                                        )
                                        engine.startVisualizer()
                                    }
                                }
                            }
                        }
                        // Only after the visual is set up is the pending plan cleared and the
                        // phase moved to fading, so the next pass runs the fading branch.
                        AutomixState.pendingPlan.value = null
                        engine.phase = fading
                    }
                    2 -> {
                        val latency = engine.latency
                        val outgoing = engine.outgoing
                        if (outgoing == null) {
                            engine.abort()
                            return@step
                        }
                        val incoming = engine.incoming
                        if (incoming == null) {
                            engine.abort()
                            return@step
                        }
                        val incomingDuration = incoming.duration.takeUnless { it == C.TIME_UNSET || it <= 0L }
                        // The fade is capped at a third of what the incoming song has left after
                        // its start offset, with a floor of 1 ms. For example, 240000 ms minus a
                        // 30000 offset leaves 210000, so the cap is 70000 and a 12000 ms fade
                        // stays 12000.
                        val incomingLeft = incomingDuration?.let { (it - engine.incomingOffsetMs).coerceAtLeast(0L) }
                        val cap = if (incomingLeft != null) incomingLeft / 3L else Long.MAX_VALUE
                        val fadeMs = min(engine.fadeMs, cap).coerceAtLeast(1L)
                        // Elapsed time is the incoming deck's clock position past its start
                        // offset. Values before the offset count as zero.
                        val elapsed = (incomingClock.position(incoming) - engine.incomingOffsetMs)
                            .coerceAtLeast(0.0)
                            .toFloat()
                        val span = if (engine.transition.matchTempo) {
                            // With matchTempo the span is scaled by incomingTempo / outgoingTempo.
                            // At 1.0 and 0.96, a 12000 ms fade spans about 12500 ms.
                            fadeMs.toFloat() * (engine.incomingTempo / engine.outgoingTempo).toFloat()
                        } else {
                            fadeMs.toFloat()
                        }
                        val rawProgress = elapsed / span
                        val timeProgress = rawProgress.coerceIn(0.0f, 1.0f)
                        val outgoingDuration = outgoing.duration.takeUnless { it == C.TIME_UNSET || it <= 0L }
                        val outgoingLeft = outgoingDuration?.let { it - outgoing.currentPosition }
                        // Tail progress forces the fade forward when the outgoing song is about to
                        // end. With fadeMs 12000 and 3000 ms left it is 0.75, and the larger of
                        // the two progress values wins.
                        val tailProgress = if (outgoingLeft != null) {
                            ((fadeMs - outgoingLeft).toFloat() / fadeMs).coerceIn(0.0f, 1.0f)
                        } else {
                            0.0f
                        }
                        val progress = max(timeProgress, tailProgress)
                        // An incoming deck that fell back to STATE_IDLE aborts the fade, unless
                        // the outgoing deck is being kept.
                        if (!engine.keepOutgoing && incoming.playbackState == Player.STATE_IDLE) {
                            engine.abort()
                            return@step
                        }
                        val meterIn = ((elapsed + latency.inputLatencyMs()) / span).coerceIn(0.0f, 1.0f)
                        val fadeMsF = fadeMs.toFloat()
                        // Both meters run ahead of the gains by the latency in their own
                        // direction, clamped to 0..1.
                        val meterOut = (latency.outputLatencyMs() / fadeMsF + progress).coerceIn(0.0f, 1.0f)
                        val inGain = engine.incomingGain(progress)
                        var outLevel = engine.outgoingLevel(progress)
                        incoming.volume = inGain
                        // A kept outgoing deck that has moved off the item recorded in
                        // keptItemIndex is muted rather than faded.
                        if (engine.keepOutgoing &&
                            (engine.keptItemIndex != C.INDEX_UNSET && outgoing.currentMediaItemIndex != engine.keptItemIndex)
                        ) {
                            outLevel = 0.0f
                        }
                        outgoing.volume = outLevel
                        val heardIn = engine.incomingGain(meterOut)
                        // The heard gains are summed at the latency-shifted point. Above 1 the
                        // headroom is 1 / sqrt(sum): 0.8 + 0.6 = 1.4 gives about 0.845. At or
                        // below 1 it stays 1.
                        val heardSum = engine.outgoingGain(latency.outputLatencyMs() / fadeMsF + rawProgress, span) + heardIn
                        setHeadroom(if (heardSum <= 1.0f) 1.0f else 1.0f / sqrt(heardSum))

                        // Nudge the incoming deck's speed until its beats line up with the outgoing deck.
                        if (engine.transition.beatNudge) {
                            val samples = engine.nudgeSamples
                            val now = SystemClock.elapsedRealtime()
                            val nudgeUntil = engine.nudgeUntilMs
                            // A running nudge lasts until nudgeUntilMs or until the incoming deck
                            // stops. Then the speed returns to user speed × incomingTempo and
                            // sampling resumes 400 ms later with an empty sample set.
                            if (nudgeUntil != 0L) {
                                if (now >= nudgeUntil || !incoming.isPlaying) {
                                    engine.nudgeUntilMs = 0L
                                    incoming.setPlaybackSpeed(
                                        (AutomixState.playbackSpeed.value.toDouble() * engine.incomingTempo).toFloat()
                                    )
                                    engine.nextNudgeAtMs = now + 400L
                                    engine.nudgeSampleCount = 0
                                }
                            } else if (!(progress >= 0.9f) && now >= engine.nextNudgeAtMs) {
                                if (outgoing.isPlaying && incoming.isPlaying) {
                                    val beatPhase = engine.beatPhase
                                    val outAnalysis = engine.outgoingAnalysis
                                    // Positions are read through the clock matching the deck's
                                    // role, so a deck object that is the engine's incoming deck
                                    // uses incomingClock.
                                    val outPosition = if (outgoing === engine.incoming) {
                                        incomingClock.position(outgoing)
                                    } else {
                                        outgoingClock.position(outgoing)
                                    }
                                    var drift = Double.NaN
                                    // Each beatPhaseAt call leaves a phase and a period in
                                    // beatPhase. The outgoing pair is copied before the second
                                    // call overwrites the array.
                                    if (engine.beatPhaseAt(outAnalysis, outPosition / 1000.0)) {
                                        val outPhase = beatPhase[0]
                                        val outPeriod = beatPhase[1]
                                        val inPosition = if (incoming === engine.incoming) {
                                            incomingClock.position(incoming)
                                        } else {
                                            outgoingClock.position(incoming)
                                        }
                                        if (engine.beatPhaseAt(engine.incomingAnalysis, inPosition / 1000.0)) {
                                            val ratio = engine.incomingTempo / engine.outgoingTempo
                                            val period = min(outPeriod, beatPhase[1] / ratio)
                                            // Kotlin's % keeps the dividend's sign, and the offset
                                            // is then wrapped into ±period / 2. With period 0.5 s
                                            // an offset of 0.4 becomes -0.1. Offsets beyond 30% of
                                            // the period, 0.15 s here, are discarded as no
                                            // reading.
                                            var offset = (beatPhase[0] / ratio - outPhase) % period
                                            if (offset > period / 2.0) {
                                                offset -= period
                                            } else if (offset < -period / 2.0) {
                                                offset += period
                                            }
                                            if (!(abs(offset) > period * 0.3)) {
                                                drift = offset * ratio
                                            }
                                        }
                                    }
                                    if (!drift.isNaN()) {
                                        // Five drift samples fill indices 0 to 4. They are then
                                        // sorted and the middle one is used as the median, so a
                                        // single outlier reading does not move the speed.
                                        val index = engine.nudgeSampleCount
                                        val count = index + 1
                                        engine.nudgeSampleCount = count
                                        samples[index] = drift
                                        if (count >= 5) {
                                            engine.nudgeSampleCount = 0
                                            samples.sort()
                                            val median = samples[2]
                                            // A median under 8 ms counts as aligned, and the next
                                            // batch starts 500 ms later.
                                            if (abs(median) < 0.008) {
                                                engine.nextNudgeAtMs = now + 500L
                                            } else {
                                                val tempo = engine.incomingTempo
                                                val baseSpeed = (AutomixState.playbackSpeed.value.toDouble() * tempo).toFloat()
                                                // A positive median slows the incoming deck to 97%.
                                                // A negative one speeds it up by the smaller of 3%
                                                // and 1.12 / tempo. At tempo 1.1 that cap is about
                                                // 1.018, and at tempo 1.12 or more it reaches 1, so
                                                // no nudge is applied.
                                                val factor = if (median > 0.0) 0.97f else min(1.03f, (1.12 / tempo).toFloat())
                                                if (!(factor <= 1.0f) || !(median < 0.0)) {
                                                    incoming.setPlaybackSpeed(baseSpeed * factor)
                                                    // The nudge lasts long enough to remove the median
                                                    // drift at the changed speed, clamped to 1..1500 ms.
                                                    // For example, 0.03 s at factor 0.97 and base speed
                                                    // 1.0 gives 0.03 / 0.03 = 1 s, so 1000 ms.
                                                    engine.nudgeUntilMs = now +
                                                        (abs(median) / (abs(factor - 1.0f) * baseSpeed) * 1000.0)
                                                            .roundToLong()
                                                            .coerceIn(1L, 1500L)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    engine.nudgeSampleCount = 0
                                }
                            }
                        }
                        // The outgoing deck is released early once progress reaches the
                        // transition's releasePoint or it has 400 ms or less left. It is released
                        // again at the finish, and a kept deck is never released here.
                        if (!engine.keepOutgoing &&
                            (progress >= engine.transition.releasePoint || outgoingLeft != null && outgoingLeft <= 400L)
                        ) {
                            engine.releaseOutgoing(outgoing, incoming)
                        }
                        engine.syncDecks(outgoing, incoming, false)
                        val outgoingId = engine.outgoingId
                        if (outgoingId != null) {
                            val incomingId = engine.incomingId
                            if (incomingId != null) {
                                // Rate is progress per second at the incoming deck's speed: 1.0 ×
                                // 1000 / 12500 = 0.08. It is zero once progress reaches 1 or the
                                // deck stops, and each publish is stamped with System.nanoTime.
                                val rate = if (incoming.isPlaying && progress < 1.0f && span > 0.0f) {
                                    incoming.playbackParameters.speed * 1000.0f / span
                                } else {
                                    0.0f
                                }
                                AutomixState.publish(MixProgress(outgoingId, incomingId, progress, System.nanoTime(), rate))
                            }
                        }
                        if (AutomixState.mixVisual.value != null) {
                            AutomixState.mixProgress.value = progress
                        }
                        engine.updateMeters(meterIn, meterOut)
                        val switchedOff = if (engine.automixMode) {
                            !automixEnabled.value
                        } else {
                            AutomixEngine.crossfadeMs() <= 0L
                        }
                        val settings = engine.transition
                        // With holdTail, rawProgress must also pass tailStart + tailMs / span. For
                        // example, 1.0 + 2000 / 10000 = 1.2. Turning the feature off finishes the
                        // fade immediately, whatever the progress.
                        val tailDone = !settings.holdTail || rawProgress >= settings.tailStart + settings.tailMs / span
                        if (progress >= 1.0f && tailDone || switchedOff) {
                            engine.releaseOutgoing(outgoing, incoming)
                            engine.finish()
                        }
                    }
                    3 -> {
                        // This branch fades in a single deck held in the outgoing field. Without
                        // that deck it goes straight to finishFadeIn.
                        val fadingIn = engine.outgoing
                        if (fadingIn == null) {
                            engine.finishFadeIn()
                            return@step
                        }
                        // If the simple fade was switched off mid-way, the deck jumps to full
                        // volume and the phase returns to idle without calling finishFadeIn.
                        if (!simpleFade()) {
                            fadingIn.volume = 1.0f
                            engine.outgoing = null
                            engine.phase = idle
                            return@step
                        }
                        // The fade follows playback position, not wall time, so pausing holds the
                        // volume. With fadeInMs 3000 and 1500 ms played, the volume is easeIn(0.5)
                        // × fadeInTarget.
                        val elapsed = (fadingIn.currentPosition - engine.fadeInStartMs).coerceAtLeast(0L)
                        val fraction = (elapsed.toFloat() / engine.fadeInMs).coerceIn(0.0f, 1.0f)
                        fadingIn.volume = AutomixEngine.easeIn(fraction) * engine.fadeInTarget
                        // The fade ends once the fraction reaches 1, or earlier if the deck has
                        // ended or gone idle.
                        if (!(fraction >= 1.0f) &&
                            fadingIn.playbackState != Player.STATE_ENDED &&
                            fadingIn.playbackState != Player.STATE_IDLE
                        ) {
                            return@step
                        }
                        engine.finishFadeIn()
                    }
                    4 -> {
                        // The deck that stays audible is the outgoing one if kept, otherwise the
                        // incoming one. With no such deck, the phase finishes at once.
                        val chosenDeck = if (engine.keepOutgoing) engine.outgoing else engine.incoming
                        if (chosenDeck == null) {
                            engine.finish()
                            return@step
                        }
                        // This ramp runs on wall time over 120 ms to bailLevel through easeIn. A
                        // kept outgoing deck that moved to another item stays at 0.
                        val fraction = (SystemClock.elapsedRealtime() - engine.bailStartMs) / 120.0f
                        if (fraction < 1.0f) {
                            var level = 0.0f
                            if (chosenDeck !== engine.outgoing || !engine.keepOutgoing ||
                                engine.keptItemIndex == C.INDEX_UNSET ||
                                chosenDeck.currentMediaItemIndex == engine.keptItemIndex
                            ) {
                                level = engine.bailLevel * AutomixEngine.easeIn(fraction)
                            }
                            chosenDeck.volume = level
                            // Headroom assumes the other deck is at full level. A level of 0.5
                            // gives 1 / sqrt(1.5), about 0.816.
                            val heard = level + 1.0f
                            setHeadroom(if (heard <= 1.0f) 1.0f else 1.0f / sqrt(heard))
                            return@step
                        }
                        engine.finish()
                    }
                    5 -> {
                        val currentDeck = engine.outgoing
                        if (currentDeck == null) {
                            engine.cancelArming()
                            return@step
                        }
                        // While arming, a missing or paused outgoing deck cancels quietly. A
                        // timeout records noLoopReason first, which the status line then shows.
                        if (!currentDeck.playWhenReady) {
                            engine.cancelArming()
                            return@step
                        }
                        if (SystemClock.elapsedRealtime() > engine.armDeadlineMs) {
                            engine.noLoopReason = "the decks took too long"
                            engine.cancelArming()
                        }
                    }
                    6 -> engine.finish()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Idle passes poll every 250 ms, arming every 40, fades every 30, the 120 ms ramp
            // every 15, and the finishing phase every 20. Adding a phase means adding it here as
            // well as in the step above.
            val pause = when (engine.phase.ordinal) {
                0 -> 250L
                1, 5 -> 40L
                2, 3 -> 30L
                4 -> 15L
                6 -> 20L
                else -> throw NoWhenBranchMatchedException()
            }
            delay(pause)
        }
        return Unit
    }

    private suspend fun tickCarryLeveling(scope: CoroutineScope): Any? {
        val mixer = target as Crossfader
        while (scope.isActive && (mixer.fadeSeconds > 0 || mixer.isCarrying())) {
            val playerState = mixer.player.playWhenReady
            val carrying = CarryState.CARRYING
            val level = CarryState.LEVEL
            if (playerState) {
                val levelling = CarryState.LEVELLING
                run step@{
                    when (mixer.state.ordinal) {
                        0 -> {
                            if (mixer.fadeSeconds <= 0) return@step
                            val remaining = mixer.remainingMs()
                            if (remaining != null) {
                                // Levelling starts in a window before the song ends. With a 6 s
                                // fade that is between 10 s and 1 s left, and only when canStart
                                // allows it.
                                if (remaining <= mixer.fadeSeconds * 1000L + 4000L && remaining >= 1000L && mixer.canStart()) {
                                    val item = mixer.player.currentMediaItem ?: return@step
                                    // The shadow player is created once and kept on the mixer for
                                    // later passes.
                                    var shadow = mixer.shadow
                                    if (shadow == null) {
                                        shadow = mixer.createShadow()
                                        mixer.shadow = shadow
                                    }
                                    // The shadow loads the same item 150 ms ahead of the main
                                    // player, silent and at default speed. levelItemIndex records
                                    // the item so a skip can be detected.
                                    mixer.levelItemIndex = mixer.player.currentMediaItemIndex
                                    shadow.volume = 0.0f
                                    shadow.playbackParameters = PlaybackParameters.DEFAULT
                                    shadow.setMediaItem(item, mixer.player.currentPosition + 150L)
                                    shadow.prepare()
                                    shadow.playWhenReady = true
                                    mixer.state = levelling
                                }
                            }
                        }
                        1, 2 -> {
                            val shadow = mixer.shadow
                            if (shadow == null) {
                                mixer.reset()
                                return@step
                            }
                            // Levelling resets if shouldStop holds, the shadow reports an error,
                            // the remaining time is unknown, or the main player moved to another
                            // item.
                            if (!mixer.shouldStop() && shadow.playerError == null) {
                                val remaining = mixer.remainingMs()
                                if (remaining == null) {
                                    mixer.reset()
                                    return@step
                                }
                                if (mixer.player.currentMediaItemIndex != mixer.levelItemIndex) {
                                    mixer.reset()
                                    return@step
                                }
                                // Match the shadow copy's position to the main player before fading.
                                if (shadow.isPlaying) {
                                    // Within 25 ms the shadow counts as level and returns to
                                    // default speed. Otherwise CarryCurves.catchUpSpeed sets its
                                    // speed from the signed drift and the state returns to
                                    // levelling. Nothing is checked until the shadow is playing.
                                    val drift = shadow.currentPosition - mixer.player.currentPosition
                                    if (abs(drift) <= 25L) {
                                        if (shadow.playbackParameters.speed != 1.0f) {
                                            shadow.playbackParameters = PlaybackParameters.DEFAULT
                                        }
                                        mixer.state = level
                                    } else {
                                        shadow.playbackParameters = PlaybackParameters(CarryCurves.catchUpSpeed(drift))
                                        mixer.state = levelling
                                    }
                                }
                                // The fade starts once the shadow is level and the remaining time
                                // is inside the fade length. If it gets under 1 s without
                                // leveling, the attempt is reset.
                                if (mixer.state == level && remaining <= mixer.fadeSeconds * 1000L) {
                                    mixer.startFade(remaining)
                                    return@step
                                }
                                if (remaining < 1000L) {
                                    mixer.reset()
                                }
                                return@step
                            }
                            mixer.reset()
                        }
                        3 -> {
                            val shadow = mixer.shadow
                            if (shadow == null) {
                                mixer.reset()
                                return@step
                            }
                            val now = SystemClock.elapsedRealtime()
                            // The shadow fades out over fadeMs from fadeStartMs, and drops to 0
                            // once it has ended.
                            val fadeOut = ((now - mixer.fadeStartMs).toFloat() / mixer.fadeMs).coerceIn(0.0f, 1.0f)
                            shadow.volume = if (shadow.playbackState == Player.STATE_ENDED) 0.0f else CarryCurves.fadeOut(fadeOut)
                            // The main player's fade-in clock starts when it is first seen
                            // playing, not when the fade began.
                            if (mixer.mainStartMs == 0L && mixer.player.isPlaying) {
                                mixer.mainStartMs = now
                            }
                            val mainStart = mixer.mainStartMs
                            val fadeIn = if (mainStart == 0L) {
                                0.0f
                            } else {
                                ((now - mainStart).toFloat() / mixer.fadeMs).coerceIn(0.0f, 1.0f)
                            }
                            // The main player rises on a quarter sine, sin(x × π / 2). Halfway
                            // through, it is at about 0.707.
                            mixer.player.volume = sin(fadeIn.coerceIn(0.0f, 1.0f) * 1.5707964f)
                            val fromId = mixer.fromId
                            val toId = mixer.toId
                            // Progress is published here only while automix is off, at a rate of
                            // 1000 / fadeMs per second until the fade-in completes.
                            if (fromId != null && toId != null && !AutomixState.automixEnabled.value) {
                                var rate = 0.0f
                                if (mixer.player.isPlaying && fadeIn < 1.0f) {
                                    val fadeMs = mixer.fadeMs
                                    if (fadeMs > 0L) {
                                        rate = 1000.0f / fadeMs
                                    }
                                }
                                AutomixState.publish(MixProgress(fromId, toId, fadeIn, System.nanoTime(), rate))
                            }
                            // The fade completes when the main player reaches full level. If the
                            // main player never starts, it completes after twice fadeMs: 12 s for
                            // a 6000 ms fade.
                            if (!(fadeIn >= 1.0f) && (mixer.mainStartMs != 0L || now - mixer.fadeStartMs <= mixer.fadeMs * 2L)) {
                                return@step
                            }
                            mixer.completeFade()
                        }
                        4, 5, 6, 7 -> {
                            val shadow = mixer.shadow
                            val gaveUp = CarryEnd.GAVE_UP
                            if (shadow == null) {
                                mixer.endCarry(gaveUp)
                                return@step
                            }
                            // A carry ends as MOVED_ON when the main player leaves the item
                            // recorded in carryItemIndex, and as COPY_FAILED on a shadow error.
                            if (mixer.player.currentMediaItemIndex != mixer.carryItemIndex) {
                                mixer.endCarry(CarryEnd.MOVED_ON)
                                return@step
                            }
                            if (shadow.playerError != null) {
                                mixer.endCarry(CarryEnd.COPY_FAILED)
                                return@step
                            }
                            val now = SystemClock.elapsedRealtime()
                            val state = mixer.state
                            val carryLevelling = CarryState.CARRY_LEVELLING
                            if (state == CarryState.CARRY_LOADING || state == carryLevelling) {
                                val remaining = mixer.remainingMs()
                                // While still loading or levelling, the carry gives up if less
                                // than the larger of 8000 ms and the fade plus 4000 ms remains.
                                // With a 6 s fade, that limit is 10 s.
                                if (remaining == null || remaining < max(8000L, mixer.fadeSeconds * 1000L + 4000L)) {
                                    mixer.endCarry(gaveUp)
                                    return@step
                                }
                            }
                            when (mixer.state.ordinal) {
                                4 -> {
                                    val position = mixer.player.currentPosition
                                    // Loading waits until the main player is within 40 ms of
                                    // carryTargetMs.
                                    if (position < mixer.carryTargetMs - 40L) return@step
                                    // The shadow starts once it is ready and at most 400 ms behind
                                    // the main player. This records the start time and clears the
                                    // buffer wait.
                                    if (shadow.playbackState == Player.STATE_READY && position - shadow.currentPosition <= 400L) {
                                        shadow.playWhenReady = true
                                        mixer.state = carryLevelling
                                        mixer.carryStartedMs = now
                                        mixer.bufferWaitStartMs = 0L
                                        return@step
                                    }
                                    val buffered = shadow.bufferedPosition
                                    val seekTarget = position + 300L
                                    // If the shadow has buffered 3300 ms past the main position
                                    // but is not yet usable, it is moved to 300 ms ahead and tried
                                    // again.
                                    if (buffered >= position + 3300L) {
                                        mixer.carryTargetMs = seekTarget
                                        shadow.seekTo(seekTarget)
                                        mixer.bufferWaitStartMs = 0L
                                        return@step
                                    }
                                    var waitStart = mixer.bufferWaitStartMs
                                    if (waitStart == 0L) {
                                        mixer.bufferWaitStartMs = now
                                        waitStart = now
                                    }
                                    // After 12 s of waiting, retries is raised before the check.
                                    // The first two timeouts jump 12 s ahead if at least 15 s
                                    // remain, and the third gives up.
                                    if (now - waitStart > 12000L) {
                                        mixer.retries++
                                        val remaining = mixer.remainingMs()
                                        if (mixer.retries <= 2 && remaining != null && remaining >= 15000L) {
                                            val retryAt = mixer.player.currentPosition + 12000L
                                            mixer.carryTargetMs = retryAt
                                            mixer.bufferWaitStartMs = 0L
                                            shadow.seekTo(retryAt)
                                            return@step
                                        }
                                        mixer.endCarry(gaveUp)
                                    }
                                }
                                5 -> {
                                    if (shadow.isPlaying) {
                                        if (!mixer.aligned) {
                                            val envelopes = mixer.envelopes
                                            if (envelopes == null) {
                                                // With no envelopes to compare, alignment is applied
                                                // as a zero offset straight away.
                                                mixer.applyAlignment(0L)
                                            } else if (mixer.player.currentPosition - mixer.carryTargetMs >= 3100L &&
                                                now >= mixer.nextAlignAtMs
                                            ) {
                                                val position = mixer.player.currentPosition
                                                // The reference is 200 points from 2600 ms back, and
                                                // the candidate is 300 points from 3100 ms back. The
                                                // code treats each point as 10 ms, so the candidate
                                                // extends 500 ms past each end of the reference.
                                                val reference = EnvelopePair.slice(envelopes.reference, position - 2600L, 200)
                                                val candidate = if (reference != null) {
                                                    EnvelopePair.slice(envelopes.candidate, position - 3100L, 300)
                                                } else {
                                                    null
                                                }
                                                // Slide the reference over the candidate and keep the shift with
                                                // the clearly best correlation.
                                                val result: Any = if (reference != null && candidate != null) {
                                                    // For slices of 200 and 300 points the margin is 50,
                                                    // so 101 shifts from 0 to 100 are scored. A
                                                    // candidate shorter than the reference gives a
                                                    // negative margin and no match.
                                                    val margin = (candidate.size - reference.size) / 2
                                                    if (margin >= 0) {
                                                        val ref = EnvelopeMath.normalize(reference)
                                                        val cand = EnvelopeMath.normalize(candidate)
                                                        val lastShift = margin * 2
                                                        // Each shift is scored with Pearson correlation over
                                                        // the overlapping points. A side with zero variance
                                                        // scores 0.
                                                        val scores = DoubleArray(lastShift + 1) { shift ->
                                                            val length = ref.size
                                                            var score = 0.0
                                                            var refSum = 0.0
                                                            var candSum = 0.0
                                                            for (k in 0 until length) {
                                                                refSum += ref[k]
                                                                candSum += cand[k + shift]
                                                            }
                                                            val refMean = refSum / length
                                                            val candMean = candSum / length
                                                            var refVar = 0.0
                                                            var cov = 0.0
                                                            var candVar = 0.0
                                                            for (k in 0 until length) {
                                                                val dr = ref[k] - refMean
                                                                val dc = cand[k + shift] - candMean
                                                                cov = dr * dc + cov
                                                                refVar = dr * dr + refVar
                                                                candVar = dc * dc + candVar
                                                            }
                                                            if (!(refVar <= 0.0) && !(candVar <= 0.0)) {
                                                                score = cov / sqrt(refVar * candVar)
                                                            }
                                                            score
                                                        }
                                                        val best = (0..lastShift).maxBy { scores[it] }
                                                        // The runner-up is the best score more than three
                                                        // shifts away from the winner, or -1 when there is
                                                        // none. This stops the winner's immediate neighbours
                                                        // from counting against it.
                                                        val runnerUp = (0..lastShift)
                                                            .filter { abs(it - best) > 3 }
                                                            .maxOfOrNull { scores[it] } ?: -1.0
                                                        val bestScore = scores[best]
                                                        // A match needs a best score of at least 0.6 that
                                                        // beats the runner-up by at least 0.1. Best shift 62
                                                        // with margin 50 gives an offset of 120 ms.
                                                        if (!(bestScore < 0.6) && !(bestScore - runnerUp < 0.1)) {
                                                            AlignmentFound((best - margin) * 10L)
                                                        } else {
                                                            AlignmentNoMatch
                                                        }
                                                    } else {
                                                        AlignmentNoMatch
                                                    }
                                                } else {
                                                    AlignmentNotReady
                                                }
                                                when (result) {
                                                    is AlignmentFound -> mixer.applyAlignment(result.offsetMs)
                                                    AlignmentNotReady, AlignmentNoMatch -> {
                                                        // After four failed or not-ready attempts, spaced
                                                        // 300 ms apart, alignment falls back to a zero
                                                        // offset.
                                                        if (++mixer.alignAttempts >= 4) {
                                                            mixer.applyAlignment(0L)
                                                        } else {
                                                            mixer.nextAlignAtMs = now + 300L
                                                        }
                                                    }
                                                    else -> throw NoWhenBranchMatchedException()
                                                }
                                            }
                                        }
                                        // Drift is measured after removing carryOffsetMs. The fade
                                        // starts only once alignment is done and drift is within
                                        // 25 ms; until then the shadow's speed is corrected.
                                        val drift = shadow.currentPosition - mixer.player.currentPosition - mixer.carryOffsetMs
                                        if (mixer.aligned && abs(drift) <= 25L) {
                                            shadow.playbackParameters = PlaybackParameters.DEFAULT
                                            mixer.state = CarryState.CARRY_FADING
                                            mixer.fadeStartMs = now
                                            return@step
                                        }
                                        shadow.playbackParameters = PlaybackParameters(CarryCurves.catchUpSpeed(drift))
                                    }
                                    // A carry that has not reached its fade 12 s after the shadow
                                    // started is given up.
                                    if (now - mixer.carryStartedMs > 12000L) {
                                        mixer.endCarry(gaveUp)
                                    }
                                }
                                6 -> {
                                    // This handover is a fixed 400 ms crossfade. The main player
                                    // fades out, the shadow rises on a quarter sine, and
                                    // onCarrying receives the carry id once complete.
                                    val fraction = ((now - mixer.fadeStartMs) / 400.0f).coerceIn(0.0f, 1.0f)
                                    mixer.player.volume = CarryCurves.fadeOut(fraction)
                                    shadow.volume = sin(fraction.coerceIn(0.0f, 1.0f) * 1.5707964f)
                                    if (fraction >= 1.0f) {
                                        mixer.state = carrying
                                        val id = mixer.carryId
                                        if (id != null) {
                                            mixer.onCarrying(id)
                                        }
                                    }
                                }
                                7 -> {
                                    if (shadow.playbackState == Player.STATE_ENDED) {
                                        // Once the shadow has ended, the main player is audible
                                        // again at full volume.
                                        mixer.player.volume = 1.0f
                                    }
                                    var speed = 1.0f
                                    // While carrying, the main player follows the shadow, less
                                    // carryOffsetMs. Its speed is corrected only when drift
                                    // exceeds 50 ms, and it is set only when it differs from the
                                    // current value.
                                    val drift = mixer.player.currentPosition - (shadow.currentPosition - mixer.carryOffsetMs)
                                    if (abs(drift) > 50L) {
                                        speed = CarryCurves.catchUpSpeed(drift)
                                    }
                                    if (mixer.player.playbackParameters.speed != speed) {
                                        mixer.player.playbackParameters = PlaybackParameters(speed)
                                    }
                                    val remaining = mixer.remainingMs()
                                    // When the carried song reaches its own fade window, the carry
                                    // ends with ENDED at the shadow's position and the main player
                                    // returns to default speed. An ordinary fade then starts and
                                    // onCarryEnded receives the result.
                                    if (mixer.fadeSeconds > 0 && remaining != null &&
                                        remaining <= mixer.fadeSeconds * 1000L && mixer.canStart()
                                    ) {
                                        val id = mixer.carryId ?: ""
                                        val result = CarryResult(id, CarryEnd.ENDED, true, shadow.currentPosition)
                                        mixer.carryId = null
                                        mixer.player.playbackParameters = PlaybackParameters.DEFAULT
                                        mixer.startFade(remaining)
                                        mixer.onCarryEnded(result)
                                    }
                                }
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            val state = mixer.state
            // Active states poll every 30 ms. Idle, level and carrying poll every 250 ms.
            delay(if (state != CarryState.IDLE && state != level && state != carrying) 30L else 250L)
        }
        return Unit
    }

    /**
     * Returns Unit for bodies with no result. Kinds 5, 9, 15, 20, 24 and 26 return their own
     * values, and kind 7 returns null when it leaves early.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                (receiver as InteractionEmitter).emit(target as PressEvent)
                Unit
            }
            1 -> {
                (receiver as InteractionEmitter).emit(target as ReleaseEvent)
                Unit
            }
            2 -> {
                (receiver as TrackImporter).database.tracks.insertAll(target as List<*>)
                Unit
            }
            // Suspends for as long as the combined queue and automix flow keeps emitting, handing
            // each combined value to a ContainerCollector built with the scope and app.
            3 -> {
                val app = target as AetherApp
                val scope = p1 as CoroutineScope
                val queueFlow = app.getContainer().playback.queueFlow
                val automixFlow = app.getContainer().settings.automixFlow
                combine(queueFlow, automixFlow, CombineTransform(3, null, 2))
                    .collect(ContainerCollector(scope, app))
                Unit
            }
            4 -> {
                val song = target as Song
                // runCatching catches any exception while the song's fields are read or the report
                // runs on Dispatchers.IO, so this body returns Unit either way. The thumbnail is
                // requested at size 500, with an empty string when there is none.
                runCatching {
                    val id = song.id
                    val title = song.title
                    val artists = song.artistNames()
                    val thumbnail = song.thumbnail.url(500) ?: ""
                    withContext(Dispatchers.IO, SongReportTask(id, title, artists, thumbnail, null))
                }
                Unit
            }
            5 -> {
                val uri = target as Uri
                val loader = receiver as ArtworkBitmapLoader
                // Artwork comes from the provider first, then from a direct decode for content and
                // file URIs. The last resort is the fallback loader, whose get() waits for its
                // result.
                val bitmap = (loader.provider as AetherEnv).artworkBitmap(uri)
                if (bitmap != null) {
                    ArtworkLoader.ready(bitmap)
                } else {
                    if (uri.scheme == "content" || uri.scheme == "file") {
                        val local = ArtworkLoader.decodeLocal(loader.service as PlaybackService, uri)
                        if (local != null) {
                            return ArtworkLoader.ready(local)
                        }
                    }
                    ArtworkLoader.ready(loader.fallback.load(uri).get() as Bitmap)
                }
            }
            6 -> {
                val producer = p1 as CallbackScope
                val bridge = target as CallbackBridge
                // Suspends with Nothing, so this body never resumes normally. It acquires the
                // source, records the active registration, and hands clean-up to
                // CancelRegistration when the coroutine is cancelled.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val registration = bridge.registration
                    val source = registration.source
                    source.acquire()
                    registration.current.set(ActiveRegistration(registration, source))
                    continuation.invokeOnCancellation(CancelRegistration(producer, bridge, 0))
                }
            }
            7 -> {
                val scope = p1 as CoroutineScope
                val popup = target as PopupHost
                // Follow the anchor view on screen once per frame.
                while (scope.isActive) {
                    val onFrame = FrameWait(19)
                    // If the context carries a FrameGuard, the guard is reported and the loop ends
                    // returning null.
                    if (coroutineContext[FrameGuard.KEY] != null) {
                        reportFrameGuard()
                        return null
                    }
                    frameClockOf(coroutineContext).withFrameNanos(onFrame)
                    val location = popup.anchorLocation
                    if (!popup.isAttachedToWindow) continue
                    // x and y hold the location from the previous frame before getLocationOnScreen
                    // overwrites the shared array. The popup repositions only when the anchor
                    // moved, and frames are skipped while it is detached.
                    val x = location[0]
                    val y = location[1]
                    popup.anchorView.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) continue
                    popup.reposition()
                }
                Unit
            }
            8 -> {
                // The index from the holder picks the card in the receiver list. A bad index
                // throws before any animation starts.
                val card = (receiver as List<*>)[(target as IndexHolder).value] as SwipeCard
                card.offset.animateTo(0.0f, MotionSpecs.settle)
                Unit
            }
            9 -> tickAutomix(p1 as CoroutineScope)
            10 -> {
                awaitGestures(receiver as GestureArea, GestureCallbacks(target as BoundsRect, 8))
                Unit
            }
            11 -> {
                awaitGestures(receiver as GestureScope, target as DragHandler)
                Unit
            }
            12 -> {
                (target as ProducerForwarder).forwardTo(p1 as ProducerSink)
                Unit
            }
            13 -> {
                (target as ChannelFlowSource).collectInto(p1 as FlowSink)
                Unit
            }
            14 -> {
                (receiver as Flow<Any?>).collect(target as FlowCollector<Any?>)
                Unit
            }
            15 -> {
                val channel = target as SignalChannel
                // A failed send does not throw here: its exception is wrapped as SendFailure
                // inside the returned SendOutcome, while success wraps Unit.
                val outcome = runCatching { channel.send(Unit) }
                SendOutcome(if (outcome.isFailure) SendFailure(outcome.exceptionOrNull()) else Unit)
            }
            16 -> {
                (target as PairConsumer).accept(p1 as Pair<*, *>)
                Unit
            }
            17 -> {
                // Each snapshot value is handed to a kind 16 lambda over the same target, so
                // target must be a PairConsumer.
                val pairs = snapshotFlowOf(SnapshotReader(receiver as Function0<*>, 2))
                collectFlow(pairs, AutomixLambda(target, null, 16))
                Unit
            }
            18 -> {
                val handler = target as BackProgressHandler
                // A non-predictive handler returns at once. Otherwise the check throws
                // IllegalStateException if onBack returned without collecting the progress flow to
                // completion.
                if (!handler.isPredictive()) return Unit
                var completed = false
                handler.onBack(handler.progressChannel.consumeAsFlow().onCompletion { completed = true })
                check(completed) { "You must collect the progress flow" }
                Unit
            }
            19 -> {
                val dismiss = receiver as DismissState
                val offset = dismiss.offset
                // Animating by the negative of the current offset brings it back to zero before
                // the view is hidden and the callback runs.
                offset.animateBy(0.0f - offset.current)
                dismiss.visibility.shown.value = false
                (target as Runnable).run()
                Unit
            }
            20 -> {
                val client = (receiver as HttpFetcher).client
                val request = target as Request
                // use closes the response after reading. A missing body becomes an empty string,
                // and a Retry-After header that is absent or not a whole number gives null.
                client.newCall(request).await().use { response ->
                    HttpReply(
                        response.code,
                        response.body?.string() ?: "",
                        response.header("Retry-After")?.toLongOrNull()
                    )
                }
            }
            21 -> {
                val editor = receiver as TextEditorState
                // The selection start is mapped through the offset map and clamped to the text
                // length. The !! throws NullPointerException if layoutCache or its current() is
                // null.
                val offsets = editor.offsetMap
                // The selection is packed into a Long; its start sits in the upper 32 bits.
                val start = (editor.value().selection shr 32).toInt()
                val mapped = offsets.map(start)
                val layout = editor.layoutCache?.current()!!.layout
                val rect = layout.cursorRect(mapped.coerceIn(0, layout.input.text.raw.length))
                (target as VisibilityRequester).bringIntoView(rect)
                Unit
            }
            22 -> {
                detectTaps(receiver as TapScope, onTap = TapHandler(target as TextEditorState, 1))
                Unit
            }
            23 -> {
                observe(StateReader(receiver as ObservedState, 1)).collect(StateCollector(target as StateTarget, 0))
                Unit
            }
            24 -> tickCarryLeveling(p1 as CoroutineScope)
            25 -> {
                batchWriter.writeAll(target as List<*>, p1 as BatchScope)
                Unit
            }
            // Passes the holder's value to the receiver function and returns whatever that
            // function returns.
            26 -> (receiver as suspend (Any?) -> Any?).invoke((target as ValueHolder).value)
            27 -> {
                (target as Attacher).attach(p1 as AttachTarget)
                Unit
            }
            28 -> {
                val store = (receiver as DownloadTracker).store
                // The store task runs on Dispatchers.IO, and this body suspends until it returns.
                withContext(Dispatchers.IO, StoreTask(store, target as String, null, 5))
                Unit
            }
            else -> {
                val scope = p1 as CoroutineScope
                val tracker = target as DownloadTracker
                // Waits one second before the first refresh, and checks the scope again after each
                // publish.
                if (!scope.isActive) return Unit
                delay(1000L)
                // Refresh the progress of every tracked entry once a second until nothing is left.
                while (true) {
                    val items = tracker.snapshot.value.items
                    // With no items left, the tracker is stopped and the loop ends.
                    if (items.isEmpty()) {
                        tracker.stop()
                        return Unit
                    }
                    // Entries whose id matches an item become Keeping, with the percent turned
                    // into a fraction: 42.5 gives 0.425, and a negative percent counts as 0.
                    // Entries without a match are kept unchanged.
                    tracker.entries = tracker.entries.mapValues { (key, progress) ->
                        val id = key.id
                        val item = items.firstOrNull { it.request.id == id }
                        if (item != null) {
                            val percent = item.progress.percent.takeIf { it >= 0.0f } ?: 0.0f
                            TrackProgress(progress.song, CacheState.Keeping, percent / 100.0f)
                        } else {
                            progress
                        }
                    }
                    tracker.publish()
                    if (!scope.isActive) return Unit
                    delay(1000L)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
        }
    }
}
