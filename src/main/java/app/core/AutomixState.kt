package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide automix state shared by the service, the automix engine and the screens: whether
 * automix is on and mixing, the mix that is queued or running, the planned mix, and what the
 * inspector and the status line show.
 */
object AutomixState {
    /** Automix switched on by the user. */
    @JvmField
    val automixEnabled = MutableStateFlow(false)

    /** The analysis settings automix runs with; null until set. */
    @JvmField
    val settings = MutableStateFlow<Any?>(null)

    /** True while a mix is playing out. */
    @JvmField
    val active = MutableStateFlow(false)

    /** A transition asked for (outgoing and incoming ids), waiting to be taken up. */
    @JvmField
    val requests = AutomixSlot<TransitionRequest?>(null)

    /** The mix planned next and not yet started. */
    @JvmField
    val queued = AutomixSlot<Any?>(null)

    /** The mix running now; null when none runs. */
    @JvmField
    val current = AutomixSlot<Any?>(null)

    /** The progress of the mix being heard, as last published. */
    @JvmField
    val nowMixing = AutomixSlot<Any?>(null)

    /** The last mix that finished. */
    @JvmField
    val lastMix = AutomixSlot<Any?>(null)

    /** The job that starts a mix on a song change. */
    @JvmField
    var job: Job? = null

    /** The plan for the next transition; null when none is pending. */
    @JvmField
    val pendingPlan = MutableStateFlow<Any?>(null)

    /** Readiness of the current and the next song. */
    @JvmField
    val deckStates = MutableStateFlow<Any?>(null)

    /** The status line under the player; null hides it. */
    @JvmField
    val statusText = MutableStateFlow<String?>(null)

    @JvmField
    val loopPreview = MutableStateFlow<Any?>(null)

    @JvmField
    val inspectorOpen = MutableStateFlow(false)

    @JvmField
    val mixVisual = MutableStateFlow<Any?>(null)

    @JvmField
    val visualActive = MutableStateFlow(false)

    @JvmField
    val mixProgress = MutableStateFlow(0.0f)

    /** The running mix's levels (incoming side, outgoing lead) for the inspector. */
    @JvmField
    val meters = MutableStateFlow<Pair<Float, Float?>?>(null)

    /** The plain crossfade length (seconds) the automix loop uses with automix off. */
    @JvmField
    val crossfadeSeconds = MutableStateFlow(0)

    /** The user's playback speed, which mixes scale their tempo from. */
    @JvmField
    val playbackSpeed = MutableStateFlow(1.0f)

    /** Publishes the progress of the mix being heard. */
    @JvmStatic
    fun publish(progress: Any?) {
        nowMixing.post(progress)
    }
}

/** AutomixLambda's name for the published progress of a mix. */
typealias MixProgress = Blend
