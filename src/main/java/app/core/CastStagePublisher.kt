/*
 * Builds a stage message describing the current queue entry, sends it to the cast session, and
 * then adds film and words results from two tasks started at the same time; the other kind fetches
 * a count into a shared holder, emits a value to a flow collector and can publish an item change.
 * The constructor that is used fixes kind, and kind picks the branch in create and invokeSuspend.
 * invoke always goes through create, so each run works on a new instance that carries its argument
 * in input. The fields input, payload, pending, flag and label hold the state that has to survive
 * each suspension, and label tells a resumed call where to continue.
 */
package app.core

import android.util.Log
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Kind 0 sends the current stage (track details) to the TV and then adds the film and
 * lyrics parts once they are loaded; kind 1 counts items and emits a value downstream.
 */
class CastStagePublisher : SuspendLambdaBase, TwoArgFunction {
    /**
     * Resume point: 0 on the first call, 1 after the first suspension (film await or count fetch),
     * 2 after the second (words await or emit); any other value raises an error.
     */
    @JvmField var label: Byte = 0
    /**
     * Set by create to the argument: a ValuePair of queue entry and active flag for kind 0, a
     * FlowCollector for kind 1.
     */
    @JvmField var input: Any? = null
    /**
     * Kind 0 keeps the JSON message here across both awaits; kind 1 keeps the counter holder here
     * only while the count is fetched.
     */
    @JvmField var payload: Any? = null
    /**
     * Only the two constructors set this, 1 or 0; create keeps it by calling the matching
     * constructor again.
     */
    @JvmField val kind: Byte
    /**
     * The CastLyricsBridge for kind 0 or the Channel2 for kind 1; second is the TaskScope or the
     * value to emit.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField var pending: Any? = null
    /**
     * Kind 1: whether an ItemChange is published after the emit; kind 0: the active flag saved
     * across awaits.
     */
    @JvmField var flag: Boolean = false

    /**
     * Kind 1 constructor; the counter goes into pending, so every instance that create builds from
     * this one writes to the same holder.
     */
    constructor(counter: FloatHolder2, channel: Channel2, value: Any?, emitChange: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 1
        this.pending = counter
        this.first = channel
        this.second = value
        this.flag = emitChange
    }

    /**
     * Kind 0 constructor; pending and flag keep their defaults until the first run fills them.
     */
    constructor(bridge: CastLyricsBridge, scope: TaskScope, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 0
        this.first = bridge
        this.second = scope
    }

    /**
     * Copies the captured fields into a new instance and stores the argument in its input, so
     * concurrent invocations never share resume state.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val kind = this.kind
        val first = this.first
        when (kind.toInt()) {
            0 -> {
                val task = CastStagePublisher(first as CastLyricsBridge, second as TaskScope, completion)
                task.input = value
                return task
            }
            else -> {
                val task = CastStagePublisher(pending as FloatHolder2, first as Channel2, second, flag, completion)
                task.input = value
                return task
            }
        }
    }

    /**
     * Both branches do the same thing: build a new instance and run it from label 0 with Unit as
     * the result.
     */
    override fun invoke(arg: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> return (create(arg, completion as Continuation<Any?>) as CastStagePublisher).invokeSuspend(unit)
            else -> return (create(arg, completion as Continuation<Any?>) as CastStagePublisher).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val unit: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val first = this.first
        val second = this.second
        when (kind.toInt()) {
            0 -> {
                val scope = second as TaskScope
                val bridge = first as CastLyricsBridge
                // input is cleared before the first await, so a resumed run finds none.
                val pair = this.input as ValuePair?
                val label = this.label
                val payload: JSONObject
                val wordsResult: Any?
                if (label.toInt() == 2) {
                    payload = this.payload as JSONObject
                    ResultChecks.throwOnFailure(result)
                    wordsResult = result
                } else {
                    val words: Deferred<Any?>
                    val active: Boolean
                    val filmResult: Any?
                    if (label.toInt() == 1) {
                        active = this.flag
                        words = this.pending as Deferred<Any?>
                        payload = this.payload as JSONObject
                        ResultChecks.throwOnFailure(result)
                        filmResult = result
                    } else if (label.toInt() != 0) {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        // First run: input must hold a pair, and the pair!! below fails if it is
                        // null.
                        ResultChecks.throwOnFailure(result)
                        val entry = pair!!.first as QueueEntry?
                        active = pair.second as Boolean
                        // When playback is inactive or there is no entry, the remembered payload
                        // is cleared and nothing is sent.
                        if (!active || entry == null) {
                            bridge.lastPayload = null
                            return unit
                        }
                        val session = CastManager.currentSessionOrNull()
                        // The listener is registered only when the session differs by identity
                        // from the one stored on the bridge, so one session is not registered
                        // twice.
                        if (session != null && session !== bridge.castSession) {
                            bridge.castSession = session
                            // Any failure while registering is caught and logged, so the stage
                            // message is still built and sent.
                            val failure: Throwable? = try {
                                val listener = StageMessageListener(bridge)
                                AppUtils4.checkOnMainThread()
                                if (session.isConnected()) {
                                    session.setMessageReceivedCallbacks("urn:x-cast:app.aether.stage", listener)
                                }
                                null
                            } catch (error: Throwable) {
                                error
                            }
                            if (failure != null) {
                                Log.w("AETHER cast", "couldn't listen to the TV", failure)
                            }
                        }
                        payload = JSONObject()
                        val song = entry.track
                        payload.put("type", "stage")
                        payload.put("id", song.trackId)
                        payload.put("title", song.title)
                        payload.put("artist", song.getArtistNames())
                        val album = song.album
                        if (album != null) {
                            val albumTitle = album.name
                            if (albumTitle != null) {
                                payload.put("album", albumTitle)
                            }
                        }
                        val year = song.year
                        if (year != null) {
                            payload.put("year", year.toInt())
                        }
                        // index is sent one-based: an entry at index 0 out of 12 goes out as index
                        // 1, count 12.
                        payload.put("index", entry.index + 1)
                        payload.put("count", entry.count)
                        val format = entry.format
                        if (format != null) {
                            payload.put("format", format)
                        }
                        payload.put("explicit", song.explicit)
                        // Artwork is requested at size 1600; a null URL leaves out the art key.
                        var art = song.artwork.urlForSize(1600)
                        if (art != null) {
                            // Only secure artwork links are passed to the TV.
                            if (!art.startsWith("https://")) {
                                art = null
                            }
                            if (art != null) {
                                payload.put("art", art)
                            }
                        }
                        val duration = song.durationMs
                        if (duration != null) {
                            payload.put("duration", duration.toLong())
                        }
                        // The bridge's cast-lyrics setting is read as a Boolean and sent with
                        // every stage message.
                        payload.put("lyricsOnTv", (bridge.host.mediaStore.castLyrics.value as Boolean))
                        // The basic message goes out at once, so the details are shown without
                        // waiting for film or words.
                        bridge.sendToTv(payload)
                        // Both tasks start before either is awaited, so they run concurrently;
                        // film is awaited first, then words.
                        val film = scope.async { StateCollector(bridge, entry, 0).run() }
                        words = scope.async { StateCollector(bridge, entry, 1).run() }
                        // State is saved before the await, because a resumed call enters at label
                        // 1 and reads words, payload and active from these fields.
                        this.input = null
                        this.payload = payload
                        this.pending = words
                        this.flag = active
                        this.label = 1
                        filmResult = film::await.startCoroutineUninterceptedOrReturn(this)
                        if (filmResult === suspended) {
                            return suspended
                        }
                    }
                    // A null film result simply leaves out the film key.
                    val filmJson = filmResult as JSONObject?
                    if (filmJson != null) {
                        payload.put("film", filmJson)
                    }
                    this.input = null
                    this.payload = payload
                    // pending is cleared because the words Deferred is now a local and is no
                    // longer needed once this await finishes.
                    this.pending = null
                    this.flag = active
                    this.label = 2
                    wordsResult = words::await.startCoroutineUninterceptedOrReturn(this)
                    if (wordsResult === suspended) {
                        return suspended
                    }
                }
                val wordsJson = wordsResult as JSONObject?
                if (wordsJson != null) {
                    payload.put("words", wordsJson)
                }
                // A second send happens only if film or words added something, so an entry with
                // neither is sent only once.
                if (payload.has("film") || payload.has("words")) {
                    bridge.sendToTv(payload)
                }
                return unit
            }
            else -> {
                // Kind 1: fetch a count, store it in the shared counter, emit second, then publish
                // a change if asked.
                val channel = first as Channel2
                val counter = this.pending as FloatHolder2
                val label = this.label
                if (label.toInt() != 2) {
                    val holder: FloatHolder2
                    val collector: FlowCollector<Any?>
                    val sizeResult: Any?
                    if (label.toInt() == 1) {
                        holder = this.payload as FloatHolder2
                        collector = this.input as FlowCollector<Any?>
                        ResultChecks.throwOnFailure(result)
                        sizeResult = result
                    } else if (label.toInt() != 0) {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        // First run: the count comes from the channel's size source, and the
                        // collector and counter are saved for a resume at label 1.
                        ResultChecks.throwOnFailure(result)
                        collector = this.input as FlowCollector<Any?>
                        val source = channel.sizeSource()
                        this.input = collector
                        this.payload = counter
                        this.label = 1
                        sizeResult = source::fetchCount.startCoroutineUninterceptedOrReturn(this)
                        if (sizeResult === suspended) {
                            return suspended
                        }
                        holder = counter
                    }
                    // The fetched Number is truncated to Int and stored in the shared counter, so
                    // later ItemChange events report it.
                    holder.value = (sizeResult as Number).toInt()
                    this.input = null
                    this.payload = null
                    this.label = 2
                    // Emits the captured value; if the collector suspends, the resume comes back
                    // at label 2.
                    if (suspend { collector.emit(second) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } else {
                    // Resumed after the emit; only the failure check is left before the optional
                    // change event.
                    ResultChecks.throwOnFailure(result)
                }
                // The change carries the value, its hash code (0 for null) and the stored count;
                // tryEmit does not suspend.
                if (this.flag) {
                    channel.events.tryEmit(ItemChange(second, second?.hashCode() ?: 0, counter.value))
                }
                return unit
            }
        }
    }
}
